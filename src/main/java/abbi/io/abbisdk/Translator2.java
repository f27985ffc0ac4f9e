/*
 * Holds a key-to-text map loaded from a JSON language object and answers lookups where a JSON
 * property names its translation key; a shared instance is made on the first getInstance call.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Translator2 {
    private static volatile Translator2 instance = null;
    private Map translations = new HashMap();

    public static Translator2 getInstance() {
        if (instance == null) {
            instance = new Translator2();
        }
        return instance;
    }

    public Translator2() {
    }

    private String lookup(String key) {
        String value = null;
        // Null for an empty key, an empty map or an unknown key.
        if (!TextUtils.isEmpty(key) && !this.translations.isEmpty() && this.translations.containsKey(key)) {
            value = (String)this.translations.get(key);
        }

        return value;
    }

    public String translate(JSONObject translationObj, String property) {
        String value = null;

        try {
            if (translationObj != null) {
                // e.g. {"title": {"key": "greet"}} with property "title" and a loaded {"greet":
                // "Hello"} returns "Hello"; a missing property or key gives null.
                JSONObject obj = translationObj.optJSONObject(property);
                if (obj != null) {
                    String key = obj.optString("key");
                    value = lookup(key);
                }
            }
        } catch (Exception e) {
            Logger.error("failed to translate" + e.getMessage());
        }

        return value;
    }

    public void load(JSONObject lang) {
        try {
            Iterator keys = lang.keys();

            while(keys.hasNext()) {
                String key = (String)keys.next();
                // Every value is stored in its string form; repeated loads overwrite matching keys
                // and keep the rest, and a null lang is caught and logged.
                String value = lang.optString(key);
                this.translations.put(key, value);
            }
        } catch (Exception e) {
            Logger.error("Failed to create Language Map" + e.getMessage());
        }

    }
}
