package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * An action of a campaign, e.g. a post action ("kind": "post_action") run after a CTA.
 */
public class PromotionAction {
    private final JSONObject json;

    public PromotionAction(JSONObject json) {
        this.json = json;
    }

    public String getKind() {
        return json.optString("kind", null);
    }

    public String getType() {
        return json.optString("type", null);
    }

    public String getValue() {
        return json.optString("value", null);
    }

    public String getLink() {
        return json.optString("link", null);
    }

    public JSONObject toJson() {
        return json;
    }
}
