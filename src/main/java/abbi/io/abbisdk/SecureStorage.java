/*
 * Process-wide singleton that encrypts strings into the SDK preferences held by UserDataManager
 * and decrypts them back, optionally parsing the result as JSON. The cipher is created once, in
 * the constructor, from the current activity or else the application context; if neither exists at
 * the first getInstance call it stays null for the life of the instance, so reads return null and
 * saves store null. When the app definition disables promo caching, the keys PROMOTION_CONTENT,
 * PROMOTION_DATA and TRANSLATION_DATA are neither loaded nor saved, though they can still be
 * deleted.
 */
package abbi.io.abbisdk;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

public class SecureStorage {

    private static SecureStorage instance;

    private EventCipher cipher;

    private SecureStorage() {
        if (resolveContext() != null)
            cipher = new EventCipher(resolveContext());
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls build only one.
     */
    public static synchronized SecureStorage getInstance() {
        if (instance == null)
            instance = new SecureStorage();

        return instance;
    }

    /**
     * Prefers the current activity and falls back to the application's context; returns null when
     * neither is available.
     */
    private Context resolveContext() {
        Context context = AppInspector.getInstance().getActivity();

        if (context == null) {
            Application application = SdkApi.getApp();
            if (application != null)
                context = application.getApplicationContext();
        }

        return context;
    }

    /**
     * Returns null on any exception or when no cipher exists.
     */
    private String readSecured(String key) {
        String content = null;
        try {
            String encrypted = (String) UserDataManager.getInstance().getGlobalValue(
                    UserDataManager.sdkPrefsName,
                    key);
            // Without a cipher nothing can be read back
            if (cipher != null)
                content = cipher.decrypt(encrypted);
        } catch (Exception ex) {
            Logger.error("get secured string " + key + " " + ex.getLocalizedMessage());
            return null;
        }
        return content;
    }

    /**
     * Returns null when caching is disabled for the key, when nothing decrypts, or when parsing
     * fails.
     */
    public JSONObject loadJson(String file) {
        try {
            AppDefinition definition = AppInspector.getInstance().getAppData();
            if (definition != null && definition.isDisablePromoCaching() &&
                    (file.equals("PROMOTION_CONTENT")
                            || file.equals("PROMOTION_DATA")
                            || file.equals("TRANSLATION_DATA")))
                return null;

            String jsonString = readSecured(file);

            JSONObject jsonObject = jsonString != null ? new JSONObject(jsonString) : null;
            return jsonObject;
        } catch (Exception exception) {
            Logger.error("getJsonFromFile " + exception.getMessage());
        }

        return null;
    }

    /**
     * Without a cipher the stored value becomes null, so nothing is kept in plain text.
     */
    public void saveSecured(String file, String content) {
        try {
            AppDefinition definition = AppInspector.getInstance().getAppData();
            if (definition != null && definition.isDisablePromoCaching() &&
                    (file.equals("PROMOTION_CONTENT")
                            || file.equals("PROMOTION_DATA")
                            || file.equals("TRANSLATION_DATA")))
                return;

            // Without a cipher nothing is stored in plain text
            content = cipher != null ? cipher.encrypt(content) : null;
            UserDataManager.getInstance().putGlobalValue(UserDataManager.sdkPrefsName,
                    file,
                    content);
        } catch (Exception ex) {
            Logger.error("save secured string " + file + ex.getLocalizedMessage());
        }
    }

    /**
     * Removes the key regardless of the promo caching setting.
     */
    public void deleteSecured(String file) {
        try {
            UserDataManager.getInstance().removeGlobalValue(UserDataManager.sdkPrefsName,
                    file);
        } catch (Exception ex) {
            Logger.error("delete secured string " + file + ex.getLocalizedMessage());
        }
    }

}
