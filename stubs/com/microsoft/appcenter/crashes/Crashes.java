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

    private static boolean enabled;
    private static AbstractCrashesListener listener;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setListener(AbstractCrashesListener crashesListener) {
        listener = crashesListener;
    }

    /** An uncaught exception goes to the device log, like a tracked error. */
    void saveUncaughtException(final Thread thread, final Throwable throwable) {
        if (listener != null && !listener.shouldProcess(new com.microsoft.appcenter.crashes.model.ErrorReport(thread.getName(), throwable))) {
            return;
        }
        Log.e("Crashes", "uncaught exception in thread " + thread.getName(), throwable);
    }

    public static void trackError(final Throwable throwable) {
        Log.e("Crashes", "tracked error", throwable);
    }
}
