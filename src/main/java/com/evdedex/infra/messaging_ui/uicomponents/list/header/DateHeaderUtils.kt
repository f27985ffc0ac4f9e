/*
 * Turns a timestamp into header text: the today or yesterday string when it falls on those days,
 * otherwise the date formatted with the lp_date_format pattern and the short style.
 */
package com.evdedex.infra.messaging_ui.uicomponents.list.header

import android.content.Context
import android.text.format.DateUtils
import java.text.DateFormat

import com.evdedex.infra.messaging_ui.R
import com.evdedex.infra.utils.DateUtils as LPDateUtils

fun Context.getFormattedTimestamp(timestamp: Long): String {
    return when {
        DateUtils.isToday(timestamp) -> resources.getString(R.string.lp_today)
        LPDateUtils.isYesterday(timestamp) -> resources.getString(R.string.lp_yesterday)
        else -> {
            val format = resources.getString(R.string.lp_date_format)
            LPDateUtils.getFormattedDate(format, DateFormat.SHORT, timestamp)
        }
    }
}
