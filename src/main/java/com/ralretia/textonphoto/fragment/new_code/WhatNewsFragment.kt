/*
 * Shows a what's-new screen that the user leaves either by tapping the try button, which opens the
 * quote screen, or by letting a countdown run out, which opens home. onViewCreated logs the view,
 * blocks back presses and loads the background image. onResume puts a delayed pulse animation and
 * a self-reposting countdown on one shared main-thread handler, and sets the click listener.
 * onPause clears every pending message on that handler and stops the pulse, so each resume starts
 * the countdown again from 5.
 */
package com.ralretia.textonphoto.fragment.new_code

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralretia.textonphoto.fragment.BaseFragmentNew
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R

class WhatNewsFragment : BaseFragmentNew() {
    /**
     * Bound to the main looper, so the posted runnables run on the UI thread and can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the running animation only between its delayed start and onPause, so onPause can stop
     * it.
     */
    private var pulse: YoYo.YoYoString? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_what_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreen("Whatnew_View")
        logEvent("Whatnew_Show")
        // Swallow back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {}
        Glide.with(this).load(R.drawable.bg_what_news_fr).into(requireView().findViewById<ImageView>(R.id.iv))
    }

    override fun onResume() {
        super.onResume()

        // The pulse starts 500 ms after resume and repeats with no end (-1) until onPause stops
        // it. requireView throws once the view is gone, so the catch covers a delay that outlives
        // the view.
        handler.postDelayed({
            try {
                pulse = YoYo.with(Techniques.Pulse).duration(500).repeat(-1).playOn(
                    requireView().findViewById(R.id.tvtryNews)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)


        // Countdown, then skip to home when it runs out
        var time = 5
        handler.postDelayed(object : Runnable {
            override fun run() {
                time--
                if (time >= 0) {
                    try {
                        val tvTime: TextView = requireView().findViewById(R.id.tvSecond)
                        tvTime.text = "${time.toString()}s"
                    } catch (e: Exception) {
                    }
                    // Reposts the same runnable to form the one-second chain, which only the
                    // handler clearing in onPause stops.
                    handler.postDelayed(this, 1000)
                } else {
                    logEvent("Whatnew_Skip_Tap")
                    try {
                        // Navigates only while this fragment is still the current destination, for
                        // example if Try Now has not already moved on. The catch absorbs a lookup
                        // that fails once the fragment is detached.
                        if (findNavController().currentDestination!!.id == R.id.whatNewsFragment) {
                            findNavController().navigate(R.id.action_whatNewsFragment_to_homeNewFragment)
                        }
                    } catch (e: Exception) {

                    }
                }
            }

        }, 1000)
        // This runs on every resume, and each call replaces the previous listener.
        requireView().findViewById<TextView>(R.id.tvtryNews)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    logEvent("Whatnew_TryNow_Tap")
                    if (findNavController().currentDestination!!.id == R.id.whatNewsFragment) {
                        findNavController().navigate(R.id.action_whatNewsFragment_to_quoteFrag)
                    }
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // The null token removes every pending callback on this handler, both the pulse start and
        // the next countdown tick.
        handler.removeCallbacksAndMessages(null)
        pulse?.stop(true)
        pulse = null
    }

}
