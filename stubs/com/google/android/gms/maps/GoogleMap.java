// Stand-in for Google Play services maps (not served here): keeps its markers, camera and
// settings; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps markers, circles, polylines, camera and settings in memory and draws nothing; click and
 * drag listeners are stored but never called, unlike the real map, which calls them on touch.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    private int mMapType = MAP_TYPE_NORMAL;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraUpdate mCamera;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMarkerDragListener mMarkerDragListener;
    private final List<Circle> mCircles = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private String mContentDescription;

    public void setMapType(int type) { mMapType = type; }

    public int getMapType() { return mMapType; }

    public UiSettings getUiSettings() { return mUiSettings; }

    public Marker addMarker(MarkerOptions options) {
        // Only the position and title are taken from the options.
        Marker marker = new Marker(options.getPosition());
        marker.setTitle(options.getTitle());
        mMarkers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        // A move without a zoom (newLatLng) keeps the current zoom.
        float zoom = Float.isNaN(update.zoom) && mCamera != null ? mCamera.zoom : update.zoom;
        mCamera = new CameraUpdate(update.target, zoom);
    }

    /**
     * Jumps at once, with none of the real map's animation.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public CameraPosition getCameraPosition() {
        return mCamera == null ? new CameraPosition(null, 0f) : new CameraPosition(mCamera.target, mCamera.zoom);
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        mCircles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        mPolylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, circle and polyline. */
    public void clear() {
        mMarkers.clear();
        mCircles.clear();
        mPolylines.clear();
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) { mMarkerDragListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { mMarkerClickListener = listener; }

    public void setContentDescription(String description) { mContentDescription = description; }
}
