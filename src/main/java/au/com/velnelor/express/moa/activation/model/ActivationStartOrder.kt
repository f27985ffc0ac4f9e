/*
 * Serializable record of an activation order's start state, with every field defaulting to an
 * empty string, false or 0.0. Only sessionId can be read outside the class, and nothing here
 * changes it after construction. Equality and hashing cover all seven fields.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

class ActivationStartOrder : Serializable {
    private var createDateTime: String = ""

    private var isCreditCardVerified: Boolean = false

    private var isProfileVerified: Boolean = false

    private var orderStatus: String = ""

    private var reservedAmount: Double = 0.0

    var sessionId: String = ""
        private set

    private var tokenExist: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationStartOrder) return false

        if (createDateTime != other.createDateTime) return false
        if (isCreditCardVerified != other.isCreditCardVerified) return false
        if (isProfileVerified != other.isProfileVerified) return false
        if (orderStatus != other.orderStatus) return false
        // compareTo, unlike !=, treats NaN as equal to itself and 0.0 as different from -0.0,
        // matching Double.hashCode.
        if (reservedAmount.compareTo(other.reservedAmount) != 0) return false
        if (sessionId != other.sessionId) return false
        if (tokenExist != other.tokenExist) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createDateTime.hashCode()
        result = 31 * result + (if (isCreditCardVerified) 1 else 0)
        result = 31 * result + (if (isProfileVerified) 1 else 0)
        result = 31 * result + orderStatus.hashCode()
        // Uses the Double hash, so amounts equal by compareTo always hash alike.
        result = 31 * result + reservedAmount.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + (if (tokenExist) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ActivationStartOrder(createDateTime=$createDateTime, isCreditCardVerified=$isCreditCardVerified, isProfileVerified=$isProfileVerified, orderStatus=$orderStatus, reservedAmount=$reservedAmount, sessionId=$sessionId, tokenExist=$tokenExist)"
    }


}
