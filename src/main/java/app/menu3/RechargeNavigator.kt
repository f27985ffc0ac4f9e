/*
 * Gives implementing activities a default way to open the recharge flow and to recognise recharge
 * deep links. navigateToRecharge maps a screen name to a RechargeCaller and clears cached discount
 * campaign requests for the current service. It then asks a NavActionHandler activity to start
 * RechargeSelectionActivity. Any other activity instead gets its RechargeDataLoader view model
 * reset and reloaded.
 */
package app.menu3

import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.navigation.ActivityNavAction
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller
import au.com.velnelor.express.moa.recharge.creditcard.RechargeDataLoader
import au.com.velnelor.express.moa.recharge.creditcard.RechargeSelectionActivity
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.express.moa.util.Service
import api.ApiServiceLocator
import java.io.Serializable
import java.util.HashMap

interface RechargeNavigator {

    fun navigateToRecharge(
        activity: BaseViewActivity<Serializable, *, *>,
        targetScreen: String,
        deepLinkingParams: HashMap<*, *>?
    ) {
        // Screen names are compared with localized string resources, so they must match the
        // current locale's text. Any unmatched name becomes RECHARGE_USER.
        val caller: RechargeCaller =
            if (targetScreen == AppUtils.getStringRes(R.string.add_ons)) {
                RechargeCaller.ADDONS
            } else if (targetScreen == AppUtils.getStringRes(R.string.auto_recharge)) {
                RechargeCaller.RECHARGE_AUTO
            } else if (targetScreen == AppUtils.getStringRes(R.string.menu_recharge_velnelor_sport)) {
                RechargeCaller.ADDONS_SPORT
            } else {
                RechargeCaller.RECHARGE_USER
            }

        val mobileNumber: String? = Service.getServiceLabel()
        if (mobileNumber != null) {
            val nMobileNumber: String? = TextFormatter.toInternationalNumber(Service.getServiceId())
            // Drops the cache entries for the discount campaign request built from the service
            // label and the internationally formatted service id. This step is skipped when no
            // service label is set.
            CacheManager.getInstance().removeByRequests(ApiServiceLocator.provideRechargeService()
                    .discountCampaigns(mobileNumber, nMobileNumber))
        }
        if (activity is NavActionHandler) {
            val rechargeAction = ActivityNavAction(RechargeSelectionActivity::class.java, MenuRegistry.smartCallTypes, caller, deepLinkingParams)
            // The fixed request code 3 travels with the action so the activity result can be
            // matched to this navigation.
            rechargeAction.requestCode = 3
            (activity as NavActionHandler).navigateActivity(rechargeAction)
        } else {
            val controller: RechargeDataLoader
            controller = activity.obtainViewModel(RechargeDataLoader::class.java)
            // resetState runs before loadRechargeData, so the load begins from the loader's reset
            // state.
            controller.resetState()
            controller.loadRechargeData(caller)
        }
    }

    fun isRechargeDeepLink(targetScreen: String): Boolean {
        if (targetScreen.length > 0) {
            val redirectLink: AppLink? = AppLink.fromLink(targetScreen)
            // Only these four AppLink values count as recharge links. A link that fromLink does
            // not recognise gives null, so the result is false.
            if (redirectLink === AppLink.ADDONS_BY_CC || redirectLink === AppLink.AUTO_RECHARGE || redirectLink === AppLink.RECHARGE_BY_CC || redirectLink === AppLink.PREPAID_VELNELOR_SPORT_ADDON) {
                return true
            }
        }
        return false
    }
}
