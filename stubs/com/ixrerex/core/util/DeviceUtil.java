// Stand-in for the ID-document scanning SDK (not served): facts about the app and device.
package com.ixrerex.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** True for a debuggable build of the app. */
    public static boolean isDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
