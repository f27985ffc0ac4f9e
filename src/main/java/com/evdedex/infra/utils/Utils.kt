package com.evdedex.infra.utils

import android.os.Bundle
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evdedex.infra.Infra
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object AnalyticsUtils {
    /** Milliseconds since [startTime]. */
    @JvmStatic
    fun calculateExecutionTime(startTime: Long): Long = System.currentTimeMillis() - startTime
}

object DateUtils {
    @JvmStatic
    fun getBeginningOfDayTime(timestamp: Long): Long = Calendar.getInstance().apply {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun dayOffset(timestamp: Long): Long {
        val day = 24L * 60 * 60 * 1000
        val today = getBeginningOfDayTime(System.currentTimeMillis())
        return Math.floorDiv(getBeginningOfDayTime(timestamp) - today + day / 2, day)
    }

    @JvmStatic
    fun isToday(timestamp: Long) = dayOffset(timestamp) == 0L

    @JvmStatic
    fun isYesterday(timestamp: Long) = dayOffset(timestamp) == -1L

    @JvmStatic
    fun isTomorrow(timestamp: Long) = dayOffset(timestamp) == 1L

    /**
     * Formats with [format] when it is a pattern; an empty format falls back to the locale's date
     * format of [style] (a java.text.DateFormat style).
     */
    @JvmStatic
    fun getFormattedDate(format: String?, style: Int, timestamp: Long): String {
        val formatter = if (format.isNullOrEmpty()) DateFormat.getDateInstance(style) else SimpleDateFormat(format)
        return formatter.format(Date(timestamp))
    }
}

object FileUtils {
    /** Deletes everything inside [dir] (the folder itself stays), on the calling thread. */
    @JvmStatic
    fun deleteFilesSync(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}

/** In-process broadcasts between the SDK's parts (no other app can see them). */
object LocalBroadcast {
    @JvmStatic
    fun sendBroadcast(action: String, extras: Bundle?) {
        val context = Infra.instance.applicationContext ?: return
        val intent = Intent(action)
        extras?.let { intent.putExtras(it) }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun sendBroadcast(action: String) = sendBroadcast(action, null)
}
