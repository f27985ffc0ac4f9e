/*
 * Reads settings from a nested JSON configuration object: padding sizes and a time limit under
 * "wmd" then "ipr", a watermark string under "fd" and an NDX flag under "co". Each getter throws
 * JSONException when a key on its path is absent, so callers pair it with the matching has* check
 * first.
 */
package com.solvolia.nudetect;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigReader {
    static void applyPaddingConfig(JSONObject obj, PaddingGenerator padding) throws JSONException {
        JSONObject wmd = obj.getJSONObject("wmd");
        JSONObject ipr = wmd.getJSONObject("ipr");
        JSONObject paddingObj = ipr.getJSONObject("pd");
        // An absent "mn" or "iq" gives 0, and a target size of 0 makes
        // PaddingGenerator.needsPadding return false, so padding is off.
        int mn = paddingObj.optInt("mn", 0);
        int iq = paddingObj.optInt("iq", 0);
        padding.setTargetSize(mn);
        padding.setMinSize(iq);
    }

    static String getWatermark(JSONObject o) throws JSONException {
        JSONObject fd = o.getJSONObject("fd");
        return fd.getString("wt");
    }

    static boolean usesNdx(JSONObject o) throws JSONException {
        JSONObject co = o.getJSONObject("co");
        return co.getBoolean("useNdx");
    }

    static int getTimeLimit(JSONObject o) throws JSONException {
        JSONObject wmd = o.getJSONObject("wmd");
        JSONObject ipr = wmd.getJSONObject("ipr");
        return ipr.getInt("tl");
    }

    static boolean hasWatermark(JSONObject o) throws JSONException {
        return o.has("fd") && o.getJSONObject("fd").has("wt");
    }

    static boolean hasNdxFlag(JSONObject o) throws JSONException {
        return o.has("co") && o.getJSONObject("co").has("useNdx");
    }

    static boolean hasPaddingConfig(JSONObject o) throws JSONException {
        // Checks each level in turn, so a missing "wmd" or "ipr" yields false instead of a
        // JSONException.
        return o.has("wmd") && o.getJSONObject("wmd").has("ipr") && o.getJSONObject("wmd").getJSONObject("ipr").has("pd");
    }

    static boolean hasTimeLimit(JSONObject o) throws JSONException {
        return o.has("wmd") && o.getJSONObject("wmd").has("ipr") && o.getJSONObject("wmd").getJSONObject("ipr").has("tl");
    }
}
