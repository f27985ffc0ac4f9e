package com.evdedex.infra.model

import org.json.JSONArray
import org.json.JSONObject

/** A quick-reply option: the text shown and the text sent when it is tapped. */
class MessageOption(val displayText: String, val value: String)

/**
 * The brand's greeting shown in an empty or closed conversation, with optional quick replies.
 */
class LPWelcomeMessage(val welcomeMessage: String?) {

    enum class MessageFrequency { FIRST_TIME_CONVERSATION, EVERY_CONVERSATION }

    var messageFrequency: MessageFrequency = MessageFrequency.FIRST_TIME_CONVERSATION
    var numberOfItemsPerRow: Int = 8
    var messageOptions: List<MessageOption> = ArrayList()

    /**
     * The options as a structured-content quick replies element, each one publishing its value.
     * Without options this is null, unless [includeEmpty] asks for an empty element.
     */
    fun getQuickReplies(includeEmpty: Boolean): String? {
        if (messageOptions.isEmpty() && !includeEmpty) return null
        val replies = JSONArray()
        for (option in messageOptions) {
            val action = JSONObject().put("type", "publishText").put("text", option.value)
            replies.put(
                JSONObject().put("type", "button").put("title", option.displayText)
                    .put("click", JSONObject().put("actions", JSONArray().put(action)))
            )
        }
        return JSONObject().put("type", "quickReplies").put("itemsPerRow", numberOfItemsPerRow)
            .put("replies", replies).toString()
    }
}

/**
 * The consumer the identity service signed in: its id and the token its socket is opened with.
 * Two are the same consumer when their ids are equal, whatever their tokens.
 */
class Consumer(val consumerId: String?, val token: String?) {
    override fun equals(other: Any?) = other is Consumer && other.consumerId == consumerId
    override fun hashCode() = consumerId?.hashCode() ?: 0
    override fun toString() = "Consumer($consumerId)"
}
