package com.evdedex.lp_structured_content.ui

import com.evdedex.lp_structured_content.data.model.actions.BaseAction
import org.json.JSONArray

/** Hears the actions of a tapped element, with the element's metadata. */
fun interface OnSCActionClickListener {
    fun onSCActionClicked(action: BaseAction, metadata: JSONArray?)
}

/** Hears that a quick reply was tapped (after its actions ran), so the replies can be taken away. */
fun interface QRActionClickListener {
    fun onQuickReplyClicked(title: String)
}
