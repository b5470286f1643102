/*
 * A click callback that also receives the MotionEvent behind the click.
 */
package com.ralretia.textonphoto.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
    void OnCustomClick(View view, MotionEvent event);
}
