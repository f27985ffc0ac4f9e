/*
 * Holds one shipment record; getFormattedDatetime parses the raw datetime string and reformats it,
 * logging any exception and returning null instead of throwing.
 */
package au.com.velnelor.express.moa.tmo.models

import app.logging.Logger
import au.com.velnelor.express.general.util.DateUtil
import java.io.Serializable

data class ShipmentModel(
        var system: String = "",
        var status: String = "",
        var shipmentDatetime: String = "") : Serializable {

    fun getFormattedDatetime() = try {
        DateUtil.formatShipmentDate(DateUtil.parseShipmentDateTime(shipmentDatetime))
    } catch (e: Exception) {
        Logger.logException(e)
        null
    }
}
