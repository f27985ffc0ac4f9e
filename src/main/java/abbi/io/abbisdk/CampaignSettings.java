package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * A launcher campaign: a button kept on the screen that the user can drag. Its place is kept in
 * percent of the screen ("position": {"x", "y"}), "alignment" pins it to a side ("horizontal",
 * "vertical"), "drag" says in which direction ("dragDirection") and how ("dragType": "drag" lets
 * it be dropped on a close target) it moves. A moved launcher keeps its new place.
 */
public class CampaignSettings extends PromotionStep {
    private final String alignment;
    private final String dragDirection;
    private final String dragType;
    private Float positionX;
    private Float positionY;

    public CampaignSettings(JSONObject data, int version, long campaignId) {
        super(data, version, campaignId);
        JSONObject launcher = data.optJSONObject("launcher");
        if (launcher == null) {
            launcher = new JSONObject();
        }
        alignment = launcher.optString("alignment", null);
        JSONObject drag = launcher.optJSONObject("drag");
        dragDirection = drag != null ? drag.optString("dragDirection", null) : null;
        dragType = drag != null ? drag.optString("dragType", null) : null;
        JSONObject position = launcher.optJSONObject("position");
        if (position != null && position.has("x") && position.has("y")) {
            positionX = (float) position.optDouble("x");
            positionY = (float) position.optDouble("y");
        }
    }

    public String getAlignment() {
        return alignment;
    }

    public String getDragDirection() {
        return dragDirection;
    }

    public String getDragType() {
        return dragType;
    }

    public Float getPositionX() {
        return positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public void savePositionX(float percent) {
        positionX = percent;
    }

    public void savePositionY(float percent) {
        positionY = percent;
    }
}
