package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * A campaign label of power mode: its id and name.
 */
public class CampaignItem {
    private final String id;
    private final String name;

    public CampaignItem(String id, JSONObject data) {
        this.id = id;
        this.name = data != null ? data.optString("name") : "";
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
