/*
 * Exposes postpaid data usage from an UnbilledUsage for display, building on PostpaidPopup, which
 * supplies unbilledUsage, isBumped, tiers and currentTier. Every usage figure reads through
 * tierDataUsage, so the choice there between shared and own tier usage decides all percentages,
 * tiers and the final flag. The throttling and excess checks read the throttled, exceeded and
 * excluded usage blocks directly instead.
 */
package au.com.velnelor.express.moa.usage.model

import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.ThrottledDataUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.TierDataUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.UsageTier
import app.featureflags.FeatureFlags.isDataThrottlingOn
import app.logging.NumberFormatUtils.formatRoundedPercentAlt
import app.logging.NumberFormatUtils.formatRoundedPercent
import app.logging.CollectionUtils.isEmptyCollection
import app.logging.NumberFormatUtils.parseAmount
import app.logging.NumberFormatUtils.parsePercentage

class PostpaidData(unbilledUsage: UnbilledUsage) : PostpaidPopup(unbilledUsage) {
    /**
     * When isBumped is set, this shows the server's used-amount string; otherwise it rounds and
     * formats the raw used percentage.
     */
    val usedDisplay: String
        get() = if (isBumped) tierDataUsage.totalDataUsedDisplay else formatRoundedPercent(tierDataUsage.totalPercentageUsed)

    /**
     * The non-bumped branch works out the remaining share itself: a used percentage of "37.5"
     * becomes 62.5, and the string "62.5" is then formatted.
     */
    val unusedDisplay: String
        get() {
            return if (isBumped) {
                tierDataUsage.totalDataRemainingDisplay
            } else formatRoundedPercentAlt((100 - tierDataUsage.totalPercentageUsed.toFloat()).toString())
        }

    val totalPercentageUsed: Int
        get() = parsePercentage(tierDataUsage.totalPercentageUsed)

    val tierDataUsage: TierDataUsage
        get() = if (unbilledUsage.isMyPlanSharedService) unbilledUsage.sharedTierDataUsage else unbilledUsage.tierDataUsage

    override fun isFinal(): Boolean = tierDataUsage.isFinal

    val daysRemaining: Long
        get() = unbilledUsage.daysRemaining

    /**
     * This is the complement of the remaining share, so 30 percent remaining gives 70 lapsed.
     */
    val daysPercentLapsed: Int
        get() = 100 - unbilledUsage.daysPercentRemaining

    val billStartDate: String
        get() = unbilledUsage.billStartDate

    val billEndDate: String
        get() = unbilledUsage.billEndDate

    override fun getTiers(): List<UsageTier> = tierDataUsage.tiers

    /**
     * Returns false whenever the throttled usage block or its indicator is missing; otherwise it
     * returns the indicator's own value.
     */
    fun throttled(): Boolean {
        val throttledDataUsage = unbilledUsage.throttledDataUsage
        return if (throttledDataUsage != null && throttledDataUsage.throttlingIndicator != null) {
            throttledDataUsage.throttlingIndicator
        } else false
    }

    /**
     * All three conditions must hold: throttling is reported, the feature flag is on, and the
     * parsed used percentage is exactly 100.
     */
    fun showThrottled(): Boolean = throttled() && isDataThrottlingOn() && totalPercentageUsed == 100
    /**
     * Requires exactly one tier, a final usage figure and an unlimited current tier; a null
     * currentTier fails the == true check.
     */
    fun unlimitedData(): Boolean {
        return !isEmptyCollection(tiers) && tiers.size == 1 && isFinal && currentTier?.isUnlimited == true
    }

    val exceededList: List<UsageCharge>
        get() = unbilledUsage.exceededUsage.exceededList

    val excludedList: List<UsageCharge>
        get() = unbilledUsage.excludedUsage.excludedList

    val exceededTotal: String
        get() = unbilledUsage.exceededUsage.total

    val excludedTotal: String
        get() = unbilledUsage.excludedUsage.total

    val throttledData: ThrottledDataUsage?
        get() = unbilledUsage.throttledDataUsage

    /**
     * && binds before ||, so each list counts on its own: with an empty excluded list, an exceeded
     * charge whose total parses above zero still gives true.
     */
    val isInExcess: Boolean
        get() = !excludedList.isEmpty() && parseAmount(excludedTotal) > 0 ||
                !exceededList.isEmpty() && parseAmount(exceededTotal) > 0
}
