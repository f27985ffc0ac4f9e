/*
 * Movement method for a message TextView that lets link spans react only to touches on a line's
 * drawn text, and manages the text selection. When the behavior is selectable, a new touch clears
 * any selection and the event goes straight to Touch, skipping LinkMovementMethod's link handling.
 * Otherwise, the touch is hit-tested against its line: inside, LinkMovementMethod handles it;
 * outside, the selection is cleared and only Touch scrolling applies.
 */
package com.evdedex.infra.messaging_ui.view.adapter

import android.graphics.RectF
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.view.MotionEvent
import android.widget.TextView
import com.evdedex.infra.messaging_ui.view.adapter.copybehavior.ContextualActionBehavior

class ContextualMovementMethod(
    private val contextualActionBehavior: ContextualActionBehavior?
) : LinkMovementMethod() {

    /**
     * The rect spans from the line's left edge across its measured width, not the view's width, so
     * taps to the right of a short line fall outside it.
     */
    private fun getLineBounds(layout: Layout, line: Int): RectF {
        return RectF(layout.getLineLeft(line), layout.getLineTop(line).toFloat(),
            layout.getLineLeft(line) + layout.getLineWidth(line),
            layout.getLineBottom(line).toFloat())
    }

    private fun isActionHandled(textView: TextView, event: MotionEvent): Boolean {
        // Maps the touch from view coordinates into layout coordinates by removing padding and
        // adding the scroll offset.
        val x = event.x - textView.totalPaddingLeft.toFloat() + textView.scrollX
        val y = event.y - textView.totalPaddingTop.toFloat() + textView.scrollY

        val line = textView.layout.getLineForVertical(y.toInt())

        return getLineBounds(textView.layout, line).contains(x, y)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // A null behavior counts as not selectable.
        val isSelectable = contextualActionBehavior?.isSelectable() == true

        // Clear any text selection when a new touch starts, before passing the touch on
        if (isSelectable) {
            val spannable = widget.text as? Spannable
            if (spannable != null && event.actionMasked == MotionEvent.ACTION_DOWN) {
                Selection.removeSelection(spannable)
            }
        } else {
            // Inside the text, the base class can dispatch clicks to ClickableSpans.
            return if (isActionHandled(widget, event)) {
                return super.onTouchEvent(widget, buffer, event)
            } else {
                val spannable = widget.text as? Spannable
                if (spannable != null) {
                    Selection.removeSelection(spannable)
                }
                Touch.onTouchEvent(widget, buffer, event)
            }
        }
        // Only the selectable path reaches this line.
        return Touch.onTouchEvent(widget, buffer, event)
    }
}
