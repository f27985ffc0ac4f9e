/*
 * Key-value record whose creation and update dates default to the time of construction.
 */
package pds

import java.util.Calendar
import java.util.Date

class PdsRecord(
    val pdsKey: String = "",
    val pdsValue: String = "",
    val createdDate: Date = Calendar.getInstance().time,
    val updatedDate: Date = Calendar.getInstance().time
)
