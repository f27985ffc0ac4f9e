/*
 * Holds an activation's status, date-time and fulfillment list, with value equality: two instances
 * are equal when all three fields are equal, and the list is compared element by element. hashCode
 * folds the three fields with the factor 31 and counts each null as 0, so equal instances hash
 * alike.
 */
package au.com.velnelor.express.moa.tmo.models

import java.io.Serializable

class ActivationModel(
    val status : String? = null,
    val activationDateTime : String? = null,
    private val fulfillmentList : List<Any>? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationModel) return false

        if (status != other.status) return false
        if (activationDateTime != other.activationDateTime) return false
        if (fulfillmentList != other.fulfillmentList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (activationDateTime?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivationModel(status=$status, activationDateTime=$activationDateTime, fulfillmentList=$fulfillmentList)"
    }

}
