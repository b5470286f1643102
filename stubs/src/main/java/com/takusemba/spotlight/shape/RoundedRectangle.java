// Stand-in for Spotlight (com.takusemba.spotlight, in the modified form this app calls): not served here; only the members this app calls.
package com.takusemba.spotlight.shape;

import android.animation.TimeInterpolator;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class RoundedRectangle implements Shape {
    private final float height;
    private final float width;
    private final float radius;
    private final long duration;
    private final TimeInterpolator interpolator;

    public RoundedRectangle(float height, float width, float radius, long duration, TimeInterpolator interpolator) {
        this.height = height;
        this.width = width;
        this.radius = radius;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    @Override
    public void addTo(Path path, PointF anchor, float value) {
        float halfW = width * value / 2f;
        float halfH = height * value / 2f;
        RectF rect = new RectF(anchor.x - halfW, anchor.y - halfH, anchor.x + halfW, anchor.y + halfH);
        path.addRoundRect(rect, radius * value, radius * value, Path.Direction.CW);
    }

    @Override
    public boolean contains(PointF anchor, float x, float y) {
        return Math.abs(x - anchor.x) <= width / 2f && Math.abs(y - anchor.y) <= height / 2f;
    }
}
