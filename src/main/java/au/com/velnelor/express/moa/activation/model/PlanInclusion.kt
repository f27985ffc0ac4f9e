/*
 * Extends RechargePartition with a description, partition id, price and enabled flag, and derives
 * an icon and a price label for display. Equality rests on description and partitionId alone.
 */
package au.com.velnelor.express.moa.activation.model

import app.risk.DeviceIcons
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.portal.express.mobileapi.model.common.RechargePartition

class PlanInclusion(
    var description: String?= null,
    var partitionId: String?= null
) : RechargePartition() {

    var price: Double? = null
    var vvTypeOverride: String? = null
    var isEnabled: Boolean = true

    val icon: Int?
        get() {
            // Prefers partitionId over the inherited partitionID and yields 0 when both are null,
            // while an id missing from iconMap yields null.
            val id = partitionId ?: partitionID ?: return 0
            return DeviceIcons.iconMap[id]
        }

    val priceDisplay: String
        get() {
            // A price of 9.5 shows as "$9.50".
            return if (price == null)
                 // string resource shown when the plan has no price
                 AppUtils.getStringRes(2131951858)
            else
                String.format("$%.2f", price)
        }

    /**
     * Price, vvTypeOverride, isEnabled and inherited state are ignored, so plans differing only
     * there are equal.
     */
    override fun equals(b: Any?): Boolean {
        if (this === b)
            return true

        if (b !is PlanInclusion)
            return false

        if (description != b.description) {
            return false
        }

        if (partitionId != b.partitionId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, and a null field hashes to 0, so both null gives 0.
        var result = description.hashCode()
        result = 31 * result + partitionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlanInclusion(description=$description, partitionId=$partitionId)"
    }
}
