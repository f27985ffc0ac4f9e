// Stand-in for Google Analytics (play-services-analytics), which no registry here serves: one
// instance per process holds the queue of hits; dispatching empties it (nothing leaves the
// device: there is no analytics service to send to).
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final List<Map<String, String>> pending = new ArrayList<>();
    private int dispatchPeriodSeconds = 1800;
    private boolean dryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(final Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(final String trackingId) {
        return new Tracker(this, trackingId);
    }

    public void setLocalDispatchPeriod(final int seconds) {
        dispatchPeriodSeconds = seconds;
    }

    public void setDryRun(final boolean dryRun) {
        this.dryRun = dryRun;
    }

    public synchronized void dispatchLocalHits() {
        pending.clear();
    }

    synchronized void queue(final Map<String, String> hit) {
        if (!dryRun) {
            pending.add(hit);
        }
        if (dispatchPeriodSeconds <= 0) {
            dispatchLocalHits();
        }
    }
}
