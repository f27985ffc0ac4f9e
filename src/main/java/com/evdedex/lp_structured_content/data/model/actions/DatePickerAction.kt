/*
 * Holds a date picker action's raw JSON and exposes it unchanged through data. Visiting does
 * nothing, and both toString and accessibilityDescription return empty strings.
 */
package com.evdedex.lp_structured_content.data.model.actions

import com.evdedex.lp_structured_content.data.visitor.ElementVisitor
import org.json.JSONException
import org.json.JSONObject

class DatePickerAction @Throws(JSONException::class) constructor(private val jsonObject: JSONObject) : BaseAction(jsonObject) {
    override fun accept(visitor: ElementVisitor?) {}

    val data: JSONObject
        get() = jsonObject

    override fun toString(): String {
        return ""
    }

    override val accessibilityDescription = ""
}
