// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessagingService.java): sender, id
// and the data map.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final String from;
    private final String messageId;
    private final Map<String, String> data;

    RemoteMessage(String from, String messageId, Map<String, String> data) {
        this.from = from;
        this.messageId = messageId;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Builder {
        private final String to;
        private final Map<String, String> data = new HashMap<>();
        private String messageId;

        public Builder(String to) {
            this.to = to;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> values) {
            data.clear();
            data.putAll(values);
            return this;
        }

        public Builder setMessageId(String id) {
            messageId = id;
            return this;
        }

        /**
         * Passes the Builder's recipient as the sender, so getFrom returns it; Firebase keeps it
         * as the recipient, read with getTo.
         */
        public RemoteMessage build() {
            return new RemoteMessage(to, messageId, data);
        }
    }
}
