/*
 * Runs the sport add-on flow as a sequence of fragments. onCreate chooses the first screen from
 * the service type and the add-on status. The fragment attach and detach callbacks then map the
 * fragment involved to the next one. Login is requested through request code 106, and a 101 result
 * resumes at the confirm-order step. onBackPressed logs analytics for the info and result screens
 * and closes the activity with RESULT_OK on success.
 */
package au.com.velnelor.express.moa.entertainment.sport

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.main.LandingActivity
import au.com.velnelor.express.moa.navigation.ActivityNavAction
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import fragments.AppBaseActivity
import sport.isFree
import sport.SportActivateOrBuyFragment
import sport.SportConfirmOrderFragment
import sport.SportInfoFragment
import sport.SportPrepaidFragment
import sport.SportRemoveFragment
import sport.SportResultFragment

class VelnelorSportActivity : AppBaseActivity() {

    private lateinit var addonInfo: AddonInfo
    private lateinit var addOn: AddOn
    /**
     * addOn and offeringId are assigned only on the postpaid path. Code that reads them must run
     * only after that branch.
     */
    private lateinit var offeringId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addonInfo = getArgument<java.io.Serializable>(DataView.Arg.FIRST) as AddonInfo

        val fragment: BaseDataFragment<*, *, *>
        if (Service.isPrepaid()) {
            // This local value shadows the addOn field. The prepaid path therefore leaves both
            // lateinit fields unset, and the add-on passed on here may be null.
            val addOn = getArgument<java.io.Serializable>(DataView.Arg.SECOND) as AddOn?
            fragment = SportPrepaidFragment.newInstance(addOn, addonInfo)
        } else {
            addOn = getArgument<java.io.Serializable>(DataView.Arg.SECOND) as AddOn
            offeringId = getArgument<java.io.Serializable>(DataView.Arg.THIRD) as String
            // NONE starts the activate-or-buy flow and ACTIVE starts removal. Any other status
            // goes straight to a warning result.
            fragment = when (addOn.status) {
                AddonStatusEnum.NONE -> SportActivateOrBuyFragment.newInstance(addOn, addonInfo)
                AddonStatusEnum.ACTIVE -> SportRemoveFragment.newInstance(addOn, addonInfo, offeringId)
                else -> SportResultFragment.newInstance(Result.ResultType.WARNING, R.string.sky_sport_modify_error_message, R.string.call_520, R.string.error_520)
            }
        }
        showFragment(fragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This navigates back to LandingActivity with an action naming the entertainment tab.
        // CLEAR_TOP removes activities stacked above an existing LandingActivity.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            val intent = Intent(this, LandingActivity::class.java)
            intent.putExtra(DataView.Arg.FIRST.name, ActivityNavAction(null, AppUtils.getStringRes(R.string.entertainment_tab)))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startIntent(intent)
        } else if (requestCode == 106 && resultCode == 101) {
            val type: SportConfirmationType
            // The confirmation type is taken from the screen that asked for login. Any other
            // screen leaves the flow unchanged.
            when (currentFragment) {
                is SportActivateOrBuyFragment -> type = SportConfirmationType.ACTIVATE_OR_BUY_ADDON
                is SportRemoveFragment -> type = SportConfirmationType.REMOVE_ADDON
                else -> return
            }
            showFragment(SportConfirmOrderFragment.newInstance(type, addOn, addonInfo, offeringId))
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        val nextFragment: BaseDataFragment<*, *, *>
        when (fragment) {
            is SportActivateOrBuyFragment -> nextFragment = SportConfirmOrderFragment.newInstance(SportConfirmationType.ACTIVATE_OR_BUY_ADDON, addOn, addonInfo, offeringId)

            is SportConfirmOrderFragment -> {
                // Only the activate path continues to the info screen. A removal confirmation ends
                // on a success result.
                nextFragment = if (fragment.confirmationType === SportConfirmationType.ACTIVATE_OR_BUY_ADDON) {
                    SportInfoFragment.newInstance()
                } else {
                    SportResultFragment.newInstance(Result.ResultType.SUCCESS, R.string.sky_sport_modify_success_message, R.string.sport_modify_added_success_summary, R.string.sport_modify_added_success)
                }
            }

            is SportInfoFragment,
            is ResultFragment -> {
                // Attaching a terminal screen goes straight into the back handling below, which
                // decides whether to finish.
                onBackPressed()
                return
            }
            is SportRemoveFragment -> {
                // Removing a free add-on skips the login check. A paid one requires a logged-in
                // account before confirmation.
                if (!addOn.isFree()) {
                    if (!MyAccountAuth.isLoggedIn()) {
                        startActivityForResultWithArgs(106, LoginActivity::class.java)
                        return
                    }
                }
                nextFragment = SportConfirmOrderFragment.newInstance(SportConfirmationType.REMOVE_ADDON, addOn, addonInfo, offeringId)
            }
            else -> return

        }
        showFragment(nextFragment)
    }

    override fun onFragmentDetached(fragment: Fragment) {
        val nextFragment: BaseDataFragment<*, *, *>

        when (fragment) {
            is SportActivateOrBuyFragment -> {
                // Unlike removal, activation always requires login, whether or not the add-on is
                // free.
                if (!MyAccountAuth.isLoggedIn()) {
                    startActivityForResultWithArgs(106, LoginActivity::class.java)
                    return
                }
                nextFragment = SportConfirmOrderFragment.newInstance(SportConfirmationType.ACTIVATE_OR_BUY_ADDON, addOn, addonInfo, offeringId)
            }
            is SportConfirmOrderFragment -> nextFragment = SportResultFragment.newInstance(Result.ResultType.WARNING, R.string.sky_sport_modify_error_message, R.string.call_520, R.string.error_520)
            else -> return
        }
        showFragment(nextFragment)
    }

    override fun onBackPressed() {
        when (currentFragment) {
            is SportInfoFragment -> {
                BaseAnalytics.logEventWithValues(R.string.event_category_sku_swap, R.string.event_category_sku_swap_entertainment, R.string.event_action_sport_exit_info)
                setResult(RESULT_OK)
                finish()
            }
            is SportResultFragment -> {
                val resultType = (currentFragment as ResultFragment).resultType
                val trackAction: Int
                if (resultType === Result.ResultType.SUCCESS) {
                    trackAction = R.string.event_action_sport_confirm_success
                } else {
                    // A WARNING result logs an error event and uses the default back behaviour
                    // without setting a result. Any other non-SUCCESS type ignores the back press.
                    if (resultType === Result.ResultType.WARNING) {
                        trackAction = R.string.event_action_sport_confirm_error
                    } else {
                        return
                    }
                    BaseAnalytics.logEventWithValues(R.string.event_category_sku_swap, R.string.event_category_sku_swap_entertainment, trackAction)
                    super.onBackPressed()
                    return
                }
                // Only a SUCCESS result reaches this point. It reports RESULT_OK to the caller.
                BaseAnalytics.logEventWithValues(R.string.event_category_sku_swap, R.string.event_category_sku_swap_entertainment, trackAction)
                setResult(RESULT_OK)
                finish()
            }
            else -> super.onBackPressed()
        }
    }

    override fun getMenuResId(): Int {
        return 0
    }

    override fun getTitleResId(): Int {
        return R.string.velnelor_sport
    }

}
