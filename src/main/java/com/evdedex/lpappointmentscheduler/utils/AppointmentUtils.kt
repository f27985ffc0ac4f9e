package com.evdedex.lpappointmentscheduler.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppointmentUtils {
    /** [time] (epoch milliseconds) in the time [format] of the resources, in the device's locale. */
    fun getTimeText(time: Long, format: String, context: Context): String =
        SimpleDateFormat(format, context.resources.configuration.locales[0] ?: Locale.getDefault()).format(Date(time))
}
