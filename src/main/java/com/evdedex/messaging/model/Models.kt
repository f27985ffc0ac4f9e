package com.evdedex.messaging.model

import com.evdedex.api.response.types.CloseReason
import com.evdedex.api.response.types.ConversationState
import com.evdedex.api.response.types.DialogState
import com.evdedex.api.response.types.DialogType
import com.evdedex.api.response.types.TTRType
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.auth.LPAuthenticationType

/** A user of the conversation (agent or consumer) as the server describes it. */
class MessagingUserProfile(
    val originatorId: String?,
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
    val avatarUrl: String?,
    val description: String?,
    val isAgent: Boolean
)

/** A conversation of the consumer with the brand; its target is the brand. */
class Conversation(
    val conversationId: String,
    val brandId: String,
    val targetId: String,
    var state: ConversationState,
    var ttrType: TTRType = TTRType.NORMAL,
    var closeReason: CloseReason? = null,
    val startTimestamp: Long = System.currentTimeMillis(),
    var endTimestamp: Long = 0
)

/** A dialog of a conversation (the main one, a post-conversation survey, a co-browse session). */
class Dialog(
    val dialogId: String,
    val conversationId: String,
    val brandId: String,
    val targetId: String,
    var state: DialogState,
    val dialogType: DialogType,
    val channelType: String?,
    var assignedAgentId: String?,
    val startTimestamp: Long,
    var endTimestamp: Long = 0
) {
    val isOpen get() = state == DialogState.OPEN
}

/** The consumer's account with a brand: how it signs in and the brand's service domains. */
class AmsAccount(val brandId: String) {
    var lpAuthenticationParams: LPAuthenticationParams? = null
    /** Service name -> host, as the brand's service lookup gave them. */
    val serviceDomains = HashMap<String, String>()
    var token: String? = null

    val isAuthenticated get() = lpAuthenticationParams?.authType == LPAuthenticationType.AUTH

    fun getServiceDomain(service: String): String? = serviceDomains[service]
}

/** A co-browse session offered in a dialog; it can be joined while its dialog is open. */
class CoBrowseMetadata(val brandId: String, val dialogId: String, val url: String?, val isJoinable: Boolean)
