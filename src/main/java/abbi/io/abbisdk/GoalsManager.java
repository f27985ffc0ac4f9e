/*
 * Keeps a persistent log of goal events and drives onboarding-list progress from it. Each call to
 * addGoalEvent reports the event to analytics, appends a record to the JSON map held in goals,
 * writes the whole map back through UserDataManager, and then checks the promo manager's
 * onboarding lists for steps bound to that event name. A matching step is marked done once per key
 * under the same store name, which feeds the completion percentage set as a user attribute. The
 * read methods count stored records by event name, by session, or by an attribute test on each
 * record's data.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoalsManager {

    /**
     * Keys of the persisted store: goalsKey names the single entry holding the serialized goals
     * map, and the rest are the fields of one goal record.
     */
    private static String goalsKey = "GOALS";
    private static String timestampKey = "timestamp";
    private static String sessionIdKey = "session_id";
    private static String dataKey = "data";
    private static String triggerKey = "trigger";

    /**
     * Store name shared by the goals map and by each onboarding step key written in sendObGoal, so
     * countPercentage reads completion from the same store.
     */
    public static String storeName = "GOALS_MANAGER";

    /**
     * Maps each goal event name to a JSONArray of records holding trigger, timestamp, session_id
     * and data. It is null only if parsing the stored string failed, which is why every reader
     * checks it.
     */
    private JSONObject goals;
    private static GoalsManager instance;

    /**
     * Lazily creates the shared instance on first use, and the constructor then loads the stored
     * goals.
     */
    public static GoalsManager getInstance() {
        if (instance == null)
            instance = new GoalsManager();
        return instance;
    }

    /**
     * Drops the cached instance and builds a new one, so the goals map is re-read from
     * UserDataManager instead of kept in memory.
     */
    public static void reset() {
        instance = null;
        instance = GoalsManager.getInstance();
    }

    public GoalsManager() {
        // The stored value is the string written by saveGoals. Any other type, or no value, starts
        // with an empty map.
        Object obj = UserDataManager.getInstance().getUserValue(storeName, goalsKey);
        try {
            goals = (obj != null && obj instanceof String) ? new JSONObject((String) obj) : new JSONObject();
        } catch (Exception e) {
            // On a parse error goals stays null, so later adds are not recorded and all counts
            // return 0.
            Logger.error("" + e.getMessage());
        }
    }

    /**
     * Looks for onboarding steps bound to the given event name and marks each one through
     * sendObGoal.
     */
    private void recordObGoals(String currentGoalEventName) {

        try {

            PromotionQueue launcherPromotions = PromoManager.getInstance().getPromoList();

            if (launcherPromotions != null) {

                // Each key is one onboarding list, mapping step key to goal event name, and its
                // value is that list's id. One event name can match several keys and several
                // lists, and each match is sent.
                Map<Map<String, String>, Long> launcherObIds = launcherPromotions.getOnboardingListIds();
                for (Map<String, String> goalsMap : launcherObIds.keySet()) {
                    Long value = launcherObIds.get(goalsMap);
                    if (value != null) {
                        if (goalsMap.containsValue(currentGoalEventName)) {
                            for (String key : goalsMap.keySet()) {
                                if (goalsMap.get(key) != null) {
                                    if (goalsMap.get(key).equals(currentGoalEventName)) {
                                        sendObGoal(value, currentGoalEventName, key);
                                    }
                                }

                            }

                        }
                    }
                }

            }

        } catch (Exception e) {
            Logger.error("failed to add OB goal event " + e.getMessage());
        }
    }

    /**
     * Writes the whole goals map as one JSON string, replacing the stored copy. Only the in-memory
     * map is authoritative between saves.
     */
    private void saveGoals() {
        try {
            if (goals != null) {
                UserDataManager userDataManager = UserDataManager.getInstance();
                if (userDataManager != null) {
                    userDataManager.putUserValue(storeName, goalsKey, goals.toString());
                }
            }
        } catch (Exception e) {
            Logger.error("" + e.getMessage());
        }
    }

    /**
     * Returns the whole-number percentage of steps marked done in the first onboarding list whose
     * id equals obId. A step counts as done when its key holds a non-empty string in the store.
     * For example, 2 of 3 steps gives 2 * 100 / 3 = 66.67, truncated to 66. An empty list gives 0
     * / 0 = NaN, which the int cast turns into 0. No match, no promo list, or an exception also
     * gives 0.
     */
    public int countPercentage(long obId) {
        try {

            PromotionQueue launcherPromotions = PromoManager.getInstance().getPromoList();

            if (launcherPromotions != null) {

                Map<Map<String, String>, Long> launcherObIds = launcherPromotions.getOnboardingListIds();

                for (Map<String, String> goalsMap : launcherObIds.keySet()) {
                    // The stored Long is unboxed for the comparison with the primitive obId, so
                    // values are compared, not references.
                    if (launcherObIds.get(goalsMap) != null && (launcherObIds.get(goalsMap) == obId)) {
                        int all = goalsMap.size();
                        int completed = 0;
                        UserDataManager userDataManager = UserDataManager.getInstance();
                        for (String key : goalsMap.keySet()) {
                            if (!TextUtils.isEmpty(userDataManager.getUserString(storeName, key))) {
                                completed++;
                            }
                        }
                        return (int) (completed * 100.0f / all);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("failed to countPercentage " + e.getMessage());
        }
        return 0;
    }

    /**
     * Counts every stored occurrence of the event across all sessions. An unknown event or an
     * unloaded map gives 0.
     */
    public int getGoalCount(String goalEvent) {
        try {
            if (goals != null) {
                JSONArray array = goals.optJSONArray(goalEvent);
                if (array != null) {
                    return array.length();
                }
            }
        } catch (Exception e) {
            Logger.error("" + e.getMessage());
        }
        return 0;
    }

    //type: "current" = goals of this session, "previous" = goals of other sessions, "any" = all goals for this goalName
    public int countValidGoals(String goalName, String type, String valueName, String op, String value) {

        // With a full attribute test, only records that pass are counted. Any failure midway
        // returns the count reached so far.
        int count = 0;
        try {

            JSONArray goals2Count = new JSONArray();
            switch (type) {
                case "current":
                    goals2Count = getSessionGoals(goalName, true);
                    break;
                case "previous":
                    goals2Count = getSessionGoals(goalName, false);
                    break;
                // "any" has no break and falls into default, which only breaks. Unknown types keep
                // the empty array and count 0.
                case "any":
                    if (goals != null) {
                        goals2Count = goals.optJSONArray(goalName);
                    }
                default:
                    break;
            }

            // Without a complete attribute test, the result is simply the number of selected
            // records.
            if (valueName == null || op == null || value == null) {
                return goals2Count.length();
            }

            for (int i = 0; i < goals2Count.length(); i++) {
                JSONObject goal = (JSONObject) goals2Count.get(i);
                JSONObject data = goal.optJSONObject(dataKey);
                // A record with no data object, or without the named attribute, gives an empty
                // value and is skipped for every operator, including "!=".
                String attValue = data != null ? data.optString(valueName, "") : "";
                if (!TextUtils.isEmpty(attValue)) {
                    // "==" and "!=" compare the attribute and the expected value as strings, so
                    // "05" does not equal "5".
                    if (op.equals("==") && attValue.equals(value) || op.equals("!=") && !attValue.equals(value)) {
                        count++;
                    }
                    // ">" and "<" compare as integers, and only when both strings pass
                    // SdkUtils.isNumeric. For example, attribute "12" with op ">" and value "9"
                    // counts, even though "12" sorts before "9" as a string.
                    if (SdkUtils.isNumeric(attValue + "") && SdkUtils.isNumeric(value + "")
                            && (op.equals(">") && Integer.valueOf(attValue) >
                            Integer.valueOf(value) || op.equals("<") && Integer.valueOf(attValue) < Integer.valueOf(value)))
                        count++;
                }

            }
        } catch (Exception e) {
            Logger.error("Failed to get validGoalAtts" + e.getMessage());
        }
        return count;
    }

    /**
     * Splits one event's records by session. current=true keeps the records whose session_id
     * equals the live session id from DeviceInfo2, and false keeps all others. The result is a new
     * array, so adding to it does not change goals.
     */
    public JSONArray getSessionGoals(String goalEvent, boolean current) {
        JSONArray sessionGoals = new JSONArray();
        try {
            if (goals != null) {
                JSONArray goals2Count = goals.optJSONArray(goalEvent);
                if (goals2Count != null) {
                    for (int i = 0; i < goals2Count.length(); i++) {
                        JSONObject goal = (JSONObject) goals2Count.get(i);
                        if (current) {
                            if (goal.optString(sessionIdKey).equals(DeviceInfo2.getInstance().getSessionId())) {
                                sessionGoals.put(goal);
                            }
                        } else {
                            if (!goal.optString(sessionIdKey).equals(DeviceInfo2.getInstance().getSessionId())) {
                                sessionGoals.put(goal);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("" + e.getMessage());
        }
        return sessionGoals;
    }

    /**
     * Marks one onboarding step as done and reports it, but only when the stored value for the key
     * differs from the event name. Repeating the same event for the same key sends nothing. The
     * store is written before countPercentage runs, so the new step is already counted. For
     * example, obId 42 sets attribute "oblist_42". Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    public void sendObGoal(long obId, String currentGoalEventName, String key) {

        try {
            UserDataManager userDataManager = UserDataManager.getInstance();
            if (userDataManager != null) {
                String value = userDataManager.getUserString(storeName, key);
                if (TextUtils.isEmpty(value) || !value.equals(currentGoalEventName)) {
                    userDataManager.putUserValue(storeName, key, currentGoalEventName);
                    SdkApi.setUserAttribute(String.format(Locale.US, "oblist_%d", obId), countPercentage(obId));
                    AnalyticsTracker.getInstance().sendOnboardingCompleted(currentGoalEventName, obId, key);
                }
            }
        } catch (Exception e) {
            Logger.error("failed to send OB goal event " + e.getMessage());
        }
    }

    /**
     * Analytics gets the event first, so it is reported even if recording the record fails later.
     */
    public void addGoalEvent(String goalEventName, Map<String, Object> goalEventAtts, String trigger) {

        try {

            AnalyticsTracker.getInstance().sendGoal(goalEventName, new JSONObject(goalEventAtts), trigger);

            JSONObject goal = new JSONObject();
            goal.put(triggerKey, trigger);
            goal.put(timestampKey, System.currentTimeMillis());
            goal.put(sessionIdKey, DeviceInfo2.getInstance().getSessionId());

            // With null or empty attributes atts stays null. JSONObject.put with a null value
            // removes the key, so such a record has no data field.
            JSONObject atts = null;

            if ((goalEventAtts != null) && (goalEventAtts.size() > 0)) {

                atts = new JSONObject();
                for (String key : goalEventAtts.keySet()) {
                    atts.put(key, goalEventAtts.get(key));
                }
            }
            goal.put(dataKey, atts);

            if (goals != null) {

                JSONArray array = new JSONArray();

                // optJSONArray returns the array stored in the map, so appending to it changes the
                // stored list in place. Putting it back only matters when a new array was created.
                if (goals.optJSONArray(goalEventName) != null) {
                    array = goals.optJSONArray(goalEventName);
                }

                array.put(goal);
                goals.put(goalEventName, array);
            }
            // Saving comes before recordObGoals, so the event is stored even if the onboarding
            // check throws.
            saveGoals();
            recordObGoals(goalEventName);
        } catch (Exception e) {
            Logger.error("" + e.getMessage());
        }
    }


}
