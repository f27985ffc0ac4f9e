/*
 * Holds one tagged hyperlink: its range in the message plus the title and link parsed from it.
 * buildHyperlinkList sets start and end, then calls buildHyperlinkItem, which takes the text
 * between the fixed 5-char prefix "#md#[" and the 6-char suffix ")#/md#" and splits it at a "]("
 * separator. isValid then decides whether the item is kept. The offsets assume that exact layout;
 * they are counted rather than checked.
 */
package com.evdedex.infra.messaging_ui.utils.markdownlink

import android.text.TextUtils

class MarkdownHyperlinkItem {

    /**
     * -1 marks an unset position, which isValid rejects.
     */
    private var start: Int = -1
    private var end: Int = -1
    private var title: String? = null
    private var link: String? = null

    fun getStart(): Int {
        return this.start
    }

    fun setStart(start: Int) {
        this.start = start
    }

    fun getEnd(): Int {
        return this.end
    }

    fun setEnd(end: Int) {
        this.end = end
    }

    fun getTitle(): String? {
        return this.title
    }

    fun getLink(): String? {
        return this.link
    }

    /**
     * Returns ascending, non-overlapping positions of "](" found after the 5-char prefix and
     * ending no later than the start of the closing "#/md#".
     */
    private fun findMiddleBracketsIndexes(string: String): List<Int> {
        val indexes = ArrayList<Int>()
        var i = 5
        while (i <= string.length - 5 - MIDDLE_BRACKET_TAG_LENGTH) {
            val currentTag = string.substring(i, i + MIDDLE_BRACKET_TAG_LENGTH)
            if (MIDDLE_BRACKET_TAG == currentTag) {
                indexes.add(i)
                i += MIDDLE_BRACKET_TAG_LENGTH
            } else {
                i += 1
            }
        }
        return indexes
    }

    fun buildHyperlinkItem(message: String) {
        val fullHyperlink = message.substring(start, end)
        val middleBracketIndexes = findMiddleBracketsIndexes(fullHyperlink)
        val closeTagStartIndex = fullHyperlink.length - 5 - 1
        // Stop at the first split whose link starts with http:// or https://, otherwise the last split wins
        for (index in middleBracketIndexes) {
            title = fullHyperlink.substring(5, index)
            link = fullHyperlink.substring(index + MIDDLE_BRACKET_TAG_LENGTH, closeTagStartIndex)
            if (link == null) {
                link = ""
                return
            }

            if (link!!.startsWith("http://", true) ||
                    link!!.startsWith("https://", true)) {
                return
            }
        }
    }

    /**
     * Kept only when both tags were found and a separator produced a non-empty title and link;
     * without a separator, both stay null.
     */
    fun isValid(): Boolean {
        return start != -1 &&
                end > start &&
                !TextUtils.isEmpty(title) &&
                !TextUtils.isEmpty(link)
    }

    companion object {
        private const val MIDDLE_BRACKET_TAG = "]("
        private const val MIDDLE_BRACKET_TAG_LENGTH = 2
    }
}
