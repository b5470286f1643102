/*
 * Draws one bitmap button as a 72 dp square that the user can drag anywhere inside the view and
 * tap to fire a callback. onLayout sets the square's centre near the bottom-right corner on every
 * layout pass. onDraw scales the whole bitmap into a square around that centre. onTouchEvent grabs
 * the square only when the press lands on it, then moves and clamps the centre during drags. A tap
 * counts as a click only when it stays within 30 px of the press point and ends under 150 ms after
 * the press.
 */
package com.ralretia.textonphoto.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.ralretia.textonphoto.utils.SizeUtils
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R
import kotlin.math.abs

class CustomButtonView : View {
    private val bitmap: Bitmap
    private val reactSrc: Rect
    private val reactDst: RectF
    /**
     * Side of the drawn square in pixels. Half of it serves as the radius for drawing, hit testing
     * and clamping.
     */
    private var sizeB: Float

    /**
     * Centre of the square in view coordinates. Drag moves it, but the next onLayout call
     * overwrites it.
     */
    private var positionBitmapX: Float = 0f
    private var positionBitmapY: Float = 0f

    /**
     * Last pointer position, updated after each applied move so that every move adds only its own
     * delta.
     */
    var onDownX = 0f
    var onDownY = 0f

    /**
     * Press position, held fixed for the whole gesture, so total travel can cancel a click.
     */
    var onDownXClick = 0f
    var onDownYClick = 0f

    var listenerClickButton: ListenerClickButton? = null
    var checkOnClick = false

    interface ListenerClickButton {
        fun onClick()
    }

    constructor(context: Context?) : super(context) {
        bitmap = BitmapFactory.decodeResource(context!!.resources, R.drawable.btn_instargram_home)
        reactSrc = Rect()
        reactDst = RectF()
        sizeB = SizeUtils.convertDpToPixel(72f, context)
        // Source rect covers the whole bitmap, so onDraw scales the full image rather than
        // cropping it.
        reactSrc[0, 0, bitmap.width] = bitmap.height

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bitmap = BitmapFactory.decodeResource(context!!.resources, R.drawable.btn_instargram_home)
        reactSrc = Rect()
        reactDst = RectF()
        sizeB = SizeUtils.convertDpToPixel(72f, context)

        reactSrc[0, 0, bitmap.width] = bitmap.height
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        bitmap = BitmapFactory.decodeResource(context!!.resources, R.drawable.btn_instargram_home)
        reactSrc = Rect()
        reactDst = RectF()
        sizeB = SizeUtils.convertDpToPixel(72f, context)
        reactSrc[0, 0, bitmap.width] = bitmap.height

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With 1 px per dp on a 1080 x 1920 view, the centre is (1080-24-36, 1920-72-36) = (1020,
        // 1812). The square's edges then sit 24 dp from the right and 72 dp from the bottom.
        positionBitmapX = width - SizeUtils.convertDpToPixel(24f, context) - sizeB / 2
        positionBitmapY = height - SizeUtils.convertDpToPixel(72f, context) - sizeB / 2
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        reactDst[positionBitmapX - sizeB / 2, positionBitmapY - sizeB / 2, positionBitmapX + sizeB / 2] =
            positionBitmapY + sizeB / 2
        canvas?.drawBitmap(bitmap, reactSrc, reactDst, null)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        if (action != null) {
            when {

                action == MotionEvent.ACTION_DOWN -> {
                    // A press outside the square falls through to return false, so this view
                    // receives no further events for that gesture.
                    if (checkTouchBitmap(event!!)) {
                        onDownX = event.x
                        onDownY = event.y
                        onDownXClick = event.x
                        onDownYClick = event.y
                        checkOnClick = true
                        return true
                    }
                }
                action == MotionEvent.ACTION_MOVE -> {
                    // Ignore movement right after the press so a quick tap is not treated as a drag
                    if (event!!.eventTime - event.downTime > 80) {
                        // For example, with the centre at 500, the last x at 300 and the new x at
                        // 310, the centre moves to 510.
                        var x = positionBitmapX + event.x - onDownX
                        var y = positionBitmapY + event.y - onDownY
                        positionBitmapX = x
                        positionBitmapY = y
                        onDownX = event.x
                        onDownY = event.y

                        // Clamping keeps the whole square inside the view's bounds.
                        if (positionBitmapX < sizeB / 2) {
                            positionBitmapX = sizeB / 2
                        }
                        if (positionBitmapX > width - sizeB / 2) {
                            positionBitmapX = width - sizeB / 2
                        }
                        if (positionBitmapY < sizeB / 2) {
                            positionBitmapY = sizeB / 2
                        }
                        if (positionBitmapY > height - sizeB / 2) {
                            positionBitmapY = height - sizeB / 2
                        }

                        // Travel is measured from the fixed press point, so slow drift adds up.
                        // Once cleared, the flag stays false until the next press.
                        if (abs(event.x - onDownXClick) > 30 || abs(event.y - onDownYClick) > 30) {
                            checkOnClick = false
                        }
                    }
                    invalidate()
                    return true
                }
                action == MotionEvent.ACTION_UP -> {
                    // A press held for 150 ms or more never clicks, even when the pointer did not
                    // move.
                    if (event!!.eventTime - event.downTime < 150) {
                        if (checkOnClick) {
                            Log.e("TAG", "onTouchEvent: onclick")
                            listenerClickButton?.onClick()
                        }
                    }
                    return true
                }
            }
        }
        return false
    }


    private fun checkTouchBitmap(event: MotionEvent): Boolean {
        // The inequalities are strict, so a touch exactly on the square's edge does not count as a
        // hit.
        if (positionBitmapX - sizeB / 2 < event.x && event.x < positionBitmapX + sizeB / 2 && positionBitmapY - sizeB / 2 < event.y && event.y < positionBitmapY + sizeB / 2) {
            return true
        }
        return false
    }

}
