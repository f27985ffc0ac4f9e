// Stand-in for the ID-document scanning SDK (not served): its analytics, which write each event to the
// Android log.
package com.ixrerex.analytics;

import android.util.Log;

import java.util.UUID;

public final class IxrerexAnalytics {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private IxrerexAnalytics() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static void add(MobileEvents event) {
        Log.i("IxrerexAnalytics", event.toString());
    }
}
