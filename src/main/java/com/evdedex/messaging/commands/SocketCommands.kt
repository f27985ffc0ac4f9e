/*
 * Builds the consumer's conversation actions as JSON requests and sends them over SocketManager.
 * The time-to-respond, resolve, close-dialog and rating commands go through
 * updateConversationField, which wraps one field in a "cm.UpdateConversationField" request.
 * Chat-state and delivery-status commands send "ms.PublishEvent" with no callback, so their
 * outcome is never reported. The upload-token command sends its own request type and turns the
 * answer into a success or an error. The callbacks passed to updateConversationField receive a
 * status code, with 0 standing for a request that was never sent.
 */
package com.evdedex.messaging.commands

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo
import com.evdedex.api.response.types.DeliveryStatus
import com.evdedex.api.response.types.TTRType
import com.evdedex.api.request.GeneratedUploadTokenField
import com.evdedex.infra.ICallback
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.model.types.ChatState
import com.evdedex.infra.network.socket.SocketManager
import com.evdedex.messaging.model.AmsConversations
import com.evdedex.messaging.model.AmsDialogs
import org.json.JSONArray
import org.json.JSONObject

/** A conversation-field update of the current conversation of a target (brand). */
private fun updateConversationField(url: String?, conversationId: String?, field: JSONObject, callback: ((Int) -> Unit)? = null) {
    // Without a conversation id nothing is sent, but the callback still gets one answer (0), so a
    // caller waiting on it is not left hanging.
    if (conversationId == null) {
        LPLog.w("UpdateConversationField", "no conversation")
        callback?.invoke(0)
        return
    }
    // The server takes a list of fields, so the single field goes in as a one-element array.
    val body = JSONObject().put("conversationId", conversationId).put("conversationField", JSONArray().put(field))
    val sent = SocketManager.getInstance().send(url, "cm.UpdateConversationField", body) { code, _ -> callback?.invoke(code) }
    // A false return from send means the request did not go out; it is reported the same way as a
    // missing conversation, with 0.
    if (!sent) callback?.invoke(0)
}

/** Marks the target's conversation urgent or normal (its time to respond). */
class ChangeConversationTTRCommand(
    private val conversations: AmsConversations, private val targetId: String, private val url: String?, private val ttrType: TTRType
) {
    /**
     * The conversation is looked up by target; if the target has none, the id is null and only the
     * "no conversation" warning and the 0 answer happen.
     */
    fun execute() = updateConversationField(url, conversations.getConversationFromTargetIdMap(targetId)?.conversationId,
        JSONObject().put("field", "TTRField").put("ttrType", ttrType.name))
}

/** Resolves (closes) the target's conversation on the consumer's side. */
class ResolveConversationCommand(private val conversations: AmsConversations, private val targetId: String, private val url: String?) {
    fun execute() = updateConversationField(url, conversations.getConversationFromTargetIdMap(targetId)?.conversationId,
        JSONObject().put("field", "ConversationStateField").put("conversationState", "CLOSE"))
}

/**
 * Closes one dialog. The callback hears the answer's status: success for 200, otherwise an
 * exception whose message is the status.
 */
class CloseDialogCommand(private val dialogs: AmsDialogs, private val dialogId: String, private val url: String?) {
    /**
     * The lambda in execute reads this when the answer arrives, so a callback set after execute
     * still hears the result if it is set before the answer.
     */
    private var callback: ICallback<Int, Exception>? = null

    fun setCallback(callback: ICallback<Int, Exception>?) {
        this.callback = callback
    }

    fun execute() {
        val dialog = dialogs.getDialogById(dialogId)
        val change = JSONObject().put("field", "DialogChange").put("type", "UPDATE")
            .put("dialog", JSONObject().put("dialogId", dialogId).put("state", "CLOSE").put("closedCause", "Closed by consumer"))
        // An unknown dialogId gives a null conversation id, so the callback's onError gets
        // Exception("0").
        updateConversationField(url, dialog?.conversationId, change) { code ->
            val cb = callback
            // Any code other than 200 becomes an error whose message is the code, e.g. 0 for a
            // request that was not sent.
            if (code == 200) cb?.onSuccess(code) else cb?.onError(Exception(code.toString()))
        }
    }
}

/** Tells the agent whether the consumer is typing. */
class ChangeChatStateCommand(private val dialogs: AmsDialogs, private val url: String?, private val state: ChatState) {
    fun execute() {
        // With no active dialog the typing state is dropped silently.
        val dialog = dialogs.getActiveDialog() ?: return
        val body = JSONObject().put("dialogId", dialog.dialogId).put("conversationId", dialog.conversationId)
            .put("event", JSONObject().put("type", "ChatStateEvent").put("chatState", state.name))
        SocketManager.getInstance().send(url, "ms.PublishEvent", body, null)
    }
}

/** The consumer's rating of a conversation ([surveyUrl] names the rated conversation). */
class SendCsatCommand(private val url: String?, private val surveyUrl: String?, private val rating: Int, private val note: Int) {
    /**
     * surveyUrl is passed where the other commands pass a conversation id; if it is null, the
     * rating is not sent.
     */
    fun execute() = updateConversationField(url, surveyUrl,
        JSONObject().put("field", "CSATRate").put("csatRate", rating).put("csatResolutionConfirmation", note))
}

/** Reports the consumer's delivery state (accepted, read, error) of an agent's message. */
class DeliveryStatusUpdateCommand(
    private val url: String?, private val brandId: String, private val dialogId: String, private val conversationId: String,
    private val sequence: Int, private val status: DeliveryStatus, private val info: DeliveryStatusUpdateInfo?
) {
    fun execute() {
        // Only the one given sequence number is reported, as a one-element list.
        val event = JSONObject().put("type", "AcceptStatusEvent").put("status", status.name).put("sequenceList", JSONArray().put(sequence))
        val body = JSONObject().put("dialogId", dialogId).put("conversationId", conversationId).put("event", event)
        // Metadata is added only when info is given.
        info?.let { body.put("metadata", it.metadata) }
        SocketManager.getInstance().send(url, "ms.PublishEvent", body, null)
    }
}

/** Asks for the one-time tokens of a secure form; the callback gets a GeneratedUploadTokenField.Response.Body. */
class SendGenerateUploadTokenCommand(
    private val url: String?, private val dialogId: String, private val activeDialogId: String,
    private val invitationId: String, private val callback: ICallback<Any, Throwable>
) {
    fun execute() {
        val body = GeneratedUploadTokenField.body(activeDialogId, invitationId).put("targetDialogId", dialogId)
        // Any answer other than 200 becomes an error that names the code.
        val sent = SocketManager.getInstance().send(url, GeneratedUploadTokenField.TYPE, body) { code, response ->
            if (code == 200) callback.onSuccess(GeneratedUploadTokenField.Response.Body(response))
            else callback.onError(Exception("GenerateUploadToken answered $code"))
        }
        // A request that was not sent gets its own error, separate from a server refusal.
        if (!sent) callback.onError(Exception("socket is not open"))
    }
}
