// Stand-in for Google Play services maps (not served here).
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng mPosition;
    private String mTitle;
    private Object mTag;

    /**
     * The position is fixed here, while Maps SDK markers can be moved.
     */
    public Marker(LatLng position) {
        mPosition = position;
    }

    public void setTitle(String title) { mTitle = title; }

    public String getTitle() { return mTitle; }

    public LatLng getPosition() { return mPosition; }

    public void setTag(Object tag) { mTag = tag; }

    public Object getTag() { return mTag; }
}
