package datetime

import formatting.formatBackendDateTime

/**
 * Back-end date-times ("yyyy-MM-dd'T'HH:mm:ss") as the order screens show them.
 */
object DateTimeFormatUtil {

    /** The shipment form of dateTime, or null when it is null or unreadable. */
    fun formatDateTime(dateTime: String?): String? = dateTime.formatBackendDateTime().ifEmpty { null }
}
