/*
 * Reads and writes the messages table through the DBHelper singleton, keyed by event id and
 * filtered by brand. When choosing which rows the screen shows, it joins the dialogs and
 * conversations tables. Most writes end with notifyChanged, so registered listeners learn that the
 * data moved. Some deletes are wrapped in DataBaseCommand and run only when the caller executes
 * them, so their notification fires at that point. Quick replies are cached in two fields that
 * getQuickReplies fills and resetQuickRepliesMessageHolder empties.
 */
package com.evdedex.messaging.model

import android.content.ContentValues
import android.database.Cursor
import com.evdedex.api.response.types.ConversationState
import com.evdedex.api.response.types.DeliveryStatus
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.Infra
import com.evdedex.infra.LPConversationHistoryMaxDaysDateType
import com.evdedex.infra.LPConversationsHistoryStateToDisplay
import com.evdedex.infra.controller.DBEncryptionHelper
import com.evdedex.infra.controller.EncryptionVersion
import com.evdedex.infra.database.DBHelper
import com.evdedex.infra.database.DataBaseCommand
import com.evdedex.infra.database.transaction_helper.InsertOrUpdateSQLCommand
import com.evdedex.infra.database.transaction_helper.UpdateSQLCommand
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.model.MessagingChatMessage.MessageState
import com.evdedex.messaging.model.MessagingChatMessage.MessageType
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The messages of the consumer's conversations, stored in the database (texts encrypted).
 * Listeners hear on the main thread whenever the messages (or their conversations) change.
 */
class AmsMessages(private val controller: Messaging) {

    /**
     * The session's forms; clear() empties them, while shutDown() leaves them in place.
     */
    @JvmField
    val mFormsManager = FormsManager()

    /**
     * Copy-on-write, so listeners can be added or removed while notifyChanged iterates. A Runnable
     * added twice is posted twice per change, and remove drops only its first copy.
     */
    private val listeners = CopyOnWriteArrayList<Runnable>()

    fun addListener(listener: Runnable) = listeners.add(listener)

    fun removeListener(listener: Runnable) = listeners.remove(listener)

    /**
     * Hands each listener to Infra's postOnMainThread once per call, so a loop of writes produces
     * one round of notifications per write.
     */
    fun notifyChanged() = listeners.forEach { Infra.instance.postOnMainThread(it) }

    /** Stores a message, or updates the stored one with the same event id. */
    fun addMessage(brandId: String, message: MessagingChatMessage) {
        // Type and state are stored as enum ordinals. The same values feed both the insert and the
        // update matched on event_id, so storing a message twice leaves one row holding the latest
        // fields.
        val values = ContentValues().apply {
            put("event_id", message.eventId)
            put("dialog_id", message.dialogId)
            put("brand_id", brandId)
            put("originator_id", message.originatorId)
            put("text", message.message)
            put("content_type", message.contentType)
            put("message_type", message.messageType.ordinal)
            put("status", message.messageState.ordinal)
            put("timestamp", message.timeStamp)
            put("server_sequence", message.serverSequence)
            put("metadata", message.metadata)
        }
        // The update side gets its own ContentValues copy built from the same columns.
        DBHelper.getInstance().execute(InsertOrUpdateSQLCommand("messages", values, ContentValues(values), "event_id=?", arrayOf(message.eventId)))
        notifyChanged()
    }

    /** A sent message's new state, and its place in the dialog once the server gave one (else -1). */
    fun updateMessageState(eventId: String, state: MessageState, sequence: Int) {
        // A negative sequence, such as the -1 that updateMessagesState passes, leaves
        // server_sequence as stored; 0 and above overwrite it.
        val values = ContentValues().apply {
            put("status", state.ordinal)
            if (sequence >= 0) put("server_sequence", sequence)
        }
        DBHelper.getInstance().execute(UpdateSQLCommand("messages", values, "event_id=?", arrayOf(eventId)))
        notifyChanged()
    }

    /** The state the agent reported for the consumer's message at [sequence] of the dialog. */
    fun updateStateBySequence(dialogId: String, sequence: Int, state: MessageState) {
        val values = ContentValues().apply { put("status", state.ordinal) }
        // Every row of that dialog with this sequence takes the state. If no stored row has the
        // sequence, nothing changes, but listeners are still notified.
        DBHelper.getInstance().execute(UpdateSQLCommand("messages", values, "dialog_id=? AND server_sequence=?", arrayOf(dialogId, sequence.toString())))
        notifyChanged()
    }

    /**
     * One update and one notification per id; an empty list does nothing.
     */
    fun updateMessagesState(eventIds: List<String>, state: MessageState) {
        eventIds.forEach { updateMessageState(it, state, -1) }
    }

    /** Messages sent before their conversation existed move to its dialog. */
    fun moveTempDialogMessages(brandId: String, dialogId: String) {
        val values = ContentValues().apply { put("dialog_id", dialogId) }
        // Only this brand's rows still tagged TEMP_DIALOG move, including the welcome row that
        // ConversationUtils stores under that tag. No notification is sent.
        DBHelper.getInstance().execute(UpdateSQLCommand("messages", values, "brand_id=? AND dialog_id=?", arrayOf(brandId, TEMP_DIALOG)))
    }

    /**
     * Returned unexecuted. The query runs when the caller executes the command, and the first
     * matching row, or null, goes to its post-query step, as in setDeliveryStatusUpdateCommand.
     */
    fun getMessageByEventId(eventId: String) = DataBaseCommand<MessagingChatMessage?> {
        DBHelper.getInstance().query("SELECT $COLUMNS FROM messages m WHERE m.event_id=?", arrayOf(eventId)).use { c ->
            if (c.moveToFirst()) read(c) else null
        }
    }

    /** The consumer's messages of the brand still waiting to be sent, oldest first. */
    fun getPendingMessages(brandId: String): List<MessagingChatMessage> =
        queryMessages("SELECT $COLUMNS FROM messages m WHERE m.brand_id=? AND m.status=? ORDER BY m.timestamp, m._id", arrayOf(brandId, MessageState.PENDING.ordinal.toString()))
            .filter { it.messageType.isConsumer() }

    /**
     * The rows the conversation screen shows for the brand, as the view params ask: all history
     * or only the open (or closed) conversations, and at most the given number of days.
     */
    fun loadRows(brandId: String, params: ConversationViewParams?): List<FullMessageRow> {
        // Left joins keep messages whose dialog or conversation is not stored, such as TEMP_DIALOG
        // rows. Their state, start and end columns, positions 11 to 13 after the eleven message
        // columns, come back null.
        val sql = "SELECT $COLUMNS, c.state, c.start_timestamp, c.end_timestamp FROM messages m LEFT JOIN dialogs d ON m.dialog_id=d.dialog_id " +
            "LEFT JOIN conversations c ON d.conversation_id=c.conversation_id WHERE m.brand_id=? ORDER BY m.timestamp, m._id"
        val rows = ArrayList<FullMessageRow>()
        DBHelper.getInstance().query(sql, arrayOf(brandId)).use { c ->
            while (c.moveToNext()) {
                val message = read(c)
                // A missing conversation state counts as not closed, so such rows pass the OPEN
                // filter and fail the CLOSE one.
                val closed = !c.isNull(11) && c.getInt(11) == ConversationState.CLOSE.ordinal
                // A null params keeps every row, which is how ConversationUtils checks whether the
                // brand already has messages.
                if (params != null && !shown(params, closed, c.getLong(12), c.getLong(13))) continue
                // The nickname comes from the stored profile of the originator and is null when no
                // profile is found.
                rows.add(FullMessageRow(message, controller.amsUsers.getUserProfile(message.originatorId)?.nickname))
            }
        }
        return rows
    }

    private fun shown(params: ConversationViewParams, closed: Boolean, start: Long, end: Long): Boolean {
        when (params.historyConversationsStateToDisplay) {
            LPConversationsHistoryStateToDisplay.OPEN -> if (closed) return false
            LPConversationsHistoryStateToDisplay.CLOSE -> if (!closed) return false
            else -> Unit
        }
        val maxDays = params.historyConversationsMaxDays
        // A negative day limit means no limit, and a start time of 0 is kept whatever the limit.
        if (maxDays < 0 || start == 0L) return true
        val date = if (params.historyConversationMaxDaysType == LPConversationHistoryMaxDaysDateType.endConversationDate && end > 0) end else start
        // Example: limit 7 days, endConversationDate chosen, conversation ended 3 days ago. The
        // date is the end, the cutoff is now minus 604,800,000 ms, so the row is shown. With no
        // end time (0), its start would be tested instead.
        return date >= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(maxDays.toLong())
    }

    private fun queryMessages(sql: String, args: Array<String?>): List<MessagingChatMessage> {
        val list = ArrayList<MessagingChatMessage>()
        DBHelper.getInstance().query(sql, args).use { c -> while (c.moveToNext()) list.add(read(c)) }
        return list
    }

    private fun read(c: Cursor): MessagingChatMessage {
        // Column positions follow COLUMNS: 9 is encryptVer, and text (3) and metadata (10) are
        // both decrypted with that version. A stored ordinal outside an enum's range makes
        // values()[n] throw.
        val version = EncryptionVersion.values()[c.getInt(9)]
        return MessagingChatMessage(
            c.getString(2), DBEncryptionHelper.decrypt(version, c.getString(3)), c.getLong(4), c.getString(1), c.getString(0),
            MessageType.values()[c.getInt(5)], MessageState.values()[c.getInt(6)], c.getInt(7), c.getString(8),
            DBEncryptionHelper.decrypt(version, c.getString(10))
        )
    }

    /** Removes the brand's welcome (outbound) message. */
    fun removeLastOutboundMessage() = DataBaseCommand {
        // Deletes by message type alone, with no brand condition, and notifies once the command is
        // executed.
        DBHelper.getInstance().delete("messages", "message_type=?", arrayOf(MessageType.BRAND.ordinal.toString())).also { notifyChanged() }
    }

    fun removeAllMessages(brandId: String) {
        // Runs at once, unlike clearAllMessages, which performs the same delete only when its
        // command is executed.
        DBHelper.getInstance().delete("messages", "brand_id=?", arrayOf(brandId))
        notifyChanged()
    }

    fun clearMessagesOfClosedConversations(brandId: String) = DataBaseCommand {
        // Only rows whose dialog belongs to a conversation in CLOSE state go; TEMP_DIALOG rows and
        // rows without a stored dialog stay.
        DBHelper.getInstance().delete(
            "messages", "brand_id=? AND dialog_id IN (SELECT d.dialog_id FROM dialogs d JOIN conversations c ON d.conversation_id=c.conversation_id WHERE c.state=?)",
            arrayOf(brandId, ConversationState.CLOSE.ordinal.toString())
        ).also { notifyChanged() }
    }

    fun clearAllMessages(brandId: String) = DataBaseCommand {
        DBHelper.getInstance().delete("messages", "brand_id=?", arrayOf(brandId)).also { notifyChanged() }
    }

    /** Reports a form's state to the agent (as the delivery status of its message). */
    fun setDeliveryStatusUpdateCommand(form: Form, status: DeliveryStatus) {
        // With no stored dialog, nothing is sent. A message that is not found is reported with
        // sequence -1. The send happens in the query's background post-query step.
        val dialog = controller.amsDialogs.getDialogById(form.dialogId) ?: return
        getMessageByEventId(form.eventId).setPostQueryOnBackground { message ->
            controller.sendDeliveryStatusUpdateCommand(dialog.brandId, dialog.dialogId, dialog.conversationId, message?.serverSequence ?: -1, status, null)
        }.execute()
    }

    /**
     * One-brand cache: getQuickReplies("A") loads A, a call for "B" replaces it with B, and "A"
     * then loads again. A cached null is reread from preferences on each call.
     */
    private var quickReplies: String? = null
    private var quickRepliesBrandId: String? = null

    /** The quick replies under the conversation's last message (cached per brand until reset). */
    fun getQuickReplies(brandId: String): String? =
        quickReplies?.takeIf { quickRepliesBrandId == brandId }
            ?: QuickRepliesMessageHolder.getQuickReplies(brandId).also { quickReplies = it; quickRepliesBrandId = brandId }

    fun resetQuickRepliesMessageHolder() {
        // Drops the cache so the next getQuickReplies reads preferences again, picking up replies
        // saved since.
        quickReplies = null
        quickRepliesBrandId = null
    }

    fun clear() {
        // Forgets the session's forms only; stored messages and listeners stay.
        mFormsManager.clear()
    }

    fun shutDown() {
        // Only the listeners go, so later writes still happen but notify no one.
        listeners.clear()
    }

    companion object {
        /**
         * Dialog id given to messages stored before their conversation has a dialog;
         * moveTempDialogMessages replaces it.
         */
        const val TEMP_DIALOG = "TEMP_DIALOG"
        /**
         * Order fixed by read(): positions 0 to 10, with loadRows appending three conversation
         * columns after them.
         */
        private const val COLUMNS = "m.event_id, m.dialog_id, m.originator_id, m.text, m.timestamp, m.message_type, m.status, m.server_sequence, m.content_type, m.encryptVer, m.metadata"
    }
}
