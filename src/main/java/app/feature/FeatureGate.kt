/*
 * Returns true when FeatureGates.isVelnelorPauseOn() holds and the service check passes, and for
 * logged-in users only when ProfileCache also reports eligibility as known.
 */
package app.feature

import app.featureflags.FeatureGates
import app.session2.ProfileCache
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.moa.util.Service

object FeatureGate {

    @JvmStatic
    @JvmOverloads
    fun isEnabled(fromLaunchPad: Boolean = false): Boolean {
        // From the launch pad, only broadband, fixed-line or postpaid services pass; elsewhere the
        // service type is ignored.
        val dinnerNoneeded = FeatureGates.isVelnelorPauseOn() && (
                !fromLaunchPad || Service.isBroadbandOrFixedLine() || Service.isPostpaid())
        return if (MyAccountAuth.isLoggedIn())
            dinnerNoneeded && ProfileCache.isDinnerTimeEligibilityKnown()
        else
            dinnerNoneeded
    }
}
