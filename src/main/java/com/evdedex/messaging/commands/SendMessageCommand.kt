package com.evdedex.messaging.commands

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo
import com.evdedex.api.response.types.ConversationState
import com.evdedex.api.response.types.DialogState
import com.evdedex.api.response.types.DialogType
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.infra.Infra
import com.evdedex.infra.configuration.Configuration
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.messaging.R
import com.evdedex.infra.network.socket.SocketManager
import com.evdedex.infra.utils.MaskedMessage
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.model.AmsMessages
import com.evdedex.messaging.model.Conversation
import com.evdedex.messaging.model.Dialog
import com.evdedex.messaging.model.Form
import com.evdedex.messaging.model.MessagingChatMessage
import com.evdedex.messaging.model.MessagingChatMessage.MessageState
import com.evdedex.messaging.model.MessagingChatMessage.MessageType
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Sends a consumer's text message: it is stored as PENDING at once, then published in the
 * brand's open conversation (which is requested first when there is none). While the socket is
 * not ready it stays PENDING and goes out once the connection is back. A message the server does
 * not confirm in time makes the SDK reconnect.
 */
open class SendMessageCommand @JvmOverloads constructor(
    protected val controller: Messaging,
    protected val targetId: String,
    protected val brandId: String,
    protected val maskedMessage: MaskedMessage,
    protected val info: DeliveryStatusUpdateInfo? = null
) {
    protected open val eventId: String = UUID.randomUUID().toString()
    protected open val messageType: MessageType
        get() = if (maskedMessage.isMasked) MessageType.CONSUMER_MASKED else MessageType.CONSUMER
    protected open val contentType = "text/plain"
    protected open val dialogId: String?
        get() = null

    /** Stores the message, then sends it. */
    open fun execute() {
        store()
        if (maskedMessage.isMasked && maskedMessage.maskedSystemMessage != null) {
            controller.amsMessages.addMessage(brandId, MessagingChatMessage(null, maskedMessage.maskedSystemMessage, System.currentTimeMillis(),
                AmsMessages.TEMP_DIALOG, UUID.randomUUID().toString(), MessageType.SYSTEM_MASKED, MessageState.RECEIVED, -1, null, null))
        }
        outgoing[eventId] = Outgoing(maskedMessage.serverMessage, contentType, info?.metadata ?: outgoing[eventId]?.metadata, dialogId)
        sendPendingMessages(controller, brandId)
    }

    protected open fun store() {
        val dialog = dialogId ?: controller.amsDialogs.getActiveDialog()?.dialogId ?: AmsMessages.TEMP_DIALOG
        controller.amsMessages.addMessage(brandId, MessagingChatMessage(controller.getOriginatorId(brandId), maskedMessage.dbMessage,
            System.currentTimeMillis(), dialog, eventId, messageType, MessageState.PENDING, -1, contentType, info?.toString()))
    }

    /** What goes out for a pending message besides its stored row. */
    private class Outgoing(val text: String, val contentType: String, val metadata: JSONArray?, val dialogId: String?)

    companion object {
        private const val TAG = "SendMessageCommand"
        private val outgoing = ConcurrentHashMap<String, Outgoing>()
        private val requesting = ConcurrentHashMap.newKeySet<String>()
        private val inFlight = ConcurrentHashMap.newKeySet<String>()

        /**
         * Publishes the brand's pending messages, in order, once the socket is ready; without an
         * open conversation one is requested first.
         */
        @JvmStatic
        fun sendPendingMessages(controller: Messaging, brandId: String) {
            if (!controller.mConnectionController.isSocketReady(brandId)) return
            val url = controller.mAccountsController.getConnectionUrl(brandId)
            val conversation = controller.amsConversations.getConversationFromTargetIdMap(brandId)
            val dialog = controller.amsDialogs.getActiveDialog()
            val pending = controller.amsMessages.getPendingMessages(brandId)
            if (pending.isEmpty()) return
            if (conversation == null || conversation.state != ConversationState.OPEN || dialog == null) {
                requestConversation(controller, brandId, url)
                return
            }
            for (message in pending) {
                if (!inFlight.add(message.eventId)) continue
                val out = outgoing[message.eventId]
                val event = JSONObject().put("type", "ContentEvent").put("contentType", out?.contentType ?: message.contentType ?: "text/plain")
                    .put("message", out?.text ?: message.message)
                val body = JSONObject().put("dialogId", out?.dialogId ?: dialog.dialogId).put("conversationId", conversation.conversationId)
                    .put("eventId", message.eventId).put("event", event)
                out?.metadata?.let { body.put("metadata", it) }
                val timerKey = "message_" + message.eventId
                val sent = SocketManager.getInstance().send(url, "ms.PublishEvent", body) { code, response ->
                    Infra.instance.eventManagerService.cancelTimer(timerKey)
                    inFlight.remove(message.eventId)
                    if (code == 200) {
                        outgoing.remove(message.eventId)
                        controller.amsMessages.updateMessageState(message.eventId, MessageState.SENT, response.optInt("sequence", -1))
                    } else if (code != 0) {
                        controller.amsMessages.updateMessageState(message.eventId, MessageState.ERROR, -1)
                    }
                }
                if (!sent) inFlight.remove(message.eventId)
                if (sent) {
                    val timeout = TimeUnit.SECONDS.toMillis(Configuration.getInteger(R.integer.lp_message_timeout_seconds).toLong())
                    Infra.instance.eventManagerService.startTimer(timerKey, timeout) {
                        inFlight.remove(message.eventId)
                        controller.onMessageTimeout(brandId)
                    }
                }
            }
        }

        private fun requestConversation(controller: Messaging, brandId: String, url: String?) {
            if (!requesting.add(brandId)) return
            val body = JSONObject().put("brandId", brandId)
            controller.conversationViewParams?.campaignInfo?.let {
                body.put("campaignInfo", JSONObject().put("campaignId", it.campaignId).put("engagementId", it.engagementId)
                    .put("contextId", it.contextId).put("sessionId", it.sessionId).put("visitorId", it.visitorId))
            }
            val sent = SocketManager.getInstance().send(url, "cm.ConsumerRequestConversation", body) { code, response ->
                requesting.remove(brandId)
                if (code != 200) {
                    LPLog.w(TAG, "ConsumerRequestConversation answered $code")
                    return@send
                }
                val conversationId = response.getString("conversationId")
                val dialogId = response.getString("dialogId")
                val now = System.currentTimeMillis()
                if (controller.amsConversations.getConversationFromTargetIdMap(brandId)?.conversationId != conversationId) {
                    controller.amsConversations.update(Conversation(conversationId, brandId, brandId, ConversationState.OPEN, startTimestamp = now))
                    controller.mEventsProxy.onConversationStarted(LPConversationData(conversationId))
                }
                if (controller.amsDialogs.getDialogById(dialogId) == null) {
                    controller.amsDialogs.update(Dialog(dialogId, conversationId, brandId, brandId, DialogState.OPEN, DialogType.MAIN, "MESSAGING", null, now))
                }
                controller.amsMessages.moveTempDialogMessages(brandId, dialogId)
                sendPendingMessages(controller, brandId)
            }
            if (!sent) requesting.remove(brandId)
        }
    }
}

/** Sends a stored message again under its event id. */
class ResendMessageCommand @JvmOverloads constructor(
    controller: Messaging, override val eventId: String, targetId: String, brandId: String, maskedMessage: MaskedMessage,
    info: DeliveryStatusUpdateInfo? = null
) : SendMessageCommand(controller, targetId, brandId, maskedMessage, info) {
    override fun store() {
        controller.amsMessages.updateMessageState(eventId, MessageState.PENDING, -1)
    }
}

/** A message with a link preview (title, address, description, picture, video). */
open class SendMessageWithURLCommand(
    controller: Messaging, targetId: String, brandId: String, maskedMessage: MaskedMessage,
    urlTitle: String?, urlAddress: String?, urlDescription: String?, urlPictureUrl: String?, urlVideoId: String?
) : SendMessageCommand(controller, targetId, brandId, maskedMessage, DeliveryStatusUpdateInfo(JSONArray().put(
    JSONObject().put("type", "ExternalUrl").put("title", urlTitle).put("url", urlAddress).put("description", urlDescription)
        .put("imageURL", urlPictureUrl).put("videoId", urlVideoId)))) {
    override val messageType get() = MessageType.CONSUMER_URL
}

/** Sends a stored link message again under its event id. */
class ResendURLMessageCommand(controller: Messaging, override val eventId: String, targetId: String, brandId: String, maskedMessage: MaskedMessage) :
    SendMessageCommand(controller, targetId, brandId, maskedMessage) {
    override val messageType get() = MessageType.CONSUMER_URL

    override fun store() {
        controller.amsMessages.updateMessageState(eventId, MessageState.PENDING, -1)
    }
}

/** Reports a submitted secure form in its dialog (the server copy holds only its ids). */
open class SendFormSubmissionMessageCommand(protected val form: Form, maskedMessage: MaskedMessage, controller: Messaging) :
    SendMessageCommand(controller, controller.amsDialogs.getDialogById(form.dialogId)?.targetId ?: "",
        controller.amsDialogs.getDialogById(form.dialogId)?.brandId ?: "", maskedMessage) {
    override val messageType get() = MessageType.CONSUMER_FORM
    override val contentType = "forms/secure-submission"
    override val dialogId: String? get() = form.dialogId
}

/** Reports a secure form submission again under its event id. */
class ResendFormSubmissionMessageCommand(form: Form, override val eventId: String, maskedMessage: MaskedMessage, controller: Messaging) :
    SendFormSubmissionMessageCommand(form, maskedMessage, controller) {
    override fun store() {
        controller.amsMessages.updateMessageState(eventId, MessageState.PENDING, -1)
    }
}
