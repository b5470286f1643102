/*
 * Hosts movable text and image sticker views inside an absolute layout, where each sticker's
 * position is the x and y of its layout params. Each add method creates a new sticker bound to
 * this layout, unfocuses the previously focused sticker of the same kind, makes the new one
 * focused, measures it, sets its position, starts a zoom-bounce animation and attaches it. One
 * focused text sticker and one focused image sticker are tracked separately, so focusing or
 * unfocusing one kind leaves the other alone. The layout also stores reference old and new
 * dimensions for callers, and a text sticker counter that callers may adjust.
 */
package com.ralretia.textonphoto.drawview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;

import com.ralretia.ads.R;

public class CanvasLayout extends AbsoluteLayout {

    private static final int MIN_MARGIN_DP = 30;

    /**
     * Most recently created text sticker; every text add method replaces it.
     */
    private TextStickerLayout moveScaleTextView;

    private ImageStickerLayout moveScaleImageView;

    private final Context context;

    /**
     * Currently focused text sticker
     */
    public TextStickerLayout onFocusTextView;

    /**
     * Focused image sticker, null until the first image is added; each image add replaces it after
     * unfocusing the old one.
     */
    public ImageStickerLayout onFocusImageView;

    /**
     * Number of text stickers
     */
    private int textStickerCount = 0;

    /**
     * Reference dimensions
     */
    private float oldWidth = 1f;

    /**
     * Old dimensions start at 1 and new ones at 0; nothing here reads them except their getters.
     */
    private float oldHeight = 1f;

    private float newWidth = 0f;

    private float newHeight = 0f;

    public CanvasLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A ViewGroup skips its own onDraw by default; clearing this flag lets this layout draw
        // itself.
        setWillNotDraw(false);
    }

    public float getOldWidth() {
        return oldWidth;
    }

    public void setOldWidth(float oldWidth) {
        this.oldWidth = oldWidth;
    }

    public float getOldHeight() {
        return oldHeight;
    }

    public void setOldHeight(float oldHeight) {
        this.oldHeight = oldHeight;
    }

    public float getNewWidth() {
        return newWidth;
    }

    public void setNewWidth(float newWidth) {
        this.newWidth = newWidth;
    }

    public float getNewHeight() {
        return newHeight;
    }

    public void setNewHeight(float newHeight) {
        this.newHeight = newHeight;
    }

    /**
     * Scales the bitmap down so it fits inside boxLayer minus a 110dp margin.
     */
    private Bitmap scaleBitmap(View boxLayer, Bitmap imgbt, Context context) {
        // Limits subtract 55dp from each side; at density 2 a width of 1080 px gives 1080 - 220 =
        // 860 px.
        float maxImgWidth = boxLayer.getWidth() - 55f * 2f * context.getResources().getDisplayMetrics().density;
        float maxImgHeight = boxLayer.getHeight() - 55f * 2f * context.getResources().getDisplayMetrics().density;
        int imageWidth = (int) maxImgWidth;
        int imageHeight = (int) maxImgHeight;
        // Bitmaps that already fit are returned unchanged, so nothing is ever enlarged. The larger
        // ratio wins so both sides fit: a 1720x860 bitmap with 860x860 limits gives ratios 2 and
        // 1, so it becomes 860x430.
        if (imageWidth < imgbt.getWidth() || imageHeight < imgbt.getHeight()) {
            float wRatio = 1.0f * imgbt.getWidth() / imageWidth;
            float hRatio = 1.0f * imgbt.getHeight() / imageHeight;
            float ratio = wRatio > hRatio ? wRatio : hRatio;
            int newWidth = (int) (imgbt.getWidth() / ratio);
            int newHeight = (int) (imgbt.getHeight() / ratio);
            return Bitmap.createScaledBitmap(imgbt, newWidth, newHeight, true);
        }
        return imgbt;
    }

    /**
     * Adds an image sticker centered in boxLayer.
     */
    public ImageStickerLayout addImageStickerView(Bitmap imgbt, View boxLayer) {

        if (imgbt == null)
            return null;

        // The bitmap is fitted to this layout's own size; boxLayer is only used for centering
        // below.
        imgbt = scaleBitmap(this, imgbt, context);

        moveScaleImageView = new ImageStickerLayout(context, this);
        // The old focused sticker is unfocused before being replaced, so only one image sticker
        // shows focus.
        if (onFocusImageView != null) {
            onFocusImageView.unFocus();
            onFocusImageView = null;
        }
        onFocusImageView = moveScaleImageView;

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 0);
        moveScaleImageView.setLayoutParams(params);
        // The image is given a 200 px width with height kept in proportion: a 400x300 bitmap gives
        // scale 0.5 and height 150.
        int width = 200;
        float scale = 200f / imgbt.getWidth();
        int height = (int) (imgbt.getHeight() * scale);
        moveScaleImageView.setImage(imgbt, width, height);

        // Measuring with UNSPECIFIED specs before the sticker is attached yields its natural size,
        // which the centering needs.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        moveScaleImageView.measure(widthSpec, heightSpec);
        height = moveScaleImageView.getMeasuredHeight();
        width = moveScaleImageView.getMeasuredWidth();

        // Center inside boxLayer
        int marginLeft = (boxLayer.getWidth() - width) / 2;
        int marginTop = (boxLayer.getHeight() - height) / 2;
        // The params object is already set on the sticker, so changing x and y here takes effect
        // when it is added. A 1000x800 box with a 300x200 sticker gives x 350 and y 300.
        params.x = marginLeft;
        params.y = marginTop;
        addAnimationToStickerView(moveScaleImageView);
        addView(moveScaleImageView);
        moveScaleImageView.focus();
        return onFocusImageView;
    }

    public ImageStickerLayout addImageStickerView(Bitmap imgbt, View boxLayer, int imgWidth, int imgHeight,
                                                  float rotation,float xPositon, float yPosition,int bgColor, int idImage, ImageStickerLayout.CallBack callBack) {

        if (imgbt == null)
            return null;

        imgbt = scaleBitmap(this, imgbt, context);

        moveScaleImageView = new ImageStickerLayout(context, this);
        if (onFocusImageView != null) {
            onFocusImageView.unFocus();
            onFocusImageView = null;
        }
        onFocusImageView = moveScaleImageView;

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 0);
        // A negative idImage leaves the sticker's own id unchanged.
        if (idImage >= 0){
            moveScaleImageView.setIdImage(idImage);
        }
        moveScaleImageView.setCallBack(callBack);
        moveScaleImageView.setLayoutParams(params);
        // The caller's size is used here instead of the 200 px default width.
        moveScaleImageView.setImage(imgbt, imgWidth, imgHeight);
        moveScaleImageView.setRotation(rotation);
        moveScaleImageView.setColor(bgColor);
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        moveScaleImageView.measure(widthSpec, heightSpec);
        int height = moveScaleImageView.getMeasuredHeight();
        int width = moveScaleImageView.getMeasuredWidth();

        // Place at the given position
        int marginLeft = (int) xPositon;
        int marginTop = (int) yPosition;
        // The float positions are truncated by the int cast, so 12.9 becomes 12.
        params.x = marginLeft;
        params.y = marginTop;
        addAnimationToStickerView(moveScaleImageView);
        addView(moveScaleImageView);
        moveScaleImageView.focus();
        return onFocusImageView;
    }

    /**
     * Adds a text sticker with the app name as its text.
     */
    public TextStickerLayout addTextStickerView(View boxLayer) {

        // The app name string resource serves as the default sticker text.
        return addTextStickerView(getResources().getString(R.string.app_name), boxLayer);
    }

    /**
     * Adds a text sticker centered in boxLayer.
     */
    public TextStickerLayout addTextStickerView(String content, View boxLayer) {

        moveScaleTextView = new TextStickerLayout(context, this);
        // Only this add method and plusTextStickerCount increase the counter.
        textStickerCount++;
        if (onFocusTextView != null) {
            onFocusTextView.unFocus();
            onFocusTextView = null;
        }
        onFocusTextView = moveScaleTextView;
        // The 100, 100 position is overwritten below; the 50 by 50 size stays in the params.
        LayoutParams params = new LayoutParams(50, 50,
                100, 100);
        moveScaleTextView.setLayoutParams(params);
        moveScaleTextView.setText(content,boxLayer);

        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        moveScaleTextView.measure(50,50);
        int height = moveScaleTextView.getMeasuredHeight();
        int width = moveScaleTextView.getMeasuredWidth();

        // Center inside boxLayer
        int marginLeft = (boxLayer.getWidth() - width) / 2;
        int marginTop = (boxLayer.getHeight() - height) / 2;
        params.x = marginLeft;
        params.y = marginTop;
        addAnimationToStickerView(moveScaleTextView);
        addView(moveScaleTextView);
        moveScaleTextView.focus();
        return onFocusTextView;
    }

    /**
     * Re-centers an existing sticker from its current width and height, so it needs a sticker that
     * has been laid out. Nothing happens when either argument is null, and no new layout is
     * requested here.
     */
    public void setCenterText(View boxLayer, TextStickerLayout textSticker) {
        if(boxLayer != null && textSticker != null){
            LayoutParams layoutParams = (LayoutParams) textSticker.getLayoutParams();
            int margLeft = (boxLayer.getWidth() - textSticker.getWidth()) / 2;
            layoutParams.x = margLeft;
            int margTop = (boxLayer.getHeight() - textSticker.getHeight()) / 2;
            layoutParams.y = margTop;
        }
    }

    /**
     * Adds a text sticker with the given size, rotation, position and color.
     */
    public TextStickerLayout addTextStickerView(String content,
                                  View boxLayer, int orignalWidth, int orignalHeight, float rotation, float widthPosition, float heightPosition, int textColor) {

        // Unlike the content-only overload, this one leaves textStickerCount unchanged.
        moveScaleTextView = new TextStickerLayout(context, this);
        if (onFocusTextView != null) {
            onFocusTextView.unFocus();
            onFocusTextView = null;
        }
        onFocusTextView = moveScaleTextView;
        LayoutParams params = new LayoutParams(50, 50,
                300, 300);
        moveScaleTextView.setLayoutParams(params);
        moveScaleTextView.setColorText(textColor,true);
        // Saved dimensions are used only when both are positive; otherwise the text is set the
        // same way as a new default sticker.
        if(orignalWidth > 0 && orignalHeight>0){
            moveScaleTextView.setText(content,boxLayer, orignalWidth, orignalHeight);
        }else{
            moveScaleTextView.setText(content,boxLayer);
        }

        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = moveScaleTextView.getMeasuredHeight();
        int width = moveScaleTextView.getMeasuredWidth();

        // Place at the given position
        int marginLeft = (int) widthPosition;
        int marginTop = (int) heightPosition;
        params.x = marginLeft;
        params.y = marginTop;
        // Rotation is applied before the view is attached, so it appears already turned.
        moveScaleTextView.setRotation(rotation);
        addAnimationToStickerView(moveScaleTextView);
        addView(moveScaleTextView);
        moveScaleTextView.focus();
        return onFocusTextView;
    }

    // Remove focus
    public void unFocusTextSticker() {
        // The reference is kept, so focusTextSticker can give focus back to the same sticker
        // later.
        if (onFocusTextView != null) {
            onFocusTextView.unFocus();
        }
    }

    // Give focus
    public TextStickerLayout focusTextSticker() {
        if (onFocusTextView != null) {
            onFocusTextView.focus();
            return onFocusTextView;
        }
        return null;
    }

    // Remove focus
    public void unFocusImageSticker() {
        if (onFocusImageView != null) {
            onFocusImageView.unFocus();
        }
    }

    // Give focus
    public ImageStickerLayout focusImageSticker() {
        // Returns null until an image sticker has been added.
        if (onFocusImageView != null) {
            onFocusImageView.focus();
            return onFocusImageView;
        }
        return null;
    }

    /**
     * The zoom_in_bounce animation resource is loaded fresh for each sticker.
     */
    private void addAnimationToStickerView(View view) {
        Animation a = AnimationUtils.loadAnimation(getContext(),
                com.ralretia.textonphoto.writeonphotos.phototexteditor.R.anim.zoom_in_bounce);
        view.startAnimation(a);
    }

    /**
     * Builds a one-second bouncing vertical slide that starts half of boxLayer's height above the
     * view and ends at its position.
     */
    private Animation getAnimation(int duration, View boxLayer) {
        TranslateAnimation anim = new TranslateAnimation(0, 0, -boxLayer.getHeight() / 2, 0);
        anim.setStartTime(duration);
        anim.setInterpolator(new BounceInterpolator());
        anim.setDuration(1000);
        return anim;
    }

    public int getTextStickerCount() {
        return textStickerCount;
    }

    public void setTextStickerCount(int textStickerCount) {
        this.textStickerCount = textStickerCount;
    }

    public void plusTextStickerCount(){
        textStickerCount++;
    }
    /**
     * There is no lower bound, so repeated calls can make the count negative.
     */
    public void minustTextStickerCount(){
        textStickerCount--;
    }
}
