/*
 * Chooses and starts one of two navigation graphs for buying data add-ons, based on the DataAddOn
 * passed as the FIRST argument and an optional AddOnTag as SECOND. The unlimited data path and the
 * All in One path both use the unlimited_data_addon graph, while other add-ons use the data_addon
 * home screen. When the All in One path is reached while logged out, the activity first shows the
 * checkout landing screen and waits for one login status change before it swaps the graph or
 * finishes. It also handles back presses on a success result, and launches the app rater and logs
 * it when a data add-on or UDD result fragment is attached.
 */
package au.com.velnelor.express.moa.entertainment.datapacks

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.apprater.AppRaterHandler
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostChooserFragmentArgs
import au.com.velnelor.express.moa.entertainment.datapacks.common.UddResultFragment
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.AddUddFragmentArgs
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.DataAddonHomeFragmentArgs
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.DataAddonResultFragment
import au.com.velnelor.express.moa.model.DataAddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import app.featureflags.FeatureFlags
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import network.AppRaterLauncher
import app.request.TimedLiveData

class DataAddonActivity : BaseNavActivity<Void, BlankActivityCardViewModel, ViewDataBinding>() {

    override fun getTitleResId(): Int = R.string.data_addon_title

    override fun onBackPressed() {
        val currentFragment = currentFragment
        // The smart cast from the is-check lets getResultType be called, and any non-success
        // result, such as a failure, falls through to normal back navigation.
        val overrideSuccessResult = currentFragment is ResultFragment &&
                currentFragment.getResultType() == Result.ResultType.SUCCESS
        if (overrideSuccessResult) {
            // Back from the success screen finishes with RESULT_OK
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The consolidated graph is used when the add-on is a subscription plan or the consolidation
     * feature flag is on; otherwise the older data_addon graph is built.
     */
    override fun createNavGraph(): NavGraphDetails {
        return if ((getArgument(DataView.Arg.FIRST) as DataAddOn).isSubscriptionPlan ||
                FeatureFlags.isDataAddonConsolidationOn()) {
            // The safe cast means a SECOND argument that is absent or not an AddOnTag goes to All
            // in One rather than UDD.
            if (getArgument(DataView.Arg.SECOND) as? AddOnTag == AddOnTag.UNLIMITED_DATA) {
                // UDD
                val udd = (getArgument(DataView.Arg.FIRST) as DataAddOn).udd
                // When udd is null, both addonInfo and addOn reach the args builder as null.
                val addOn = udd?.addon
                val addonInfo = udd?.addonInfo
                val bundle = AddUddFragmentArgs.Builder(addonInfo, addOn)
                    .build()
                    .toBundle()
                NavGraphDetails(R.navigation.unlimited_data_addon, R.id.addUddFragment, bundle)
            } else {
                // All in One
                if (MyAccountAuth.isLoggedIn()) {
                    val dataAddon = getArgument(DataView.Arg.FIRST) as DataAddOn
                    val bundle = DataBoostChooserFragmentArgs.Builder(dataAddon).build().toBundle()
                    NavGraphDetails(R.navigation.unlimited_data_addon, R.id.dataBoostChooserFragment, bundle)
                } else {
                    // Logged out here, so a one-shot observer waits for the next login status:
                    // LOGGED_IN rebuilds the graph at the chooser, and any other status closes the
                    // activity.
                    AccountTasks.loginStatusLiveData
                        .observe(this, object : TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>() {
                            override fun onChanged(newStatus: AccountTasks.LoginStatus) {
                                if (newStatus == AccountTasks.LoginStatus.LOGGED_IN) {
                                    val dataAddon = getArgument(DataView.Arg.FIRST) as DataAddOn
                                    setupNavGraph(NavGraphDetails(R.navigation.unlimited_data_addon,
                                        R.id.dataBoostChooserFragment,
                                        DataBoostChooserFragmentArgs.Builder(dataAddon).build().toBundle()
                                    ))
                                } else {
                                    finish()
                                }
                                // Removing itself after the first change keeps a later login
                                // status change from rebuilding the graph or finishing the
                                // activity again.
                                AccountTasks.loginStatusLiveData.removeObserver(this)
                            }
                        })
                    // This is what the caller receives right away, with no arguments, until the
                    // observer above calls setupNavGraph.
                    NavGraphDetails(R.navigation.unlimited_data_addon, R.id.checkoutLandingFragment)
                }
            }
        } else {
            // Here both arguments are read as nullable; a missing tag becomes AddOnTag.ALL, so
            // null leads to a home screen showing all add-ons.
            val dataAddon = getArgument(DataView.Arg.FIRST) as DataAddOn?
            val addOnId = getArgument(DataView.Arg.SECOND) as AddOnTag?
            val tag = addOnId ?: AddOnTag.ALL
            // Non-subscription data boost
            val bundle = DataAddonHomeFragmentArgs.Builder(dataAddon, tag).build().toBundle()
            NavGraphDetails(R.navigation.data_addon, R.id.dataAddonHomeFragment, bundle)
        }
    }

    override fun onFragmentAttached(fragment: Fragment?) {
        // app rater
        if (fragment is ResultFragment) {
            // Every ResultFragment logs this click, including ones from other flows, before the
            // rater check.
            BaseAnalytics.logInteractionClick(R.string.finnish, FAPAnalyticsParams.InteractionClickElement.BUTTON_TAPPED, R.string.page_title_data_boost_processing)
            if (fragment is DataAddonResultFragment || fragment is UddResultFragment) {
                // DataAddonResultFragment maps to DATA_ADDON; the only other case reaching here is
                // UddResultFragment, which maps to UDD, and the type's name is the analytics
                // label.
                val appRaterType = if (fragment is DataAddonResultFragment) AppRaterHandler.AppRaterType.DATA_ADDON else AppRaterHandler.AppRaterType.UDD
                AppRaterLauncher.launch(this, appRaterType)
                BaseAnalytics.logEventWithLabel(R.string.event_app_rater, R.string.app_rater_shown, appRaterType.name)
            }
        }
        // The base handling runs after the rater launch and logging.
        super.onFragmentAttached(fragment)
    }
}
