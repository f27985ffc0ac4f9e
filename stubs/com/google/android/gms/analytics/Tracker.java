// Stand-in for Google Analytics (play-services-analytics), which no registry here serves: a
// tracker keeps its own fields (client id, user id, screen name) and queues each hit it is sent,
// with those fields added, until GoogleAnalytics dispatches them.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(final GoogleAnalytics analytics, final String trackingId) {
        this.analytics = analytics;
        fields.put("&tid", trackingId);
        fields.put("&cid", UUID.randomUUID().toString());
    }

    public String get(final String name) {
        return fields.get(name);
    }

    public void set(final String name, final String value) {
        fields.put(name, value);
    }

    public void setScreenName(final String screenName) {
        set("&cd", screenName);
    }

    public void send(final Map<String, String> hit) {
        final Map<String, String> full = new HashMap<>(fields);
        full.putAll(hit);
        analytics.queue(full);
    }
}
