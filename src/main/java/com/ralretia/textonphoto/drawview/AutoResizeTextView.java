package com.ralretia.textonphoto.drawview;

import android.content.Context;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Text view that searches for the largest text size between the min and max limits whose laid-out
 * text fits the view's inner height at its current width.
 */
public class AutoResizeTextView extends TextViewEditor {
    /**
     * Both limits are in pixels. The search applies them straight to the paint and sets the result
     * with COMPLEX_UNIT_PX.
     */
    public static final float MIN_TEXT_SIZE = 26;
    public static final float MAX_TEXT_SIZE = 5000;

    // Interface for resize notifications
    public interface OnTextResizeListener {
        void onTextResize(TextView textView, float oldSize, float newSize);
    }

    public interface TextChanger {
        void onNewText(CharSequence text);
    }

    public interface KeyImeChange {
        void onKeyIme(int keyCode, KeyEvent event);
    }

    // Ellipsis text
    private static final String mEllipsis = "...";

    // Upper bound on bisection iterations
    private static final int BISECTION_LOOP_WATCH_DOG = 32;

    /**
     * Set by text and size changes. onLayout resizes while it is set, and only a resize that gets
     * past the guards in resizeText clears it.
     */
    private boolean mNeedsResize = false;

    // Maximum text size for this text view
    private float mMaxTextSize = MAX_TEXT_SIZE;

    private float mMinTextSize = MIN_TEXT_SIZE;

    private float mSpacingMult = 1.0f;

    private float mSpacingAdd = 0.0f;

    // Add ellipsis to text that overflows at the smallest text size
    private boolean mAddEllipsis = true;

    // Original text size
    private float mTextSize;

    // Default constructor override
    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Captures the size from attributes or style. resetTextSize reapplies this value.
     */
    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Get the original text size
        mTextSize = getTextSize();
    }

    public void setTextChanger(TextChanger textChanger) {
        this.mTextChanger = textChanger;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Each edit restores the reference size. Because the flag is set, the next layout pass
        // searches again for the new text.
        mNeedsResize = true;
        if (mTextChanger != null) {
            mTextChanger.onNewText(text);
        }
        Log.d("namnamnam", "onTextChanged: " + text);

        // Since this view may be reused, it is good to reset the text size
        resetTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // If the view size has changed, we need to resize the text
        if (w != oldw || h != oldh) {
            // Only marks the view. The resize itself runs in the next onLayout, where the new
            // bounds are known.
            mNeedsResize = true;
        }
    }

    // Register a listener for text size changes
    public void setOnResizeListener(OnTextResizeListener listener) {
        mTextResizeListener = listener;
    }

    // Override the set text size to update our internal reference values
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize returns pixels, so mTextSize is kept in px whatever unit was passed.
        // resetTextSize depends on that when it reapplies it with COMPLEX_UNIT_PX.
        mTextSize = getTextSize();
    }

    // Override the set text size to update our internal reference values
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mTextSize = getTextSize();
    }

    // Override the set line spacing to update our internal reference values
    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Kept so that the measuring layouts in getTextHeight use the same spacing the view draws
        // with.
        mSpacingMult = mult;
        mSpacingAdd = add;
    }

    // Set the upper text size limit and invalidate the view
    public void setMaxTextSize(float maxTextSize) {
        mMaxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    // Return upper text size limit
    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    // Set the lower text size limit and invalidate the view
    @Override
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    // Return lower text size limit
    public float getMinTextSize() {
        return mMinTextSize;
    }

    // Set flag to add ellipsis to text that overflows at the smallest text
    // size
    public void setAddEllipsis(boolean addEllipsis) {
        mAddEllipsis = addEllipsis;
    }

    // Return flag to add ellipsis to text that overflows at the smallest text
    // size
    public boolean getAddEllipsis() {
        return mAddEllipsis;
    }

    // Reset the text to the original size
    public void resetTextSize() {
        // A value of 0 means no size was captured, and a 0px size is never applied.
        if (mTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Resize when the layout changed or a resize is pending
        if (changed || mNeedsResize) {
            // Compound padding covers drawables as well as padding, so these are the bounds the
            // text really gets. The size is fixed before super.onLayout so this pass lays out with
            // it.
            int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    // Resize the text size with default width and height
    public void resizeText() {
        // This uses plain padding, while onLayout uses compound padding. With compound drawables
        // the two give different limits.
        final int heightLimit = getHeight() - getPaddingBottom() - getPaddingTop();
        final int widthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
        resizeText(widthLimit, heightLimit);
    }

    // Resize the text size with specified width and height
    public void resizeText(int width, int height) {
        CharSequence text = getText();
        // Do not resize if the view does not have dimensions or if there is
        // no
        // text or if mTextSize has not been initialized
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || mTextSize == 0) {
            return;
        }

        TextPaint textPaint = this.getPaint();

        // Store the current text size
        float oldTextSize = textPaint.getTextSize();

        // Bisection bounds
        float high = mMaxTextSize, low = mMinTextSize;

        getTextHeight(text, textPaint, width, low + high);

        float targetTextSize;
        // Loop until we find the text size that is close enough to the desired height
        int loopCount = 0;
        // Stops when the interval is within 1px or after 31 passes. With the defaults 26..5000 the
        // span is 4974, and 13 halvings bring it to about 0.61px.
        for (; ++loopCount < BISECTION_LOOP_WATCH_DOG && high - low > 1.0f; ) {
            // Get the current size of the text
            final float nextSize = (high + low) / 2;

            // Adjust the height based on the current text size
            final int textHeight = getTextHeight(text, textPaint, width, nextSize);

            // Only height can overflow, because StaticLayout wraps lines at the given width.
            if (textHeight > height) {
                // Too high, need to shrink
                high = nextSize;
            } else {
                // Too low, need to grow
                low = nextSize;
            }
        }

        // low is the largest size measured to fit, or mMinTextSize if none fit. The result always
        // stays within the min..max range.
        targetTextSize = low;
        final int textHeight = getTextHeight(text, textPaint, width, targetTextSize);
        Log.d("namtest", width + "resizeText: " + targetTextSize);

        // Text still overflows at the smallest size
        if (mAddEllipsis && targetTextSize == mMinTextSize && textHeight > height) {
            // Make a copy of the original TextPaint object for measuring
            TextPaint paint = new TextPaint(textPaint);
            paint.setTextSize(targetTextSize);

            // Draw using a static layout
            StaticLayout layout = new StaticLayout(text, paint, width, Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, false);

            // Check that we have a least one line of rendered text
            if (layout.getLineCount() > 0) {
                layout.getLineForVertical(height);
            }
        }

        // Some devices try to auto adjust line spacing, so force default line spacing
        // and invalidate the layout as a side effect
        setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        // The setTextSize call above goes through the override, so mTextSize now holds the fitted
        // size, and a later resetTextSize restores that size.
        setLineSpacing(mSpacingAdd, mSpacingMult);

        // Notify the listener if registered
        if (mTextResizeListener != null) {
            // oldTextSize was read from the paint before the new size was applied.
            mTextResizeListener.onTextResize(this, oldTextSize, targetTextSize);
        }

        // Reset force resize flag
        mNeedsResize = false;
    }

    // Set the text size of the text paint object and use a static layout to render text off screen
    // before measuring
    private int getTextHeight(CharSequence source, TextPaint originalPaint, int width, float textSize) {
        // Update the text paint object
        TextPaint paint = new TextPaint(originalPaint);
        // Works on a copy, so measuring never changes the size of the view's own paint.
        paint.setTextSize(textSize);
        // Draw using a static layout
        StaticLayout layout = new StaticLayout(source, paint, width, Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);
        return layout.getHeight();
    }

    private KeyImeChange keyImeChangeListener;
    private TextChanger mTextChanger;
    private OnTextResizeListener mTextResizeListener;

    public void setKeyImeChangeListener(KeyImeChange listener) {
        keyImeChangeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) {
            keyImeChangeListener.onKeyIme(keyCode, event);
        }
        // Returning false lets the key go on to the IME and the view as usual. The listener only
        // observes it.
        return false;
    }
}
