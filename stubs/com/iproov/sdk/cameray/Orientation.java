// Stand-in for the face-liveness SDK com.iproov.sdk (no registry serves it): the orientation of
// a camera's image, by the degrees a sensor is turned.
package com.iproov.sdk.cameray;

public enum Orientation {
    PORTRAIT(0), LANDSCAPE(90), REVERSE_PORTRAIT(180), REVERSE_LANDSCAPE(270);

    private final int degrees;

    Orientation(int degrees) {
        this.degrees = degrees;
    }

    /** The orientation of a sensor turned by the given degrees (a multiple of 90, any sign). */
    public static Orientation findByDegrees(int degrees) {
        int turned = ((degrees % 360) + 360) % 360;
        for (Orientation orientation : values()) {
            if (orientation.degrees == turned) {
                return orientation;
            }
        }
        throw new IllegalArgumentException("No orientation at " + degrees + " degrees");
    }
}
