/*
 * Groups one service's charge lines under its id, nickname and total, and defines value equality
 * over all four fields.
 */
package au.com.velnelor.express.moa.bill.model

import java.io.Serializable

/**
 * ServiceChargesBreakdown object
 */

class ServiceChargesBreakdown : Serializable {
    /**
     * All four lateinit fields must be set before equals, hashCode or toString run, since reading
     * an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var serviceId: String
    lateinit var nickname: String
    lateinit var totalAmount: String
    lateinit var serviceCharges: List<ServiceChargesBreakdownDetails>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceChargesBreakdown) return false

        if (serviceId != other.serviceId) return false
        if (nickname != other.nickname) return false
        // totalAmount is text, so it is compared as a string: "10.0" and "10.00" do not match.
        if (totalAmount != other.totalAmount) return false
        if (serviceCharges != other.serviceCharges) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serviceId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + totalAmount.hashCode()
        // The list hash depends on element order and on each ServiceChargesBreakdownDetails
        // hashCode.
        result = 31 * result + serviceCharges.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServiceChargesBreakdown(serviceId=$serviceId, nickname=$nickname, totalAmount=$totalAmount, serviceCharges=$serviceCharges)"
    }
}
