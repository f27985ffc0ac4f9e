/*
 * Holds three nullable strings, a receipt and two statuses, and compares instances by those values
 * rather than by identity.
 */
package au.com.velnelor.express.moa.bill.model

import java.io.Serializable

/**
 * PayAndUpdateDirectDebitResponse object
 */
class PayAndUpdateDirectDebitResponse : Serializable {
    var receipt: String? = null
    var paymentStatus: String? = null
    var ddUpdateStatus: String? = null


    /**
     * Equal only to another instance of this class whose three fields all match; two null fields
     * count as matching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayAndUpdateDirectDebitResponse) return false

        if (receipt != other.receipt) return false
        if (paymentStatus != other.paymentStatus) return false
        if (ddUpdateStatus != other.ddUpdateStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so if only receipt is set the hash is the receipt's hash times 961
        // (31 squared), with Int overflow wrapping.
        var result = receipt?.hashCode() ?: 0
        result = 31 * result + (paymentStatus?.hashCode() ?: 0)
        result = 31 * result + (ddUpdateStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PayAndUpdateDirectDebitResponse(receipt=$receipt, paymentStatus=$paymentStatus, ddUpdateStatus=$ddUpdateStatus)"
    }
}
