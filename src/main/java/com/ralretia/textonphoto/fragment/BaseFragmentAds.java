/*
 * Gives fragments a two-second click throttle and a helper that closes the on-screen keyboard.
 */
package com.ralretia.textonphoto.fragment;

import android.app.Activity;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;

public class BaseFragmentAds extends AdsFragment {

    private long mLastClickTime = 0;

    /**
     * Returns true and stamps the time only when 2000 ms of uptime have passed since the last
     * accepted call; e.g. with a stamp at 5000 ms, a call at 6500 gets false and one at 7000 gets
     * true.
     */
    boolean canTouch() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }


    protected void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


}
