// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper): not served here; only the members this app calls.
package com.theartofdev.edmodo.cropper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap (fit centre) and, when the overlay is on, a crop window that can be moved (drag inside)
 * or resized (drag a corner), optionally held to an aspect ratio. getCroppedImageAsync() cuts the window
 * out of the bitmap on a background thread and reports it on the main looper.
 */
public class CropImageView extends View {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF crop = new RectF(); // in bitmap pixels
    private final float density;
    private Bitmap bitmap;
    private boolean showCropOverlay = true;
    private int aspectX;
    private int aspectY; // 0 = free
    private OnCropImageCompleteListener listener;
    private int dragCorner = -1; // 0 TL, 1 TR, 2 BR, 3 BL, 4 move
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
    }

    /** A new picture is laid out again, as the library's inner image view asks when its drawable changes. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropWindow();
        requestLayout();
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void clearAspectRatio() {
        aspectX = 0;
        aspectY = 0;
        resetCropWindow();
    }

    /**
     * Any value of zero or less on either side turns the window free here, while the library's
     * overlay rejects such a value with an IllegalArgumentException.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        resetCropWindow();
    }

    /**
     * With no listener set, this stub still runs the crop and then drops the result, unlike the
     * library, which throws an IllegalArgumentException before starting. The cut is taken straight
     * from the bitmap, with none of the library's rotation, flipping or resizing, and an empty
     * window gives back the whole bitmap.
     */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        final OnCropImageCompleteListener target = listener;
        if (source == null) {
            return;
        }
        final Rect r = new Rect();
        crop.round(r);
        r.intersect(0, 0, source.getWidth(), source.getHeight());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap out = r.width() > 0 && r.height() > 0
                    ? Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height()) : source;
            main.post(() -> {
                if (target != null) {
                    target.onCropImageComplete(this, new CropResult(out));
                }
            });
        }, "CropImageView").start();
    }

    /** The largest window inside the image that keeps the aspect ratio (whole image when free), centred. */
    private void resetCropWindow() {
        if (bitmap != null) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                float ratio = (float) aspectX / aspectY;
                if (w / h > ratio) {
                    w = h * ratio;
                } else {
                    h = w / ratio;
                }
            }
            float left = (bitmap.getWidth() - w) / 2f;
            float top = (bitmap.getHeight() - h) / 2f;
            crop.set(left, top, left + w, top + h);
        }
        invalidate();
    }

    private float scale() {
        return bitmap == null ? 1f : imageRect.width() / bitmap.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        float s = Math.min(availW / bitmap.getWidth(), availH / bitmap.getHeight());
        float dw = bitmap.getWidth() * s;
        float dh = bitmap.getHeight() * s;
        float left = getPaddingLeft() + (availW - dw) / 2f;
        float top = getPaddingTop() + (availH - dh) / 2f;
        imageRect.set(left, top, left + dw, top + dh);
        canvas.drawBitmap(bitmap, null, imageRect, null);
        if (!showCropOverlay) {
            return;
        }
        RectF c = cropOnScreen();
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, c.top, dimPaint);
        canvas.drawRect(imageRect.left, c.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, c.top, c.left, c.bottom, dimPaint);
        canvas.drawRect(c.right, c.top, imageRect.right, c.bottom, dimPaint);
        canvas.drawRect(c, borderPaint);
    }

    private RectF cropOnScreen() {
        float s = scale();
        return new RectF(imageRect.left + crop.left * s, imageRect.top + crop.top * s,
                imageRect.left + crop.right * s, imageRect.top + crop.bottom * s);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showCropOverlay || bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF c = cropOnScreen();
                float[][] corners = {{c.left, c.top}, {c.right, c.top}, {c.right, c.bottom}, {c.left, c.bottom}};
                float touch = 24 * density;
                dragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) <= touch && Math.abs(y - corners[i][1]) <= touch) {
                        dragCorner = i;
                    }
                }
                if (dragCorner < 0 && c.contains(x, y)) {
                    dragCorner = 4;
                }
                lastX = x;
                lastY = y;
                if (dragCorner >= 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragCorner >= 0;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragCorner == 4) {
                    float s = scale();
                    float dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, (x - lastX) / s));
                    float dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, (y - lastY) / s));
                    crop.offset(dx, dy);
                } else if (dragCorner >= 0) {
                    resizeTo((x - imageRect.left) / scale(), (y - imageRect.top) / scale());
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }

    /** Moves the dragged corner to (bx, by) in bitmap pixels; the opposite corner stays put. */
    private void resizeTo(float bx, float by) {
        float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        boolean leftSide = dragCorner == 0 || dragCorner == 3;
        boolean topSide = dragCorner == 0 || dragCorner == 1;
        float fixedX = leftSide ? crop.right : crop.left;
        float fixedY = topSide ? crop.bottom : crop.top;
        float maxW = leftSide ? fixedX : bitmap.getWidth() - fixedX;
        float maxH = topSide ? fixedY : bitmap.getHeight() - fixedY;
        float w = Math.max(min, Math.min(maxW, Math.abs(bx - fixedX)));
        float h = Math.max(min, Math.min(maxH, Math.abs(by - fixedY)));
        if (aspectX > 0 && aspectY > 0) {
            float ratio = (float) aspectX / aspectY;
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        crop.set(leftSide ? fixedX - w : fixedX, topSide ? fixedY - h : fixedY,
                leftSide ? fixedX : fixedX + w, topSide ? fixedY : fixedY + h);
    }
}
