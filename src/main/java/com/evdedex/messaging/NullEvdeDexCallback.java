package com.evdedex.messaging;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.messaging.model.AgentData;

/** The callback in force until the host app sets one: it ignores every event. */
class NullEvdeDexCallback implements EvdeDexCallback {
    @Override public void onAgentAvatarTapped(AgentData agentData) { }
    @Override public void onAgentDetailsChanged(AgentData agentData) { }
    @Override public void onAgentTyping(boolean isTyping) { }
    @Override public void onConnectionChanged(boolean isConnected) { }
    @Override public void onConversationFragmentClosed() { }
    @Override public void onConversationMarkedAsNormal() { }
    @Override public void onConversationMarkedAsUrgent() { }
    @Override public void onConversationResolved() { }
    @Override public void onConversationResolved(CloseReason closeReason) { }
    @Override public void onConversationResolved(LPConversationData data) { }
    @Override public void onConversationStarted() { }
    @Override public void onConversationStarted(LPConversationData data) { }
    @Override public void onCsatDismissed() { }
    @Override public void onCsatLaunched() { }
    @Override public void onCsatSkipped() { }
    @Override public void onCsatSubmitted(String conversationId) { }
    @Override public void onCsatSubmitted(String conversationId, int starRating) { }
    @Override public void onError(LpError lpError, String message) { }
    @Override public void onError(TaskType type, String message) { }
    @Override public void onOfflineHoursChanges(boolean isOfflineHoursOn) { }
    @Override public void onStructuredContentLinkClicked(String uri) { }
    @Override public void onTokenExpired() { }
    @Override public void onUnauthenticatedUserExpired() { }
    @Override public void onUserActionOnPreventedPermission(PermissionType permissionType) { }
    @Override public void onUserDeniedPermission(PermissionType permissionType, boolean doNotShowAgainMarked) { }
}
