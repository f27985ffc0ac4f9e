package formatting

import au.com.velnelor.express.general.util.DateUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A back-end date-time ("yyyy-MM-dd'T'HH:mm:ss") in the shipment form, e.g. "Monday 14 December
 * 3:05 PM"; empty when null or unreadable.
 */
fun String?.formatBackendDateTime(): String =
    this?.let { parseBackendDate(it) }?.let { DateUtil.formatShipmentDate(it) }.orEmpty()

/**
 * A back-end date, with or without a time, as a text date, e.g. "Monday 14 December"; null when
 * null or unreadable.
 */
fun String?.formatTextDeliveryDate(): String? {
    val date = this?.let { parseBackendDate(it) } ?: return null
    return SimpleDateFormat("EEEE d MMMM", DateUtil.LOCALE).format(date)
}

private fun parseBackendDate(text: String): Date? =
    listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
        try {
            SimpleDateFormat(pattern, DateUtil.LOCALE).parse(text)
        } catch (e: ParseException) {
            null
        }
    }
