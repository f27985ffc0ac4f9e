/*
 * Wraps one recharge offer from the API under a key, alongside display fields that callers fill in
 * after construction. The data allowance and the subscription flag are read once, when the object
 * is built. Equality takes the key first. Unless this object is legacy, it then takes the name,
 * the validity and the included partitions. The last-recharge check compares against the stored
 * recharge for the current service.
 */
package au.com.velnelor.express.moa.recharge.creditcard.model

import au.com.velnelor.express.moa.activation.model.PlanInclusion
import au.com.velnelor.express.moa.recharge.RechargeStorage
import au.com.velnelor.express.moa.recharge.creditcard.PartitionIcon
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge
import au.com.velnelor.portal.express.mobileapi.model.common.RechargePartition

import java.io.Serializable

class PrepaidRecharge(

        val key: String,

        val recharge: Recharge

) : Serializable {

    /**
     * This is the value of the first included partition whose id matches the data partition id,
     * ignoring case. It is null if there are no included values or none match.
     */
    private val includedData: String? = recharge.includedValues
            ?.firstOrNull { it.partitionID.equals(PartitionIcon.MY_DATA.id, ignoreCase = true) }
            ?.value

    /**
     * This is true only when the subscription type is present and not empty.
     */
    val isSubscription = recharge.subscriptionType?.isNotEmpty() ?: false

    var includedValue: List<PlanInclusion>? = null

    var price: String? = null
    var discountedAmount: String? = null
    var discountPercentage: String? = null
    var discountExpiry: String? = null
    var vct: String? = null
    var campaignId: String? = null
    var validFor: String? = null
    var isLegacy = false


    /**
     * Five fields are compared with safe calls. A null partition therefore compares like one whose
     * five fields are all null.
     */
    private inline fun RechargePartition?.equalityCheck(other: RechargePartition?) =
            other?.name == this?.name &&
            other?.displayValue == this?.displayValue &&
            other?.partitionID == this?.partitionID &&
            other?.value == this?.value &&
            other?.isUnlimited == this?.isUnlimited


    // Every partition of this list has an equal partition in [other].
    private fun List<RechargePartition?>?.contentEquals(other: List<RechargePartition?>?): Boolean {
        // A null list matches only a null list, so two recharges with null included values are equal. An
        // empty list matches any list.
        if (this == null) return other == null
        return this.all { partitionA ->
            other?.any { partitionB ->
                partitionB.equalityCheck(partitionA)
            } ?: false
        }
    }


    override fun equals(other: Any?): Boolean {
        if (other !is PrepaidRecharge) {
            return false
        }
        if (other.key != this.key) {
            return false
        }
        // For a legacy receiver, a matching key is enough. Its name and partitions are not
        // compared.
        if (isLegacy) {
            return true
        }
        if (other.recharge.name != this.recharge.name || other.recharge.validFor != this.recharge.validFor) {
            return false
        }

        // The check runs both ways because one pass only proves containment. [A] against [A, B]
        // passes one way and fails the other. Counts are ignored, so [A, A] equals [A].
        return other.recharge.includedValues.contentEquals(this.recharge.includedValues) && this.recharge.includedValues.contentEquals(other.recharge.includedValues)
    }

    /**
     * Only the key is hashed, so objects that are equal always share a hash.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }

    val isDiscounted: Boolean
        get() = discountedAmount != null

    /**
     * A missing or non-numeric ranking becomes 0. Only a ranking that parses to 1 counts as most
     * popular.
     */
    val ranking: Int
        get() = recharge.ranking?.toIntOrNull() ?: 0

    val isMostPopular: Boolean
        get() = ranking == 1

    fun getIncludedData(): String? { return includedData }

    /**
     * This uses the equals above against the last recharge stored for the current service id.
     */
    val isLastRecharge: Boolean
        get() =  this == RechargeStorage.getLastRecharge(Service.getServiceId())

}
