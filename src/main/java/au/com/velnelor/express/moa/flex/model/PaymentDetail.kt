/*
 * Describes one stored payment card with value semantics over brand, last4digit, priority and id.
 * Equal cards hash alike, so lists in AutoRechargeResponse compare by content.
 */
package au.com.velnelor.express.moa.flex.model

import java.io.Serializable

class PaymentDetail : Serializable {
    var brand: String? = null
    var last4digit: String? = null
    var priority = 0
    var id: String? = null
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PaymentDetail -> false
            brand != other.brand -> false
            last4digit != other.last4digit -> false
            priority != other.priority -> false
            id != other.id -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = 31 * result + last4digit.hashCode()
        // An Int hashes to its own value, so the default priority of 0 adds nothing at this step.
        result = 31 * result + priority.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentDetail(brand=$brand, last4digit=$last4digit, priority=$priority, id=$id)"
    }
}
