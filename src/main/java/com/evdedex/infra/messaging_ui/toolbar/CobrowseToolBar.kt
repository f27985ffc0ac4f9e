/*
 * Toolbar variant that shows the agent name as its title and ties receiver registration to the
 * pause and resume callbacks.
 */
package com.evdedex.infra.messaging_ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import com.evdedex.infra.messaging_ui.R

class CobrowseToolBar(context: Context?, attrs: AttributeSet?) : LPToolBar(context, attrs) {
    private var toolbarTitle: TextView? = null

    override fun onInitCompleted() {
        toolbarTitle = findViewById(R.id.lpui_toolbar_title)
        // Setup ends the same way as a resume, so receivers are registered as soon as the view is
        // ready.
        onResume()
    }

    override fun onPause() {
        unregisterReceivers()
    }

    override fun onResume() {
        registerReceivers()
    }

    override fun setAgentName(agentName: String) {
        // The title view is looked up again here, so a name set before setup finishes still finds
        // it.
        toolbarTitle = findViewById(R.id.lpui_toolbar_title)
        setTitleAsAccessibilityHeading(toolbarTitle)
        toolbarTitle?.text = agentName
        toolbarTitle?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
