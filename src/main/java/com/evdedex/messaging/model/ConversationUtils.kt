package com.evdedex.messaging.model

import com.evdedex.infra.model.LPWelcomeMessage
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.model.MessagingChatMessage.MessageState
import com.evdedex.messaging.model.MessagingChatMessage.MessageType

/** Rows the SDK itself adds to a conversation that is empty or closed. */
class ConversationUtils(private val controller: Messaging) {

    /**
     * Shows the brand's welcome message (one row per brand, replaced each time) unless it has no
     * text; with FIRST_TIME_CONVERSATION it is shown only while the brand has no other message.
     */
    fun updateWelcomeMessage(brandId: String, welcomeMessage: LPWelcomeMessage?) {
        val text = welcomeMessage?.welcomeMessage
        if (text.isNullOrEmpty()) return
        if (welcomeMessage.messageFrequency == LPWelcomeMessage.MessageFrequency.FIRST_TIME_CONVERSATION &&
            controller.amsMessages.loadRows(brandId, null).any { it.messagingChatMessage.messageType != MessageType.BRAND }) return
        controller.amsMessages.addMessage(brandId, MessagingChatMessage(null, text, System.currentTimeMillis(), AmsMessages.TEMP_DIALOG,
            "welcome_$brandId", MessageType.BRAND, MessageState.RECEIVED, -1, "text/plain", null))
    }

    /** The outbound message of the campaign the conversation comes from: its welcome message. */
    fun updateOutboundCampaignMessage(brandId: String) {
        val params = controller.conversationViewParams ?: return
        if (params.campaignInfo != null) updateWelcomeMessage(brandId, params.lpWelcomeMessage)
    }
}
