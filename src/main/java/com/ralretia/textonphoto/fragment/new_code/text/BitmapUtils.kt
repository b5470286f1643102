/*
 * Draws text over a photo into a new ARGB_8888 bitmap of the requested size. getBitmap first lays
 * the text out in the middle of the output, keeping a 20% margin on each side, through
 * TextUtils.getListText, and then centers the lines. It then draws the photo scaled to cover the
 * whole output, a translucent black layer over it, and each word at its laid-out box. The laid-out
 * lines are kept in listText and replaced on every call.
 */
package com.ralretia.textonphoto.fragment.new_code.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.Log

class BitmapUtils {
    private var listText = arrayListOf<TextLine>()

    fun getBitmap(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        text: String,
        textPaint: TextPaint
    ): Bitmap {
        // Example: a 1000x500 output gives a text box from (200, 100) to (800, 400).
        setText(text, RectF(0.2f * width, 0.2f * height, 0.8f * width, 0.8f * height), textPaint)
        val rS = bitmap.width.toFloat() / (bitmap.height)
        val alphaBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(alphaBitmap)
        canvas.save()
        val scale: Float
        // Picks the larger scale so the photo covers the output and the overflowing side is
        // cropped. A 400x400 photo (rS 1) in a 1000x500 output (ratio 2) gets scale 1000/400 =
        // 2.5, so it becomes 1000 wide and 1000 tall, with half its height cut off.
        if (width.toFloat() / height.toFloat() > rS) {
            scale = width.toFloat() / bitmap.width
        } else {
            scale = height.toFloat() / bitmap.height
        }
        canvas.scale(scale, scale, width / 2f, height / 2f)
        // Together with the scale about the output center, this puts the photo's center on the
        // output's center.
        canvas.translate(width / 2f - bitmap.width / 2f, height / 2f - bitmap.height / 2f)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val paint = Paint()

        // Restored before the overlay and the text, so both are drawn in output pixels, not bitmap pixels.
        canvas.restore()
        paint.color = Color.parseColor("#66000000")
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        listText.forEach {line ->
            line.listTextRect.forEach {
               // The baseline sits half a text size below the word box's vertical center, using
               // the size that getListText left on the paint.
               canvas.drawText(it.text, it.rectF.left, it.rectF.centerY() + textPaint.textSize / 2f,  textPaint)
            }
        }
        return alphaBitmap
    }

    private fun setText(text: String, rectF: RectF, textPaint: TextPaint) {
        // Caps the text size at one eighth of the box width, e.g. 75 for a 600 wide box.
        listText = TextUtils.getListText(rectF, text, textPaint, rectF.width() / 8)
        center(rectF)
    }

    private fun center(rectF: RectF) {
        if (listText.size < 1) return
        // Half the height the lines leave unused, so equal space remains above and below them;
        // e.g. a 300 tall box holding lines that span 180 shifts everything down by 60.
        val offsetY = (rectF.height() - (listText.last().rectContent.bottom - listText.first().rectContent.top)) / 2
        listText.forEach { line ->
            line.rect.top += offsetY
            line.rect.bottom += offsetY
            line.rectContent.top += offsetY
            line.rectContent.bottom += offsetY
            // Moves the words so their covering box is centered in the full-width line box, which
            // also removes the gap the layout left before each line's first word.
            val offsetX = line.rect.centerX() - line.rectContent.centerX()
            line.listTextRect.forEach {
                Log.d("zzz", "center: $rectF")
                it.rectF.left += offsetX
                it.rectF.right += offsetX
                it.rectF.top += offsetY
                it.rectF.bottom += offsetY
                Log.d("zzz", "center2: ${it.rectF}")
            }
        }
    }
}
