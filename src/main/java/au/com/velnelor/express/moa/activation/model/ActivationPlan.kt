/*
 * Plan model built on Recharge: constructor values become properties, some with private setters
 * and some fully private. A separate extras list, set through setExtras, feeds getVvType,
 * internationalCallsEnabled and totalCost but is left out of equals, hashCode and toString.
 * Matching on partition id finds international-minute inclusions in either list.
 */
package au.com.velnelor.express.moa.activation.model

import au.com.velnelor.portal.express.mobileapi.model.common.Recharge

class ActivationPlan(identifier: String?,
                     ppinProductId: String?,
                     category: String?,
                     categoryId: String?,
                     rollover: Boolean,
                     price: String?,
                     metadata: Metadata?,
                     vct: String?,
                     includedValue: List<PlanInclusion>,
                     enrichment: ActivationEnrichment?) : Recharge() {

    var identifier: String? = identifier
        private set

    private var ppinProductId: String? = ppinProductId

    var category: String? = category
        private set

    private val categoryId: String? = categoryId

    private var rollover: Boolean = rollover

    var price: String? = price
        private set

    var metadata: Metadata? = metadata
        private set

    var vct: String? = vct
        private set


    val includedValue: List<PlanInclusion> = includedValue

    private val enrichment: ActivationEnrichment? = enrichment

    /**
     * Starts empty rather than null; setExtras can still store null, which each reader handles
     * with a safe call.
     */
    private var extras: List<PlanInclusion>? =  ArrayList()

    // "16" is the partition id of international minutes
    private fun isPlanInclusionInternationalMins(planInclusion: PlanInclusion) =
        planInclusion.partitionId == "16"
                || planInclusion.getPartitionID() == "16"

    /**
     * Extras are not compared, so plans that differ only in their extras are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationPlan) return false

        if (identifier != other.identifier) return false
        if (ppinProductId != other.ppinProductId) return false
        if (category != other.category) return false
        if (categoryId != other.categoryId) return false
        if (rollover != other.rollover) return false
        if (price != other.price) return false
        if (metadata != other.metadata) return false
        if (vct != other.vct) return false
        if (includedValue != other.includedValue) return false
        if (enrichment != other.enrichment) return false

        return true
    }

    fun getExtras(): List<PlanInclusion>? {
        return extras
    }

    /**
     * Picks the first enabled extra with a non-empty override; failing that, vct when non-empty;
     * otherwise the Recharge value. With no extras and vct set to an empty string, the Recharge
     * value is returned.
     */
    override fun getVvType(): String? {
        return (extras?.find {
            !it.vvTypeOverride.isNullOrEmpty() && it.isEnabled
        }?.vvTypeOverride) ?: if (vct.isNullOrEmpty()) super.getVvType() else vct
    }

    override fun hashCode(): Int {
        // Nullable fields use Kotlin's nullable hashCode, which yields 0 for null, so null values
        // do not throw here.
        var result = identifier.hashCode()
        result = 31 * result + ppinProductId.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + (if (rollover) 1 else 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + vct.hashCode()
        result = 31 * result + includedValue.hashCode()
        result = 31 * result + enrichment.hashCode()
        return result
    }

    /**
     * When an extra with the international partition is found, its enabled flag decides the
     * result, even if false; only without such an extra does the plan fall back to whether its
     * included values hold one.
     */
    fun internationalCallsEnabled(): Boolean {
        return (extras?.find { isPlanInclusionInternationalMins(it) }
            ?.isEnabled) ?: (includedValue.find { isPlanInclusionInternationalMins(it) } != null)
    }

    fun setExtras(extras: List<PlanInclusion>?) {
        this.extras = extras
    }

    override fun toString(): String {
        return "ActivationPlan(identifier=$identifier, ppinProductId=$ppinProductId, category=$category, categoryId=$categoryId, rollover=$rollover, price=$price, metadata=$metadata, vct=$vct, includedValue=$includedValue, enrichment=$enrichment)"
    }


    fun totalCost(): String {
        var total = price?.toDouble() ?: 0.0
        extras?.filter { it.isEnabled && it.price != null }
            ?.forEach { total += it.price!! }
        // Cents are kept: a price of 30 with enabled extras of 4.99 and 5.50 gives 40.49, shown as
        // "$40.49". A whole total is shown without cents, such as "$30".
        val cents = Math.round(total * 100)
        // Rounding to whole cents before splitting keeps float error out of the text, so 40.4899
        // becomes 4049 cents.
        return if (cents % 100 == 0L) "$${cents / 100}"
        else "$${cents / 100}.${(cents % 100).toString().padStart(2, '0')}"
    }

}
