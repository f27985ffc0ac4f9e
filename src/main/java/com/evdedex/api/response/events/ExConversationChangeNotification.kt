/*
 * Applies a batch of conversation changes from the socket to the stored conversations, agent
 * profiles and dialogs, then tells the message store once that it changed. For each change it
 * compares the incoming conversation with the one stored for the brand before updating. That
 * comparison decides between a started event, a resolved row and event, or neither. Open dialogs
 * are subscribed for their messages through the socket, and cobrowse dialogs also go to
 * CoBrowseManager.
 */
package com.evdedex.api.response.events

import com.evdedex.api.response.types.CloseReason
import com.evdedex.api.response.types.ConversationState
import com.evdedex.api.response.types.DialogState
import com.evdedex.api.response.types.DialogType
import com.evdedex.api.response.types.TTRType
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.infra.Infra
import com.evdedex.infra.messaging.R
import com.evdedex.infra.network.socket.BaseResponseHandler
import com.evdedex.infra.network.socket.SocketManager
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.background.CoBrowseManager
import com.evdedex.messaging.model.CoBrowseMetadata
import com.evdedex.messaging.model.Conversation
import com.evdedex.messaging.model.Dialog
import com.evdedex.messaging.model.MessagingChatMessage
import com.evdedex.messaging.model.MessagingUserProfile
import org.json.JSONObject

/**
 * "cqm.ExConversationChangeNotification": the consumer's conversations as they change. Each is
 * stored with its dialogs; a new open conversation is reported as started, an open one that
 * closes as resolved (with a row in the conversation), a new assigned agent as changed agent
 * details. The messages of every open dialog are subscribed to.
 */
class ExConversationChangeNotification private constructor(private val controller: Messaging) : BaseResponseHandler() {

    override fun handle(body: JSONObject) {
        // Without a changes array nothing is stored and no change notice goes out.
        val changes = body.optJSONArray("changes") ?: return
        for (i in 0 until changes.length()) {
            // A change lacking result, convId or conversationDetails throws and ends the batch.
            // Earlier changes stay stored, but notifyChanged is skipped.
            val result = changes.getJSONObject(i).getJSONObject("result")
            handleConversation(result.getString("convId"), result.getJSONObject("conversationDetails"))
        }
        controller.amsMessages.notifyChanged()
    }

    private fun handleConversation(conversationId: String, details: JSONObject) {
        val brandId = details.getString("brandId")
        val state = ConversationState.valueOf(details.getString("state"))
        // Read before the update below, so the comparison sees what was stored before this change.
        val previous = controller.amsConversations.getConversationFromTargetIdMap(brandId)
        // Example: stored c1 is OPEN and c1 arrives CLOSE, so wasOpen is true and the conversation
        // is reported resolved; c2 arriving CLOSE is not.
        val wasOpen = previous?.conversationId == conversationId && previous.state == ConversationState.OPEN
        val known = previous?.conversationId == conversationId
        // An empty or absent closeReason gives null; an unknown name makes valueOf throw.
        val closeReason = details.optString("closeReason").takeIf { it.isNotEmpty() }?.let { CloseReason.valueOf(it) }
        val conversation = Conversation(
            conversationId, brandId, brandId, state, TTRType.valueOf(details.optString("ttrType", "NORMAL")), closeReason,
            details.optLong("startTs", System.currentTimeMillis()), details.optLong("endTs", 0)
        )
        controller.amsConversations.update(conversation)

        details.optJSONArray("participants")?.let { participants ->
            for (p in 0 until participants.length()) {
                val user = participants.getJSONObject(p)
                if (user.optString("role") != "ASSIGNED_AGENT") continue
                val profile = MessagingUserProfile(user.getString("id"), user.optString("firstName"), user.optString("lastName"),
                    user.optString("nickname"), user.optString("avatarUrl"), user.optString("description"), true)
                // A missing stored profile counts as a change too, since its null nickname differs
                // from the optString value, which is never null.
                val changed = controller.amsUsers.getUserProfile(profile.originatorId)?.nickname != profile.nickname
                controller.amsUsers.updateUserProfile(brandId, profile)
                if (changed) controller.onAgentDetailsChanged(profile, state == ConversationState.OPEN)
            }
        }

        val url = controller.mAccountsController.getConnectionUrl(brandId)
        details.optJSONArray("dialogs")?.let { dialogs ->
            for (d in 0 until dialogs.length()) {
                val json = dialogs.getJSONObject(d)
                // An empty assigned agent id is stored as null, and a missing creation time falls
                // back to the conversation start.
                val dialog = Dialog(
                    json.getString("dialogId"), conversationId, brandId, brandId, DialogState.valueOf(json.getString("state")),
                    DialogType.valueOf(json.optString("dialogType", "MAIN")), json.optString("channelType", "MESSAGING"),
                    json.optString("assignedAgentId").takeIf { it.isNotEmpty() }, json.optLong("creationTs", conversation.startTimestamp),
                    json.optLong("endTs", 0)
                )
                controller.amsDialogs.update(dialog)
                if (dialog.channelType == "COBROWSE") {
                    CoBrowseManager.instance.update(CoBrowseMetadata(brandId, dialog.dialogId, json.optString("url"), dialog.isOpen))
                }
                // addSubscription runs only for open dialogs, and the subscribe request goes out
                // only when it returns true.
                if (dialog.isOpen && controller.messagingEventSubscriptionManager.addSubscription(dialog.dialogId)) {
                    val subscribe = JSONObject().put("dialogId", dialog.dialogId).put("conversationId", conversationId).put("fromSeq", 0)
                    SocketManager.getInstance().send(url, "ms.SubscribeMessagingEvents", subscribe, null)
                }
            }
        }

        // known is false when nothing is stored for the brand or a different conversation is. So
        // an OPEN update for the stored id is not reported as started again.
        if (state == ConversationState.OPEN && !known) {
            controller.mEventsProxy.onConversationStarted(LPConversationData(conversationId))
        } else if (state == ConversationState.CLOSE && wasOpen) {
            val context = Infra.instance.applicationContext
            // The system row uses endTs when it is above 0, else the current time. Its event id is
            // resolved_ plus the conversation id, such as resolved_c1.
            controller.amsMessages.addMessage(brandId, MessagingChatMessage(null, context.getString(R.string.lp_conversation_resolved),
                conversation.endTimestamp.takeIf { it > 0 } ?: System.currentTimeMillis(), null, "resolved_$conversationId",
                MessagingChatMessage.MessageType.SYSTEM_RESOLVED, MessagingChatMessage.MessageState.RECEIVED, -1, null, null))
            controller.mEventsProxy.onConversationResolved(LPConversationData(conversationId, closeReason))
        }
    }

    companion object {
        @JvmStatic
        fun getResponseHandler(controller: Messaging): BaseResponseHandler = ExConversationChangeNotification(controller)
    }
}
