// Stand-in for ColorSeekBar (com.divyanshu.colorseekbar): not served here; only the members this app calls.
package com.divyanshu.colorseekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A horizontal colour-gradient bar with a thumb; dragging it reports the colour under the thumb. */
public class ColorSeekBar extends View {
    /**
     * The colours are fixed, and the AttributeSet is only handed to View, so the library's XML
     * attributes for colours and sizes have no effect in this stub.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, 0xFFFF8000, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float density;
    private float fraction;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (32 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float thumb = 10 * density;
        float half = 4 * density;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        bar.set(getPaddingLeft() + thumb, cy - half, w - getPaddingRight() - thumb, cy + half);
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint);
        float x = bar.left + fraction * bar.width();
        thumbPaint.setColor(colorAt(fraction));
        canvas.drawCircle(x, bar.centerY(), 9 * density, thumbPaint);
        canvas.drawCircle(x, bar.centerY(), 9 * density, borderPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (bar.width() <= 0) {
                    return true;
                }
                fraction = Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width()));
                invalidate();
                if (listener != null) {
                    listener.onColorChangeListener(colorAt(fraction));
                }
                return true;
            default:
                return true;
        }
    }

    /** The gradient's colour at f (0 = left end, 1 = right end). */
    private static int colorAt(float f) {
        float pos = f * (COLORS.length - 1);
        int i = Math.min((int) pos, COLORS.length - 2);
        float t = pos - i;
        int a = COLORS[i];
        int b = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }
}
