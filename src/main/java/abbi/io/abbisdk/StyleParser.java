package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * Reads a campaign style JSON into ElementProperties.
 */
public class StyleParser {

    /**
     * A null style gives null.
     */
    public static ElementProperties parse(JSONObject style) {
        return style != null ? new ElementProperties(style) : null;
    }

    public static ElementProperties parseStyle(JSONObject style) {
        return parse(style);
    }
}
