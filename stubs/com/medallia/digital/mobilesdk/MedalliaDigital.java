// Stand-in for the Medallia Digital survey SDK (no registry serves it): a plain stand-in that
// shows no survey. init takes the app and its token and reports success once; the custom
// parameters the app sets are kept and can be read back.
package com.medallia.digital.mobilesdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class MedalliaDigital {

    private static final Map<String, Object> customParameters = new HashMap<>();
    private static String apiToken;

    private MedalliaDigital() {
    }

    public static void init(Application application, String token, MDResultCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(new MDExternalError("No API token"));
            return;
        }
        apiToken = token;
        callback.onSuccess();
    }

    public static void setCustomParameter(String name, Object value) {
        customParameters.put(name, value);
    }

    public static Object getCustomParameter(String name) {
        return customParameters.get(name);
    }

    public static boolean isInitialized() {
        return apiToken != null;
    }
}
