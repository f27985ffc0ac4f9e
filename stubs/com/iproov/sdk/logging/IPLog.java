// Stand-in for the face-liveness SDK com.iproov.sdk (no registry serves it): its log, written to
// the Android log.
package com.iproov.sdk.logging;

import android.util.Log;

public final class IPLog {
    private IPLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
