// Stand-in for App Center Crashes, which no registry here serves: a tracked error goes to the
// device log (there is no crash service to report to).
package com.microsoft.appcenter.crashes;

import android.util.Log;

public final class Crashes {

    private Crashes() {
    }

    public static void trackError(final Throwable throwable) {
        Log.e("Crashes", "tracked error", throwable);
    }
}
