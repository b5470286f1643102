// Stand-in for Spotlight (com.takusemba.spotlight, in the modified form this app calls): not served here; only the members this app calls.
package com.takusemba.spotlight;

public interface SpotLightCallback {
    /** A tap outside every target. */
    void onClickOut();

    /** A tap inside a target. */
    void onClickTarget();

    void onClickSkip();
}
