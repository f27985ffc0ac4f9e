/*
 * Keeps a synchronized singleton with two maps from campaign id to the distinct CTAs tapped in
 * that campaign. The session map is written to the preferences under the current key after every
 * recorded tap. At session start, the stored current data merged with the in-memory session
 * becomes the previous map, and the current entry is emptied. A query is split into an id and an
 * optional CTA and tested against one of the two maps.
 */
package abbi.io.abbisdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The CTAs the user tapped in each campaign, in this session and in the previous one (kept in the
 * SDK's preferences), for the CAMPAIGN_WAS_(NOT_)INTERACTED_IN_(PREVIOUS_)SESSION conditions.
 * A query is a campaign id, optionally followed by "," and a CTA: "12" or "12,abbi://ok".
 */
public class CampaignChecker {
    /**
     * The store name and both keys address global string values in UserDataManager, where each map
     * is saved as JSON text.
     */
    private static final String STORE = "WalkMeUser";
    private static final String PREVIOUS_KEY = "CAMPAIGN_INTERACTIONS_PREVIOUS";
    private static final String CURRENT_KEY = "CAMPAIGN_INTERACTIONS_CURRENT";
    private static CampaignChecker instance;

    private final Map<Long, ArrayList<String>> session = new HashMap<>();
    /**
     * Stays null until onSessionStart runs or the first previous-session query loads it from the
     * store.
     */
    private Map<Long, ArrayList<String>> previous;

    public static synchronized CampaignChecker getInstance() {
        if (instance == null) {
            instance = new CampaignChecker();
        }
        return instance;
    }

    private static Map<Long, ArrayList<String>> load(String key) {
        Map<Long, ArrayList<String>> result = new HashMap<>();
        try {
            String stored = UserDataManager.getInstance().getGlobalString(STORE, key);
            if (stored != null && !stored.isEmpty()) {
                JSONObject json = new JSONObject(stored);
                Iterator<String> ids = json.keys();
                while (ids.hasNext()) {
                    String id = ids.next();
                    JSONArray ctas = json.optJSONArray(id);
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; ctas != null && i < ctas.length(); i++) list.add(ctas.optString(i));
                    result.put(Long.valueOf(id), list);
                }
            }
        } catch (Exception e) {
            Logger.error("CampaignChecker: can't load %s: %s", key, e.getMessage());
        }
        return result;
    }

    /**
     * The whole map replaces the stored value; if writing fails, it is logged and the old value
     * stays.
     */
    private static void save(String key, Map<Long, ArrayList<String>> map) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Long, ArrayList<String>> entry : map.entrySet()) {
                json.put(String.valueOf(entry.getKey()), new JSONArray(entry.getValue()));
            }
            UserDataManager.getInstance().putGlobalValue(STORE, key, json.toString());
        } catch (Exception e) {
            Logger.error("CampaignChecker: can't save %s: %s", key, e.getMessage());
        }
    }

    /**
     * A new session: the interactions kept from the last one become the previous session's.
     */
    public synchronized void onSessionStart() {
        // Loading must come before clearing. For an id found in both, putAll replaces the stored
        // list rather than joining them: stored {12:[a]} plus session {12:[b], 7:[c]} gives
        // previous {12:[b], 7:[c]}.
        Map<Long, ArrayList<String>> last = load(CURRENT_KEY);
        last.putAll(session);
        session.clear();
        previous = last;
        save(PREVIOUS_KEY, previous);
        save(CURRENT_KEY, session);
    }

    public synchronized void recordAction(long promotionId, String cta) {
        ArrayList<String> ctas = session.get(promotionId);
        if (ctas == null) {
            ctas = new ArrayList<>();
            session.put(promotionId, ctas);
        }
        // A repeated CTA isn't added twice, yet the map is still saved on every call.
        if (!ctas.contains(cta)) {
            ctas.add(cta);
        }
        save(CURRENT_KEY, session);
    }

    public synchronized ArrayList<String> getInteractedCtas(long promotionId) {
        ArrayList<String> ctas = session.get(promotionId);
        // A copy is returned, so callers can't change the session map.
        return ctas != null ? new ArrayList<>(ctas) : new ArrayList<String>();
    }

    private static boolean matches(Map<Long, ArrayList<String>> map, String query) {
        if (query == null) return false;
        // A limit of 2 keeps any further commas inside the CTA. "12" or "12, " matches any tap in
        // campaign 12; an id with an empty list, or an id that isn't a number, gives false.
        String[] parts = query.split(",", 2);
        try {
            List<String> ctas = map.get(Long.valueOf(parts[0].trim()));
            if (ctas == null || ctas.isEmpty()) return false;
            return parts.length < 2 || parts[1].trim().isEmpty() || ctas.contains(parts[1].trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public synchronized boolean isInteractedInSession(String query) {
        return matches(session, query);
    }

    public synchronized boolean isInteractedInPreviousSession(String query) {
        // Loads lazily when this process hasn't run onSessionStart.
        if (previous == null) {
            previous = load(PREVIOUS_KEY);
        }
        return matches(previous, query);
    }
}
