// Stand-in for Spotlight (com.takusemba.spotlight, in the modified form this app calls): not served here; only the members this app calls.
package com.takusemba.spotlight;

import android.graphics.PointF;
import android.view.View;

import com.takusemba.spotlight.shape.Shape;

/** A spot to highlight: its centre (window coordinates), its shape and the view drawn over the dark layer. */
public class Target {
    final PointF anchor;
    final Shape shape;
    final View overlay;

    private Target(PointF anchor, Shape shape, View overlay) {
        this.anchor = anchor;
        this.shape = shape;
        this.overlay = overlay;
    }

    public static class Builder {
        private PointF anchor = new PointF(0f, 0f);
        private Shape shape;
        private View overlay;

        public Builder setAnchor(float x, float y) {
            anchor = new PointF(x, y);
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Target build() {
            return new Target(anchor, shape, overlay);
        }
    }
}
