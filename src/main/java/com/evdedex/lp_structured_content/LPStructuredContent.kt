/*
 * Provides a small facade over one StructuredContentHandler, which is built once in init and
 * receives every public call unchanged. Call setContainer with a non-null container before load,
 * because the handler's load throws IllegalArgumentException when no container is set. Log
 * subscriptions and the emptiness check work without a container.
 */
package com.evdedex.lp_structured_content

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdedex.lp_structured_content.logger.StructuredContentLog
import com.evdedex.lp_structured_content.ui.OnSCActionClickListener
import com.evdedex.lp_structured_content.ui.QRActionClickListener
import com.evdedex.lp_structured_content.ui.visitor.StructuredContentContainerOperations
import org.json.JSONObject

class LPStructuredContent(
    context: Context,
    structuredContentActionClickListener: OnSCActionClickListener?,
    quickRepliesActionClickListener: QRActionClickListener?,
    structuredContentContainerOperations: StructuredContentContainerOperations?
) {
    private val structuredContentHandler: StructuredContentHandler

    fun subscribeToLogs(structuredContentLog: StructuredContentLog) {
        structuredContentHandler.subscribeToLogs(structuredContentLog)
    }

    fun load(structuredContentData: JSONObject?) {
        return structuredContentHandler.load(structuredContentData)
    }

    fun setContainer(structuredContentContainer: ConstraintLayout?) {
        structuredContentHandler.setLayoutContainer(structuredContentContainer)
    }

    fun isStructuredContentEmpty(jsonObject: JSONObject?): Boolean? {
        return structuredContentHandler.isStructuredContentEmpty(jsonObject)
    }

    /**
     * This runs after the property declaration above and assigns the handler exactly once, so the
     * non-null val is set before any public method can run.
     */
    init {
        structuredContentHandler = StructuredContentHandler(
            context, structuredContentActionClickListener, quickRepliesActionClickListener, structuredContentContainerOperations
        )
    }
}
