/*
 * Holds one immutable conversation row: its sender, text, time, dialog and event ids, kind,
 * delivery state, server sequence, content type and metadata. Every field is set once by the
 * constructor and read back through getters. AmsMessages builds these objects from database rows
 * and stores both enums by ordinal.
 */
package com.evdedex.messaging.model;

/** One row of the conversation: a message, or a row the list shows between messages. */
public class MessagingChatMessage {

    /**
     * Stored by ordinal and read back with values()[n], so inserting or reordering values changes
     * what saved rows mean.
     */
    public enum MessageType {
        CONSUMER, CONSUMER_MASKED, CONSUMER_URL, CONSUMER_IMAGE, CONSUMER_DOCUMENT, CONSUMER_VOICE, CONSUMER_FORM,
        AGENT, AGENT_STRUCTURED_CONTENT, AGENT_FORM, BRAND, SYSTEM_RESOLVED, SYSTEM_MASKED,
        DATE_HEADER, LOADING, UNREAD_INDICATOR;

        public static boolean isConsumerMaskedMessage(MessageType type) {
            return type == CONSUMER_MASKED;
        }

        /**
         * True for the seven values whose name starts with CONSUMER, from CONSUMER to
         * CONSUMER_FORM. A new value named that way joins them with no other change.
         */
        public boolean isConsumer() {
            return name().startsWith("CONSUMER");
        }
    }

    /**
     * Also stored as an ordinal in the status column and matched by ordinal in the pending query,
     * so the order must stay as it is.
     */
    public enum MessageState { PENDING, SENT, RECEIVED, READ, ERROR, SUBMITTED }

    private final String mOriginatorId;
    private final String mMessage;
    private final long mTimeStamp;
    private final String mDialogId;
    private final String mEventId;
    private final MessageType mMessageType;
    private final MessageState mMessageState;
    private final int mServerSequence;
    private final String mContentType;
    private final String mMetadata;

    public MessagingChatMessage(String originatorId, String message, long timeStamp, String dialogId, String eventId,
                                MessageType messageType, MessageState messageState, int serverSequence,
                                String contentType, String metadata) {
        mOriginatorId = originatorId;
        mMessage = message;
        mTimeStamp = timeStamp;
        mDialogId = dialogId;
        mEventId = eventId;
        mMessageType = messageType;
        mMessageState = messageState;
        mServerSequence = serverSequence;
        mContentType = contentType;
        mMetadata = metadata;
    }

    public String getOriginatorId() { return mOriginatorId; }

    public String getMessage() { return mMessage; }

    public long getTimeStamp() { return mTimeStamp; }

    public String getDialogId() { return mDialogId; }

    public String getEventId() { return mEventId; }

    public MessageType getMessageType() { return mMessageType; }

    public MessageState getMessageState() { return mMessageState; }

    public int getServerSequence() { return mServerSequence; }

    public String getContentType() { return mContentType; }

    public String getMetadata() { return mMetadata; }

    @Override
    public String toString() {
        // Shows type, state and event id only; the text and other ids are left out.
        return "MessagingChatMessage{" + mMessageType + ", " + mMessageState + ", event=" + mEventId + "}";
    }
}
