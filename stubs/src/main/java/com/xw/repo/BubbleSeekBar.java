// Stand-in for BubbleSeekBar (com.xw.repo): not served here; only the members this app calls.
package com.xw.repo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A 0..100 seek bar; while dragged, a bubble above the thumb shows the value. */
public class BubbleSeekBar extends View {
    /**
     * The range is fixed at 0 to 100 in this stub, and the constructor hands attrs only to View.
     * The library reads its minimum, maximum, colours and sizes from XML attributes such as
     * bsb_min and bsb_max.
     */
    private static final float MIN = 0f;
    private static final float MAX = 100f;

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float progress;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setColor(0xFFFF4081);
        activePaint.setStrokeWidth(3 * density);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, false);
            listener.getProgressOnFinally(this, getProgress(), progress, false);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (56 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float left() {
        return getPaddingLeft() + 12 * density;
    }

    private float right() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float trackY() {
        return getHeight() - getPaddingBottom() - 14 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float x = left() + (right() - left()) * (progress - MIN) / (MAX - MIN);
        canvas.drawLine(left(), y, right(), y, trackPaint);
        canvas.drawLine(left(), y, x, y, activePaint);
        canvas.drawCircle(x, y, (dragging ? 9 : 7) * density, activePaint);
        if (dragging) {
            // The bubble is drawn inside the bar's own bounds, which is why onMeasure asks for
            // 56dp of height. The library shows it in a separate window floating above the view.
            float by = y - 26 * density;
            canvas.drawCircle(x, by, 13 * density, activePaint);
            canvas.drawText(String.valueOf(getProgress()), x, by + 4 * density, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX());
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        float width = right() - left();
        if (width <= 0) {
            return;
        }
        progress = clamp(MIN + (x - left()) / width * (MAX - MIN));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, true);
        }
    }

    private static float clamp(float value) {
        return Math.max(MIN, Math.min(MAX, value));
    }
}
