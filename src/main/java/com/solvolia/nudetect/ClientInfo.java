package com.solvolia.nudetect;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Facts about the client environment sent with each payload ("dit"): locale and time zone.
 */
class ClientInfo {

    Map<String, Object> info() {
        Map<String, Object> info = new HashMap<>();
        info.put("loc", Locale.getDefault().toString());
        info.put("tz", TimeZone.getDefault().getID());
        return info;
    }
}
