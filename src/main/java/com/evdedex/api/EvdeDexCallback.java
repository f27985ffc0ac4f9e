/*
 * Each method is one event with its data, and an implementing class must define every one, since
 * the interface has no default bodies. Where an event has deprecated overloads, the current one
 * takes richer data: LPConversationData with an id and an optional close reason, a star rating
 * beside the conversation id, or an LpError instead of a TaskType. A host moving off a deprecated
 * overload should handle the current one, which carries at least the same facts.
 */
package com.evdedex.api;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.model.AgentData;

/**
 * The host app's listener for conversation, agent, connection and CSAT events.
 */
public interface EvdeDexCallback {
    void onAgentAvatarTapped(AgentData agentData);

    void onAgentDetailsChanged(AgentData agentData);

    void onAgentTyping(boolean isTyping);

    void onConnectionChanged(boolean isConnected);

    void onConversationFragmentClosed();

    void onConversationMarkedAsNormal();

    void onConversationMarkedAsUrgent();

    @Deprecated
    void onConversationResolved();

    @Deprecated
    void onConversationResolved(CloseReason closeReason);

    void onConversationResolved(LPConversationData data);

    @Deprecated
    void onConversationStarted();

    void onConversationStarted(LPConversationData data);

    void onCsatDismissed();

    void onCsatLaunched();

    void onCsatSkipped();

    @Deprecated
    void onCsatSubmitted(String conversationId);

    void onCsatSubmitted(String conversationId, int starRating);

    void onError(LpError lpError, String message);

    @Deprecated
    void onError(TaskType type, String message);

    void onOfflineHoursChanges(boolean isOfflineHoursOn);

    void onStructuredContentLinkClicked(String uri);

    void onTokenExpired();

    void onUnauthenticatedUserExpired();

    void onUserActionOnPreventedPermission(PermissionType permissionType);

    void onUserDeniedPermission(PermissionType permissionType, boolean doNotShowAgainMarked);
}
