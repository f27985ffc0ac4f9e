/*
 * Typed access to one private SharedPreferences file whose name comes from the config provider.
 * Each key is stored under PrefKey.value(), which for GeneralKey is the constant's name, so
 * renaming a constant orphans its stored value. Writes use apply, which returns before the disk
 * write, except removeCommit, which commits synchronously. Missing keys read as false, 0 or null,
 * and getBooleanOrNull tells a missing boolean apart from false.
 */
package au.com.velnelor.express.general.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.session.AppSession;

public class Pref {

    public interface PrefKey {
        String value();
    }

    public enum GeneralKey implements PrefKey {
        EXPRESS_BROWSING,
        EXPRESS_UNSUBSCRIBING,
        MESSAGING_LOGOUT_FAILED,
        MESSAGING_MODE,
        MESSAGING_NOTIFICATION_REQUEST,
        MESSAGING_POSTCODE,
        SCREEN_NAME,
        UNREAD_LIVE_PERSON_MESSAGE,
        UNREAD_LIVE_PERSON_MESSAGE_COUNT
        ;
        @Override
        public String value() {
            return this.name();
        }
    }

    private static final String prefsFileName = AppSession.getConfigProvider().getPrefsFileName();
    /**
     * Opened when the class loads, so AppSession must already have its context and config provider
     * by then.
     */
    protected static final SharedPreferences prefs = AppUtils.getContext().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

    public static void setBoolean(Pref.PrefKey key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key.value(), value);
        editor.apply();
    }

    public static boolean getBoolean(Pref.PrefKey key) {
        return prefs.getBoolean(key.value(), false);
    }

    public static boolean getBooleanDefaultTrue(Pref.PrefKey key) {
        // Same lookup as getBoolean, but a missing key reads as true.
        return prefs.getBoolean(key.value(), true);
    }

    public static float getFloat(Pref.PrefKey key) {
        return prefs.getFloat(key.value(), 0);
    }

    public static int getInt(Pref.PrefKey key) {
        return prefs.getInt(key.value(), 0);
    }

    public static void setInt(Pref.PrefKey key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key.value(), value);
        editor.apply();
    }

    public static void remove(Pref.PrefKey key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key.value());
        editor.apply();
    }

    public static void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        // Clears every key in this file, not only GeneralKey entries.
        editor.clear();
        editor.apply();
    }

    public static String getString(Pref.PrefKey key) {
        return prefs.getString(key.value(), null);
    }

    public static void setString(Pref.PrefKey key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key.value(), value);
        editor.apply();
    }

    public static void removeCommit(Pref.PrefKey key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key.value());
        // commit blocks until the write finishes, so the removal is on disk when this returns.
        editor.commit();
    }

    public static long getLong(Pref.PrefKey key) {
        return prefs.getLong(key.value(), 0);
    }

    public static void setLong(Pref.PrefKey key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key.value(), value);
        editor.apply();
    }

    public static Boolean getBooleanOrNull(Pref.PrefKey key) {
        return !prefs.contains(key.value()) ? null : getBoolean(key);
    }
}
