/*
 * Holds one order with its products and appointments, and derives display values from the first
 * product. getDisplayDate and getOrderStage both read products[0] and return null for an empty
 * product list, while getOrderCreationDate formats the creation date-time. equals and hashCode
 * cover all six fields, so the lateinit fields must be set before either is called.
 */
package au.com.velnelor.express.moa.tmo.models

import app.logging.Logger
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.tmo.DeliveryLabel
import formatting.formatBackendDateTime
import formatting.formatTextDeliveryDate
import java.io.Serializable

class OrderModel : Serializable {
    lateinit var orderId: String
        private set
    lateinit var orderStatus: String
        private set
    lateinit var products: List<ProductModel>
    private lateinit var orderCreationDateTime: String
    private lateinit var appointment: AppointmentModel
    var appointmentsScheduled: List<AppointmentModel>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderModel) return false

        if (orderId != other.orderId) return false
        if (orderStatus != other.orderStatus) return false
        if (products != other.products) return false
        if (orderCreationDateTime != other.orderCreationDateTime) return false
        if (appointment != other.appointment) return false
        if (appointmentsScheduled != other.appointmentsScheduled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + orderStatus.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + orderCreationDateTime.hashCode()
        result = 31 * result + appointment.hashCode()
        result = 31 * result + (appointmentsScheduled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderModel(orderId=$orderId, orderStatus=$orderStatus, products=$products" +
                ", orderCreationDateTime=$orderCreationDateTime, appointment=$appointment" +
                ", appointmentsScheduled=$appointmentsScheduled)"

    }

    /**
     * When the order status is exactly "Completed" and the activation date-time is non-empty, the
     * return inside let leaves the function with that formatted date. Otherwise, including a null
     * or empty date, the first product's service requested date is formatted.
     */
    fun getDisplayDate(): String? {
        return if (products.isNotEmpty()) {
            val activation = products[0].activation
            if (orderStatus == "Completed") {
                activation.activationDateTime?.let {
                    if (it.isNotEmpty()) {
                        return it.formatBackendDateTime()
                    }
                }
            }
            products[0].serviceRequestedDate.formatTextDeliveryDate()
        } else null
    }

    /**
     * Any failure while parsing or formatting, including an unset creation date-time, is logged
     * and gives null.
     */
    fun getOrderCreationDate() : String? {
        return try {
            DateUtil.formatDeliveryDate(DateUtil.parseIso8601DateTime(orderCreationDateTime))
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    /**
     * Matches are exact and case-sensitive, and a null activation status matches nothing. For
     * example, activation "In progress" on an order "Cancelled" gives ShippedLabel, while "In
     * progress" on any other order status falls through to DeliveredLabel.
     */
    fun getOrderStage() : DeliveryLabel? {
        return if (products.isNotEmpty()) {
            val activation = products[0].activation
            when {
                activation.status.equals("Completed") ->
                    DeliveryLabel.PlacedLabel
                activation.status.equals("In progress") && orderStatus.equals("Cancelled") ->
                    DeliveryLabel.ShippedLabel
                activation.status.equals("In progress") && orderStatus.equals("To be cancelled") ->
                    DeliveryLabel.PendingLabel
                else -> DeliveryLabel.DeliveredLabel
            }
        } else null
    }
}
