/*
 * Date header row in the message list, whose visible text and content description are the same
 * formatted timestamp. onUpdateTimestampText recomputes both. Refreshing applies only to today or
 * tomorrow headers when timestamps are enabled and not numeric-only. The delay is the time left
 * until one day after mTimeStamp.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder

import android.view.View
import com.evdedex.infra.configuration.Configuration
import com.evdedex.infra.messaging_ui.R
import com.evdedex.infra.messaging_ui.uicomponents.list.header.getFormattedTimestamp
import com.evdedex.infra.ui.view.adapter.viewholder.MiddleViewHolder
import com.evdedex.infra.utils.DateUtils
import java.util.concurrent.TimeUnit

class DateHeaderViewHolder(view: View) : MiddleViewHolder(view) {

    /**
     * The description is set on the whole row, not just the text view.
     */
    override fun setContentDescription(message: String?){
        itemView.contentDescription = message
    }

    override fun updateContentDescription(){
        val context = itemView.context
        // One string feeds both the label and the description, keeping them identical.
        val headerString = context.getFormattedTimestamp(mTimeStamp)
        setMessageTextView(headerString)
        setContentDescription(headerString)
    }

    override fun onUpdateTimestampText(){
        updateContentDescription()
    }

    override fun getUpdateDelay(): Long {
        return computeUpdateDelay()
    }

    override fun shouldUpdateTimestamps(): Boolean {
        val onlyNumericDate = Configuration.getBoolean(R.bool.message_status_numeric_timestamp_only)
        // Despite the name, tomorrow's timestamps also qualify.
        val isDateToday = DateUtils.isToday(mTimeStamp) || DateUtils.isTomorrow(mTimeStamp)
        return isTimestampEnabled() && !onlyNumericDate && isDateToday
    }

    fun computeUpdateDelay(): Long {
        // For a timestamp 3 hours old: 86,400,000 − 10,800,000 = 75,600,000 ms (21 h); timestamps
        // over a day old give a negative value.
        return DAY_IN_MILLIS + mTimeStamp - System.currentTimeMillis()
    }

    companion object {
        /**
         * 86,400,000 ms.
         */
        private val DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
