/*
 * Reads a show flag and a color from JSON: show defaults to true and color to the divider color
 * when keys are missing, while with null JSON show stays false and color keeps the divider color.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

public class StyleConfig {

    private boolean show;
    private String color = UiDefaults.dividerColor;

    public StyleConfig(JSONObject json) {

        if(json != null) {
            this.show = json.optBoolean("show", true);
            this.color = json.optString("color", UiDefaults.dividerColor);
        }

    }

    public boolean isShow() {
        return show;
    }

    public String getColor() {
        return color;
    }
}
