package abbi.io.abbisdk;

import android.view.animation.Interpolator;

/**
 * Easing curves of the SDK's animations.
 */
public class Interpolators {

    /** cubic ease in and out */
    public static class EaseInOutInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float t) {
            return t < 0.5f ? 4 * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 3) / 2;
        }
    }

    /** cubic ease out */
    public static class EaseOutInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float t) {
            return 1 - (float) Math.pow(1 - t, 3);
        }
    }
}
