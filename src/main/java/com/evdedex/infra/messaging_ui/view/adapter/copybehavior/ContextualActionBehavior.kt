package com.evdedex.infra.messaging_ui.view.adapter.copybehavior

/** How a message bubble reacts to touches: selectable text, or taps that open links. */
fun interface ContextualActionBehavior {
    fun isSelectable(): Boolean
}
