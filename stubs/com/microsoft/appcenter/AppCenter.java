// Stand-in for the App Center SDK core (served on Maven Central, not adopted yet: README): start() enables the given
// services (Crashes), and the user id and custom properties are kept in memory (no service).
package com.microsoft.appcenter;

import android.app.Application;

import java.util.Map;

public final class AppCenter {

    private static String userId;
    private static Map<String, Object> customProperties;

    private AppCenter() {
    }

    public static void start(Application application, String appSecret, Class<?>... services) {
        for (Class<?> service : services) {
            if (service == com.microsoft.appcenter.crashes.Crashes.class) {
                com.microsoft.appcenter.crashes.Crashes.setEnabled(true);
            }
        }
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setCustomProperties(CustomProperties properties) {
        customProperties = properties.getProperties();
    }

    public static Map<String, Object> getCustomProperties() {
        return customProperties;
    }
}
