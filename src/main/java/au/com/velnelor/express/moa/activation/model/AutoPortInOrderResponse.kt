/*
 * Serializable response holding an order id plus optional contact and customer ids, readable from
 * outside but only assignable inside the class or by reflection. The equals, hashCode and toString
 * overrides give it value semantics like a data class over all three properties.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

class AutoPortInOrderResponse : Serializable {
    /**
     * The OMS order id
     */
    lateinit var omsOrderId: String
        private set

    /**
     * The contact id

     * @return contact id
     */
    var contactId: String? = null
        private set

    /**
     * The customer id

     * @return customer id
     */
    var customerId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPortInOrderResponse) return false

        // Fields are compared in declaration order and the first mismatch returns false; reading
        // an unset omsOrderId here throws UninitializedPropertyAccessException.
        if (omsOrderId != other.omsOrderId) return false
        if (contactId != other.contactId) return false
        if (customerId != other.customerId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = omsOrderId.hashCode()
        // A null id contributes 0, and each step multiplies by 31 so field order matters, e.g.
        // result 7 with contactId null becomes 217.
        result = 31 * result + (contactId?.hashCode() ?: 0)
        result = 31 * result + (customerId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutoPortInOrderResponse(omsOrderId=$omsOrderId, " +
            "contactId=$contactId, customerId=$customerId)"
    }


}
