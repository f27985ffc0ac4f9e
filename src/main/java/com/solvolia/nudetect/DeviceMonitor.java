package com.solvolia.nudetect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device location for the payload ("mloc") when location processing is enabled and
 * allowed: "latitude,longitude" of the freshest last known fix, or "" without one.
 */
class DeviceMonitor {
    private final Context context;
    private int period;
    private boolean stopped;

    DeviceMonitor(Context context) {
        this.context = context;
    }

    void setPeriod(int period) {
        this.period = period;
    }

    void stop() {
        stopped = true;
    }

    /** The location known now; with none yet, waits for one up to the given time. */
    String locationWithin(int timeoutMillis) {
        long end = System.currentTimeMillis() + Math.max(0, timeoutMillis);
        String location = locationTag();
        while (location.isEmpty() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
            location = locationTag();
        }
        return location;
    }

    @SuppressLint("MissingPermission")
    String locationTag() {
        LocationChecker checker = new LocationChecker();
        if (stopped || !checker.hasLocationPermission(context)) {
            return "";
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return "";
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        return best == null ? "" : best.getLatitude() + "," + best.getLongitude();
    }
}
