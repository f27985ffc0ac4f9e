/*
 * Converts JSON text to an object of a given class with Gson, returning null for null or empty
 * text.
 */
package app.logging;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public final class JsonUtils {
    public static <T> T fromJsonOrNull(String json, Class<T> tClass) {
        try {
            return fromJson(json, tClass, false);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Parse errors give null unless isThrowOnException is set, in which case the caught exception
     * is rethrown.
     */
    public static <T> T fromJson(String json, Class<T> tClass, boolean isThrowOnException) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return new GsonBuilder().create().fromJson(json, tClass);
            } catch (Exception e) {
                if (isThrowOnException) {
                    throw e;
                }
            }
        }

        return null;
    }
}
