package utils

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Device facts stamped on every audit event. */
object MIDSDeviceUtils {

    /** The current time in UTC, in the given pattern. */
    fun getEventTimeStamp(pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    fun getOSVersion(): String = "Android ${Build.VERSION.RELEASE}"

    fun getDeviceMake(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
