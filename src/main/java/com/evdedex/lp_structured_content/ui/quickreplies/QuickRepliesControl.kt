package com.evdedex.lp_structured_content.ui.quickreplies

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.evdedex.lp_structured_content.data.model.elements.complex.QuickRepliesElement
import com.evdedex.lp_structured_content.ui.OnSCActionClickListener
import com.evdedex.lp_structured_content.ui.QRActionClickListener

/** The quick reply buttons, in rows of the element's itemsPerRow. Tapping one runs its actions. */
class QuickRepliesControl(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setQuickRepliesElement(element: QuickRepliesElement, firstItem: Int, listener: OnSCActionClickListener?, qrListener: QRActionClickListener?) {
        removeAllViews()
        var row: LinearLayout? = null
        element.replies.drop(firstItem).forEachIndexed { index, reply ->
            if (index % element.itemsPerRow == 0) {
                row = LinearLayout(context).also { addView(it) }
            }
            val button = Button(context).apply {
                text = reply.title
                isAllCaps = false
                setOnClickListener {
                    reply.actions.forEach { action -> listener?.onSCActionClicked(action, reply.metadata) }
                    qrListener?.onQuickReplyClicked(reply.title)
                }
            }
            row?.addView(button)
        }
        contentDescription = element.replies.drop(firstItem).joinToString(", ") { it.title }
    }
}
