package com.evdedex.infra.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdedex.infra.Infra;

/**
 * The SDK's key-value store, one value per key and brand (app-wide values use a fixed "brand").
 * It lives in the shared preferences file "lp_shared_prefs" of the application.
 */
public class PreferenceManager {
    public static final String PREFS_NAME = "lp_shared_prefs";
    private static final PreferenceManager INSTANCE = new PreferenceManager();

    public static PreferenceManager getInstance() {
        return INSTANCE;
    }

    /** Null before the SDK knows the application (it learns it on its first initialisation). */
    private SharedPreferences prefs() {
        Context context = Infra.instance.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String key(String key, String brandId) {
        return brandId + "_" + key;
    }

    public boolean getBooleanValue(String key, String brandId, boolean defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getBoolean(key(key, brandId), defaultValue);
    }

    public void setBooleanValue(String key, String brandId, boolean value) {
        prefs().edit().putBoolean(key(key, brandId), value).apply();
    }

    public String getStringValue(String key, String brandId, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key(key, brandId), defaultValue);
    }

    public void setStringValue(String key, String brandId, String value) {
        prefs().edit().putString(key(key, brandId), value).apply();
    }

    public void remove(String key, String brandId) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().remove(key(key, brandId)).apply();
    }

    /** Forgets every stored value of every brand. */
    public void clearAll() {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().clear().commit();
    }
}
