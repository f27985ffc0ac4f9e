package com.evdedex.messaging.model;

/** A row of the conversation list: the message and the nickname of the agent who sent it. */
public class FullMessageRow {
    private final MessagingChatMessage mMessagingChatMessage;
    private final String mAgentNickname;

    public FullMessageRow(MessagingChatMessage message, String agentNickname) {
        mMessagingChatMessage = message;
        mAgentNickname = agentNickname;
    }

    /** A day header row: its time is the start of the day, its text the day's label. */
    public static FullMessageRow createDateHeader(long timestamp, String text) {
        return new FullMessageRow(new MessagingChatMessage(null, text, timestamp, null, null,
                MessagingChatMessage.MessageType.DATE_HEADER, MessagingChatMessage.MessageState.RECEIVED, -1, null, null), null);
    }

    public MessagingChatMessage getMessagingChatMessage() {
        return mMessagingChatMessage;
    }

    public String getAgentNickname() {
        return mAgentNickname;
    }
}
