// Stand-in for Spotlight (com.takusemba.spotlight, in the modified form this app calls): not served here; only the members this app calls.
package com.takusemba.spotlight.shape;

import android.animation.TimeInterpolator;
import android.graphics.Path;
import android.graphics.PointF;

/** The hole a target cuts into the dark overlay. */
public interface Shape {
    /** How long the hole takes to open. */
    long getDuration();

    TimeInterpolator getInterpolator();

    /** Adds the outline centred on anchor, scaled by value (0 = closed, 1 = fully open). */
    void addTo(Path path, PointF anchor, float value);

    boolean contains(PointF anchor, float x, float y);
}
