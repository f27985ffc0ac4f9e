// Stand-in for App Center's custom properties (see AppCenter.java): a map of the values set.
package com.microsoft.appcenter;

import java.util.HashMap;
import java.util.Map;

public class CustomProperties {

    private final Map<String, Object> properties = new HashMap<>();

    public CustomProperties set(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public CustomProperties set(String key, Number value) {
        properties.put(key, value);
        return this;
    }

    public CustomProperties set(String key, boolean value) {
        properties.put(key, value);
        return this;
    }

    Map<String, Object> getProperties() {
        return new HashMap<>(properties);
    }
}
