/*
 * Parses structured content JSON into an element tree, renders it through a ViewBuilderVisitor
 * into one ViewGroup, adds that ViewGroup to the container and sets the container's accessibility
 * description. The container must be supplied through setLayoutContainer before load. The handler
 * also implements StructuredContentContainerUpdates and passes itself to the visitor, which lets
 * rendering code resize the container width through onChangeContainerSize. Failures during parsing
 * or rendering are logged and swallowed, so the caller gets no error. The only exception load lets
 * through is the missing-container check.
 */
package com.evdedex.lp_structured_content

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdedex.lp_structured_content.data.model.elements.BaseElement
import com.evdedex.lp_structured_content.data.model.elements.SimpleElement
import com.evdedex.lp_structured_content.data.model.elements.complex.CarouselElement
import com.evdedex.lp_structured_content.data.parsers.ElementParser
import com.evdedex.lp_structured_content.logger.SCLogHandler
import com.evdedex.lp_structured_content.logger.StructuredContentLog
import com.evdedex.lp_structured_content.ui.OnSCActionClickListener
import com.evdedex.lp_structured_content.ui.QRActionClickListener
import com.evdedex.lp_structured_content.ui.visitor.StructuredContentContainerOperations
import com.evdedex.lp_structured_content.ui.visitor.StructuredContentContainerUpdates
import com.evdedex.lp_structured_content.ui.visitor.ViewBuilderVisitor
import org.json.JSONObject

class StructuredContentHandler(private val context: Context, private val globalListener: OnSCActionClickListener?, private val quickRepliesActionClickListener: QRActionClickListener?, private val structuredContentContainerOperations: StructuredContentContainerOperations?) : StructuredContentContainerUpdates {
    private var mStructuredContentContainer: ConstraintLayout? = null
    private var structuredContentElement: SimpleElement? = null
    /**
     * A carousel with 3 elements gets the plural string filled with 3. A carousel with 0 elements,
     * and any element that is not a carousel, gets the single-element string filled with the
     * rendered ViewGroup's own contentDescription.
     */
    private fun constructContainerDescription(baseElement: BaseElement?, viewGroup: ViewGroup): String {
        val messageDescription: String
        if (baseElement is CarouselElement) {
            val elementsCount = baseElement.getElementList().size
            messageDescription = if (elementsCount < 1) {
                context.getString(R.string.lp_sc_single_element, viewGroup.contentDescription)
            } else {
                context.getString(R.string.lp_sc_plural_elements, elementsCount)
            }
        } else {
            messageDescription = context.getString(R.string.lp_sc_single_element, viewGroup.contentDescription)
        }
        return messageDescription
    }

    fun isStructuredContentEmpty(jsonObject: JSONObject?): Boolean {
        return ElementParser.Companion.isStructuredContentEmpty(jsonObject)
    }

    /**
     * This method will load the structured content element
     *
     * @param jsonObject structured content json object
     */
    fun load(jsonObject: JSONObject?) {
        // This check sits outside the try, so a missing container reaches the caller as an
        // exception instead of being logged.
        if (mStructuredContentContainer == null) {
            throw IllegalArgumentException("Cannot load Structured Content data. Missing layout container")
        }
        try {
            // parse returns null for null input, an unknown type or bad JSON. In that case accept
            // is skipped through the safe call, but the visitor's ViewGroup is still added below.
            structuredContentElement = ElementParser.Companion.parse(jsonObject)
            val visitor = ViewBuilderVisitor(context, globalListener, structuredContentContainerOperations, this)

            quickRepliesActionClickListener?.let {
                visitor.setQuickRepliesActionListener(it)
            }
            structuredContentElement?.accept(visitor)
            // Each load adds another child view. Children from earlier loads are not removed here.
            mStructuredContentContainer?.addView(visitor.viewGroup)
            structuredContentContainerOperations?.onStructuredContentLoaded()
            //Setting up content description for the container
            var element: BaseElement? = null
            // When a quick-replies listener exists, element stays null, so the container simply
            // takes the ViewGroup's contentDescription and no carousel count is built.
            if (quickRepliesActionClickListener == null) {
                element = structuredContentElement
            }
            var containerDescription: CharSequence?
            if (element != null) {
                containerDescription = constructContainerDescription(element, visitor.viewGroup)
                if (containerDescription == null) {
                    containerDescription = visitor.viewGroup.contentDescription
                }
            } else {
                containerDescription = visitor.viewGroup.contentDescription
            }
            mStructuredContentContainer?.contentDescription = containerDescription
        } catch (e: Exception) {
            // Any exception raised after the container check is logged through SCLogHandler and
            // swallowed. A view added before the failure stays in the container.
            SCLogHandler.e(TAG, "Failed to load structured content: $e")
        }
    }

    override fun onChangeContainerSize(percent: Float) {
        SCLogHandler.i(TAG, "Setting up percent width of structured content container")
        // This needs a non-null container whose layoutParams are ConstraintLayout.LayoutParams.
        // Otherwise the cast throws.
        val layoutParams = mStructuredContentContainer?.layoutParams as ConstraintLayout.LayoutParams
        // With percent 0.8, a match-constraint width becomes 80% of the parent. requestLayout then
        // applies the change.
        layoutParams.matchConstraintPercentWidth = percent
        mStructuredContentContainer?.requestLayout()
    }

    fun setLayoutContainer(structuredContentContainer: ConstraintLayout?) {
        // Passing null is accepted here but makes the next load throw.
        mStructuredContentContainer = structuredContentContainer
    }

    fun subscribeToLogs(structuredContentLog: StructuredContentLog) {
        // The subscription is registered with SCLogHandler, the same logger this class writes its
        // info and error messages to.
        SCLogHandler.addSubscription(structuredContentLog)
    }

    companion object {
        private const val TAG = "StructuredContentHandler"
    }
}
