// Stand-in for App Center Crashes, which no registry here serves: a tracked error goes to the
// device log, and so does an uncaught exception (there is no crash service to report to).
package com.microsoft.appcenter.crashes;

import android.util.Log;

public final class Crashes {

    private static final Crashes INSTANCE = new Crashes();

    private Crashes() {
    }

    public static Crashes getInstance() {
        return INSTANCE;
    }

    /** An uncaught exception goes to the device log, like a tracked error. */
    void saveUncaughtException(final Thread thread, final Throwable throwable) {
        Log.e("Crashes", "uncaught exception in thread " + thread.getName(), throwable);
    }

    public static void trackError(final Throwable throwable) {
        Log.e("Crashes", "tracked error", throwable);
    }
}
