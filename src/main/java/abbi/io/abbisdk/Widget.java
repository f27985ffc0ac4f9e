package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * One component of a campaign screen (text, button, image, link...), read from the campaign's
 * JSON. The JSON is kept as it came; the text can be replaced at runtime and reset to it again.
 */
public class Widget {
    private final JSONObject json;
    private final long promotionId;
    private String text;
    private String groupId;

    public Widget(JSONObject json, long promotionId) {
        this.json = json != null ? json : new JSONObject();
        this.promotionId = promotionId;
        this.text = this.json.optString("text", null);
    }

    /**
     * A copy of another widget, with its current text.
     */
    public Widget(Widget other) {
        this(other.json, other.promotionId);
        this.text = other.text;
    }

    private String optString(String key) {
        String value = json.optString(key, null);
        return value == null || value.isEmpty() ? null : value;
    }

    public String getType() {
        return json.optString("type");
    }

    /**
     * The id of the group (survey question) the widget belongs to; a group's own is its "id".
     */
    public String getGroupId() {
        return groupId != null ? groupId : optString("id");
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getKey() {
        return optString("key");
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Puts the text back to the one the JSON gave.
     */
    public void reset() {
        this.text = json.optString("text", null);
    }

    public String getCta() {
        return optString("cta");
    }

    public long getCtaId() {
        return json.optLong("ctaId");
    }

    public long getPromotionId() {
        return promotionId;
    }

    public String getUrl() {
        return optString("url");
    }

    public String getUrlPattern() {
        return optString("urlPattern");
    }

    public String getLink() {
        return optString("link");
    }

    public String getImageUrl() {
        return optString("imageUrl");
    }

    public String getGoalId() {
        return optString("goalId");
    }

    /**
     * Quill-style rich text ({"ops": [...]}), or null.
     */
    public JSONObject getRichText() {
        return json.optJSONObject("richText");
    }

    public JSONObject getStyle() {
        return json.optJSONObject("style");
    }

    /** A group's own style: "properties" where given, else its "style" (as CarouselNode reads it). */
    public JSONObject getProperties() {
        JSONObject properties = json.optJSONObject("properties");
        return properties != null ? properties : getStyle();
    }

    /**
     * Translation keys by property ({"text": {"key": ...}, ...}) for Translator2.
     */
    public JSONObject getTranslationData() {
        return json.optJSONObject("translation");
    }

    public JSONObject getJsonData() {
        return json;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, json.get(key));
            }
            result.put("text", text);
        } catch (Exception e) {
            Logger.error("Widget.toJson() error: %s", e.getMessage());
        }
        return result;
    }
}
