/*
 * Bouncing ease-out built from four 8·t² arcs, each shifted and lifted so the output reaches about
 * 1 and then dips to 0.7, 0.9 and 0.95. Input 1 scales to 1.1226, which gives 8·0.0791² + 0.95 ≈
 * 1.0.
 */
package com.ralrotix.base.widge.interpolator;

import android.view.animation.Interpolator;

public class DialogBounceInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        if ((input *= 1.1226f) < 0.3535f) {
            return bounce(input);
        } else if (input < 0.7408f) {
            return bounce(input - 0.54719f) + 0.7f;
        } else if (input < 0.9644f) {
            return bounce(input - 0.8526f) + 0.9f;
        } else {
            return bounce(input - 1.0435f) + 0.95f;
        }
    }

    private static float bounce(float t) {
        return t * t * 8.0f;
    }


}
