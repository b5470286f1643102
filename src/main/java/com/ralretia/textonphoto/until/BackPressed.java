/*
 * Intercepts back presses for a lifecycle owner and ignores them for the first 500 ms. After that,
 * an optional listener can consume each press before the code falls back to popping the navigation
 * back stack.
 */
package com.ralretia.textonphoto.until;

import android.os.CountDownTimer;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

public class BackPressed {
    private NavController mNavController;
    private OnBackCallback mListener;
    private boolean check = false;
    private long mDelay = 500;

    public BackPressed(FragmentActivity activity, LifecycleOwner owner, NavController navController, OnBackCallback listener) {
        // mCallback is a field initializer, so it is already set when this runs; registering it
        // with the owner ties the callback to that lifecycle.
        activity.getOnBackPressedDispatcher().addCallback(owner, mCallback);
        this.mListener = listener;
        this.mNavController = navController;
        // back presses are ignored until the delay has elapsed
        new CountDownTimer(mDelay, mDelay) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                check = true;
            }
        }.start();
    }

    private OnBackPressedCallback mCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (check) {
                if (mListener != null) {
                    // A listener returning true claims the press; false lets the back stack pop.
                    if (!mListener.clickBack()) {
                        mNavController.popBackStack();
                    }
                } else {
                    mNavController.popBackStack();
                }
            }
        }
    };

    public interface OnBackCallback {
        boolean clickBack();
    }
}
