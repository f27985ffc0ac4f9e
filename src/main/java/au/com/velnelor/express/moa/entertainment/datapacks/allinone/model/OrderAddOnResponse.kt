/*
 * Holds the result of an add-on order as five nullable fields. Only orderId can be read outside
 * the class, and it cannot be set from outside. The other fields show up only through equals,
 * hashCode and toString. Equality compares all five fields, and hashCode folds the same five in
 * the same order, so equal instances hash alike.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone.model

import java.io.Serializable

class OrderAddOnResponse : Serializable {

    private var code: String? = null
    private var message: String? = null
    private var receipt: String? = null
    var orderId: String? = null
        private set
    private var status: STATUS? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderAddOnResponse) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (receipt != other.receipt) return false
        if (orderId != other.orderId) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        // Uses the multiply-by-31 scheme and counts a null field as 0. For example, with every
        // field null the result stays 0.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (receipt?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderAddOnResponse(code=$code, message=$message, receipt=$receipt, orderId=$orderId, status=$status)"
    }
}
