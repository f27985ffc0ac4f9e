/*
 * Response holding an orderId that only this class can set; equals, hashCode and toString all
 * depend on orderId alone.
 */
package au.com.velnelor.express.gomo.portin.model

import java.io.Serializable

class RequestOtpResponse : Serializable {
    var orderId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestOtpResponse) return false

        if (orderId != other.orderId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null orderId hashes to 0, so every response without an id shares one hash.
        return orderId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RequestOtpResponse(orderId=$orderId)"
    }

}
