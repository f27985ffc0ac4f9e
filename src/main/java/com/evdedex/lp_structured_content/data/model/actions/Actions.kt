package com.evdedex.lp_structured_content.data.model.actions

import com.evdedex.lp_structured_content.data.visitor.ElementVisitor
import org.json.JSONException
import org.json.JSONObject

/** Something a tap on an element does; [accessibilityDescription] is read to screen-reader users. */
abstract class BaseAction @Throws(JSONException::class) constructor(jsonObject: JSONObject) {
    val type: String = jsonObject.getString("type")

    abstract fun accept(visitor: ElementVisitor?)

    abstract val accessibilityDescription: String

    companion object {
        /** The actions of a "click" object that this SDK knows; others are skipped. */
        @JvmStatic
        fun parseActions(click: JSONObject?): List<BaseAction> {
            val actions = ArrayList<BaseAction>()
            val array = click?.optJSONArray("actions") ?: return actions
            for (i in 0 until array.length()) {
                val json = array.getJSONObject(i)
                when (json.optString("type")) {
                    "link" -> actions.add(LinkAction(json))
                    "publishText" -> actions.add(PublishTextAction(json))
                    "datePicker" -> actions.add(DatePickerAction(json))
                }
            }
            return actions
        }
    }
}

/** Opens a web address. */
class LinkAction(json: JSONObject) : BaseAction(json) {
    val uri: String = json.getString("uri")
    override fun accept(visitor: ElementVisitor?) {
        visitor?.visit(this)
    }

    override val accessibilityDescription: String get() = uri
}

/** Sends a text to the agent as the consumer's message. */
class PublishTextAction(json: JSONObject) : BaseAction(json) {
    val text: String = json.getString("text")
    override fun accept(visitor: ElementVisitor?) {
        visitor?.visit(this)
    }

    override val accessibilityDescription: String get() = text
}
