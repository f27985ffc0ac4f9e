package com.evdedex.infra.configuration;

import android.content.res.Resources;

import com.evdedex.infra.Infra;

/**
 * Reads the SDK's settings. They are resources, so a host app overrides one by defining a
 * resource of the same name.
 */
public class Configuration {
    private static Resources resources() {
        return Infra.instance.getApplicationContext().getResources();
    }

    public static boolean getBoolean(int resId) {
        return resources().getBoolean(resId);
    }

    public static int getInteger(int resId) {
        return resources().getInteger(resId);
    }

    public static String getString(int resId) {
        return resources().getString(resId);
    }
}
