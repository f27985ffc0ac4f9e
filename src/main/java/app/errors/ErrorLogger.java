package app.errors;

import android.util.Log;

/** Records errors that the app survives. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {}

    public static void logException(Throwable error) {
        Log.e(TAG, "handled error", error);
    }
}
