/*
 * Extension helpers on View: the slide functions pair the show helper with a YoYo animation of 500
 * ms by default, and showToast overlays a temporary message inside a ViewGroup. The Show variants
 * call show(true) before starting their animation. Most Hide variants start the animation and then
 * call show(false) at once, without waiting for it to finish. showToast adds an inflated layout on
 * top of the group's children and schedules its removal on the main looper.
 */
package com.ralretia.textonphoto.utils

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.test.dialognew.show
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

/**
 * Plays SlideInUp for a fixed 500 ms; unlike the later helpers, it takes no duration.
 */
fun View.slideShowToLeft(){
    show(true)
    YoYo.with(Techniques.SlideInUp).duration(500).playOn(this)
}

/**
 * Calls show(false) before starting SlideInRight, the reverse of the order in the other Hide
 * helpers.
 */
fun View.slideHideToLeft(){
    show(false)
    YoYo.with(Techniques.SlideInRight).duration(500).playOn(this)
}
fun View.slideShowToUp(duration: Long = 500){
    show(true)
    YoYo.with(Techniques.SlideInUp).duration(duration).playOn(this)
}

fun View.slideHideToUp(duration: Long = 500){
    YoYo.with(Techniques.SlideInUp).duration(duration).playOn(this)
    show(false)
}

fun View.slideShowToRight(duration: Long = 500){
    show(true)
    YoYo.with(Techniques.SlideInRight).duration(duration).playOn(this)
}
fun View.slideHideToRight(duration: Long = 500){
    YoYo.with(Techniques.SlideInLeft).duration(duration).playOn(this)
    show(false)
}
fun View.slideShowToFade(duration: Long = 500){
    show(true)
    YoYo.with(Techniques.FadeInUp).duration(duration).playOn(this)
}

fun View.slideHideToFade(duration: Long = 500){
    YoYo.with(Techniques.FadeInUp).duration(duration).playOn(this)
    show(false)
}

/**
 * Only a ViewGroup receiver displays anything; for other views, and on any exception, the call
 * does nothing.
 */
fun View.showToast(text :String, timeShowMillisecond : Long = 1500){
    try {
        if (this is ViewGroup){
            val inflater: LayoutInflater = LayoutInflater.from(this.context)
            val layout: View = inflater.inflate(R.layout.layout_toast, null)
            val textView = layout.findViewById<TextView>(R.id.tvToast)
            textView.text = text
            // MATCH_PARENT in both directions makes the toast layout cover the whole group.
            val params = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            this.addView(layout, params)
            ViewCompat.setElevation(layout,10f)
            // Removal runs on the main looper after timeShowMillisecond, 1500 ms by default; two
            // calls add two layouts, each removed on its own timer.
            Handler(Looper.getMainLooper()).postDelayed({
                this.removeView(layout)
            },timeShowMillisecond)
        }

    }
    catch (e:Exception){

    }

}
