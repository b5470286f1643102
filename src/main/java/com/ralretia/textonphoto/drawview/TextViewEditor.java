package com.ralretia.textonphoto.drawview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Editable text of a text sticker, drawn with an optional outline (outer stroke) under the fill
 * and an optional outer drop shadow.
 */
@SuppressWarnings("AppCompatCustomView")
public class TextViewEditor extends EditText {

    /**
     * True while the sticker is being dragged, scaled or rotated (set by TextStickerLayout).
     */
    public boolean isScale = false;

    private float outerStrokeWidth = 0f;
    private int outerStrokeColor = 0;
    private boolean hasOuterShadow = false;
    private float shadowRadius, shadowDx, shadowDy;
    private int shadowColor;
    /**
     * Set while onDraw swaps colours for the outline pass, so those swaps do not schedule redraws.
     */
    private boolean frozen = false;

    public TextViewEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Lower text size bound; a plain editor has no automatic sizing, so there is nothing to bound.
     * AutoResizeTextView overrides it.
     */
    public void setMinTextSize(float minTextSize) {
    }

    /**
     * Sets the fill colour of the text. isColor is true for the start or restored colour and false
     * for a colour picked by the user; both are applied the same way.
     */
    public void setTxtColor(int color, boolean isColor) {
        setTextColor(color);
    }

    /**
     * Outline drawn around every glyph under the fill; a width of 0 removes it.
     */
    public void setOuterStroke(float width, int color) {
        outerStrokeWidth = width;
        outerStrokeColor = color;
        invalidate();
    }

    /**
     * Sets the outer drop shadow. The sticker keeps one shadow (TextStyle's ShadowText), so the
     * new shadow replaces the previous one. A radius of 0 is drawn as a hard shadow.
     */
    public void addOuterShadow(float radius, float dx, float dy, int color) {
        hasOuterShadow = true;
        shadowRadius = Math.max(radius, 0.01f);
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    public void clearOuterShadows() {
        hasOuterShadow = false;
        setShadowLayer(0f, 0f, 0f, 0);
    }

    /**
     * No inner shadow can be added to this view, so there is never one to remove.
     */
    public void clearInnerShadows() {
    }

    public void setUnderline(boolean underline) {
        if (underline) {
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public boolean isUnderline() {
        return (getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outerStrokeWidth <= 0f) {
            super.onDraw(canvas);
            return;
        }
        frozen = true;
        TextPaint paint = getPaint();
        ColorStateList textColors = getTextColors();
        Paint.Style style = paint.getStyle();
        float strokeWidth = paint.getStrokeWidth();
        Paint.Join join = paint.getStrokeJoin();
        // Outline pass (it carries the shadow, if any)
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outerStrokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setTextColor(outerStrokeColor);
        super.onDraw(canvas);
        // Fill pass on top, without a second shadow over the outline
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(join);
        if (hasOuterShadow) {
            paint.clearShadowLayer();
        }
        setTextColor(textColors);
        super.onDraw(canvas);
        if (hasOuterShadow) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
        frozen = false;
    }

    @Override
    public void invalidate() {
        if (!frozen) {
            super.invalidate();
        }
    }
}
