/*
 * Turns message text containing "#md#[title](link)#/md#" hyperlinks into display text in which
 * each tagged region is replaced by its title. buildHyperlinkList finds the tag pairs and hands
 * each region to MarkdownHyperlinkItem for parsing, keeping only valid items. The two build
 * methods walk the message and that list side by side, copying plain text up to each item's start,
 * emitting its title, then jumping past its end. buildFormattedMessage also puts a clickable,
 * coloured span over each title. Both walks expect items in ascending, non-overlapping order,
 * which is the order buildHyperlinkList produces.
 */
package com.evdedex.infra.messaging_ui.utils.markdownlink

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.log.LPLog

object HyperLinkUtils {

    private const val TAG: String = "HyperLinkUtils"

    fun buildMessageString(message: String): String {
        val hyperlinkList: List<MarkdownHyperlinkItem> = buildHyperlinkList(message)

        val stringBuilder = StringBuilder()

        // i is the read position in the message and j the next item in hyperlinkList.
        var i: Int = 0
        var j: Int = 0
        while (i < message.length) {
            // Once every item is used, the rest of the message is copied as is; an empty list
            // copies the whole message.
            if (j >= hyperlinkList.size) {
                val toAppend: String = message.substring(i)
                stringBuilder.append(toAppend)
                break
            }
            val currentItem: MarkdownHyperlinkItem = hyperlinkList[j]
            val toAppend: String = message.substring(i, currentItem.getStart())
            stringBuilder.append(toAppend)
            stringBuilder.append(currentItem.getTitle())
            // Resuming at the item's end drops both tags and the link text.
            i = currentItem.getEnd()
            j++
        }

        return stringBuilder.toString()
    }

    fun buildFormattedMessage(message: String, hyperlinkList: List<MarkdownHyperlinkItem>, hyperLinkColor: Int): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()

        var i: Int = 0
        var j: Int = 0
        while (i < message.length) {
            if (j >= hyperlinkList.size) {
                val toAppend: String = message.substring(i)
                stringBuilder.append(toAppend)
                break
            }

            val currentItem: MarkdownHyperlinkItem = hyperlinkList[j]
            val toAppend: String = message.substring(i, currentItem.getStart())
            stringBuilder.append(toAppend)
            stringBuilder.append(currentItem.getTitle())
            // The span starts at the current length minus the title length, so it covers just the
            // title appended above; the !! relies on the title being non-empty, which isValid
            // ensures for items from buildHyperlinkList.
            stringBuilder.setSpan(HyperlinkClickableSpan(currentItem.getLink(), hyperLinkColor),
                    stringBuilder.length - currentItem.getTitle()!!.length, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            i = currentItem.getEnd()
            j++
        }
        return stringBuilder
    }

    /**
     * Single left-to-right pass: outside an item it looks for the 4-char open tag, inside one for
     * the 5-char close tag, so nested open tags count as content.
     */
    fun buildHyperlinkList(message: String): List<MarkdownHyperlinkItem> {
        val tempList = ArrayList<MarkdownHyperlinkItem>()
        // The loop runs while a 5-char close tag still fits, which also keeps the 4-char open-tag
        // substring in range.
        var linkTagStartIndex = 0
        var insideHyperlinkItem = false
        // Scan for "#md#" open tags and their matching "#/md#" close tags
        while (linkTagStartIndex <= message.length - 5) {
            if (!insideHyperlinkItem) {
                val openTag = message.substring(linkTagStartIndex, linkTagStartIndex + 4)
                if ("#md#" == openTag) {
                    insideHyperlinkItem = true
                    val newItem = MarkdownHyperlinkItem()
                    // The start is the '#' of the open tag and the end (set below) is just past
                    // the close tag, so the range spans both tags.
                    newItem.setStart(linkTagStartIndex)
                    linkTagStartIndex += 4
                    tempList.add(newItem)
                } else {
                    linkTagStartIndex += 1
                }
            } else {
                val closeTag = message.substring(linkTagStartIndex, linkTagStartIndex + 5)
                if ("#/md#" == closeTag) {
                    insideHyperlinkItem = false
                    // last() cannot fail here, because insideHyperlinkItem only becomes true after
                    // an item is added.
                    val lastItem = tempList.last()
                    lastItem.setEnd(linkTagStartIndex + 5)
                    lastItem.buildHyperlinkItem(message)
                    linkTagStartIndex += 5
                } else {
                    linkTagStartIndex += 1
                }
            }
        }

        // An item whose close tag never appears keeps end -1, fails isValid, and is logged and
        // dropped.
        val hyperlinkList = ArrayList<MarkdownHyperlinkItem>()
        for (item in tempList) {
            if (item.isValid()) {
                hyperlinkList.add(item)
            } else {
                LPLog.e(TAG, ErrorCode.ERR_00000149, "Invalid markdown hyperlink format.")
            }
        }
        return hyperlinkList
    }
}
