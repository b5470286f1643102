/*
 * Static helpers link a BubbleSeekBar's integer progress to a two-way data binding: setProgress
 * pushes a bound value into the bar, setListener reports each bar change through an
 * InverseBindingListener, and getProgress supplies the bar's current integer progress.
 */
package com.ralretia.textonphoto.binding;

import android.util.Log;

import androidx.databinding.InverseBindingListener;

import com.xw.repo.BubbleSeekBar;

public class SeekBarBindingAdapter {
    private static final String TAG = "SeekBarBindingAdapter";

    public static void setProgress(BubbleSeekBar seekBar, int progress) {
        Log.d(TAG, "setProgress: 1" + progress);
        // Only a differing value is applied, so a value the bar already holds is not set on it
        // again.
        if (progress != seekBar.getProgress()) {
            Log.d(TAG, "setProgress: 2" + seekBar.getProgressFloat());
            seekBar.setProgress(progress);
        }

    }


    public static int getProgress(BubbleSeekBar seekBar) {
        Log.d(TAG, "getProgress: ");
        return seekBar.getProgress();
    }

    public static void setListener(final BubbleSeekBar seekBar, final InverseBindingListener listener) {
        Log.d(TAG, "setListener: ");
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only this callback notifies, and fromUser is ignored, so both user drags and
                // programmatic changes report.
                listener.onChange();
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }
}
