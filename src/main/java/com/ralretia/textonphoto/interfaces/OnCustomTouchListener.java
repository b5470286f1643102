/*
 * Four touch callbacks, each receiving the view and the raw MotionEvent, for the down, up,
 * move-out and remaining cases.
 */
package com.ralretia.textonphoto.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomTouchListener {
    void OnCustomTouchDown(View view, MotionEvent event);

    void OnCustomTouchUp(View view, MotionEvent event);

    void OnCustomTouchOther(View view, MotionEvent event);

    void OnCustomTouchMoveOut(View view,MotionEvent event);
}
