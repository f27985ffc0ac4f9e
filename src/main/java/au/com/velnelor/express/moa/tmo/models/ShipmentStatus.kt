/*
 * Tracks a shipment's stages as flags with optional raw timestamps; each getter passes one
 * timestamp to DateTimeFormatUtil for display. inPostOffice has no timestamp, so it has no
 * formatted getter.
 */
package au.com.velnelor.express.moa.tmo.models

import datetime.DateTimeFormatUtil
import java.io.Serializable

data class ShipmentStatus(
        var prepared: Boolean = false,
        var preparedDateTime: String? = null,
        var dispatched: Boolean = false,
        var dispatchedDateTime: String? = null,
        var inPostOffice: Boolean = false,
        var delivered: Boolean = false,
        var deliveredDateTime: String? = null) : Serializable {

    fun getFormattedPreparedDateTime() = DateTimeFormatUtil.formatDateTime(preparedDateTime)

    fun getFormattedDispatchedDateTime() = DateTimeFormatUtil.formatDateTime(dispatchedDateTime)

    fun getFormattedDeliveredDateTime() = DateTimeFormatUtil.formatDateTime(deliveredDateTime)
}
