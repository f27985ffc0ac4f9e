// Stand-in for the ThreatMetrix TrustDefender SDK (device profiling for fraud checks; no registry
// serves it). A profiling run collects nothing: it ends at once with status TMX_OK under the
// session id of its options (a new random one when none is set), told to the notifier on the main
// thread.
package com.threatmetrix.TrustDefender;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        String sessionID = options != null && options.getSessionID() != null
                ? options.getSessionID() : UUID.randomUUID().toString();
        TMXProfilingHandle handle = new TMXProfilingHandle(sessionID);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!handle.isCancelled() && notifier != null) {
                notifier.complete(new TMXProfilingHandle.Result(sessionID, TMXStatusCode.TMX_OK));
            }
        });
        return handle;
    }
}
