/*
 * Installs itself as the process-wide default uncaught-exception handler, records each uncaught
 * throwable through Crashes, then hands it on to the handler it replaced or ends the process.
 */
package com.microsoft.appcenter.crashes;

/**
 * CrashHandler wrapper class.
 */

class b_2 implements Thread.UncaughtExceptionHandler {

    private boolean a = false;
    /**
     * Default handler that was installed before this one.
     */
    private Thread.UncaughtExceptionHandler b;

    /**
     * Enable CrashHandler.
     */

    void a() {
        // When a is true no previous handler is remembered, so uncaughtException ends the process
        // itself instead of chaining to the earlier handler.
        b = a ? null : Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Disable CrashHandler.
     */
    void b() {
        Thread.setDefaultUncaughtExceptionHandler(b);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        int id = 10;
        Crashes.getInstance().saveUncaughtException(thread, throwable);
        if (b != null) {
            b.uncaughtException(thread, throwable);
        } else {
            System.exit(id);
        }
    }
}
