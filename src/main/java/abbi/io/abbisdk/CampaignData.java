/*
 * Holds one campaign's id, name, element description and screen-filter flags, and converts them to
 * and from JSON. In that JSON, "data" carries the element description as a JSON-encoded string,
 * not a nested object, while "fe_flags" is a plain object. The JSON constructor and toJson mirror
 * each other, so a round trip keeps all four fields.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import org.json.JSONObject;

public class CampaignData {

    private ElementDescription data;
    private String name;
    private String id;
    private ScreenFilterConfig flags;

    public CampaignData() {}

    public CampaignData(ElementDescription data, ScreenFilterConfig flags) {
        this.data = data;
        this.flags = flags;
    }

    /**
     * Copies another campaign: the flags get a new ScreenFilterConfig copy when present, and the
     * data is rebuilt through ElementDescription's copy constructor.
     */
    public CampaignData(CampaignData other) {
        data = new ElementDescription(other.getData());
        name = other.getName();
        id = other.getId();
        flags = other.getFlags() != null ? new ScreenFilterConfig(other.getFlags()) : null;
    }

    public CampaignData(JSONObject json) {
        try {
            // Name and id are read before "data" is parsed, so a malformed data string still
            // leaves them set when the catch logs the error.
            String pStr = json.optString("data");
            JSONObject flagsJson = json.optJSONObject("fe_flags");
            name = json.optString("name");
            id = json.optString("id");
            data = pStr != null && !TextUtils.isEmpty(pStr) ?
                    new ElementDescription(new JSONObject(pStr)) : null;

            flags = flagsJson != null ? new ScreenFilterConfig(flagsJson) : null;
            // When the flags carry a web config, it becomes the web element listener of the parsed
            // data.
            if (data != null && flags != null && flags.getWebConfig() != null) {
                data.setWebElemListener(flags.getWebConfig());
            }
        }
        catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    public ElementDescription getData() {
        return data;
    }


    public void setData(ElementDescription data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Fills id and name from the node only where they are still empty; optString yields "" for an
     * absent key, so the field stays empty in that case.
     */
    public void mergeMissing(JSONObject node) {
        if (TextUtils.isEmpty(this.id)) {
            this.id = node.optString("id");
        }

        if (TextUtils.isEmpty(this.name)) {
            this.name = node.optString("name");
        }
    }

    public ScreenFilterConfig getFlags() {
        return flags;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("id", id);
            result.put("name", name);
            if (data != null && data.toJson() != null) {
                // Data is written back as a string, matching the constructor, which parses "data"
                // from a string.
                result.put("data", data.toJson().toString());
            }
            if (flags != null) {
                result.put("fe_flags", flags.toJson());
            }
        }
        catch (Exception e) {

        }

        return result;
    }
}
