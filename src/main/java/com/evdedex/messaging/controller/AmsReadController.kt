/*
 * Sends READ receipts for received agent messages over the brand's socket and marks them READ in
 * the local messages store. Nothing is sent once shutDown has run or while the socket is not
 * ready.
 */
package com.evdedex.messaging.controller

import com.evdedex.api.response.types.DeliveryStatus
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.model.MessagingChatMessage
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tells the agent which of its messages the consumer has seen: while the conversation is shown,
 * agent messages not read yet are reported READ.
 */
class AmsReadController(private val controller: Messaging) {
    /**
     * Starts true; shutDown sets it false and nothing here sets it back.
     */
    private val active = AtomicBoolean(true)

    fun sendReadAcknowledgements(brandId: String, rows: List<com.evdedex.messaging.model.FullMessageRow>) {
        // While the socket is not ready nothing is sent or marked, so the messages stay RECEIVED
        // and a later call can still report them.
        if (!active.get() || !controller.mConnectionController.isSocketReady(brandId)) return
        for (row in rows) {
            val message = row.messagingChatMessage
            // Skips consumer messages, messages not in RECEIVED (so rows already marked READ are
            // not sent twice), and messages with a negative server sequence.
            if (message.messageType.isConsumer || message.messageState != MessagingChatMessage.MessageState.RECEIVED || message.serverSequence < 0) continue
            // The dialog must be in the in-memory dialog map; a message of an unknown dialog is
            // skipped.
            val dialog = controller.amsDialogs.getDialogById(message.dialogId) ?: continue
            controller.sendDeliveryStatusUpdateCommand(brandId, dialog.dialogId, dialog.conversationId, message.serverSequence, DeliveryStatus.READ, null)
            // Marking the message READ locally makes the state check above skip it on the next
            // call with the same rows.
            controller.amsMessages.updateMessageState(message.eventId, MessagingChatMessage.MessageState.READ, -1)
        }
    }

    fun shutDown() = active.set(false)
}
