/*
 * A mutable bundle of options for the conversation screen, set through the constructor and setters
 * and read back through getters; nothing here checks or combines the values. Fields not given
 * start at defaults: all history states, no day limit, the start-date day type, no campaign and a
 * welcome message built with null.
 */
package com.evdedex.infra;

import com.evdedex.infra.model.LPWelcomeMessage;

/**
 * How the conversation screen is shown: read-only or not, which history, the campaign it starts
 * from and the welcome message of a new conversation. Setters return this for chaining.
 */
public class ConversationViewParams {
    private boolean mReadOnlyMode;
    /**
     * Null until setCampaignInfo is called.
     */
    private CampaignInfo mCampaignInfo;
    private LPConversationsHistoryStateToDisplay mHistoryConversationsStateToDisplay = LPConversationsHistoryStateToDisplay.ALL;
    private int mHistoryConversationsMaxDays = -1;
    private LPConversationHistoryMaxDaysDateType mHistoryConversationMaxDaysType = LPConversationHistoryMaxDaysDateType.startConversationDate;
    /**
     * Each instance builds its own default welcome message object rather than sharing one.
     */
    private LPWelcomeMessage mLpWelcomeMessage = new LPWelcomeMessage(null);

    public ConversationViewParams(boolean readOnlyMode) {
        mReadOnlyMode = readOnlyMode;
    }

    public ConversationViewParams setReadOnlyMode(boolean readOnlyMode) {
        mReadOnlyMode = readOnlyMode;
        return this;
    }

    public boolean isReadOnlyMode() {
        return mReadOnlyMode;
    }

    public ConversationViewParams setCampaignInfo(CampaignInfo campaignInfo) {
        mCampaignInfo = campaignInfo;
        return this;
    }

    public CampaignInfo getCampaignInfo() {
        return mCampaignInfo;
    }

    public ConversationViewParams setHistoryConversationsStateToDisplay(LPConversationsHistoryStateToDisplay state) {
        mHistoryConversationsStateToDisplay = state;
        return this;
    }

    public LPConversationsHistoryStateToDisplay getHistoryConversationsStateToDisplay() {
        return mHistoryConversationsStateToDisplay;
    }

    /** -1 (the default) shows all days. */
    public ConversationViewParams setHistoryConversationsMaxDays(int maxDays) {
        mHistoryConversationsMaxDays = maxDays;
        return this;
    }

    public int getHistoryConversationsMaxDays() {
        return mHistoryConversationsMaxDays;
    }

    public ConversationViewParams setHistoryConversationMaxDaysType(LPConversationHistoryMaxDaysDateType type) {
        mHistoryConversationMaxDaysType = type;
        return this;
    }

    public LPConversationHistoryMaxDaysDateType getHistoryConversationMaxDaysType() {
        return mHistoryConversationMaxDaysType;
    }

    public LPWelcomeMessage getLpWelcomeMessage() {
        return mLpWelcomeMessage;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot take part in a chain.
     */
    public void setLpWelcomeMessage(LPWelcomeMessage lpWelcomeMessage) {
        mLpWelcomeMessage = lpWelcomeMessage;
    }

    @Override
    public String toString() {
        // Prints only whether a campaign is set, not its contents, and leaves out the day type and
        // welcome message.
        return "ConversationViewParams{readOnly=" + mReadOnlyMode + ", campaign=" + (mCampaignInfo != null)
                + ", history=" + mHistoryConversationsStateToDisplay + ", maxDays=" + mHistoryConversationsMaxDays + "}";
    }
}
