/*
 * Draws one block of hint text, centred under a given point, kept inside the view horizontally,
 * and lets touches pass through. Nothing shows until init builds the StaticLayout that onDraw
 * translates and draws. onLayout supplies the width used for clamping.
 */
package com.ralretia.textonphoto.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class ViewTutorial: View {
    var currentY = 0f
    var text = "Double tap \n to display the text input screen"
    var space:Float = 0f
    var withScreen = 0
    var heighScreen = 0
    var textSkip = "Skip"
    val leftSpace = 300
    var mStaticLayout: StaticLayout? = null
    var mStaticLayoutSkip: StaticLayout? = null
    var currentX = 0f

    var textPaint = TextPaint()
    var widthText = 0
    var bitmap: Bitmap? = null

    constructor(context: Context?) : super(context)

    /**
     * Each call rebuilds paint and layout. x and y are the anchor and mySpace shifts the text
     * down. textSize is in dp, so 18 at density 2 gives 36 px.
     */
    fun init(x:Int ,y:Int ,mySpace:Float, textSize:Int = 18, textNew:String? = null){
        textNew?.let {
            text = it
        }
        space = mySpace
        currentX = x.toFloat()
        currentY = y.toFloat()
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize * resources.displayMetrics.density
        textPaint.color = resources.getColor(R.color.colorTextToolbar)
        widthText = textPaint.measureText(text).toInt()
        val typeface: Typeface =
            Typeface.createFromAsset(this.context!!.assets, "fonts/montserrat_alternates_regular.ttf")
        textPaint.typeface = typeface
        mStaticLayout = StaticLayout(
            text,
            textPaint,
            widthText,
            Layout.Alignment.ALIGN_CENTER,
            1.0f,
            0.0f,
            false
        );
        invalidate()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // withScreen stays 0 until the first layout pass.
        withScreen = right
        heighScreen = bottom
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            canvas.save()
        }
        // widthText / 2 is integer division. For example, currentX 1000, widthText 400 and
        // withScreen 1080 give dx 800, which is clamped below to 680.
        var dx: Float = currentX - widthText/2
        Log.d("dsk3", "dx : $dx")



        // Keep the text inside the screen horizontally
        if (dx < 0){
            dx = 0f
        }

        // This check runs after the left clamp, so text wider than the view ends at a negative dx.
        if(dx > withScreen - widthText)
            dx = (withScreen - widthText).toFloat()
        // save and restore around this translation keep it from affecting later drawing.
        canvas?.translate(dx,currentY + space)
        mStaticLayout?.draw(canvas)
        if (canvas != null) {
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets every touch fall through to views beneath.
        return false
    }

}
