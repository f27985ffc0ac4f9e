package com.evdedex.infra.utils;

/**
 * A consumer message in its two forms: what goes to the server and what is kept in the local
 * database. When masking changed it, maskedSystemMessage is the notice shown to the consumer.
 */
public class MaskedMessage {
    private String mServerMessage;
    private String mDbMessage;
    private final boolean mIsMasked;
    private final String mMaskedSystemMessage;

    public MaskedMessage(String serverMessage, String dbMessage, boolean isMasked, String maskedSystemMessage) {
        mServerMessage = serverMessage;
        mDbMessage = dbMessage;
        mIsMasked = isMasked;
        mMaskedSystemMessage = maskedSystemMessage;
    }

    public String getServerMessage() {
        return mServerMessage;
    }

    public void setServerMessage(String serverMessage) {
        mServerMessage = serverMessage;
    }

    public String getDbMessage() {
        return mDbMessage;
    }

    public void setDbMessage(String dbMessage) {
        mDbMessage = dbMessage;
    }

    public boolean isMasked() {
        return mIsMasked;
    }

    public String getMaskedSystemMessage() {
        return mMaskedSystemMessage;
    }
}
