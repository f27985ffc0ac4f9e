/*
 * Reads the "on-color" and "off-color" strings from a JSON object; with null input both stay null,
 * and a missing key gives the empty string from optString.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

public class ToggleColors {

        private String onColor;
        private String offColor;

        public ToggleColors(JSONObject jsonToggleColors) {
            if (jsonToggleColors != null) {
                onColor = jsonToggleColors.optString("on-color");
                offColor = jsonToggleColors.optString("off-color");
            }
        }

        public String getOnColor() {
            return onColor;
        }

        public String getOffColor() {
            return offColor;
        }
}
