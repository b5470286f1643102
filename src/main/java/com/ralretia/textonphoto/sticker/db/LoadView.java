/*
 * Rebuilds a stored template on screen. loadDatabase reads the template row by id, sizes the
 * container view from the template's ratio and screen width, and paints a background color when
 * the profile type asks for one. It then adds one image sticker per component row and one text
 * sticker per text row for the same id, and finally clears sticker focus. addImage and addText
 * read positions, sizes, rotation and color from string fields, and take bitmaps and fonts from
 * the app's assets. loadDatabase needs the constructor's database and views.
 */
package com.ralretia.textonphoto.sticker.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.textonphoto.drawview.CanvasLayout;
import com.ralretia.textonphoto.drawview.Font;
import com.ralretia.textonphoto.drawview.ImageStickerLayout;
import com.ralretia.textonphoto.sticker.db.model.ComponentInfo;
import com.ralretia.textonphoto.sticker.db.model.Template;
import com.ralretia.textonphoto.sticker.db.model.TextInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LoadView {
    private int templateId = 122;
    private Context context;
    private CanvasLayout canvasLayout;
    private ConstraintLayout view;
    private Template template;
    private ArrayList<TextInfo> textInfoArrayList;
    private ArrayList<ComponentInfo> componentInfoArrayList;
    private float anphal=1;
    private float width = 1;
    private AppDatabase appDatabase;

    public LoadView(Context ctx, CanvasLayout canvasLayout, ConstraintLayout layout) {
        this.context = ctx;
        this.canvasLayout = canvasLayout;
        this.view = layout;
        appDatabase = AppDatabase.getIntance(ctx);
    }

    public float getAnphal() {
        return anphal;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Needs a TEMPLATES row for id: getTemplateId returns null when none exists, and getRatio
     * would then throw NullPointerException. Images are added before texts, so text stickers
     * always come after image stickers in the canvas.
     */
    public void loadDatabase(int id) {
        template = appDatabase.templateDao().getTemplateId(id);
        String ratio = template.getRatio().trim();
        // RATIO must look like "W:H". A missing colon leaves cat with one element, and cat[1] then
        // throws.
        String[] cat = ratio.split(":");
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Multiplies before dividing, so integer truncation happens only once. For example, ratio
        // "4:5" with screen width 1080 gives 5 * 1080 / 4 = 1350.
        params.height = Integer.parseInt(cat[1]) * template.getScreenWidth() / Integer.parseInt(cat[0]);
        params.width = template.getScreenWidth();
        view.setLayoutParams(params);
        Log.d("ketqua", "loadDatabase: " + params.width + "  " + params.height + cat[1] + "  " + cat[0]);
        textInfoArrayList = (ArrayList<TextInfo>) appDatabase.textInfoDao().getTemplateId(id);
        // Only the exact string "Color" sets a background. TEMP_COLOR is stored without "#", so
        // "FF0000" becomes "#FF0000".
        if (template.getProfileType().equals("Color")) {
            canvasLayout.setBackgroundColor(Color.parseColor("#" + template.getTempColor()));
        }
        componentInfoArrayList = (ArrayList<ComponentInfo>) appDatabase.componentInfoDao().getTemplateId(id);
        for (ComponentInfo c : componentInfoArrayList) {
            addImage(c);
        }
        for (TextInfo t : textInfoArrayList) {
            addText(t);
        }
        // addText sets the font through focusTextSticker right after adding, so newly added
        // stickers are treated as focused. These calls clear focus once everything is placed.
        canvasLayout.unFocusImageSticker();
        canvasLayout.unFocusTextSticker();
    }

    /**
     * Every field arrives as a string and is parsed here. A malformed number throws
     * NumberFormatException and stops the rest of loadDatabase.
     */
    public void addText(TextInfo info) {
        float posX = Float.parseFloat(info.getPOS_X());
        float poxY = Float.parseFloat(info.getPOS_Y());
        int width = Integer.parseInt(info.getWIDHT());
        int height = Integer.parseInt(info.getHEIGHT());
        float rotation = Float.parseFloat(info.getROTATION());
        // TEXT_COLOR is a decimal int string, such as "-16777216", not a hex code.
        int color = Integer.parseInt(info.getTEXT_COLOR());
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/" + info.getFONT_NAME());
        String text = info.getTEXT();
        // Stored positions are shifted by 50 up and left, so POS_X "200" places the sticker at x
        // 150. The local width and height shadow the field of the same name.
        canvasLayout.addTextStickerView(text, view, width, height, rotation, posX - 50f, poxY - 50f, color);
        if (typeface != null) {
            canvasLayout.focusTextSticker().setFont(new Font(typeface));
        }
    }


    private ImageStickerLayout.CallBack imageCallBack = new ImageStickerLayout.CallBack() {
        @Override
        public void onTounchUp(int id, ImageStickerLayout imageStickerLayout) {

        }
    };

    /**
     * Builds one image sticker from a component row. The image is read from assets at
     * "img/<RES_ID>.png".
     */
    public void addImage(ComponentInfo info) {
        float posX = Float.parseFloat(info.getPOS_X());
        float poxY = Float.parseFloat(info.getPOS_Y());
        int width = Integer.parseInt(info.getWIDHT());
        int height = Integer.parseInt(info.getHEIGHT());
        float rotation = Float.parseFloat(info.getROTATION());
        float rotationY = Float.parseFloat(info.getY_ROTATION());
        Bitmap bitmap = getBitmapFromAsset(context, "img/" + info.getRES_ID() + ".png");
        if (bitmap != null) {
            // The sticker is skipped when the asset is missing or cannot be decoded. The two
            // rotations are summed into one angle, so 30 and 15 give 45. Positions get the same 50
            // offset as text.
            canvasLayout.addImageStickerView(bitmap, view, width, height, rotation + rotationY, posX - 50f, poxY - 50f, Integer.parseInt(info.getSTC_COLOR()), info.COMP_ID, imageCallBack);
        }
    }

    /**
     * Returns null when the asset cannot be opened, because the IOException is swallowed. It also
     * returns null when BitmapFactory cannot decode the stream. The stream is closed in finally in
     * both cases.
     */
    public static Bitmap getBitmapFromAsset(Context context, String nameImg) {
        AssetManager assetManager = context.getAssets();//Gọi đến AssetManager, InputStream
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = assetManager.open(nameImg);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }
}
