package com.evdedex.infra.messaging_ui.utils.markdownlink

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A markdown link in a message: drawn in the link colour, opening the link when tapped. */
class HyperlinkClickableSpan(private val link: String?, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = link ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        widget.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = true
    }
}
