/*
 * Extends the throttled base fragment with a coach-mark overlay, Firebase event logging and a
 * clock of time spent resumed. Only one Spotlight overlay is held at a time in the spotlight
 * field: each show method finishes the old one first, and a click outside or on the target,
 * onPause or dissmissSpotlight finishes and clears it. The lifecycle observer registered in
 * onCreate advances timeTotalCurrent between ON_RESUME and ON_PAUSE, and setTimeCurrent folds in
 * the running span on demand. startRecord and stopRecord stamp that clock into a TimeNote per key,
 * and the eventTime methods round and report the totals.
 */
package com.ralretia.textonphoto.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.takusemba.spotlight.SpotLightCallback;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;
import com.takusemba.spotlight.shape.RoundedRectangle;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.model.TimeNote;

import java.util.HashMap;

public class BaseFragmentNew extends BaseFragmentAds {
    /**
     * Wall-clock ms at the last ON_RESUME or the last setTimeCurrent fold; only meaningful while
     * isResume is true.
     */
    private long timeStart = 0;
    /**
     * Milliseconds spent resumed so far; it does not move while paused, so it acts as an
     * active-time clock for the TimeNote stamps.
     */
    private long timeTotalCurrent = 0;
    /**
     * Notes per key; a key can map to null after eventTimeAds, and every lookup here treats that
     * like an absent key.
     */
    private final HashMap<String, TimeNote> hashMap = new HashMap<>();
    Spotlight spotlight;
    private boolean isResume = false;
    /**
     * Click stamp read by this class's canTouch override, separate from the base class field of
     * the same name.
     */
    private long mLastClickTime = 0;
    /**
     * Set in onCreate and used by eventParamInt and eventParamString; the other log methods go
     * through MainActivity's static instance instead.
     */
    private FirebaseAnalytics firebaseAnalytics;


    /**
     * True only if the fragment is added, neither removing nor detached, and has both an activity
     * and a view.
     */
    public boolean isSafe() {
        return !isRemoving() && getLifecycleActivity() != null && !isDetached() && isAdded() && getView() != null;
    }

    /**
     * Finishes any overlay still showing, builds one target anchored at the given left and top
     * position over targetView, and starts it; spotlightInterface, if not null, gets onDissmiss on
     * a click outside or on the target.
     */
    public void showGuiNew(boolean showHand, int bottomMargin, int cricleSize, int cricleMarginFromLeft, int cricleMarginFromTop, View targetView, SpotlightInterface spotlightInterface) {
        if (spotlight != null) {
            spotlight.finish();
        }
        // The shape's third argument is half of cricleSize, e.g. 120 gives 60; showGuiWithCorner
        // passes its own cornerRadius in that place.
        Target target = new Target.Builder()
                .setAnchor(cricleMarginFromLeft, cricleMarginFromTop)
                .setShape(new RoundedRectangle(cricleSize, bottomMargin, cricleSize / 2, 300L, new DecelerateInterpolator(2f)))
                .setOverlay(targetView)
                .build();

        Spotlight builder = new Spotlight.Builder(getLifecycleActivity())
                .setDuration(0L)
                .setTargets(target)
                .setShowHandNew(showHand)
                .setSpotLightCallbackNew(new SpotLightCallback() {
                    @Override
                    public void onClickOut() {
                        if (spotlightInterface != null) {
                            spotlightInterface.onDissmiss();
                        }
                        // Clearing the field after finish lets a later show call or onPause skip
                        // an overlay that is already gone.
                        if (spotlight != null) {
                            spotlight.finish();
                            spotlight = null;
                        }

                    }

                    @Override
                    public void onClickTarget() {
                        if (spotlightInterface != null) {
                            spotlightInterface.onDissmiss();
                        }
                        if (spotlight != null) {
                            spotlight.finish();
                            spotlight = null;
                        }
                    }

                    // Skip clicks are ignored, so the overlay stays up until a click outside or on
                    // the target, a pause or dissmissSpotlight.
                    @Override
                    public void onClickSkip() {

                    }
                }).build();
        // Stored before start so callbacks fired after start can finish this same instance through
        // the field.
        spotlight = builder;
        builder.start();

    }

    /**
     * Works like showGuiNew but forwards the outside and target clicks to spotLightCallback
     * separately, so the caller can tell them apart; its onClickSkip is never called from here.
     */
    public void showGuiNewOtherCallback(boolean showHand, int bottomMargin, int cricleSize, int cricleMarginFromLeft, int cricleMarginFromTop, View targetView, SpotLightCallback spotLightCallback) {
        if (spotlight != null) {
            spotlight.finish();
        }
        Target target = new Target.Builder()
                .setAnchor(cricleMarginFromLeft, cricleMarginFromTop)
                .setShape(new RoundedRectangle(cricleSize, bottomMargin, cricleSize / 2, 300L, new DecelerateInterpolator(2f)))
                .setOverlay(targetView)
                .build();

        Spotlight builder = new Spotlight.Builder(getLifecycleActivity())
                .setDuration(0L)
                .setTargets(target)
                .setShowHandNew(showHand)
                .setSpotLightCallbackNew(new SpotLightCallback() {
                    @Override
                    public void onClickOut() {
                        if (spotLightCallback != null) {
                            spotLightCallback.onClickOut();
                        }
                        if (spotlight != null) {
                            spotlight.finish();
                            spotlight = null;
                        }

                    }

                    @Override
                    public void onClickTarget() {
                        if (spotLightCallback != null) {
                            spotLightCallback.onClickTarget();
                        }
                        if (spotlight != null) {
                            spotlight.finish();
                            spotlight = null;
                        }
                    }

                    @Override
                    public void onClickSkip() {

                    }
                }).build();
        spotlight = builder;
        builder.start();

    }

    /**
     * Works like showGuiNew, with cornerRadius given where showGuiNew passes half of cricleSize.
     */
    public void showGuiWithCorner(boolean showHand, int cornerRadius,int bottomMargin, int cricleSize, int cricleMarginFromLeft, int cricleMarginFromTop, View targetView, SpotlightInterface spotlightInterface) {
        if (spotlight != null) {
            spotlight.finish();
        }
        Target target = new Target.Builder()
                .setAnchor(cricleMarginFromLeft, cricleMarginFromTop)
                .setShape(new RoundedRectangle(cricleSize, bottomMargin, cornerRadius, 300L, new DecelerateInterpolator(2f)))
                .setOverlay(targetView)
                .build();

        Spotlight builder = new Spotlight.Builder(getLifecycleActivity())
                .setDuration(0L)
                .setTargets(target)
                .setShowHandNew(showHand)
                .setSpotLightCallbackNew(new SpotLightCallback() {
                    @Override
                    public void onClickOut() {
                        if (spotlightInterface != null) {
                            spotlightInterface.onDissmiss();
                        }
                        if (spotlight != null) {
                            spotlight.finish();
                            spotlight = null;
                        }

                    }

                    @Override
                    public void onClickTarget() {
                        if (spotlightInterface != null) {
                            spotlightInterface.onDissmiss();
                        }
                        if (spotlight != null) {
                            spotlight.finish();
                            spotlight = null;
                        }
                    }

                    @Override
                    public void onClickSkip() {

                    }
                }).build();
        spotlight = builder;
        builder.start();

    }

    public interface SpotlightInterface {
        void onDissmiss();
    }


    @Override
    public void onResume() {
        super.onResume();
        // requireActivity throws if the fragment has no activity; the keyboard is closed each time
        // the fragment comes back to the front.
        hideSoftKeyboard(requireActivity());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If getInstance throws, the observer below is never added, so isResume stays false
            // and the resumed-time clock stays at 0.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

            // Accumulates the time the fragment spends in the resumed state
            getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    isResume = true;
                    timeStart = System.currentTimeMillis();
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    isResume = false;
                    // Adds the span since the last ON_RESUME or setTimeCurrent fold; e.g. resumed
                    // at 10,000 ms and paused at 13,500 ms adds 3,500.
                    timeTotalCurrent += (System.currentTimeMillis() - timeStart);
                    Log.d("timeNote", "onStateChanged: " + timeTotalCurrent);
                }


            });
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the overlay so it is not left over a paused screen, and clears the field so later
        // checks see none.
        if (spotlight != null) {
            spotlight.finish();
            spotlight = null;
        }

    }

    public void dissmissSpotlight() {
        if (spotlight != null) {
            spotlight.finish();
            spotlight = null;
        }

    }

    @Override
    boolean canTouch() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }


    @Override
    public void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


    public void logEvent(String eventName) {
        Log.e("TAG", "logEvent: " + eventName);
        // Replaces MainActivity's static analytics instance with the one for this context, then
        // logs the event with an empty parameter bundle.
        MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        MainActivity.firebaseAnalytics.logEvent(eventName, new android.os.Bundle());

    }

    public void logScreen(String screenName) {
        Log.e("TAG", "logScreen: " + screenName);
        MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Spaces become underscores in the screen name while the raw text goes in as the class
        // override; e.g. "Edit Text" is sent as Edit_Text.
        MainActivity.firebaseAnalytics.setCurrentScreen(requireActivity(), screenName.replace(" ", "_"),  screenName);

    }

    public void logEvent(String nameEvent, String key, String value) {
        // Spaces in the event name, key and value become underscores; any exception, including one
        // from a null argument, is swallowed and nothing is logged.
        try {
            MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            Bundle bundle = new android.os.Bundle();
            bundle.putString(key.replace(" ", "_"), value.replace(" ", "_"));
            MainActivity.firebaseAnalytics.logEvent(nameEvent.replace(" ", "_"), bundle);
        } catch (Exception ignored) {

        }


    }


    /**
     * Folds the running span into timeTotalCurrent and moves timeStart up, so the same
     * milliseconds are never added twice; does nothing while paused because ON_PAUSE already added
     * them.
     */
    private void setTimeCurrent() {
        if (isResume) {
            timeTotalCurrent += (System.currentTimeMillis() - timeStart);
            timeStart = System.currentTimeMillis();
        }
    }

    /**
     * Brings the clock up to date, creates a note for a new or nulled key, and stamps the current
     * clock as its start; calling again restarts the note from the current clock.
     */
    public void startRecord(String key) {
        setTimeCurrent();
        TimeNote ttimeNote = hashMap.get(key);
        if (ttimeNote == null) {
            ttimeNote = new TimeNote(timeTotalCurrent);
            hashMap.put(key, ttimeNote);
        }
        ttimeNote.setTimeStart(timeTotalCurrent);

    }

    /**
     * Stamps the current clock as the end; a key never started gets a new note first, built from
     * the current clock value.
     */
    public void stopRecord(String key) {
        setTimeCurrent();
        TimeNote ttimeNote = hashMap.get(key);
        if (ttimeNote == null) {
            ttimeNote = new TimeNote(timeTotalCurrent);
            hashMap.put(key, ttimeNote);
        }
        ttimeNote.setTimeEnd(timeTotalCurrent);
    }

    /**
     * Returns 0 for an absent or nulled key, otherwise the duration TimeNote reports.
     */
    public long getTimeNote(String key) {
        TimeNote timeNote = hashMap.get(key);
        if (timeNote == null) {
            return 0;
        }
        long d = timeNote.duration();
        return d;
    }

    public long getTimeNoteSeconds(String key) {
        TimeNote timeNote = hashMap.get(key);
        if (timeNote == null) {
            return 0;
        }
        long d = timeNote.durationSeconds();
        return d;
    }

    /**
     * Active milliseconds so far, including the span still running.
     */
    public long getTimeNote() {
        setTimeCurrent();
        long d = timeTotalCurrent;
        return d;
    }

    public long getTimeNoteSeconds() {
        setTimeCurrent();
        Log.d("atime", "getTimeNoteSeconds: " + timeTotalCurrent / 1000);
        // Whole seconds by integer division, e.g. 12,345 ms gives 12.
        return timeTotalCurrent / (1000);
    }

    // Rounds the time up to the next multiple of the given step
    public int coventTime(int second, long timesencond) {

        // Zero stays 0, exact multiples are returned as they are and anything else goes up; e.g.
        // with a step of 5, 10 gives 10, while 12 gives 12 / 5 + 1 = 3 and 3 * 5 = 15.
        if (timesencond == 0) {
            return 0;
        } else {
            if (timesencond % (second) == 0) {
                return (int) timesencond;
            } else {
                return (int) ((timesencond / second + 1) * second);
            }
        }
    }


    public void eventParamInt(String event, String key, int value) {
        // Zero values are not sent, so a timer with no time produces no event.
        if (value != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(key, value);
            firebaseAnalytics.logEvent(event, bundle);
        }
    }

    public void eventParamString(String event, String key, String value) {
        // Sends the event whatever the value is, then writes it to the debug log.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        firebaseAnalytics.logEvent(event, bundle);
        Log.d("TestParam", event + "  parame - " + key + " : " + value);
    }


    /**
     * Reports the resumed seconds, rounded up to a multiple of millisTime, as event screenName +
     * "_Screen_timepause" with parameter "base"; an empty screen name or a zero result sends
     * nothing.
     */
    public void eventTime(String screenName, int millisTime) {

        if (!screenName.equals("")) {
            if (coventTime(millisTime, getTimeNoteSeconds()) == 0) {
                return;
            }
            eventParamInt(screenName + "_Screen_timepause", "base", coventTime(millisTime, getTimeNoteSeconds()));
        }

    }

    /**
     * Like the other eventTime but uses key as the parameter name, then closes every note with
     * nonzero seconds and reports each under screenName + "_NativeCustome", with the note's key as
     * parameter name.
     */
    public void eventTime(String screenName, String key, int millisTime) {
        if (!screenName.equals("")) {
            if (coventTime(millisTime, getTimeNoteSeconds()) == 0) {
                return;
            } else {
                eventParamInt(screenName + "_Screen_timepause", key, coventTime(millisTime, getTimeNoteSeconds()));
                for (String key1 : hashMap.keySet()) {
                    String event = screenName + "_NativeCustome";
                    // Skips null, absent and zero-length notes; since only existing notes reach
                    // stopRecord, it never inserts a key while the key set is being iterated.
                    if (getTimeNoteSeconds(key1) == 0) {
                        continue;
                    }
                    stopRecord(key1);
                    eventParamInt(event, key1, (int) getTimeNoteSeconds(key1));
                }
            }

        }

    }

    /**
     * Closes the note for key at the current clock and, when its seconds are nonzero, reports them
     * and sets the entry to null so the next startRecord begins a fresh note; a zero result leaves
     * the note in place.
     */
    public void eventTimeAds(String screenName, String key) {
        String event = screenName + "_NativeCustome";
        stopRecord(key);
        if (getTimeNoteSeconds(key) == 0) {
            return;
        } else {
            eventParamInt(event, key, (int) getTimeNoteSeconds(key));
            hashMap.put(key, null);
        }

    }


    /**
     * Restarts the clock at 0 and moves the start of every existing note to 0; note ends and null
     * entries are left as they are.
     */
    public void resetValue() {
        timeTotalCurrent = 0;
        for (TimeNote key : hashMap.values()) {
            if (key != null) key.setTimeStart(0);
        }
    }


}
