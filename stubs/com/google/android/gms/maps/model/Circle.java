// Stand-in for Google Play services maps (not served here): a circle on the map.
package com.google.android.gms.maps.model;

public final class Circle {
    private final LatLng mCenter;
    private final double mRadius;

    public Circle(CircleOptions options) {
        mCenter = options.mCenter;
        mRadius = options.mRadius;
    }
}
