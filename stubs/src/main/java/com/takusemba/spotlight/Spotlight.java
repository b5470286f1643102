// Stand-in for Spotlight (com.takusemba.spotlight, in the modified form this app calls): not served here; only the members this app calls.
package com.takusemba.spotlight;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen layer added to the activity's decor view: it darkens everything except the targets,
 * shows each target's overlay view, and reports taps inside a target (onClickTarget) or outside (onClickOut).
 */
public class Spotlight {
    private final Activity activity;
    private final long duration;
    private final Target[] targets;
    private final boolean showHand;
    private final SpotLightCallback callback;
    private SpotlightView layer;

    private Spotlight(Builder b) {
        activity = b.activity;
        duration = b.duration;
        targets = b.targets;
        showHand = b.showHand;
        callback = b.callback;
    }

    public void start() {
        if (layer != null || activity == null) {
            return;
        }
        layer = new SpotlightView(activity, targets, showHand, callback);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (duration > 0) {
            layer.setAlpha(0f);
            layer.animate().alpha(1f).setDuration(duration).start();
        }
    }

    /**
     * Removes the layer at once, where the public Spotlight first fades it out over the set
     * duration.
     */
    public void finish() {
        if (layer == null) {
            return;
        }
        if (layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }

    public static class Builder {
        private final Activity activity;
        private long duration = 1000L;
        private Target[] targets = new Target[0];
        private boolean showHand;
        private SpotLightCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setTargets(Target... targets) {
            this.targets = targets;
            return this;
        }

        /** Also marks the target with a "tap here" finger dot. */
        public Builder setShowHandNew(boolean showHand) {
            this.showHand = showHand;
            return this;
        }

        public Builder setSpotLightCallbackNew(SpotLightCallback callback) {
            this.callback = callback;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(this);
        }
    }

    @SuppressLint("ViewConstructor")
    static class SpotlightView extends FrameLayout {
        private final Target[] targets;
        private final boolean showHand;
        private final SpotLightCallback callback;
        private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint hand = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float opened = 1f;

        SpotlightView(Context context, Target[] targets, boolean showHand, SpotLightCallback callback) {
            super(context);
            this.targets = targets;
            this.showHand = showHand;
            this.callback = callback;
            shade.setColor(0xCC000000);
            hand.setColor(Color.WHITE);
            hand.setAlpha(220);
            setClickable(true);
            for (Target t : targets) {
                if (t.overlay != null) {
                    if (t.overlay.getParent() instanceof ViewGroup) {
                        ((ViewGroup) t.overlay.getParent()).removeView(t.overlay);
                    }
                    addView(t.overlay);
                }
            }
            if (targets.length > 0 && targets[0].shape != null && targets[0].shape.getDuration() > 0) {
                ValueAnimator open = ValueAnimator.ofFloat(0f, 1f).setDuration(targets[0].shape.getDuration());
                open.setInterpolator(targets[0].shape.getInterpolator());
                open.addUpdateListener(a -> {
                    opened = (float) a.getAnimatedValue();
                    invalidate();
                });
                open.start();
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            path.reset();
            // Every target is cut out together, where the public Spotlight shows one target at a
            // time and moves on through next().
            for (Target t : targets) {
                if (t.shape != null) {
                    t.shape.addTo(path, t.anchor, opened);
                }
            }
            path.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(path, shade);
            if (showHand) {
                float r = 14f * getResources().getDisplayMetrics().density;
                for (Target t : targets) {
                    canvas.drawCircle(t.anchor.x + r, t.anchor.y + r, r, hand);
                }
            }
            super.dispatchDraw(canvas);
        }

        /** Every tap goes to the layer, not to the overlay views. */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && callback != null) {
                boolean inside = false;
                for (Target t : targets) {
                    inside |= t.shape != null && t.shape.contains(t.anchor, event.getX(), event.getY());
                }
                if (inside) {
                    callback.onClickTarget();
                } else {
                    callback.onClickOut();
                }
            }
            return true;
        }
    }
}
