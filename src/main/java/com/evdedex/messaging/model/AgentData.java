package com.evdedex.messaging.model;

/** The agent of a conversation as reported to the host app. */
public class AgentData {
    public String mFirstName;
    public String mLastName;
    public String mAvatarURL;
    public String mEmployeeId;
    public String mNickName;
    public String mAgentId;

    @Override
    public String toString() {
        return "AgentData{" + mNickName + ", id=" + mAgentId + "}";
    }
}
