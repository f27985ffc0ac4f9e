/*
 * Agent message bubble that shows markdown hyperlinks as clickable titles. setMessageText keeps
 * the raw text, parses the links, sets the spanned text with a ContextualMovementMethod, and
 * enables accessibility support for clickable spans. The parsed list then feeds
 * updateContentDescription's link count, and the raw text is what getTextToCopy can return. Before
 * setMessageText receives non-null text, the list is empty and the count is 0.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evdedex.infra.configuration.Configuration
import com.evdedex.infra.messaging_ui.R
import com.evdedex.infra.messaging_ui.utils.markdownlink.HyperLinkUtils
import com.evdedex.infra.messaging_ui.utils.markdownlink.MarkdownHyperlinkItem
import com.evdedex.infra.messaging_ui.view.adapter.ContextualMovementMethod

class AmsAgentMarkdownHyperlinkViewHolder(itemView: View) : AmsAgentViewHolder(itemView) {

    /**
     * Raw text including tags and URLs, kept for copying.
     */
    private var markdownFormatText = ""
    private var hyperlinkList: List<MarkdownHyperlinkItem> = ArrayList()

    override fun getTextToCopy(): String {
        // When the flag is true, the base class's copy text is used; when false, the raw markdown
        // with tags.
        return if (Configuration.getBoolean(R.bool.lp_markdown_hyperlink_copy_text_only)) {
            super.getTextToCopy()
        } else {
            markdownFormatText
        }
    }

    public override fun setMessageText(text: String?, enabled: Boolean) {
        // The base class sets the text first and is then overwritten by the formatted text; null
        // text keeps the previous markdown and list.
        super.setMessageText(text, enabled)
        text?.let {
            markdownFormatText = it
            hyperlinkList = HyperLinkUtils.buildHyperlinkList(it)
            val formattedText: SpannableStringBuilder = HyperLinkUtils.buildFormattedMessage(it,
                    hyperlinkList,
                    ContextCompat.getColor(mMessageTextView.context, R.color.agent_bubble_message_markdown_hyperlink_text_color))
            // Without a link-aware movement method, the ClickableSpans would not receive taps.
            mMessageTextView.movementMethod = ContextualMovementMethod(mContextualActionBehavior)
            mMessageTextView.text = formattedText
            // Lets accessibility services reach the clickable spans in the text just set.
            ViewCompat.enableAccessibleClickableSpanSupport(mMessageTextView)
        }
    }

    override fun updateContentDescription(){
        val agentString: String = context.resources.getString(R.string.lp_accessibility_agent)
        // The link count is both the plural selector and the format argument.
        val linksString: String = context.resources.getQuantityString(R.plurals.lp_accessibility_links,
                hyperlinkList.size,
                hyperlinkList.size)
        val statusString: String = statusText
        // Uses the displayed text, so titles are read and tags and URLs are not.
        mMessageTextView.contentDescription = "${mMessageTextView.text}, $linksString, $statusString $mTimestampAccessibilityString"
        // TextUtils.isEmpty treats both null and "" as empty, giving an empty sender.
        val senderName: String = if (TextUtils.isEmpty(mAgentNickName)) "" else mAgentNickName
        setContentDescription("$agentString $senderName : ${mMessageTextView.text}, $linksString $statusString $mTimestampAccessibilityString")
    }

}
