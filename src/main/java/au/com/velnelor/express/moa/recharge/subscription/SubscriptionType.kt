/*
 * Works out which subscription a prepaid recharge is for by comparing the recharge's
 * subscriptionType code, for example "OSA" for VELNELOR_SPORT. If a recharge or its inner recharge
 * is null, or its code matches no constant, the result is UNKNOWN.
 */
package au.com.velnelor.express.moa.recharge.subscription

import androidx.annotation.StringRes
import app.R
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge

enum class SubscriptionType(private val subscriptionType: String, @StringRes private val displayRes: Int) {
    VELNELOR_SPORT("OSA", R.string.velnelor_sport_title),
    UNKNOWN("", R.string.unknownError);

    companion object {
        @JvmStatic
        fun findForRecharge(prepaidRecharge: PrepaidRecharge?): SubscriptionType {
            return values().find { it.matchesRecharge(prepaidRecharge) } ?: UNKNOWN
        }
    }

    fun matchesRecharge(prepaidRecharge: PrepaidRecharge?) = this.subscriptionType == prepaidRecharge?.recharge?.subscriptionType

    /**
     * Resolves the stored resource to text on each call.
     */
    fun getDisplayString(): String = AppUtils.getStringRes(displayRes)
}
