/*
 * Keeps the toolbar title set to the agent name from agent-details broadcasts. onResume registers
 * a receiver that sets the reported nickname as the title, and onPause unregisters it. After
 * inflation onInitCompleted gives subclasses a hook, and they can override setAgentName to show
 * the name differently.
 */
package com.evdedex.infra.messaging_ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.evdedex.api.EvdeDexIntents
import com.evdedex.infra.LocalBroadcastReceiver

/**
 * The conversation's toolbar. While registered it shows the name of the agent that the SDK reports
 * (agent details changed).
 */
open class LPToolBar(context: Context?, attrs: AttributeSet?) : Toolbar(context!!, attrs) {
    /**
     * Built on the first registerReceivers call and reused after that.
     */
    private var agentReceiver: LocalBroadcastReceiver? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        onInitCompleted()
    }

    open fun onInitCompleted() {}

    open fun onPause() = unregisterReceivers()

    open fun onResume() = registerReceivers()

    open fun setAgentName(agentName: String) {
        title = agentName
    }

    protected fun registerReceivers() {
        val receiver = agentReceiver
        // The first call builds the receiver, and later calls register the same instance again. A
        // broadcast without a nickname sets an empty title.
        if (receiver == null) {
            agentReceiver = LocalBroadcastReceiver.Builder().addAction(EvdeDexIntents.ACTION_AGENT_DETAILS_CHANGED)
                .build { _, intent -> setAgentName(intent.getStringExtra(EvdeDexIntents.EXTRA_AGENT_NICKNAME) ?: "") }
        } else {
            receiver.register()
        }
    }

    protected fun unregisterReceivers() {
        agentReceiver?.unregister()
    }

    protected fun setTitleAsAccessibilityHeading(title: TextView?) {
        title?.let { ViewCompat.setAccessibilityHeading(it, true) }
    }
}
