/*
 * Slides views down out of sight or up into view while changing their visibility, and scrolls a
 * list back to its first item. Each method ignores a null value, and the two visibility methods
 * act only when the visibility would actually change.
 */
package com.ralretia.textonphoto;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

public class DataBindingAdapters {
    /**
     * Also the delay before a shown view appears, so a show issued right after a hide starts once
     * the hide's slide has run.
     */
    private static int duration = 200;
    private static int durationShort = 150;

    public static void setAni(final View view, final Boolean value) {
        if (value != null) {
            final int visibility = value ? View.VISIBLE : View.GONE;

            if (view.getVisibility() != visibility) {
                if (!value) {
                    // Slides down by the view's own height; getHeight is 0 before layout, so an
                    // unmeasured view just vanishes.
                    Animation anim = new TranslateAnimation(0, 0, 0, view.getHeight());
                    anim.setDuration(duration);
                    view.setAnimation(anim);
                    view.setVisibility(View.GONE);
                } else {
                    Animation anim = new TranslateAnimation(0, 0, view.getHeight(), 0);
                    anim.setDuration(duration);
                    // Visibility changes inside the posted task, so the view stays hidden for 200
                    // ms after the call.
                    view.postDelayed(() -> {
                        view.setVisibility(View.VISIBLE);
                        view.setAnimation(anim);
                    }, duration);
                }
            }
        }
    }

    public static void setVisibility(final View view, final Integer value) {
        if (value != null) {
            // Only a VISIBLE view is hidden: a GONE view asked to become INVISIBLE is left as is.
            if (value == View.INVISIBLE || value == View.GONE) {
                if (view.getVisibility() == View.VISIBLE) {
                    Animation anim = new TranslateAnimation(0, 0, 0, view.getHeight());
                    anim.setDuration(durationShort);
                    view.setAnimation(anim);
                    view.setVisibility(value);
                }
            } else if (view.getVisibility() != View.VISIBLE) {
                Animation anim = new TranslateAnimation(0, 0, view.getHeight(), 0);
                anim.setDuration(durationShort);
                view.setVisibility(View.VISIBLE);
                view.setAnimation(anim);
            }
        }
    }

    public static void scroll(RecyclerView recyclerView, Integer position) {
        Log.d("nana", "scroll: " + position);
        // Null or any position other than 0 does nothing.
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0 && position != null && position == 0) {
            Log.d("nana", "scroll: ");
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
