/*
 * Read-only accessors over one SDK configuration JSON object, looking values up under its app,
 * user and promotions sections. Median time and session count are cached after their first
 * successful read. A failed read returns null, caches nothing and is retried on the next call.
 */
package abbi.io.abbisdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig2 {
    private final JSONObject root;

    private Double medianTime;
    private String sessionCount;

    public SdkConfig2(JSONObject root) {
        this.root = root;
    }

    public Double getMedianTime() {
        if (medianTime != null) return medianTime;
        try {
            // sd_median is read as a string and parsed, e.g. "3.5" gives 3.5. A missing app or
            // sd_median, or text that is not a number, is logged and gives null.
            medianTime = Double.parseDouble(root
                    .getJSONObject("app")
                    .getString("sd_median"));

            return medianTime;
        } catch (NumberFormatException e) {
            Logger.error("getMedianTime() NumberFormatException error: %s", e.getMessage());
        } catch (JSONException e) {
            Logger.error("getMedianTime() JSONException error: %s", e.getMessage());
        }

        return null;
    }

    public JSONObject getPromotionData(long promotionId) {
        try {
            // Promotion ids are looked up as string keys, so 42 reads promotions["42"]. A missing
            // entry yields an empty object instead of null.
            return root.getJSONObject("promotions").getJSONObject(String.valueOf(promotionId));
        } catch (JSONException e) {
            Logger.error("getPromotionDataById() JSONException error: %s", e.getMessage());
            return new JSONObject();
        }
    }

    public String getSessionCount() {
        if (sessionCount != null) return sessionCount;
        try {
            sessionCount = root.getJSONObject("user").getString("SESSION_CNT");

            return sessionCount;
        } catch (JSONException e) {
            Logger.error("getSessionCNT() JSONException error: %s", e.getMessage());
        }

        return null;
    }

    public JSONObject getElements() {

        try {
            // Returns null when app is missing or has no elements object.
            if(root.getJSONObject("app").optJSONObject("elements") != null) {
                return root.getJSONObject("app").optJSONObject("elements");
            }

        } catch (Exception e) {
            Logger.error("getElements() JSONException error: %s", e.getMessage());
        }
        return null;
    }

    public List getFilterExpressions() {
        List filterExpressions = new ArrayList<>();
        try {
            JSONObject promotionDate = root.getJSONObject("promotions");
            Iterator<String> it = promotionDate.keys();

            // Filter expressions from every promotion are merged into one list. Any failure stops
            // the loop and returns what was gathered so far.
            while (it.hasNext()) {
                String key = it.next();
                JSONObject date = promotionDate.optJSONObject(key);
                JSONObject filterObj = date.optJSONObject("filter");
                if (filterObj != null) {
                    filterExpressions.addAll(SdkUtils
                            .extractInteractedElements(filterObj
                                    .optString("expression")));
                }
            }
        } catch (Exception e) {
            Logger.error("getPromotionDataById() JSONException error: %s", e.getMessage());
        }
        return filterExpressions;
    }

    @Override
    public String toString() {
        return root.toString();
    }
}
