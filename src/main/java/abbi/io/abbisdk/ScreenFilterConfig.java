/*
 * Holds the screen matching options read from JSON: a flag to ignore the screen plus optional web
 * and native matching settings. Each class has a copy constructor, a JSON constructor that fills
 * missing keys with defaults, and a toJson that writes the same keys back. A web or native section
 * missing from the JSON stays null and is left out again by toJson, so a written object parses
 * back with the same sections present.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

public class ScreenFilterConfig {

    /**
     * Public and not final, so a change here affects every NativeMatchConfig parsed afterwards
     * from JSON that lacks fe_method.
     */
    public static int DEFAULT_FE_METHOD = 2;
    private boolean ignoreScreen;
    private WebMatchConfig webConfig;
    private NativeMatchConfig nativeConfig;

    /**
     * Copies the flag and creates new nested config objects rather than sharing the source's; a
     * null section stays null.
     */
    public ScreenFilterConfig(ScreenFilterConfig config) {
        this.ignoreScreen = config.isIgnoreScreen();
        this.webConfig = config.getWebConfig() != null ? new WebMatchConfig(config.getWebConfig()) : null;
        this.nativeConfig = config.getNativeConfig() != null ? new NativeMatchConfig(config.getNativeConfig()) : null;
    }

    /**
     * A missing ignore_screen reads as false; the web and native sections are built only when
     * present as JSON objects.
     */
    public ScreenFilterConfig(JSONObject json) {
        this.ignoreScreen = json.optBoolean("ignore_screen");
        this.webConfig = json.optJSONObject("web") != null ? new WebMatchConfig(json.optJSONObject("web")) : null;
        this.nativeConfig = json.optJSONObject("native") != null ? new NativeMatchConfig(json.optJSONObject("native")) : null;
    }

    public boolean isIgnoreScreen() {
        return ignoreScreen;
    }

    public WebMatchConfig getWebConfig() {
        return webConfig;
    }

    public NativeMatchConfig getNativeConfig() {
        return nativeConfig;
    }

    /**
     * ignore_screen is always written. An error from put is logged, and the partly filled object
     * is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("ignore_screen", this.ignoreScreen);
            if (this.webConfig != null) {
                json.put("web", this.webConfig.toJson());
            }
            if (this.nativeConfig != null) {
                json.put("native", this.nativeConfig.toJson());
            }
        } catch (Exception e) {
            Logger.log("JSONException: " + e.getMessage());
        }

        return json;
    }

    /**
     * Web matching flags; the copy and JSON constructors both delegate to the three-argument one.
     */
    public static class WebMatchConfig {
        private boolean ignoreTextForWeb;
        private boolean identifyByText;
        private boolean ignoreIdForWeb;

        public WebMatchConfig(WebMatchConfig webMatchConfig) {
            this(webMatchConfig.isIgnoreTextForWeb(), webMatchConfig.isIdentifyByText(), webMatchConfig.isIgnoreIdForWeb());
        }

        public WebMatchConfig(JSONObject json) {
            // Unlike the other two keys, a missing IsIgnoreId defaults to true, so ids are ignored
            // unless the JSON says otherwise.
            this(json.optBoolean("IsIgnoreText"), json.optBoolean("IsIdentifyByText"), json.optBoolean("IsIgnoreId", true));
        }

        public WebMatchConfig(boolean ignoreTextForWeb, boolean identifyByText, boolean ignoreIdForWeb) {
            this.ignoreTextForWeb = ignoreTextForWeb;
            this.identifyByText = identifyByText;
            this.ignoreIdForWeb = ignoreIdForWeb;
        }

        public boolean isIgnoreTextForWeb() {
            return ignoreTextForWeb;
        }

        public boolean isIdentifyByText() {
            return identifyByText;
        }

        public boolean isIgnoreIdForWeb() {
            return ignoreIdForWeb;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();

            try {
                json.put("IsIgnoreText", this.ignoreTextForWeb);
                json.put("IsIdentifyByText", this.identifyByText);
                json.put("IsIgnoreId", this.ignoreIdForWeb);
            } catch (Exception e) {
                Logger.log("JSONException: " + e.getMessage());
            }

            return json;
        }
    }

    /**
     * Native matching options; toJson writes under the same keys the JSON constructor reads, so
     * the flags and fe_method survive a write and reparse.
     */
    public static class NativeMatchConfig {
        private boolean ignoreText;
        private String textMatchRegex;
        private boolean ignoreId;
        private boolean ignoreAccessibilityId;
        private boolean ignoreClassName;
        private boolean enableXpathDiff;

        private int feMethod;

        public NativeMatchConfig(NativeMatchConfig nativeConfig) {
            this(nativeConfig.isIgnoreText(), nativeConfig.getTextMatchRegex(), nativeConfig.isIgnoreId(), nativeConfig.isIgnoreAccessibilityId(), nativeConfig.isIgnoreClassName(), nativeConfig.isEnableXpathDiff(), nativeConfig.getFeMethod());
        }

        public NativeMatchConfig(JSONObject json) {
            // Every missing boolean reads as false, and a missing fe_method reads as
            // DEFAULT_FE_METHOD, which is 2 unless it has been reassigned.
            this(json.optBoolean("ignore_text"), json.optString("text_match_regex"), json.optBoolean("ignore_id", false), json.optBoolean("ignore_accessibility_id", false), json.optBoolean("ignore_class_name", false), json.optBoolean("enable_xpath_diff", false), json.optInt("fe_method", DEFAULT_FE_METHOD));
        }

        /**
         * Callers must pass enableXpathDiff before feMethod, as both delegating constructors do,
         * even though the fields are assigned in another order.
         */
        public NativeMatchConfig(boolean ignoreText, String textMatchRegex, boolean ignoreId, boolean ignoreAccessibilityId, boolean ignoreClassName, boolean enableXpathDiff, int feMethod) {
            this.ignoreText = ignoreText;
            this.textMatchRegex = textMatchRegex;
            this.ignoreId = ignoreId;
            this.ignoreAccessibilityId = ignoreAccessibilityId;
            this.ignoreClassName = ignoreClassName;
            this.feMethod = feMethod;
            this.enableXpathDiff = enableXpathDiff;
        }

        public boolean isIgnoreId() {
            return this.ignoreId;
        }

        public boolean isIgnoreAccessibilityId() {
            return ignoreAccessibilityId;
        }

        public boolean isIgnoreClassName() {
            return ignoreClassName;
        }

        public boolean isEnableXpathDiff() {
            return enableXpathDiff;
        }

        public boolean isIgnoreText() {
            return ignoreText;
        }

        public String getTextMatchRegex() {
            return textMatchRegex;
        }

        public int getFeMethod() {
            return feMethod;
        }

        /**
         * An error from put is logged, and the partly filled object is still returned.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();

            try {
                json.put("ignore_text", this.ignoreText);
                json.put("text_match_regex", this.textMatchRegex);
                json.put("ignore_id", this.ignoreId);
                json.put("ignore_accessibility_id", this.ignoreAccessibilityId);
                json.put("ignore_class_name", this.ignoreClassName);
                json.put("enable_xpath_diff", this.enableXpathDiff);
                json.put("fe_method", this.feMethod);
            } catch (Exception e) {
                Logger.log("JSONException: " + e.getMessage());
            }

            return json;
        }
    }

}
