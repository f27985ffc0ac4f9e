/*
 * Holds one delivery's tracking number, equipment text, shipments, shipment status flags and
 * estimated delivery date, and derives display values from them. Four state properties each test
 * one combination of the prepared, dispatched, inPostOffice and delivered flags.
 * getDeliveryStatusText picks its text from those states, and the date getters format
 * estimatedDeliveryDate. equals and hashCode cover all five fields.
 */
package au.com.velnelor.express.moa.tmo.models

import app.logging.Logger
import au.com.velnelor.express.R
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import formatting.formatBackendDateTime
import formatting.formatTextDeliveryDate
import java.io.Serializable

class DeliveryModel : Serializable {

    lateinit var trackNumber: String
        private set
    lateinit var equipment: String
        private set
    lateinit var shipments: List<ShipmentModel>
        private set
    var shipmentStatus: ShipmentStatus? = null
        private set
    private lateinit var estimatedDeliveryDate: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryModel) return false

        if (trackNumber != other.trackNumber) return false
        if (equipment != other.equipment) return false
        if (shipments != other.shipments) return false
        if (shipmentStatus != other.shipmentStatus) return false
        if (estimatedDeliveryDate != other.estimatedDeliveryDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trackNumber.hashCode()
        result = 31 * result + equipment.hashCode()
        result = 31 * result + shipments.hashCode()
        result = 31 * result + (shipmentStatus?.hashCode() ?: 0)
        result = 31 * result + estimatedDeliveryDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryModel(trackNumber=$trackNumber, equipment=$equipment, shipments=$shipments, " +
                "shipmentStatus=$shipmentStatus, estimatedDeliveryDate=$estimatedDeliveryDate)"
    }

    /**
     * A null shipmentStatus makes this state and the three below it false. No two states can hold
     * at once, and a combination that matches none of them, such as all four flags true, leaves
     * every state false.
     */
    val isDeliveryPending : Boolean get() =
        shipmentStatus?.run {
            prepared && dispatched && inPostOffice.not() && delivered.not()
        } ?: false

    val isDeliveryCompleted : Boolean get() =
        shipmentStatus?.run {
            prepared && dispatched && inPostOffice && delivered.not()
        } ?: false

    val isDeliveryDelayed : Boolean get() =
        shipmentStatus?.run {
            prepared && dispatched && inPostOffice.not() && delivered
        } ?: false

    val isPreparing : Boolean get() =
        shipmentStatus?.run {
            prepared && dispatched.not() && inPostOffice.not() && delivered.not()
        } ?: false

    val isUltraWifiModem : Boolean get() {
        return getModemName() == "Velnelor Ultra Wifi Modem"
    }

    /**
     * The checks run in order, so equipment text naming both modems yields the Ultra name, which
     * isUltraWifiModem relies on. Text naming neither modem gives the generic name.
     */
    fun getModemName() : String = when {
        equipment.contains("Velnelor Ultra Wifi Modem") -> "Velnelor Ultra Wifi Modem"
        equipment.contains("AC Wifi Modem") -> "AC Wifi Modem"
        else -> "Wifi Modem"
    }

    /**
     * For example, prepared and dispatched true with the other flags false is the pending state,
     * which gives the dispatched text with dispatchedDateTime. The delayed state uses
     * deliveredDateTime instead, and when no state matches the result is an empty string.
     */
    fun getDeliveryStatusText() : String = when {
        isPreparing -> AppUtils.getStringRes(R.string.tmo_preparing_for_shipment)
        isDeliveryPending || isDeliveryCompleted ->
            AppUtils.getStringRes(R.string.tmo_dispatched_to_your_delivery_address_on,
                shipmentStatus?.dispatchedDateTime.formatBackendDateTime())
        isDeliveryDelayed ->
            AppUtils.getStringRes(R.string.tmo_delayed_to_your_delivery_address_on,
                shipmentStatus?.deliveredDateTime.formatBackendDateTime())
        else -> ""
    }

    /**
     * Any failure, including an unset estimatedDeliveryDate or a string that is not ISO 8601, is
     * logged and gives null.
     */
    fun getDeliveryDateDisplay() =
        try {
            DateUtil.formatDeliveryDate(DateUtil.parseIso8601DateTime(estimatedDeliveryDate))
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }

    fun getFormattedDeliveryDate() : String? = estimatedDeliveryDate.formatTextDeliveryDate()

}
