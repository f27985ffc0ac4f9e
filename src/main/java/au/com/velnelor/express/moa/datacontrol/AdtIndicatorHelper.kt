/*
 * Works out whether the ADT status is off, and checks whether the current service plan is on a
 * fixed list. A logged-in user's indicator comes from the selected billing account. Anyone else's
 * comes from the customer held by Service.
 */
package au.com.velnelor.express.moa.datacontrol

import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import kotlin.jvm.JvmStatic

object AdtIndicatorHelper {
    /**
     * Returns null when neither source has an indicator, including when the logged-in user has no
     * selected billing account.
     */
    private fun adtIndicator(): String? {
        var indicator: String? = null
        if (MyAccountAuth.isLoggedIn()) {
            indicator = MultiServiceUtil.getSelectedBillingAccount()?.adtIndicator
        } else {
            Service.getCustomer()?.let {
                indicator = it.adtIndicator
            }
        }
        return indicator
    }

    @JvmStatic
    fun isAdtStatusOff(): Boolean {
        // Starts at true, so a missing indicator counts as off. A present indicator is off only on
        // an exact match with dc_adt_status_off.
        var offAdtStatus = true
        adtIndicator()?.let { indicator ->
            offAdtStatus = indicator.contentEquals(AppUtils.getStringRes(R.string.dc_adt_status_off))
        }
        return offAdtStatus
    }

    fun isEligiblePlan(): Boolean {
        val listOfPlans = arrayOf(
            "Wireless Broadband 500GB(Nov 18)",
            "Wireless Broadband 200GB(Nov 18)",
            "Wireless Broadband 500GB(Apr 19)",
            "Wireless Broadband 200GB(Apr 19)",
            "4G Internet Everyday 500GB (Jun 20)",
            "4G Internet Lite 200GB (Jun 20)",
        )
        // Exact, case-sensitive match against the listed names, so a null plan name never matches.
        return listOfPlans.contains(Service.getServicePlanName())
    }

}
