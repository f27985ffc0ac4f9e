/*
 * Supplies an empty default body for each listed EvdeDexCallback event, so a class that extends
 * this interface compiles while overriding only the events it needs. Nothing is stored or ordered
 * here, and each default ignores its arguments, including nullable ones.
 */
package au.com.velnelor.express.common.messaging

import com.evdedex.api.EvdeDexCallback
import com.evdedex.api.response.types.CloseReason
import com.evdedex.api.sdk.PermissionType
import com.evdedex.messaging.model.AgentData

/**
 * Gives every EvdeDexCallback method an empty body, so an implementer overrides only the events
 * it cares about. Any event not overridden is silently dropped.
 */
interface EvdeDexCallbackDefaults : EvdeDexCallback {
    override fun onAgentAvatarTapped(agentData: AgentData?) {}
    override fun onAgentDetailsChanged(agentData: AgentData?) {}
    override fun onAgentTyping(isTyping: Boolean) {}
    override fun onConnectionChanged(isConnected: Boolean) {}
    override fun onConversationFragmentClosed() {}
    override fun onConversationMarkedAsNormal() {}
    override fun onConversationMarkedAsUrgent() {}
    /**
     * Both onConversationResolved overloads have their own empty default, so overriding one does
     * not catch calls made to the other.
     */
    override fun onConversationResolved() {}
    override fun onConversationResolved(closeReason: CloseReason?) {}
    override fun onConversationStarted() {}
    override fun onCsatDismissed() {}
    override fun onCsatLaunched() {}
    override fun onCsatSkipped() {}
    /**
     * The conversation id may be null, and the rating is passed through without any range check.
     */
    override fun onCsatSubmitted(conversationId: String?, rating: Int) {}
    override fun onOfflineHoursChanges(isOfflineHours: Boolean) {}
    override fun onStructuredContentLinkClicked(uri: String?) {}
    override fun onUnauthenticatedUserExpired() {}
    override fun onUserActionOnPreventedPermission(permissionType: PermissionType?) {}
    override fun onUserDeniedPermission(permissionType: PermissionType?, doNotShowAgain: Boolean) {}
}
