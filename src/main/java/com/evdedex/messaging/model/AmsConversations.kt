/*
 * Keeps the consumer's conversations, dialogs and user profiles in in-memory concurrent maps and
 * writes each update to the "conversations", "dialogs" and "users" tables as an insert-or-update
 * keyed by id. Enum fields are stored by ordinal, so stored values follow the enums' declaration
 * order, and reading a dialog back rebuilds its enums by indexing values(). The clear methods
 * empty memory only, while the clear*Conversations and clear*Dialogs methods return a
 * DataBaseCommand wrapping a delete of the brand's rows. Consumer ids live only in memory;
 * profiles go to both.
 */
package com.evdedex.messaging.model

import android.content.ContentValues
import com.evdedex.api.response.types.ConversationState
import com.evdedex.api.response.types.DialogState
import com.evdedex.api.response.types.DialogType
import com.evdedex.infra.database.DBHelper
import com.evdedex.infra.database.DataBaseCommand
import com.evdedex.infra.database.transaction_helper.InsertOrUpdateSQLCommand
import com.evdedex.messaging.Messaging
import java.util.concurrent.ConcurrentHashMap

/**
 * The consumer's conversations: the current one of each target (brand) in memory, all of them in
 * the database.
 */
class AmsConversations(private val controller: Messaging) {
    /**
     * One current conversation per target id; older ones of the same target are only in the
     * database.
     */
    private val byTarget = ConcurrentHashMap<String, Conversation>()

    /**
     * A null target id gives null without touching the map.
     */
    fun getConversationFromTargetIdMap(targetId: String?): Conversation? = targetId?.let { byTarget[it] }

    fun isConversationActive(targetId: String?): Boolean =
        getConversationFromTargetIdMap(targetId)?.state == ConversationState.OPEN

    /** Stores a conversation the server reported; it becomes its target's current one unless an open one is. */
    fun update(conversation: Conversation) {
        // Replaces the current one when there is none, when it is the same conversation, when the
        // current one is not open, or when the new one is open; e.g. current C1 OPEN and incoming
        // C2 CLOSE keeps C1, incoming C2 OPEN replaces it.
        val current = byTarget[conversation.targetId]
        if (current == null || current.conversationId == conversation.conversationId || current.state != ConversationState.OPEN
            || conversation.state == ConversationState.OPEN) {
            byTarget[conversation.targetId] = conversation
        }
        // The database row is written for every conversation, current or not.
        val values = ContentValues().apply {
            put("conversation_id", conversation.conversationId)
            put("brand_id", conversation.brandId)
            put("target_id", conversation.targetId)
            put("state", conversation.state.ordinal)
            put("ttr_type", conversation.ttrType.ordinal)
            // A conversation without a close reason is stored as -1, outside the enum's ordinals.
            put("close_reason", conversation.closeReason?.ordinal ?: -1)
            put("start_timestamp", conversation.startTimestamp)
            put("end_timestamp", conversation.endTimestamp)
        }
        // The same values serve for insert and update, keyed on conversation_id, so a repeated
        // update rewrites the row.
        DBHelper.getInstance().execute(InsertOrUpdateSQLCommand("conversations", values, values, "conversation_id=?", arrayOf(conversation.conversationId)))
    }

    fun clearClosedConversations(brandId: String) = DataBaseCommand {
        // State is stored as an ordinal, so the closed state is matched by its ordinal as text.
        DBHelper.getInstance().delete("conversations", "brand_id=? AND state=?", arrayOf(brandId, ConversationState.CLOSE.ordinal.toString()))
    }

    fun clearAllConversations(brandId: String) = DataBaseCommand {
        DBHelper.getInstance().delete("conversations", "brand_id=?", arrayOf(brandId))
    }

    /**
     * Clears memory only; the database rows stay.
     */
    fun clear() = byTarget.clear()

    fun shutDown() = Unit
}

/** The dialogs of the consumer's conversations; the open main dialog is the active one. */
class AmsDialogs(private val controller: Messaging) {
    /**
     * Keyed by dialog id, across all brands and conversations.
     */
    private val dialogs = ConcurrentHashMap<String, Dialog>()

    fun getDialogById(dialogId: String?): Dialog? = dialogId?.let { dialogs[it] }

    /** The open dialog of the newest open conversation, or null. */
    fun getActiveDialog(): Dialog? = dialogs.values.filter { it.isOpen }.maxByOrNull { it.startTimestamp }

    fun update(dialog: Dialog) {
        // Every dialog is kept in memory, open or closed.
        dialogs[dialog.dialogId] = dialog
        val values = ContentValues().apply {
            put("dialog_id", dialog.dialogId)
            put("conversation_id", dialog.conversationId)
            put("brand_id", dialog.brandId)
            put("target_id", dialog.targetId)
            put("state", dialog.state.ordinal)
            put("dialog_type", dialog.dialogType.ordinal)
            put("channel_type", dialog.channelType)
            put("assigned_agent_id", dialog.assignedAgentId)
            put("start_timestamp", dialog.startTimestamp)
            put("end_timestamp", dialog.endTimestamp)
        }
        DBHelper.getInstance().execute(InsertOrUpdateSQLCommand("dialogs", values, values, "dialog_id=?", arrayOf(dialog.dialogId)))
    }

    /**
     * Memory is checked first; a database hit is returned but not put into the map, and a missing
     * row gives null.
     */
    fun queryDialogById(dialogId: String?) = DataBaseCommand<Dialog?> {
        // Columns are read by position in the order of the SELECT list, so the list and the
        // constructor arguments must stay aligned.
        getDialogById(dialogId) ?: DBHelper.getInstance().query(
            "SELECT dialog_id, conversation_id, brand_id, target_id, state, dialog_type, channel_type, assigned_agent_id, start_timestamp, end_timestamp FROM dialogs WHERE dialog_id=?",
            arrayOf(dialogId)
        ).use { c ->
            if (!c.moveToFirst()) null else Dialog(
                c.getString(0), c.getString(1), c.getString(2), c.getString(3), DialogState.values()[c.getInt(4)],
                DialogType.values()[c.getInt(5)], c.getString(6), c.getString(7), c.getLong(8), c.getLong(9)
            )
        }
    }

    fun clearClosedDialogs(brandId: String) = DataBaseCommand {
        // Closed dialogs are matched by the ordinal of CLOSE, as stored by update.
        DBHelper.getInstance().delete("dialogs", "brand_id=? AND state=?", arrayOf(brandId, DialogState.CLOSE.ordinal.toString()))
    }

    fun clearAllDialogs(brandId: String) = DataBaseCommand {
        DBHelper.getInstance().delete("dialogs", "brand_id=?", arrayOf(brandId))
    }

    fun clear() = dialogs.clear()

    fun shutDown() = Unit

    companion object {
        /** The messaging server handles dialogs of a conversation one by one. */
        @JvmStatic
        fun isUmsSupportingDialogs() = true
    }
}

/** The users of the consumer's conversations: the consumer id of each brand and the agents' profiles. */
class AmsUsers {
    /**
     * One consumer id per brand, filled when the consumer signs in.
     */
    private val consumerIds = ConcurrentHashMap<String, String>()
    /**
     * Keyed by originator id only, so a profile is shared by every brand that has the same
     * originator.
     */
    private val profiles = ConcurrentHashMap<String, MessagingUserProfile>()

    fun updateConsumerId(brandId: String, consumerId: String?) {
        // A null consumer id removes the brand's entry instead of storing null, which the
        // concurrent map would reject.
        if (consumerId == null) consumerIds.remove(brandId) else consumerIds[brandId] = consumerId
    }

    fun getConsumerId(brandId: String): String? = consumerIds[brandId]

    fun updateUserProfile(brandId: String, profile: MessagingUserProfile) {
        // A profile without an originator id is ignored: neither cached nor written.
        val id = profile.originatorId ?: return
        profiles[id] = profile
        val values = ContentValues().apply {
            put("originator_id", id)
            put("brand_id", brandId)
            put("first_name", profile.firstName)
            put("last_name", profile.lastName)
            put("nickname", profile.nickname)
            put("avatar_url", profile.avatarUrl)
            put("description", profile.description)
            // Stored as 1 for agents and 0 otherwise.
            put("user_type", if (profile.isAgent) 1 else 0)
        }
        DBHelper.getInstance().execute(InsertOrUpdateSQLCommand("users", values, values, "originator_id=?", arrayOf(id)))
    }

    fun getUserProfile(originatorId: String?): MessagingUserProfile? = originatorId?.let { profiles[it] }

    /**
     * Clears memory only; the users table keeps its rows.
     */
    fun clear() {
        consumerIds.clear()
        profiles.clear()
    }
}

/** Files shared in the conversations, as rows of their messages (path in the text). */
class AmsFiles
