/*
 * Keeps a user's attributes in three maps: a cache of public ones, the ones changed since the last
 * upload, and a private map. The constructor fills the cache from values persisted through
 * UserDataManager. setAttribute and setAttributes write to the cache, the pending map and
 * persistence together. toJsonWithPending drains the pending map into an upload payload.
 * getAttribute reads "store.key" names from the named store, and other names from the cache and
 * then the default store.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAttributes {

    /**
     * The store read by getAttribute when a plain name is not in the cache.
     */
    private static String sharedPrefsName = "com.walkme.sp";
    public static String publicAttributesKey = "SP_PUBLIC_ATTRIBUTE";
    private final Map<String, Object> userAttributes = new HashMap<>();
    private final Map<String, Object> pendingAttributes = new HashMap<>();
    private final Map<String, Object> privateAttributes = new HashMap<>();

    public UserAttributes() {
        Map<String, Object> publics = UserDataManager.getInstance().getJsonMap(publicAttributesKey);
        if (publics != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("List of public user attributes:\n");
            for (String key : publics.keySet()) {
                sb.append("Key: ")
                        .append(key)
                        .append(" ; Value: ")
                        .append(publics.get(key))
                        .append("\n");
                userAttributes.put(key, publics.get(key));
            }
            Logger.debug(sb.toString());
        }
    }

    public Object getAttribute(String attr) {
        /*
         * an attribute in the format 'store.key' is read from the named store,
         * others come from the cache, then from the default store
         */
        try{
        // A null name makes indexOf throw; that is logged and the lookup falls through to the
        // cache and default store. The split uses the first dot, so "a.b.c" reads key "b.c" from
        // store "a".
        int dot = attr.indexOf(".");
        if (!TextUtils.isEmpty(attr) && dot != -1) {
            String storeName = attr.substring(0, dot);
            String key = attr.substring(++dot);
            return UserDataManager.getInstance().getRawValue(storeName, key);
        }
        } catch (Exception ex) {
            Logger.error("failed to handle with user's attribute" + ex.getMessage());
        }
        //fetch data from cache
        if (userAttributes.containsKey(attr)) {
            return userAttributes.get(attr);
        }
        // A plain name missing from the cache is read from the default store on each call.
        return UserDataManager.getInstance().getRawValue(sharedPrefsName, attr);
    }

    public Map<String, Object> getPrivateAttributes() {
        // The live map is returned, so callers' changes are seen here.
        return privateAttributes;
    }

    public JSONObject toJsonWithPending(JSONObject data) throws JSONException {
        if (pendingAttributes.isEmpty()) {
            return null;
        }
        // The payload is built on a copy made through toString, so the caller's object is not
        // changed. With nothing pending the result is null, not an empty payload.
        JSONObject userData = new JSONObject(data.toString());
        userData.put("__attributes__", new JSONObject(pendingAttributes));
        // Clearing right after copying means each pending value goes into one payload only.
        pendingAttributes.clear();
        userData.put("type", "users");
        return userData;
    }

    public void setAttribute(String key, Object value) {


        userAttributes.put(key, value);
        pendingAttributes.put(key, value);
        UserDataManager.getInstance().putUserValue(publicAttributesKey, key, value);
    }

    public void setAttributes(Map<String, Object> json) {

        userAttributes.putAll(json);
        pendingAttributes.putAll(json);
        for (String key : json.keySet()) {
            UserDataManager.getInstance().putUserValue(publicAttributesKey, key, json.get(key));
        }
    }

    public Map<String, Object> getUserAttributes() {
        return userAttributes;
    }

    public void putUserAttribute(String field, Object value) {
        // Updates only the cache: it is neither marked pending nor persisted.
        userAttributes.put(field, value);
    }

    public boolean isPendingEmpty() {
        return pendingAttributes.isEmpty();
    }
}
