/*
 * Binds the conversation's FullMessageRow list to a RecyclerView with five kinds of row.
 * getItemViewType picks the kind from the message type and text, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder's class. submit replaces the
 * whole list. The structured-content holder is an inner class because its clicks and renderer call
 * back into the owning ConversationFragment.
 */
package com.evdedex.infra.messaging_ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.infra.messaging_ui.R
import com.evdedex.infra.messaging_ui.view.adapter.viewholder.AmsAgentMarkdownHyperlinkViewHolder
import com.evdedex.infra.messaging_ui.view.adapter.viewholder.AmsAgentViewHolder
import com.evdedex.infra.messaging_ui.view.adapter.viewholder.DateHeaderViewHolder
import com.evdedex.infra.ui.view.adapter.viewholder.MiddleViewHolder
import com.evdedex.lp_structured_content.LPStructuredContent
import com.evdedex.messaging.model.FullMessageRow
import com.evdedex.messaging.model.MessagingChatMessage.MessageState
import com.evdedex.messaging.model.MessagingChatMessage.MessageType
import org.json.JSONObject

/** The rows of the conversation screen: day headers, the consumer's and the agent's messages, structured content. */
internal class ConversationAdapter(private val fragment: ConversationFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var rows: List<FullMessageRow> = emptyList()
        private set

    /**
     * Swaps the list reference and rebinds every visible row, with no item animations. Like any
     * RecyclerView adapter change, it must be called on the main thread.
     */
    fun submit(newRows: List<FullMessageRow>) {
        rows = newRows
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int): Int {
        val message = rows[position].messagingChatMessage
        // Order matters. Date headers and structured content win first, and consumer messages come
        // before the markdown test, so consumer text containing "#md#" still gets a consumer
        // bubble. Agent text with "#md#" anywhere gets the markdown holder, and null text falls
        // through to the plain agent bubble.
        return when {
            message.messageType == MessageType.DATE_HEADER -> TYPE_HEADER
            message.messageType == MessageType.AGENT_STRUCTURED_CONTENT -> TYPE_STRUCTURED
            message.messageType.isConsumer -> TYPE_CONSUMER
            message.message?.contains("#md#") == true -> TYPE_AGENT_MARKDOWN
            else -> TYPE_AGENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> DateHeaderViewHolder(inflater.inflate(R.layout.lpmessaging_ui_date_header, parent, false))
            TYPE_STRUCTURED -> StructuredContentViewHolder(inflater.inflate(R.layout.lpmessaging_ui_structured_content_bubble, parent, false))
            TYPE_CONSUMER -> ConsumerViewHolder(inflater.inflate(R.layout.lpmessaging_ui_consumer_bubble, parent, false))
            // Both agent kinds inflate the same layout; only the holder class differs.
            TYPE_AGENT_MARKDOWN -> AmsAgentMarkdownHyperlinkViewHolder(inflater.inflate(R.layout.lpmessaging_ui_agent_bubble, parent, false))
            else -> AmsAgentViewHolder(inflater.inflate(R.layout.lpmessaging_ui_agent_bubble, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        val message = row.messagingChatMessage
        when (holder) {
            is DateHeaderViewHolder -> holder.setTimestamp(message.timeStamp)
            is StructuredContentViewHolder -> holder.bind(message.message)
            is ConsumerViewHolder -> holder.bind(message.message, message.messageState, message.timeStamp)
            is AmsAgentViewHolder -> holder.bind(message.message, row.agentNickname, message.timeStamp)
        }
    }

    /** A consumer message with its delivery state. */
    private class ConsumerViewHolder(view: View) : MiddleViewHolder(view) {
        /**
         * requireViewById throws when the layout lacks the id, so a wrong layout fails when the
         * holder is created rather than later when it is bound.
         */
        private val status: TextView = view.requireViewById(R.id.lpui_message_status)

        fun bind(text: String?, state: MessageState, time: Long) {
            setMessageTextView(text ?: "")
            // Used as an expression, this when must cover every MessageState, so a new state will
            // not compile until it gets a label here. SUBMITTED shows the same text as SENT.
            status.setText(when (state) {
                MessageState.PENDING -> R.string.lp_message_status_pending
                MessageState.SENT -> R.string.lp_message_status_sent
                MessageState.RECEIVED -> R.string.lp_message_status_received
                MessageState.READ -> R.string.lp_message_status_read
                MessageState.ERROR -> R.string.lp_message_status_error
                MessageState.SUBMITTED -> R.string.lp_message_status_sent
            })
            setTimestamp(time)
        }
    }

    /** Structured content drawn by LPStructuredContent; an appointment offer shows a button that opens the scheduler. */
    private inner class StructuredContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val container: ConstraintLayout = view.requireViewById(R.id.lpui_structured_content_container)
        private val openScheduler: Button = view.requireViewById(R.id.lpui_appointment_open)

        /**
         * Holders are recycled, so each bind clears the container and sets both visibilities
         * again.
         */
        fun bind(json: String?) {
            container.removeAllViews()
            // Null content becomes "{}", which has no type and renders as empty structured
            // content. Text that is not valid JSON throws JSONException here.
            val content = JSONObject(json ?: "{}")
            if (content.optString("type") == "appointmentScheduler") {
                container.visibility = View.GONE
                openScheduler.visibility = View.VISIBLE
                // For {"type":"appointmentScheduler","title":"Book"} the button reads "Book".
                // Without a title, optString returns "" and the default string is used.
                openScheduler.text = content.optString("title").ifEmpty { itemView.context.getString(R.string.lp_appointment_open) }
                openScheduler.setOnClickListener { fragment.openAppointmentScheduler(content) }
                return
            }
            openScheduler.visibility = View.GONE
            container.visibility = View.VISIBLE
            // A new renderer is created on every bind and draws into the just-cleared container.
            LPStructuredContent(itemView.context, fragment, null, fragment).apply {
                setContainer(container)
                load(content)
            }
        }
    }

    /**
     * View-type ids used only inside this adapter; they only need to be distinct.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_AGENT = 1
        private const val TYPE_AGENT_MARKDOWN = 2
        private const val TYPE_CONSUMER = 3
        private const val TYPE_STRUCTURED = 4
    }
}
