/*
 * Works out where day headers belong in a message list and reports additions and moves through a
 * listener instead of changing the list itself. It remembers, for each start-of-day timestamp, the
 * index last reported for that day's header, along with a list size from the previous pass.
 * observeHeaderChanging first gives the top row's day a header at index 0, then scans the
 * remaining rows. Both steps feed a shift offset into the position arithmetic. clearDateHeaders
 * forgets the stored positions but keeps the known size.
 */
package com.evdedex.infra.messaging_ui.uicomponents.list.header

import android.content.Context

import com.evdedex.infra.utils.DateUtils
import com.evdedex.messaging.model.FullMessageRow
import com.evdedex.messaging.model.MessagingChatMessage
import kotlin.math.abs

class DateHeaderHelper(private val context: Context) {

    interface OnDateHeaderChangedListener {
        fun onDateHeaderAdded(position: Int, messageRow: FullMessageRow)
        fun onDateHeaderMoved(oldPosition: Int, newPosition: Int)
    }

    /**
     * key - Long the beginning of the date timestamp
     */
    private val _headersPositionsMap = HashMap<Long, Int>()
    /**
     * Set at the end of each pass to rows.size plus the headers added by the scan, and compared
     * with the next list to estimate how far stored indices moved.
     */
    private var _knownListSize: Int = 0

    private fun isDateHeader(row: FullMessageRow): Boolean {
        return row.messagingChatMessage.messageType == MessagingChatMessage.MessageType.DATE_HEADER
    }

    private fun headerOfTimeStamp(context: Context, timestamp: Long): FullMessageRow {
        return FullMessageRow.createDateHeader(timestamp, context.getFormattedTimestamp(timestamp))
    }

    private fun getAsDayTimestamp(timestamp: Long): Long {
        return DateUtils.getBeginningOfDayTime(timestamp)
    }

    private fun isSentInTheSameDayAs(row: FullMessageRow, otherRow: FullMessageRow): Boolean {
        return getAsDayTimestamp(getTimestamp(row)) == getAsDayTimestamp(getTimestamp(otherRow))
    }

    private fun getTimestamp(row: FullMessageRow) = row.messagingChatMessage.timeStamp

    fun clearDateHeaders() {
        _headersPositionsMap.clear()
    }

    fun observeHeaderChanging(
            rows: List<FullMessageRow>,
            onDateHeaderChangedListener: OnDateHeaderChangedListener
    ) {
        // The size change is taken as the shift of stored indices; with 20 known and 25 now, the
        // offset is 5, so a header stored at 3 is reported as moving from 8.
        var offset = abs(rows.size - _knownListSize)
        val firstRow = rows.firstOrNull()

        if (firstRow != null && !isDateHeader(firstRow)) {
            val type = firstRow.messagingChatMessage.messageType
            // A loading or unread-indicator row at the top gets no header of its own.
            if (type != MessagingChatMessage.MessageType.LOADING &&
                    type != MessagingChatMessage.MessageType.UNREAD_INDICATOR) {
                val timestamp = getTimestamp(firstRow)
                val keyInMap = getAsDayTimestamp(timestamp)
                val headerPosition = _headersPositionsMap[keyInMap]
                if (headerPosition == null) {
                    // add header if absent
                    onDateHeaderChangedListener.onDateHeaderAdded(0, headerOfTimeStamp(context, keyInMap))
                    _headersPositionsMap[keyInMap] = 0
                    // A header inserted at index 0 pushes every stored header down one more place.
                    offset++
                } else if (headerPosition != 0) {
                    // move header if moved
                    onDateHeaderChangedListener.onDateHeaderMoved(headerPosition + offset, 0)
                    _headersPositionsMap[keyInMap] = 0
                }
            }
        }

        // The offset is replaced by the number of headers the scan added, and only that count goes
        // into the known size.
        offset = applyListChanges(offset, rows, onDateHeaderChangedListener)
        _knownListSize = rows.size + offset
    }

    /**
     * We assume here that list has been modified right now
     *
     * @param offset - how much the headers' positions have shifted since the last update
     * @return the number of headers added
     */
    private fun applyListChanges(
            offset: Int,
            rows: List<FullMessageRow>,
            onDateHeaderChangedListener: OnDateHeaderChangedListener
    ): Int {
        var addedCount = 0
        // The walk goes from the bottom up to index 1, comparing each row with the one above it,
        // so an insert at i only shifts rows already handled.
        for (i in rows.lastIndex downTo 1) {
            val currentRow = rows[i]
            val nextRow = rows[i - 1]

            if (!isDateHeader(currentRow) && !isSentInTheSameDayAs(currentRow, nextRow)) {
                val currentTimestamp = getTimestamp(currentRow)
                val keyInMap = getAsDayTimestamp(currentTimestamp)
                val headerPosition = _headersPositionsMap[keyInMap]
                if (headerPosition == null) {
                    onDateHeaderChangedListener.onDateHeaderAdded(i, headerOfTimeStamp(context, keyInMap))
                    _headersPositionsMap[keyInMap] = i
                    addedCount++
                } else {
                    // Headers already added lower in the list are subtracted; with stored 4,
                    // offset 2 and one header added, the result is 5, and no move is reported if i
                    // is 5.
                    val realHeaderPosition = headerPosition + offset - addedCount
                    val movedHeader = realHeaderPosition != i
                    if (movedHeader) {
                        onDateHeaderChangedListener.onDateHeaderMoved(headerPosition + offset, i - addedCount)
                        _headersPositionsMap[keyInMap] = i
                    }
                }
            }
        }
        return addedCount
    }
}
