/*
 * Keeps SDK data in SharedPreferences as JSON: each stored key holds a JSON object string and
 * values live inside that object, either in a global file or in a file named after the current
 * user id. The singleton constructor, in order, migrates old preference files while the global
 * file is empty, picks the user id, and loads promotion statuses, impression counts and session
 * counters into in-memory maps. Those maps change in memory and are then persisted whole through
 * writeJsonMap, nested under the sdk object of the user file. Switching between two explicit user
 * ids drops the singleton and restarts the SDK so all state is rebuilt.
 */
package abbi.io.abbisdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class UserDataManager {

    // sp names
    public static String appPrefsName = "io.abbi.app";
    public static String sdkPrefsName = "io.abbi.abbisdk";
    /**
     * Name of the global file; it holds values shared by all users plus the uuid and userId keys
     * used to choose the active user file.
     */
    public static String defaultPrefsName = "io.abbi.abbisdk.default";

    /**
     * Static, so later instances built after the singleton is dropped share it; it is assigned
     * only when an Application is available, and id selection and migration skip their work while
     * it is null.
     */
    private static SharedPreferences userPrefs;

    /**
     * In-memory copies of per-promotion state keyed by promotion id, loaded in the constructor and
     * written back whole on each change; the getters return these live maps.
     */
    private HashMap<Long,AccountAuthState> promoStatuses;
    private HashMap<Long,Integer> impressionCounts;
    private HashMap<Long,Integer> sessionCounters;

    /**
     * Names the preferences file that holds this user's data; every user-scoped read and write
     * uses it as the file name.
     */
    private String userId;
    private static UserDataManager instance;

    /**
     * Lazily creates the single instance; setUserId may clear it so the next call builds a fresh
     * one for the new user.
     */
    static synchronized public UserDataManager getInstance() {
        if(instance == null) {
            instance = new UserDataManager();
        }
        return instance;
    }

    /**
     * Order matters: migration may set userId and write uuid before initUserId reads them, and the
     * loaders need userId to find the user file.
     */
    private UserDataManager() {
        Application app = SdkApi.getApp();
        if(app != null) {
            userPrefs = app.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE);
        }
        promoStatuses = new HashMap<>();
        impressionCounts = new HashMap<>();
        sessionCounters = new HashMap<>();

        migrateOldPrefs();
        initUserId();
        loadPromoStatuses();
        loadImpressionCounts();
        loadSessionCounters();
    }

    /**
     * Looks up the object stored under key in file spName and returns its valueKey entry; a
     * missing object, a missing entry or an entry whose string form is empty all give null.
     */
    private Object getJsonValue(String spName, String key, String valueKey) {
        Object value = null;

        try {
            JSONObject jData = getJsonObject(spName,key);
            if (jData != null && !TextUtils.isEmpty(jData.optString(valueKey))) {
                value = jData.opt(valueKey);
            }
        } catch (Exception e) {
            Logger.error(String.format("Failed to get object : %s : %s , %s ", key, valueKey, e.getMessage()));
        }
        return value;
    }

    private String getStringValue(String spName, String key, String valueKey) {
        String value = null;

        try {
            JSONObject jData = getJsonObject(spName,key);
            if (jData != null && !TextUtils.isEmpty(jData.optString(valueKey))) {
                value = jData.optString(valueKey);
            }
        } catch (Exception e) {
            Logger.error(String.format("Failed to get String : %s : %s , %s ", spName , valueKey, e.getMessage()));
        }
        return value;
    }

    /**
     * Read-modify-write of one entry: other entries of the object are kept, and a null value
     * removes the entry, which removeGlobalValue relies on. Nothing is written without an
     * Application.
     */
    private void putJsonValue(String spName, String key, String valueKey, Object value) {
        try {
            JSONObject jData;
            if(getJsonObject(spName,key) != null) {
                jData = getJsonObject(spName,key);
            } else {
                jData = new JSONObject();
            }

            Application app = SdkApi.getApp();
            if(app != null) {
                SharedPreferences sp = app.getSharedPreferences(spName, Context.MODE_PRIVATE);
                if (jData != null) {
                    jData.put(valueKey, value);
                    sp.edit().putString(key, jData.toString()).apply();
                }
            }
        } catch (Exception e) {
            Logger.error("something went wrong. spName: %s. key: %s. value: %s error: %s", key, valueKey, value, e.getMessage());
        }
    }

    public void putUserValue(String key, String valueKey, Object value) {
        putJsonValue(userId, key, valueKey, value);
    }

    public void putGlobalValue(String key, String valueKey, Object value) {
        putJsonValue(defaultPrefsName, key, valueKey, value);
    }

    public void removeGlobalValue(String key, String valueKey) {
        try {
            putGlobalValue(key, valueKey, null);
        } catch (Exception e) {
            Logger.error(String.format("Failed to remove String : %s : %s , %s ", key, valueKey, e.getMessage()));
        }
    }

    /**
     * Despite the parameter names, the first argument selects the stored object in the user file
     * and the second the entry inside it.
     */
    public Object getUserValue(String spName, String key) {
        return getJsonValue(userId, spName, key);
    }

    public Object getGlobalValue(String spName, String key) {
        return getJsonValue(defaultPrefsName, spName, key);
    }
    public String getGlobalString(String spName, String key) {
        return getStringValue(defaultPrefsName, spName, key);
    }

    public String getUserString(String spName, String key) {
        return getStringValue(userId, spName, key);
    }

    /**
     * Merges objectToWrite into the nested object kept as a JSON string under key inside
     * objectName of file spName: keys in the map overwrite, keys already stored stay, so entries
     * dropped from the map are not removed. A null map removes the nested object. For example,
     * stored {"5":2} merged with {7:1} becomes {"5":2,"7":1}.
     */
    public void writeJsonMap(String spName, String objectName, String key,HashMap objectToWrite) {
        try {
            JSONObject jData;
            if(getJsonObject(spName,objectName) != null) {
                jData = getJsonObject(spName,objectName);
            } else {
                jData = new JSONObject();
            }

            JSONObject dataValue;
            if(jData != null && jData.opt(key) != null) {
                dataValue = new JSONObject(jData.opt(key).toString());
            } else {
                dataValue = new JSONObject();
            }

            Application app = SdkApi.getApp();
            if(app != null) {
                SharedPreferences.Editor editor = app.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();

                if (objectToWrite != null) {
                    // Each AccountAuthState is stored as its own JSON string, which is why
                    // loadPromoStatuses only accepts String values. Entries that are not
                    // AccountAuthState are skipped.
                    if (key.equals("ABBI_SDK_PROMOS")) {
                        for (Object dataKey : objectToWrite.keySet()) {
                            if (objectToWrite.get(dataKey) instanceof AccountAuthState) {
                                dataValue.put(dataKey.toString(), ((AccountAuthState) objectToWrite.get(dataKey)).toJson().toString());
                            }
                        }
                    } else {
                        for (Object dataKey : objectToWrite.keySet()) {
                            dataValue.put(dataKey.toString(), objectToWrite.get(dataKey));
                        }
                    }
                    if (jData != null) {
                        jData.put(key, dataValue.toString());
                        editor.putString(objectName, jData.toString());
                    }
                } else {
                    if (jData != null) {
                        jData.put(key, null);
                        editor.putString(objectName, jData.toString());
                    }
                }

                editor.apply();
            }

        } catch (Exception e) {
            Logger.error(" key: " + key + " spKey: " + objectName + " objectToWrite: " + objectToWrite + e.getMessage());
        }
    }

    /**
     * Returns the top-level entries of one object in the user file as a flat map; nested values
     * come back as stored, usually JSON strings, and null means the object is absent or
     * unreadable.
     */
    public Map<String, Object> getJsonMap(String objectName) {
        try {
            JSONObject jData = getJsonObject(userId,objectName);
            if(jData == null) return null;

            Map<String, Object> outMap = new HashMap<>();

            Iterator<String> iter = jData.keys();

            while (iter.hasNext()) {
                String jsonKey = iter.next();
                outMap.put(jsonKey, jData.opt(jsonKey));
            }

            return outMap;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return null;
        }
    }

    /**
     * Persists the whole impression map after each bump; a promotion seen twice is stored as 3
     * after this call.
     */
    public void recordImpression(Long promoid) {
        int currentImp = getImpressionCount(promoid);
        impressionCounts.put(promoid, currentImp + 1);
        writeJsonMap(userId, sdkPrefsName, "ABBI_SDK_PROMOTIONS_IMPRESSION", impressionCounts);
    }


    /**
     * promoStatus must be non-null. A maybe answer is stamped with CapChecker's time and any other
     * status with the current wall-clock milliseconds, and the promotion's session counter
     * restarts at zero.
     */
    public void updatePromoStatus(Long promoId, String promoStatus) {
        AccountAuthState savedState = new AccountAuthState();
        savedState.setState(promoStatus);
        savedState.setTime(promoStatus.equals("abbi://maybe")? CapChecker.getTime() : Long.valueOf(new Date().getTime()));
        resetSessionCounter(promoId);

        promoStatuses.put(promoId, savedState);
        Logger.debug("Shared Preferences key updated " + "promotionId: " + promoId + " promoStatus : " + savedState);

        writeJsonMap(userId, sdkPrefsName, "ABBI_SDK_PROMOS", promoStatuses);
    }

    private void resetSessionCounter(Long promoId) {
        sessionCounters.put(promoId,0);
        writeJsonMap(userId, sdkPrefsName, "ABBI_SDK_PROMOTIONS_SESSIONS_COUNTER", sessionCounters);
    }

    /**
     * Adds one to each promotion already in the map, which entries reach through updatePromoStatus
     * or loading, treating a missing count as 0; for example {5:0, 7:2} becomes {5:1, 7:3}.
     */
    public void incrementSessionCounters() {
        for (Long promoId : sessionCounters.keySet()) {
            Integer newCounterValue = sessionCounters.get(promoId);
            if (newCounterValue == null) newCounterValue = 0;
            sessionCounters.put(promoId, newCounterValue + 1);
        }
        writeJsonMap(userId, sdkPrefsName, "ABBI_SDK_PROMOTIONS_SESSIONS_COUNTER", sessionCounters);
    }

    /**
     * Each entry must be a JSON string holding one state; a key that is not a number throws,
     * ending the load with the entries read so far.
     */
    private void loadPromoStatuses() {
        try {
            JSONObject promoStatSP = loadJsonStore("ABBI_SDK_PROMOS");

            if (promoStatSP != null) {
                Iterator<String> iter = promoStatSP.keys();

                while (iter.hasNext()) {
                    String key = iter.next();

                    if (promoStatSP.opt(key) instanceof String) {
                        JSONObject jsonVal = new JSONObject(promoStatSP.opt(key).toString());

                        AccountAuthState savedState = new AccountAuthState();
                        savedState.fromJson(jsonVal);
                        promoStatuses.put(Long.valueOf(key), savedState);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(String.format("Failed to load data from shared preferences : %s", e.getMessage()));
        }
    }

    private void loadImpressionCounts() {
        try {
            JSONObject promoCounterSP = loadJsonStore("ABBI_SDK_PROMOTIONS_IMPRESSION");

            if (promoCounterSP != null) {
                Iterator<String> iter = promoCounterSP.keys();

                while (iter.hasNext()) {
                    String key = iter.next();

                    // Only Integer values are taken; numbers that parse as another type are
                    // skipped.
                    if (promoCounterSP.opt(key) instanceof Integer) {
                        impressionCounts.put(Long.valueOf(key), (Integer)promoCounterSP.opt(key));
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(String.format("Failed to load data from shared preferences : %s", e.getMessage()));
        }
    }

    private void loadSessionCounters() {
        try {
            JSONObject countersSP = loadJsonStore("ABBI_SDK_PROMOTIONS_SESSIONS_COUNTER");

            if (countersSP != null) {
                for (Iterator<String> iter = countersSP.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    if (countersSP.opt(key) instanceof Integer) {
                        sessionCounters.put(Long.valueOf(key), (Integer) countersSP.opt(key));
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(String.format("Failed to load data from shared preferences : %s", e.getMessage()));
        }
    }

    /**
     * Returns the nested object stored as a string under key inside the sdk object of the user
     * file, or null when either is missing or the string is empty.
     */
    private JSONObject loadJsonStore(String key) {
        try {
            JSONObject loadSP = getJsonObject(userId, sdkPrefsName);
            if (loadSP != null) {
                String jsonString = loadSP.optString(key,"");
                JSONObject jsonObject = null;
                if(!TextUtils.isEmpty(jsonString)) {
                    jsonObject = new JSONObject(jsonString);
                }
                return jsonObject;
            }
        } catch (Exception e) {
            Logger.error(String.format("Failed to load data from shared preferences : %s", e.getMessage()));
        }
        return null;
    }

    public HashMap<Long, AccountAuthState> getPromoStatuses() { return  promoStatuses; }

    public HashMap<Long, Integer> getSessionCounters() {
        return sessionCounters;
    }

    /**
     * Null when no status was ever recorded for the promotion.
     */
    public String getPromoStatus(Long promoId) {
        String response = null;
        if(promoStatuses.containsKey(promoId)) {
            response = promoStatuses.get(promoId).getState();
        }
        return response;
    }

    /**
     * Runs only while the global file is empty; writing uuid first makes it non-empty, so later
     * starts skip this. Every key of each listed old file is copied into a JSON object named after
     * that file: the listed power-mode and sdk keys go to the global file, all others to the user
     * file.
     */
    private void migrateOldPrefs() {
        try {
            if (userPrefs != null && userPrefs.getAll().isEmpty()) { // migration
                adjustDeviceId();
                SharedPreferences.Editor editor = userPrefs.edit();
                editor.putString("uuid", userId);
                editor.apply();

                ArrayList<String> prefsToCopy = new ArrayList<String>(Arrays.asList(sdkPrefsName,
                        "WalkMeUser",
                        UserAttributes.publicAttributesKey,
                        appPrefsName,
                        "APP_URL_REDIRECT_GDPR",
                        "ABBI_SDK_PROMOS_SEEN_TIMESTAMP",
                        Constants.PREVIEW_MODE_SP_NAME,
                        "OFFLINE_MODE_SP_NAME",
                        appPrefsName + ".fonts.cache",
                        appPrefsName + ".assets.cache",
                        GoalsManager.storeName
                ));

                ArrayList<String> globalValues =  new ArrayList<String> (Arrays.asList("POWER_MODE_SIMULATE_PROMOTIONS",
                        "POWER_MODE_SIMULATE_GOALS_IDS",
                        "POWER_MODE_SIMULATE_GOALS_NAMES",
                        "POWER_MODE_SIMULATE_DEVICE_ID",
                        "debug_from_pm",
                        "POWER_MODE_USERNAME"
                ));
                ArrayList<String> sdkValues =  new ArrayList<String>(Arrays.asList("APP_DEF",
                        "PROMOTION_DATA",
                        "PROMOTION_CONTENT",
                        "POWER_MODE_TOKEN"
                ));

                for (String preferences : prefsToCopy) {
                    Map<String, ?> values = getAllPrefs(preferences);
                    if (values != null && !values.isEmpty()) {
                        for (String key : values.keySet()) {
                            if ((preferences.equals("WalkMeUser") && globalValues.contains(key)) ||
                                    (preferences.equals(sdkPrefsName) && sdkValues.contains(key))){
                                putGlobalValue(preferences, key, values.get(key));
                            } else {
                                putUserValue(preferences, key, values.get(key));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("failed to copy old sp to new sp " + e.getMessage());
        }
    }

    private Map<String,?> getAllPrefs(String spName) {
        Map<String,?> map=null;

        try {
            Application app = SdkApi.getApp();
            if(app != null) {
                SharedPreferences pref = app.getSharedPreferences(spName, Context.MODE_PRIVATE);
                if (pref != null) {
                    map = pref.getAll();
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return map;
    }

    /**
     * Priority: a simulated device id in the global file, then an explicit userId, then the stored
     * uuid; when none exists a new random id with the default_ prefix is only stored under uuid,
     * and the field is left as it was.
     */
    private void initUserId() {
        if (userPrefs != null) {
            if (!TextUtils.isEmpty(getGlobalString("WalkMeUser", "POWER_MODE_SIMULATE_DEVICE_ID"))) {
                userId = getGlobalString("WalkMeUser", "POWER_MODE_SIMULATE_DEVICE_ID");
            } else if (userPrefs.contains("userId")) {
                userId = userPrefs.getString("userId", "");
            } else if(userPrefs.contains("uuid")){
                userId = userPrefs.getString("uuid", "");
            } else {
                SharedPreferences.Editor editor = userPrefs.edit();
                editor.putString("uuid", "default_" + UUID.randomUUID().toString());
                editor.apply();
            }
        }
    }

    // Takes the user id kept by the old user prefs, or a new random one
    private void adjustDeviceId() {
        Application app = SdkApi.getApp();
        if (app != null) {
            SharedPreferences userSPref;
            userSPref = app.getSharedPreferences("WalkMeUser", Context.MODE_PRIVATE);
            userId = userSPref.getString("APP_USER_ID", "default_" + UUID.randomUUID().toString());
        }
    }

    /**
     * Reads the explicitly set id from the global file, not the active userId field, so it is
     * empty while only a generated uuid is in use and null without preferences.
     */
    public String getUserId() {
        return  userPrefs != null ? userPrefs.getString("userId", "") : null;
    }

    /**
     * Ignored while a simulated device id is set, or when the new id is empty or equal to the
     * active one.
     */
    public void setUserId(String newUserId) {
        try {
            if (userPrefs != null && TextUtils.isEmpty(getGlobalString("WalkMeUser", "POWER_MODE_SIMULATE_DEVICE_ID"))) {
                if (!TextUtils.isEmpty(newUserId) && !newUserId.equals(this.userId)) {
                    Logger.debug("set new user id " + newUserId);
                    SharedPreferences.Editor editor = userPrefs.edit();
                    // Read before the new id is written, so it tells whether an explicit id
                    // existed before this call.
                    String oldUserId = userPrefs.getString("userId", "");
                    editor.putString("userId", newUserId);
                    editor.apply();

                    // From no explicit id to one, the previous user's string entries are copied
                    // into the new user's file and the switch happens in place; between two
                    // explicit ids, the singleton is dropped and the SDK restarted so every map is
                    // rebuilt from the new file.
                    if(TextUtils.isEmpty(oldUserId)) {
                        Application app = SdkApi.getApp();
                        if (app != null) {
                            SharedPreferences oldUserPrefs = app.getSharedPreferences(this.userId, Context.MODE_PRIVATE);
                            SharedPreferences newUserPrefs = app.getSharedPreferences(newUserId, Context.MODE_PRIVATE);
                            copyStringPrefs(oldUserPrefs, newUserPrefs);
                        }
                        this.userId = newUserId;
                    } else {
                        UserDataManager.instance = null;
                        AbbiSdk2.restart(false);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Copies only String values, the form every write in this class uses; keys already in the new
     * file that the old one lacks are left as they are.
     */
    private void copyStringPrefs(SharedPreferences oldPrefs, SharedPreferences newPrefs) {
        Map<String, ?> values = oldPrefs.getAll();
        SharedPreferences.Editor editor = newPrefs.edit();

        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object v = entry.getValue();
            String key = entry.getKey();

            if (v instanceof String) {
                editor.putString(key, (String) v);
            }
        }

        editor.apply();
    }

    /**
     * Clears only the simulated user's own file; the simulated id itself lives in the global file
     * and is not touched here.
     */
    public void clearSimulateData() {
        if(!TextUtils.isEmpty(getGlobalString("WalkMeUser","POWER_MODE_SIMULATE_DEVICE_ID"))) {
            try {
                Application app = SdkApi.getApp();
                if(app != null) {
                    SharedPreferences.Editor simulateSpEditor = app.getSharedPreferences(getGlobalString("WalkMeUser","POWER_MODE_SIMULATE_DEVICE_ID"), Context.MODE_PRIVATE).edit();
                    simulateSpEditor.clear();
                    simulateSpEditor.apply();
                    initUserId();
                }
            } catch (Exception e) {
                Logger.error("failed to clean simulate sp " + e.getMessage());
            }
        }
    }

    /**
     * A null spName targets the user file; the whole stored object under key is removed, not one
     * entry inside it.
     */
    public void removeKey(String spName, String key) {
        try {
            if(spName == null) spName = userId;
            Application app = SdkApi.getApp();
            if(app != null) {
                SharedPreferences.Editor editor = app.getSharedPreferences(spName,Context.MODE_PRIVATE).edit();
                editor.remove(key);
                editor.apply();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Reads the goal-name object kept as a string inside the sdk object of the global file;
     * non-string names are skipped, an absent object gives an empty map, and a non-numeric id
     * makes the call return null.
     */
    public HashMap<Long, String> getSimulateGoalNames()  {
        try {
            JSONObject results = getJsonObject(defaultPrefsName, sdkPrefsName);
            String goalsJson;
            JSONObject jsonObject = null;

            HashMap<Long, String> goalNames = new HashMap<>();

            if (results != null && !TextUtils.isEmpty(goalsJson = results.optString("POWER_MODE_SIMULATE_GOALS_NAMES", ""))) {
                jsonObject = new JSONObject(goalsJson);
            }

            if (jsonObject != null) {
                Iterator<String> iter = jsonObject.keys();
                while (iter.hasNext()) {
                    String name = iter.next();
                    if (jsonObject.opt(name) instanceof String) {
                        goalNames.put(Long.valueOf(name), (String) jsonObject.opt(name));
                    }
                }
            }

            return goalNames;

        } catch (Exception e) {
            Logger.error(e.getMessage());
            return null;
        }
    }

    /**
     * Returns null for a null file name or a missing key, but an empty object when the stored
     * value is not a string, cannot be parsed or no Application is available, so callers' null
     * checks pass in those cases.
     */
    private JSONObject getJsonObject(String spName, String valueKey) {
        if(spName == null) return null;
        JSONObject newObject = new JSONObject();
        try {
            Application app = SdkApi.getApp();
            if(app != null) {
                SharedPreferences sp = app.getSharedPreferences(spName, Context.MODE_PRIVATE);

                if (!sp.contains(valueKey)) {
                    return null;
                }

                Object oData = sp.getAll().get(valueKey);
                newObject = (oData instanceof String) ? new JSONObject((String) oData) : new JSONObject();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return newObject;
    }

    public void clearSimulateGoalNames() {
        try {
            removeKey(defaultPrefsName, "POWER_MODE_SIMULATE_GOALS_NAMES");
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    public void setAppInBackground(boolean bAppInBackground) {
        try {
           putUserValue(sdkPrefsName, "APP_IN_BACKGROUND", bAppInBackground);
        } catch (Exception e) {
            Logger.error("Failed to write data to shared preferences");
        }
    }

    /**
     * Returns the stored preference as it is, without JSON parsing; null when the key or the
     * Application is missing.
     */
    public Object getRawValue(String spName, String key) {
        Object value = null;
        try {
            Application app = SdkApi.getApp();
            if(app != null) {
                SharedPreferences sp = app.getSharedPreferences(spName, Context.MODE_PRIVATE);
                if (!sp.contains(key)) {
                    return null;
                }
                Object oData = sp.getAll().get(key);

                if (oData != null) {
                    value = oData;
                }
            }
        } catch (Exception e) {
            Logger.error(String.format("Failed to get object : %s : %s , %s ", spName, key, e.getMessage()));
        }
        return value;
    }

    /**
     * 0 for a promotion with no recorded impressions.
     */
    public int getImpressionCount(Long promoId) {
        if(impressionCounts.containsKey(promoId)) {
            return impressionCounts.get(promoId);
        }
        return 0;
    }

}
