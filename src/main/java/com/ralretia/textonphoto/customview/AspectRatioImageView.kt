/*
 * Measures an ImageView so that its height is its measured width times aspectRatio, truncated to
 * an integer. For example, a ratio of 0.5 turns a 400 px width into a 200 px height. The default
 * of -1.0 keeps the normal measurement.
 */
package com.ralretia.textonphoto.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    /**
     * Height / Width
     */
    var aspectRatio = -1.0


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio == -1.0) return
        val width = measuredWidth
        val height = (width * aspectRatio).toInt()
        if (height == measuredHeight) return
        setMeasuredDimension(width, height)
    }


}
