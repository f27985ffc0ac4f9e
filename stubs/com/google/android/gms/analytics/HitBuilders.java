// Stand-in for Google Analytics (play-services-analytics), which no registry here serves: the hit
// builders the app calls, each building a plain map of the fields it was given.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds each hit as a plain map with readable keys such as hitType, category or dimension1, where
 * the library uses its own short parameter names such as &t, &ec or &cd1.
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {

        private final Map<String, String> fields = new HashMap<>();

        protected HitBuilder(final String hitType) {
            fields.put("hitType", hitType);
        }

        @SuppressWarnings("unchecked")
        public final T set(final String name, final String value) {
            if (value == null) {
                fields.remove(name);
            } else {
                fields.put(name, value);
            }
            return (T) this;
        }

        public final T setCustomDimension(final int index, final String value) {
            return set("dimension" + index, value);
        }

        /**
         * Copies the utm_ parameters of the URL (utm_source, utm_campaign, ...) into the hit.
         */
        @SuppressWarnings("unchecked")
        public T setCampaignParamsFromUrl(final String url) {
            final Uri uri = Uri.parse(url);
            if (uri.isHierarchical()) {
                for (final String name : uri.getQueryParameterNames()) {
                    if (name.startsWith("utm_")) {
                        set(name, uri.getQueryParameter(name));
                    }
                }
            }
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(final String category) {
            return set("category", category);
        }

        public EventBuilder setAction(final String action) {
            return set("action", action);
        }

        public EventBuilder setLabel(final String label) {
            return set("label", label);
        }

        public EventBuilder setValue(final long value) {
            return set("value", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            super("screenview");
        }
    }
}
