/*
 * Applies one dialog's batch of events to the message store in order. Each change gets an event
 * id, a timestamp and a sender check against the brand's consumer id. Its type then picks the
 * handling: content adds a row, or for a consumer message already stored only updates its state.
 * Rich content adds a row and passes on quick replies, accept statuses update rows by sequence,
 * and chat states report typing. Types not matched are skipped.
 */
package com.evdedex.api.response.events

import com.evdedex.api.response.types.DeliveryStatus
import com.evdedex.infra.network.socket.BaseResponseHandler
import com.evdedex.messaging.model.Form
import com.evdedex.messaging.model.MessagingChatMessage
import com.evdedex.messaging.model.MessagingChatMessage.MessageState
import com.evdedex.messaging.model.MessagingChatMessage.MessageType
import com.evdedex.messaging.model.QuickRepliesMessageHolder
import com.evdedex.messaging.Messaging
import org.json.JSONObject

/**
 * "ms.MessagingEventNotification": events of a dialog, each with its place (sequence) in it.
 * Agent texts, structured content and secure-form invitations become rows of the conversation;
 * the consumer's own messages (from another device or the history) are kept as sent; delivery
 * states of the consumer's messages and the agent's typing are reported.
 */
class MessagingEventNotification private constructor(private val controller: Messaging) : BaseResponseHandler() {

    override fun handle(body: JSONObject) {
        val dialogId = body.getString("dialogId")
        val dialog = controller.amsDialogs.getDialogById(dialogId)
        // Falls back to the body's brandId when the dialog is not stored yet.
        val brandId = dialog?.brandId ?: body.optString("brandId")
        val consumerId = controller.getOriginatorId(brandId)
        val changes = body.getJSONArray("changes")
        for (i in 0 until changes.length()) {
            val change = changes.getJSONObject(i)
            val event = change.getJSONObject("event")
            val sequence = change.optInt("sequence", -1)
            val originatorId = change.optString("originatorId")
            val fromConsumer = originatorId == consumerId
            val time = change.optLong("serverTimestamp", System.currentTimeMillis())
            // Without an eventId, one is built from the dialog id and sequence, such as d1_5, or
            // d1_-1 when the sequence is missing too.
            val eventId = change.optString("eventId").takeIf { it.isNotEmpty() } ?: "${dialogId}_$sequence"
            when (event.getString("type")) {
                "ContentEvent" -> {
                    val contentType = event.optString("contentType", "text/plain")
                    // The form is recorded whoever sent the event; only the row type below checks
                    // the sender.
                    if (contentType == "forms/secure-invitation") {
                        val form = event.getJSONObject("message")
                        controller.amsMessages.mFormsManager.addForm(Form(form.getString("invitationId"), dialogId, form.optString("title"),
                            eventId, form.optString("formUrl")))
                    }
                    // The sender check comes first, so a consumer's form invitation is stored as
                    // CONSUMER.
                    val type = when {
                        fromConsumer -> MessageType.CONSUMER
                        contentType == "forms/secure-invitation" -> MessageType.AGENT_FORM
                        else -> MessageType.AGENT
                    }
                    val state = if (fromConsumer) MessageState.SENT else MessageState.RECEIVED
                    // the consumer's own message comes back: its stored row (maybe masked) only gets its state
                    if (fromConsumer && controller.amsMessages.getMessageByEventId(eventId).executeSynchronously() != null) {
                        controller.amsMessages.updateMessageState(eventId, state, sequence)
                        continue
                    }
                    // get(...).toString() keeps a string message as it is and turns a JSON object
                    // into its text; a missing message throws.
                    controller.amsMessages.addMessage(brandId, MessagingChatMessage(originatorId, event.get("message").toString(), time,
                        dialogId, eventId, type, state, sequence, contentType, change.optJSONArray("metadata")?.toString()))
                }
                "RichContentEvent" -> {
                    controller.amsMessages.addMessage(brandId, MessagingChatMessage(originatorId, event.getJSONObject("content").toString(), time,
                        dialogId, eventId, MessageType.AGENT_STRUCTURED_CONTENT, MessageState.RECEIVED, sequence, "rich-content", null))
                    // The event's quickReplies, or null when it has none, are passed on before the
                    // holder is reset.
                    QuickRepliesMessageHolder.updateAgentQuickReplies(brandId, event.optJSONObject("quickReplies")?.toString())
                    controller.amsMessages.resetQuickRepliesMessageHolder()
                }
                "AcceptStatusEvent" -> if (!fromConsumer) {
                    val state = when (DeliveryStatus.valueOf(event.getString("status"))) {
                        DeliveryStatus.READ -> MessageState.READ
                        DeliveryStatus.ERROR -> MessageState.ERROR
                        else -> MessageState.RECEIVED
                    }
                    val sequences = event.getJSONArray("sequenceList")
                    // Each listed sequence is updated in this dialog, so [4, 5] marks two rows.
                    for (s in 0 until sequences.length()) controller.amsMessages.updateStateBySequence(dialogId, sequences.getInt(s), state)
                }
                "ChatStateEvent" -> if (!fromConsumer) controller.mEventsProxy.onAgentTyping(event.optString("chatState") == "COMPOSING")
            }
        }
    }

    companion object {
        fun getType() = "ms.MessagingEventNotification"

        fun getResponseHandler(controller: Messaging): BaseResponseHandler = MessagingEventNotification(controller)
    }
}
