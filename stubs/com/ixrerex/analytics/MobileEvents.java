// Stand-in for the ID-document scanning SDK (not served): an analytics event of a session.
package com.ixrerex.analytics;

public final class MobileEvents {
    private final String sessionId;
    private final String type;
    private final String name;
    private final MetaInfo meta;

    private MobileEvents(String sessionId, String type, String name, MetaInfo meta) {
        this.sessionId = sessionId;
        this.type = type;
        this.name = name;
        this.meta = meta;
    }

    public static MobileEvents customAlert(String sessionId, String name, MetaInfo meta) {
        return new MobileEvents(sessionId, "alert", name, meta);
    }

    public static MobileEvents pageView(String sessionId, Screen screen, MetaInfo meta) {
        return new MobileEvents(sessionId, "pageview", screen.name(), meta);
    }

    @Override
    public String toString() {
        return type + " " + name + " " + meta + " (session " + sessionId + ")";
    }
}
