/*
 * Shows a bitmap sticker on a CanvasLayout that the user can drag, rotate and resize by touch,
 * with a delete button at the top-left and a scale-and-rotate handle at the bottom-right. setImage
 * sizes the frame from the bitmap and builds the children. After that, one touch listener drives
 * every gesture: ACTION_DOWN records the frame's bounds, its on-screen center and the finger's
 * distance and angle from that center. Each ACTION_MOVE lays the frame out again relative to those
 * saved values, then copies the new bounds into the layout params. Focus is shared with the parent
 * through its onFocusImageView field, and color and opacity go to both the image view and a
 * StickerStyle.
 */
package com.ralretia.textonphoto.drawview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralretia.textonphoto.model.typo.TypoStyle;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class ImageStickerLayout extends AbsoluteLayout {
    public static final String TAG = ImageStickerLayout.class.getName();
    private CanvasLayout parent;
    private ImageView imageViewContent;
    private ImageView btnDelete;
    private ImageView btnScaleAndMove;
    private RelativeLayout contentLayout;
    /**
     * This is this view's own params inside the parent. The other four belong to the children, and
     * saveParams refreshes all of them from the current layout.
     */
    private AbsoluteLayout.LayoutParams layoutParamsScaleAndRotate;
    private AbsoluteLayout.LayoutParams layoutParamsButtonDelete;
    private AbsoluteLayout.LayoutParams layoutParamsButtonScaleAndRotate;
    private AbsoluteLayout.LayoutParams layoutParamsContent;
    private RelativeLayout.LayoutParams layoutParamsImageSticker;
    /**
     * The rotation read at ACTION_DOWN; each ACTION_MOVE adds the finger's turn since then to this
     * base.
     */
    private float angle;
    /**
     * The frame's center in screen pixels, so it can be compared with raw touch coordinates.
     */
    private Point center;
    private final int[] location = new int[2];
    /**
     * The bounds captured at ACTION_DOWN. Every ACTION_MOVE offsets from these rather than from
     * the last move, so offsets never accumulate.
     */
    private int moveScaleViewLeft;
    private int moveScaleViewTop;
    private int moveScaleViewRight;
    private int moveScaleViewBottom;
    private int moveScaleWidth;
    private int moveScaleHeight;
    private int deltaX;
    private int deltaY;
    /**
     * Angles are in degrees from atan2, in the range -180 to 180; the radii are the finger's
     * distances from center.
     */
    private float startA;
    private float endA;
    private double startR;
    private double endR;
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private boolean isFocus;
    /**
     * BUTTON_SIZE and IMAGE_MARGIN are in dp; init converts them to pixels.
     */
    public static final int BUTTON_SIZE = 30;
    private int size_btn;
    public static final int IMAGE_MARGIN = 10;
    private int contentMargin;
    private int imageMargin;
    private int imageHeight, imageWidth;
    /**
     * These are the frame's width and height divided by its diagonal, used to split a change in
     * finger distance into x and y growth.
     */
    private double ratioRX, ratioRY;
    /**
     * Rotations within this many degrees of a multiple of 90 snap to it.
     */
    private final float anglePauseDelta = 3.0f;
    private TypoStyle typoStyle;
    private StickerStyle mStickerStyle;
    private DisplayMetrics displayMetrics;
    private ButtonTouchListener buttonTouchListener;
    private ImageStickerListener listener;
    /**
     * This value is passed back through callBack on ACTION_UP.
     */
    private int idImage;
    private CallBack callBack = null;

    /**
     * init runs here, so the child views and the pixel sizes exist before any setImage call.
     */
    public ImageStickerLayout(Context context, CanvasLayout parent) {
        super(context);
        init(context, parent);
    }

    public interface ImageStickerListener {
        void onFocus(ImageStickerLayout imageSticker);

        void onClose();

        void onUnFocusText();

        default void onClick() {
        }
    }

    public void setImageStickerListener(ImageStickerListener listener) {
        this.listener = listener;
    }

    public boolean getisFocus() {
        return isFocus;
    }


    public TypoStyle getTypoStyle() {
        if (typoStyle != null) {
            return typoStyle;
        }
        return null;
    }

    public void setTypoStyle(TypoStyle typoStyle) {
        this.typoStyle = typoStyle;
    }


    /**
     * At density 2, size_btn is 60 px, contentMargin is 30 px and imageMargin is 20 px.
     */
    void init(Context context, CanvasLayout parent) {
        this.parent = parent;
        mStickerStyle = new StickerStyle();
        contentLayout = new RelativeLayout(context);
        imageViewContent = new ImageView(context);
        btnDelete = new ImageView(context);
        btnScaleAndMove = new ImageView(context);
        displayMetrics = context.getResources().getDisplayMetrics();
        angle = 0f;
        buttonTouchListener = new ButtonTouchListener();
        size_btn = Math.round(BUTTON_SIZE * displayMetrics.density);
        contentMargin = Math.round((BUTTON_SIZE * displayMetrics.density) / 2);
        imageMargin = Math.round(IMAGE_MARGIN * displayMetrics.density);
        // A fresh TypoStyle is created with the current time as its first argument.
        typoStyle = new TypoStyle(System.currentTimeMillis(), 0, 0, 100.0f, 0, 0);
    }

    /**
     * Sizes the frame from the bitmap's own pixel size. The cast needs this view to already carry
     * AbsoluteLayout params. Unlike the three-argument overload, this one does not call
     * addContent.
     */
    public void setImage(Bitmap bitmap) {
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        layoutParamsScaleAndRotate = (AbsoluteLayout.LayoutParams) getLayoutParams();
        layoutParamsScaleAndRotate.height = size_btn + imageHeight + imageMargin * 2;
        layoutParamsScaleAndRotate.width = size_btn + imageWidth + imageMargin * 2;
        // Example: a 400x300 frame has a diagonal of 500, so ratioRY is 0.6 and ratioRX is 0.8.
        ratioRY = (double) layoutParamsScaleAndRotate.height / Math.hypot(layoutParamsScaleAndRotate.width, layoutParamsScaleAndRotate.height);
        ratioRX = (double) layoutParamsScaleAndRotate.width / Math.hypot(layoutParamsScaleAndRotate.width, layoutParamsScaleAndRotate.height);

        addButton();
        setListener();
        reLocationChildView();
    }

    /**
     * Swaps the shown bitmap without changing any size or layout.
     */
    public void setBitmap(Bitmap bitmap) {
        imageViewContent.setImageBitmap(bitmap);
        mStickerStyle.setBitmap(bitmap);
    }

    /**
     * The width is forced to widthW and the height keeps the bitmap's aspect ratio. For example, a
     * 200x100 bitmap with widthW 300 gives 150, using integer division.
     */
    public void setImage(Bitmap bitmap, int widthW, int heightH) {
        this.imageWidth = widthW;
        this.imageHeight = (bitmap.getHeight() * widthW) / bitmap.getWidth();
        layoutParamsScaleAndRotate = (AbsoluteLayout.LayoutParams) getLayoutParams();
        layoutParamsScaleAndRotate.height = size_btn + imageHeight + imageMargin * 2;
        layoutParamsScaleAndRotate.width = size_btn + imageWidth + imageMargin * 2;
        ratioRY = (double) layoutParamsScaleAndRotate.height / Math.hypot(layoutParamsScaleAndRotate.width, layoutParamsScaleAndRotate.height);
        ratioRX = (double) layoutParamsScaleAndRotate.width / Math.hypot(layoutParamsScaleAndRotate.width, layoutParamsScaleAndRotate.height);
        Log.d("testRatio", ratioRX + " setImage: " + ratioRY);
        mStickerStyle.setBitmap(bitmap);

        addContent(bitmap);
        addButton();
        setListener();
        reLocationChildView();
    }

    /**
     * The content box is the image plus imageMargin on each side. It is offset by half a button,
     * so each corner button overlaps the box's corner by half its size.
     */
    public void addContent(Bitmap bitmap) {
        layoutParamsContent = new AbsoluteLayout.LayoutParams(imageWidth + imageMargin * 2, imageHeight + imageMargin * 2, contentMargin, contentMargin);
        layoutParamsImageSticker = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParamsImageSticker.leftMargin = imageMargin;
        layoutParamsImageSticker.rightMargin = imageMargin;
        layoutParamsImageSticker.topMargin = imageMargin;
        layoutParamsImageSticker.bottomMargin = imageMargin;
        imageViewContent.setImageBitmap(bitmap);
        imageViewContent.setScaleType(ImageView.ScaleType.FIT_CENTER);
        contentLayout.setBackgroundResource(R.drawable.bg_clipart);
        contentLayout.addView(imageViewContent, layoutParamsImageSticker);
        addView(contentLayout, layoutParamsContent);
    }

    private void addButton() {
        layoutParamsButtonDelete = new AbsoluteLayout.LayoutParams(size_btn, size_btn, 0, 0);
        // The handle's origin equals the content box's size, so it ends exactly at the frame's
        // bottom-right corner.
        layoutParamsButtonScaleAndRotate = new AbsoluteLayout.LayoutParams(size_btn, size_btn, imageWidth + imageMargin * 2, imageHeight + imageMargin * 2);
        btnDelete.setImageResource(R.drawable.ic_clipart_close_new);
        btnScaleAndMove.setImageResource(R.drawable.ic_clipart_rotato_new);
        btnScaleAndMove.setLayoutParams(layoutParamsButtonScaleAndRotate);
        btnDelete.setLayoutParams(layoutParamsButtonDelete);
        addView(btnScaleAndMove);
        addView(btnDelete);
    }


    /**
     * Both views are made clickable so that View's own onTouchEvent consumes ACTION_DOWN even
     * though the listener returns false. This lets the later MOVE and UP events reach the
     * listener.
     */
    private void setListener() {
        btnScaleAndMove.setClickable(true);
        imageViewContent.setClickable(true);
        btnScaleAndMove.setOnTouchListener(buttonTouchListener);
        imageViewContent.setOnTouchListener(buttonTouchListener);
        // The delete button removes this sticker from the parent, then notifies the listener.
        btnDelete.setOnClickListener(view -> {
            parent.removeView(ImageStickerLayout.this);
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    /**
     * Does the same removal and notification as the delete button, for callers outside the view.
     */
    public void deleteSticker() {
        parent.removeView(ImageStickerLayout.this);
        if (listener != null) {
            listener.onClose();
        }
    }

    private class ButtonTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent arg1) {
            // If the parent already tracks a focused sticker that isn't this one, that sticker is
            // unfocused before this one takes focus.
            if (parent.onFocusImageView != null) {
                if (ImageStickerLayout.this.parent.onFocusImageView != ImageStickerLayout.this && !ImageStickerLayout.this.isFocus) {
                    ImageStickerLayout.this.parent.onFocusImageView.unFocus();
                }
                focus();
            }
            int action = arg1.getAction();
            switch (action) {
                // ACTION_DOWN brings the sticker to the top and snapshots the geometry that the
                // following moves are measured from.
                case MotionEvent.ACTION_DOWN:
                    if (listener != null) {
                        listener.onFocus(ImageStickerLayout.this);
                    }
                    setOnTopView();
                    moveScaleViewTop = getTop();
                    moveScaleViewBottom = getBottom();
                    moveScaleViewRight = getRight();
                    moveScaleViewLeft = getLeft();
                    // This must follow the bounds capture, because setCenter reads the
                    // moveScaleView fields.
                    setCenter();
                    // Raw screen coordinates are used because the view itself moves and rotates
                    // under the finger.
                    startX = (int) arg1.getRawX();
                    startY = (int) arg1.getRawY();
                    deltaX = startX - center.x;
                    deltaY = startY - center.y;
                    startR = Math.hypot(deltaX, deltaY);
                    startA = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
                    angle = getRotation();
                    break;
                // On ACTION_MOVE, deltaX and deltaY are reused: first as the finger's offset from
                // center, then as the growth per side.
                case MotionEvent.ACTION_MOVE:
                    endX = (int) arg1.getRawX();
                    endY = (int) arg1.getRawY();
                    deltaX = endX - center.x;
                    deltaY = endY - center.y;
                    endA = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
                    endR = Math.hypot(deltaX, deltaY);
                    // Example: with ratios 0.8 and 0.6, moving 50 px farther from center grows
                    // each side by 40 px in x and 30 px in y, which keeps the frame's shape.
                    deltaX = (int) (ratioRX * (endR - startR));
                    deltaY = (int) (ratioRY * (endR - startR));
                    Log.d("aabb", deltaY + " onTouch: " + deltaX);
                    // The new rotation is the angle at DOWN plus how far the finger has turned
                    // around the center.
                    moveOrScale(view, deltaX, deltaY, endX - startX, endY - startY, endA - startA + angle);
                    // This writes the new bounds into the params so the next layout pass keeps
                    // them.
                    saveParams();
                    invalidate();
                    break;
                // On ACTION_UP, the callback is told which sticker finished its touch.
                case MotionEvent.ACTION_UP:
                    if(callBack != null){
                        callBack.onTounchUp(idImage,ImageStickerLayout.this);
                    }
                    Log.e(TAG, "arg1.getEventTime(): " + arg1.getEventTime());
                    Log.e(TAG, " arg1.getDownTime(): " + arg1.getDownTime());
                    break;
            }
            // Returning false lets the clickable view's own touch handling run as well.
            return false;
        }
    }

    /**
     * The handle rotates and scales the frame, while the image drags it. Any other view only
     * re-lays the children.
     */
    private void moveOrScale(View view, int x, int y, int moveX, int moveY, float f) {
        if (view == btnScaleAndMove) {
            // Rotation is applied before the size check, so it still updates when the resize is
            // refused.
            setRotation(getAngleByPauseDelta(f));
            // A resize is skipped if the new height would drop below two buttons. For example,
            // with size_btn 60 the frame must stay at least 120 px tall.
            if (moveScaleViewBottom - moveScaleViewTop + 2 * y < size_btn * 2)
                return;
            // The frame grows by x on both left and right and by y on both top and bottom, so its
            // center stays fixed.
            layout(moveScaleViewLeft - x, moveScaleViewTop - y, moveScaleViewRight + x, moveScaleViewBottom + y);
        } else if (view == imageViewContent) {
            // A drag shifts all four edges by the finger's total offset since ACTION_DOWN.
            layout(moveScaleViewLeft + moveX, moveScaleViewTop + moveY,
                    moveScaleViewRight + moveX, moveScaleViewBottom + moveY);
        }
        reLocationChildView();
    }

    /**
     * Re-lays the handle and the content box from this view's current size. The image view's frame
     * is then computed from the content box laid out just before it.
     */
    private void reLocationChildView() {
        moveScaleWidth = getWidth();
        moveScaleHeight = getHeight();
        btnScaleAndMove.layout(moveScaleWidth - size_btn, moveScaleHeight - size_btn, moveScaleWidth, moveScaleHeight);
        contentLayout.layout(contentMargin, contentMargin, moveScaleWidth - contentMargin, moveScaleHeight - contentMargin);
        imageViewContent.layout(imageMargin, imageMargin, contentLayout.getWidth() - imageMargin, contentLayout.getHeight() - imageMargin);
    }

    /**
     * Each getter returns the view's own params object, so these assignments change the live
     * params in place.
     */
    private void saveParams() {
        layoutParamsScaleAndRotate = (AbsoluteLayout.LayoutParams) getLayoutParams();
        layoutParamsButtonDelete = (AbsoluteLayout.LayoutParams) btnDelete.getLayoutParams();
        layoutParamsButtonScaleAndRotate = (AbsoluteLayout.LayoutParams) btnScaleAndMove.getLayoutParams();
        layoutParamsContent = (AbsoluteLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParamsImageSticker = (RelativeLayout.LayoutParams) imageViewContent.getLayoutParams();

        layoutParamsScaleAndRotate.height = getBottom() - getTop();
        layoutParamsScaleAndRotate.width = getRight() - getLeft();
        layoutParamsScaleAndRotate.x = getLeft();
        layoutParamsScaleAndRotate.y = getTop();

        layoutParamsButtonDelete.width = btnDelete.getRight() - btnDelete.getLeft();
        layoutParamsButtonDelete.height = btnDelete.getBottom() - btnDelete.getTop();
        layoutParamsButtonDelete.x = btnDelete.getLeft();
        layoutParamsButtonDelete.y = btnDelete.getTop();

        layoutParamsButtonScaleAndRotate.width = btnScaleAndMove.getRight() - btnScaleAndMove.getLeft();
        layoutParamsButtonScaleAndRotate.height = btnScaleAndMove.getBottom() - btnScaleAndMove.getTop();
        layoutParamsButtonScaleAndRotate.x = btnScaleAndMove.getLeft();
        layoutParamsButtonScaleAndRotate.y = btnScaleAndMove.getTop();

        layoutParamsContent.width = contentLayout.getRight() - contentLayout.getLeft();
        layoutParamsContent.height = contentLayout.getBottom() - contentLayout.getTop();
        layoutParamsContent.x = contentLayout.getLeft();
        layoutParamsContent.y = contentLayout.getTop();

        // Only the image's width and height are updated; its margins stay as addContent set them.
        layoutParamsImageSticker.width = imageViewContent.getRight() - imageViewContent.getLeft();
        layoutParamsImageSticker.height = imageViewContent.getBottom() - imageViewContent.getTop();
    }

    /**
     * Adds the parent's screen position to the midpoint of this view's bounds within the parent.
     */
    private void setCenter() {
        if (center == null) {
            center = new Point();
        }
        ((View) this.getParent()).getLocationOnScreen(location);
        center.x = location[0] + (moveScaleViewRight + moveScaleViewLeft) / 2;
        center.y = location[1] + (moveScaleViewBottom + moveScaleViewTop) / 2;
    }

    /**
     * Shows the controls and records this sticker as the parent's focused one.
     */
    public void focus() {
        btnDelete.setVisibility(View.VISIBLE);
        btnScaleAndMove.setVisibility(View.VISIBLE);
        contentLayout.setBackgroundResource(R.drawable.bg_clipart);
        parent.onFocusImageView = this;
        isFocus = true;
    }

    /**
     * Hides the controls and swaps the background. It leaves parent.onFocusImageView untouched.
     */
    public void unFocus() {
        btnDelete.setVisibility(View.INVISIBLE);
        btnScaleAndMove.setVisibility(View.INVISIBLE);
        contentLayout.setBackgroundResource(R.drawable.bg_no_clipart);
        isFocus = false;
    }

    public void setOnTopView() {
        this.bringToFront();
    }

    /**
     * Examples: 88 gives 90, 92 gives 90 (remainder 2 < 3), -88 gives -90, and 45 stays 45.
     */
    private float getAngleByPauseDelta(float x) {
        float mod = x % 90;
        if (Math.abs(mod) < anglePauseDelta) {
            return x - mod;
        } else if (Math.abs(mod) > 90 - anglePauseDelta) {
            // When the remainder is within the band below the next multiple, the angle rounds away
            // from zero to that multiple.
            return x > 0 ? 90 * (((int) (x / 90)) + 1) : 90 * (((int) (x / 90)) - 1);
        } else {
            return x;
        }
    }

    public StickerStyle getStickerStyle() {
        if (mStickerStyle != null) {
            return mStickerStyle;
        }
        return null;
    }

    /**
     * Tints the image and stores the color in the sticker style.
     */
    public void setColor(int color) {
        mStickerStyle.setColor(color);
        imageViewContent.setColorFilter(color);
    }

    /**
     * This removes only the view's filter; the color stored in the StickerStyle stays.
     */
    public void clearFilter() {
        imageViewContent.clearColorFilter();
    }

    /**
     * Applies the opacity to the image view and records it in the style.
     */
    public void adjustOpacity(float opacity) {
        imageViewContent.setAlpha(opacity);
        mStickerStyle.setOpacity(opacity);
    }

    public int getIdImage() {
        return idImage;
    }

    public void setIdImage(int idImage) {
        this.idImage = idImage;
    }

    /**
     * Fired on ACTION_UP with the sticker's id and the sticker itself.
     */
    public interface CallBack {
        void onTounchUp(int idImage,ImageStickerLayout imgSticker);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
