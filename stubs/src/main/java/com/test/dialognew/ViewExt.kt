// Stand-in for the maker's dialog/view helper library (com.test.dialognew): not served here; only the members this app calls.
package com.test.dialognew

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/** VISIBLE when [isShow], else GONE. */
fun View.show(isShow: Boolean) {
    visibility = if (isShow) View.VISIBLE else View.GONE
}

fun View.isShow(): Boolean = visibility == View.VISIBLE

/** Shrinks the view while it is pressed; clicks still go through the click listener. */
@SuppressLint("ClickableViewAccessibility")
private fun View.scaleWhilePressed() {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        false
    }
}

/** Runs [action] on click, at most once per [debounceTime] ms. */
private fun View.onDebouncedClick(debounceTime: Long, before: (View) -> Unit, action: () -> Unit) {
    var lastClick = -1L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick < 0 || now - lastClick >= debounceTime) {
            lastClick = now
            before(v)
            action()
        }
    }
}

fun View.setClickScaleView(action: () -> Unit) {
    scaleWhilePressed()
    setOnClickListener { action() }
}

fun View.setPreventDoubleClick(debounceTime: Long, action: () -> Unit) {
    onDebouncedClick(debounceTime, {}, action)
}

/** For list items and small buttons: a short shrink-and-back pulse on each accepted click. */
fun View.setPreventDoubleClickItemScaleView(debounceTime: Long = 500L, action: () -> Unit) {
    onDebouncedClick(debounceTime, { v ->
        v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80)
            .withEndAction { v.animate().scaleX(1f).scaleY(1f).setDuration(80).start() }.start()
    }, action)
}

fun View.setPreventDoubleClickScaleView(debounceTime: Long = 500L, action: () -> Unit) {
    scaleWhilePressed()
    onDebouncedClick(debounceTime, {}, action)
}

fun Resources.convertDpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
