/*
 * Hosts the main navigation graph and routes screen events between its child fragments and other
 * activities. During creation it starts the payment controller, usage widgets and analytics SDKs,
 * and it shows the service switcher when the config enables it. After creation it waits for
 * LockoutGate to authorize, then reads the FIRST/SECOND/THIRD arguments as a deep link. Deep links
 * either start an activity, open a network URL, or pass through dispatchDeepLink. Fragment attach,
 * visible and detach callbacks are matched by fragment type to start activities or call into the
 * current FlexPlanFragment, with the first matching branch winning and the base class as fallback.
 * View-model results return through showData and onError, and onResume rebuilds the graph when the
 * service type changes the start destination.
 */
package au.com.velnelor.express.moa.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.menu3.EntertainmentNavigator
import app.menu3.MenuRegistry
import app.menu3.NavActionHandler
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import app.featureflags.FeatureFlags
import app.session.AppSession
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.account.AccountCallbackListener
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.MaintenanceType
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.LockoutGate
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.activation.ActivationEsimInfoActivity
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.analytics.TrackingManager
import au.com.velnelor.express.moa.analytics.WalkMeAnalytics
import au.com.velnelor.express.moa.analytics.WalkMeAttribute
import au.com.velnelor.express.moa.bill.BillFragment
import au.com.velnelor.express.moa.cards.BlankActivityCardFragment
import au.com.velnelor.express.moa.cards.PrepaidActivityCardFragment
import au.com.velnelor.express.moa.common.Medallia
import au.com.velnelor.express.moa.donate.DonateActivity
import au.com.velnelor.express.moa.entertainment.EntertainmentException
import au.com.velnelor.express.moa.entertainment.EntertainmentModel
import au.com.velnelor.express.moa.entertainment.EntertainmentPendingException
import au.com.velnelor.express.moa.fetchtv.ActivationDetailActivity
import au.com.velnelor.express.moa.flex.plan.FlexPlanFragment
import au.com.velnelor.express.moa.flex.plan.FlexPlanInfoFragment
import au.com.velnelor.express.moa.fragment.ServiceAddonSettingFragment
import au.com.velnelor.express.moa.launchpad.LaunchPadFragment
import au.com.velnelor.express.moa.model.HyperionUrl
import au.com.velnelor.express.moa.navigation.ActivityNavAction
import au.com.velnelor.express.moa.notifyme.NotifyMeActivity
import au.com.velnelor.express.moa.recharge.creditcard.RechargeSelectionFragment
import au.com.velnelor.express.moa.recharge.subscription.SportInfoActivity
import au.com.velnelor.express.moa.recharge.subscription.SubscriptionType
import au.com.velnelor.express.moa.roaming.RoamingUsageActivity
import au.com.velnelor.express.moa.roaming.ratefinder.RateFinderActivity
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.moa.tmo.TmoOrderHelper
import au.com.velnelor.express.moa.usage.BasePrepaidUsageFragment
import au.com.velnelor.express.moa.usage.UnbilledUsageSummaryFragment
import au.com.velnelor.express.moa.usage.UsageNavigator
import au.com.velnelor.express.moa.usage.UsagePageFragment
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.moa.widget.AppWidgetHelper
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import fetchtv.ActivationDetailFragment
import hyperion.HyperionHelper
import network.AlertHelper
import java.io.Serializable
import java.util.HashMap

/**
 * Main screen of the app which holds bottom navigation
 * and loads screens inside its [NavHostFragment]
 */
class LandingActivity : BaseNavActivity<Serializable, LandingViewModel, ViewDataBinding>(),
                        NavActionHandler, EntertainmentNavigator, UsageNavigator {

    override fun getLayoutId() = R.string.app_title_home
    override fun getDefaultMessage() = R.string.app_label_loading

    /**
     * Null unless the nav host's current child is a MainNavFragment; otherwise it is that
     * fragment's current screen, which most routing below depends on.
     */
    val currentDataFragment: BaseDataFragment<*, *, *>?
        get() = (currentNavChildFragment() as? MainNavFragment<*, *>)?.getCurrentScreenFragment()

    /**
     * Called on setup and again on every resume, so the start destination always reflects the
     * current service.
     */
    override fun createNavGraph() = NavGraphDetails(
        graphId = R.navigation.mainnav,
        // The starting destination depends on the service type,
        // overriding whatever is defined in the nav graph
        startDestinationId = when {
            // Branch order matters: a subscription customer who is also postpaid still lands on
            // the subscription balance home, because the first true condition wins.
            Service.isSubscriptionCustomer() -> R.id.fragmentSubsBalanceHome
            Service.isPostpaid() || Service.isNonMobile() -> R.id.fragmentBillHome
            else -> R.id.fragmentUsageHome
        }
    )

    /**
     * Takes the first child of the nav host as the current destination; it yields null when the
     * container does not hold a NavHostFragment.
     */
    private fun currentNavChildFragment(): Fragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as? NavHostFragment
        @Suppress("RestrictedApi")
        return navHostFragment?.childFragmentManager?.fragments?.get(0)
    }

    private fun checkInMaintenance() {
        // The callback runs only the outage path; when showNotifyMe is false the landing screen
        // stays as it is.
        AlertHelper.checkMaintenance { showNotifyMe ->
            if (showNotifyMe) {
                val intent = Intent(this, NotifyMeActivity::class.java)
                // Clearing the task removes this activity from the back stack, so Back on the
                // outage screen cannot return to landing.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra(DataView.Arg.FIRST.name, MaintenanceType.OUTAGE.ordinal)
                startActivity(intent)
            }
        }
    }

    private fun handleDeepLink() {
        // These arguments are unchecked casts, so they rely on the launcher putting an
        // ActivityNavAction, a String id and a HashMap in these slots.
        val action = getArgument(DataView.Arg.FIRST) as ActivityNavAction?
        val deepLinkId = getArgument(DataView.Arg.SECOND) as String?
        val deepLinkingParams = getArgument(DataView.Arg.THIRD) as HashMap<*, *>?
        when {
            action == null -> return
            // App specific navigation
            action.activityClass != null -> navigateActivity(action)
            // In app immediate deep linking
            else -> {
                // A null first argument becomes an empty target, which the isNotEmpty check below
                // turns into a no-op.
                val target = if (action.args[0] == null) "" else action.args[0].toString()
                // The second argument is optional and is forwarded as the service id; a missing or
                // null value becomes an empty string.
                val serviceIdExtra = if(action.args.size > 1 && action.args[1] != null)  action.args[1].toString() else ""

                if (target.isNotEmpty()) {
                    // http and https targets open outside the navigation graph; any other string
                    // is treated as an in-app destination key.
                    when (URLUtil.isNetworkUrl(target)) {
                        true -> AppUtils.openUrl(this, target)
                        else -> {
                            // In-app targets are dropped when the current child is not a
                            // MainNavFragment, and tracking only happens for links that were
                            // actually dispatched.
                            if (currentNavChildFragment() is MainNavFragment<*, *>) {
                                dispatchDeepLink(target, serviceIdExtra, deepLinkingParams)
                                // Track the deep link
                                deepLinkId?.let { id ->
                                    Analytics.trackEvent(target, TrackingManager.extractCampaign(id), id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the CMS-defined Hyperion action is handled here; every other target goes to
     * MainNavFragment.handleDeepLink. Nothing happens if the current child is not a
     * MainNavFragment.
     */
    private fun dispatchDeepLink(target: String, extraBundle: String, deepLinkingParams: HashMap<*, *>?) {
        (currentNavChildFragment() as? MainNavFragment<*, *>)?.run {
            when (AppUtils.getStringRes(R.string.app_cms_hyperion_action)) {
                target -> {
                    // With the flag off or no Hyperion eligibility, the Hyperion target is
                    // consumed without any navigation.
                    if (FeatureFlags.isHyperionForYouOn() && Service.hasProductEligibility(Service.ServiceProductType.HYPERION)) {
                        // A missing hyperion_url parameter stores null, because the value is cast
                        // as a nullable String.
                        HyperionHelper.setActionUrl(deepLinkingParams?.get("hyperion_url") as String?)
                        // Auto accounts count as not logged in here. Login is started with request
                        // 1009, and onActivityResult loads the URL when that result is 101, which
                        // the view model then delivers to showData as a HyperionUrl.
                        if (MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount())
                            this@LandingActivity.viewModel.loadHyperionUrl()
                        else
                            this@LandingActivity.startActivityForResultWithArgs(1009, LoginActivity::class.java, SettingsAction.NONE, true)
                    }
                }

                else -> handleDeepLink(target, extraBundle, deepLinkingParams)
            }
        }
    }

    /**
     * In-app deep link
     * Launch relevant fragment
     */
    fun openDeepLink(target: String, deepLinkingParams: HashMap<String, String>? = null) {
        // External callers have no service id, so an empty one is passed on.
        dispatchDeepLink(target, "", deepLinkingParams)
    }

    /**
     * Returns false for null, so a detached or absent fragment never counts as current.
     */
    fun isCurrentFragment(dataFragment: BaseDataFragment<*, *, *>?) = dataFragment != null && dataFragment == currentDataFragment

    /**
     * The token error comes from LandingViewModel via onError, and logout completes before either
     * cleanup path runs.
     */
    private fun handleAccountTokenUnauthorized() {
        MyAccountAuth.logout(object : AccountCallbackListener {
            override fun onComplete() {
                // If a cached customer remains, the app only clears the order and the service
                // selection and stays open; otherwise the account is removed and the app restarts.
                if (CustomerCache.hasCustomer()) {
                    TmoOrderHelper.clearStoredOrderNumber()
                    MultiServiceUtil.clearSelection()
                } else {
                    Auth.removeCurrentAccount()
                    AppWidgetHelper.refreshWidgetsForAuth()
                    TmoOrderHelper.clearStoredOrderNumber()
                    // All activities in the task are finished before the restart, so none survive
                    // into the restarted app.
                    finishAffinity()
                    AppUtils.restartAppWith(true, false)
                }
            }
        })
    }

    private fun showServiceSwitcher() {
        val switcherLabel = findViewById<View>(R.id.tvService)
        switcherLabel?.visibility = View.VISIBLE
        switcherLabel?.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.app_cms_gcliker_switch_account, R.string.app_gcliker_category_navigation,
                R.string.app_gcliker_label_service_switcher)
            // Logged-in users go to the home destination chosen by AppHelper; everyone else goes
            // to account login first.
            if (MyAccountAuth.isLoggedIn())
                navigateWithDirections(AppHelper.getHomeDestination())
            else
                navigateTo(R.id.accountLoginFragment)
        }
    }

    private fun adjustTitleMargin() {
        val title = findViewById<TextView>(R.id.tvTitle)
        title?.run {
            // The new params copy the current width and height, so only the position and margin
            // change.
            val layoutParams = RelativeLayout.LayoutParams(this.layoutParams)
            // The title is anchored to the right of the switcher label shown by
            // showServiceSwitcher, so the two do not overlap.
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tvService)
            layoutParams.leftMargin = AppUtils.getDimension(R.dimen.space_xlarge).toInt()
            this.layoutParams = layoutParams
        }
    }

    private fun observeServiceChanges() {
        MultiServiceUtil.run {
            // The observer is bound to this activity's lifecycle. Each service change refreshes
            // payments and updates the WalkMe service id and MATADOR flag for the newly selected
            // service.
            serviceChanged.observe(this@LandingActivity, Observer { ignored ->
                paymentController.refresh3()
                WalkMeAnalytics.setServiceId()
                WalkMeAnalytics.setBooleanAttribute(WalkMeAttribute.MATADOR, Service.isSubscriptionCustomer())
            })
        }
    }

    /**
     * Handle loaded data
     */
    override fun showData(data: Serializable) {
        // Results from the view model are dispatched by type; any other Serializable is ignored.
        if(data is MultiServiceProfile) {
            // Track event for account linking service loading.
            BaseAnalytics.logEventWithLabel(R.string.app_cms_gcliker_account_load, R.string.app_gcliker_category_account_setup, MultiServiceUtil.getAccountsSummary())
            if (data.isMultiServices) {
                // The multi-service flag is only ever set to true here and is never cleared by
                // this screen.
                au.com.velnelor.express.general.util.Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.MULTI_SERVICE_USER, true)
            }

            val pendingServices = data.pendingServices
            // Pending services are logged only when the profile reports a non-null list.
            if (pendingServices != null) {
                // Track event for any pending service found in account linking.
                BaseAnalytics.logEventWithLabel(R.string.app_cms_gcliker_pending_accounts, R.string.app_gcliker_category_account_linking,
                    MultiServiceUtil.buildPendingSummary(pendingServices))
            }
        } else if (data is EntertainmentModel) {
            navigateToAddOn(this, data)
        } else if (data is HyperionUrl) {
            // This is the end of the Hyperion deep-link path begun in dispatchDeepLink.
            HyperionHelper.openHyperionUrl(this, data)
        }
    }

    fun openEsimInfo() {
        startIntent(Intent(this, ActivationEsimInfoActivity::class.java))
    }

    /**
     * Find next screen to navigate wit parent fragment
     *
     * @param fragment child fragment attached
     */
    override fun onFragmentAttached(fragment: Fragment) {
        // A true result from handleBackNavigation stops all further routing, so no activity is
        // started for that fragment.
        when {
            // If its custom back navigation it will be handled in parent
            handleBackNavigation(fragment) -> return
            // Both usage page types open roaming usage, while other prepaid usage fragments in the
            // next branch open the rate finder.
            fragment is UnbilledUsageSummaryFragment || fragment is UsagePageFragment ->
                startActivityWithArgs(RoamingUsageActivity::class.java)
            fragment is BasePrepaidUsageFragment<*> ->
                startActivityWithArgs(RateFinderActivity::class.java)
            // Fetch TV details
            fragment is ActivationDetailFragment ->
                startActivityWithArgs(ActivationDetailActivity::class.java, ActivationDetailActivity.Info.CHANNEL_PACK)
            // Prepaid recharge
            fragment is RechargeSelectionFragment ->
                if (currentNavChildFragment() is MainNavFragment<*, *>)
                    (currentDataFragment as? FlexPlanFragment)?.showPrepaidRecharge(fragment.prepaidRecharge)
            // Recharge info
            fragment is FlexPlanInfoFragment ->
                if (currentNavChildFragment() is MainNavFragment<*, *>)
                    (currentDataFragment as? FlexPlanFragment)?.refreshUsageData()
            // Recharge for other services
            fragment is LaunchPadFragment ->
                showSubMenu(MenuRegistry.rechargeOtherNav)
            else -> super.onFragmentAttached(fragment)
        }
    }

    /**
     * Find next screen to navigate wit child fragment
     *
     * @param fragment child fragment becoming visible
     */
    override fun onFragmentVisible(fragment: Fragment) {
        // Donate results use request 2002, which onActivityResult does not match, so they reach
        // the current screen fragment.
        when {
            fragment is PrepaidActivityCardFragment ->
                startActivityForResultWithArgs(2002, DonateActivity::class.java, DonateActivity.StartPoint.INFO)
            fragment is LaunchPadFragment ->
                (currentNavChildFragment() as? MainNavFragment<*, *>)?.selectMenuItem(R.id.menuDiscover)
            // When handleDataInsightNavigation handles the fragment, the base class is not called.
            !handleDataInsightNavigation(fragment) -> super.onFragmentVisible(fragment)
        }
    }

    /**
     * Find next screen to navigate wit child fragment
     *
     * @param fragment child fragment leaving
     */
    override fun onFragmentDetached(fragment: Fragment) {
        when {
            fragment is PrepaidActivityCardFragment -> showSubMenu(MenuRegistry.addOnsNav)
            fragment is BlankActivityCardFragment -> {
                // The target screen comes from CMS and goes through the same deep-link dispatch as
                // external links.
                val location = CMS.getValue(au.com.velnelor.express.general.util.CmsKey.BLANK_ACTIVITY_CARD_TARGET_SCREEN)
                openDeepLink(location, null)
            }
            fragment is LaunchPadFragment -> {
                val target = AppUtils.getStringRes(R.string.link_launch_pad_dd)
                openDeepLink(target)
            }
            // Show usage screen for statements
            fragment is BillFragment ->
                (currentNavChildFragment() as? MainNavFragment<*, *>)?.selectMenuItem(R.id.menuUsage)
            fragment is RechargeSelectionFragment -> {
                if (currentNavChildFragment() is MainNavFragment<*, *>) {
                    when (SubscriptionType.findForRecharge(fragment.prepaidRecharge)) {
                        // Sport recharges show an info screen first. A RESULT_OK for request 10001
                        // then opens the sport recharge on the FlexPlanFragment, and every other
                        // type opens the add-on recharge directly.
                        SubscriptionType.VELNELOR_SPORT ->
                            startActivityForResultWithArgs(10001, SportInfoActivity::class.java, fragment.prepaidRecharge)
                        else -> (currentDataFragment as? FlexPlanFragment)?.openAddonRecharge(fragment.prepaidRecharge)
                    }
                }
            }
            // Reached only when no earlier branch matches, and the base class runs only if
            // handleDataPoolNavigation declines.
            !handleDataPoolNavigation(fragment) -> super.onFragmentDetached(fragment)
        }
    }

    override fun onError(throwable: Throwable) {
        when (throwable) {
            is LandingViewModel.AccountTokenUnauthorizedError -> handleAccountTokenUnauthorized()
            is EntertainmentPendingException -> showSnackbar(R.string.app_ea_purchase_pending_title, R.string.app_ea_purchase_pending_desc)
            is EntertainmentException ->
                // Silent errors are not shown to the user
                if (!throwable.silent) {
                    // Only non-silent entertainment errors are shown; silent ones end here and do
                    // not reach super.onError.
                    showFailureResource(R.string.app_entertainment_error_title, R.string.app_entertainment_error_desc)
                }
            else -> super.onError(throwable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base activity has finished its own setup before these
        // calls.
        paymentController.onScreenShown()
        AppWidgetHelper.observeUsage(this)
        // Initialize Medallia SDK
        Medallia.initialize(application)

        if (AppSession.getConfigProvider().isServiceSwitcherEnabled()) {
            showServiceSwitcher()
            adjustTitleMargin()
        }

        observeServiceChanges()

        // Apply the toolbar title color when it differs from the default one
        findViewById<TextView>(R.id.tvTitle)?.run {
            // The title color is only overridden when the brand color resource resolves to
            // something other than the default.
            if (AppUtils.getColor(R.color.velnelor_black_98) != AppUtils.getColor(R.color.black_84)) {
                setTextColor(AppUtils.getColor(R.color.velnelor_black_98))
            }
        }

        if(FeatureFlags.isWalkMeEnabledForService()){
            // Initialization comes before registering add-ons, so registration happens on an
            // initialized SDK.
            WalkMeAnalytics.init(application)
            WalkMeAnalytics.registerAddOns()
        }
    }

    /**
     * Handles the deep link once the user is authorized
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The deep link is deferred until the lockout gate authorizes, so a locked user cannot
        // reach a linked screen.
        LockoutGate.runWhenAuthorized(this) {
            handleDeepLink()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Shows the current screen's own default message each time the activity resumes.
        currentDataFragment?.let { showStateView(it.defaultMessage) }
    }

    override fun onResume() {
        super.onResume()
        // Reset the nav graph when its start destination has changed
        val action = createNavGraph()
        val currentNavStart = navController.graph.startDestinationId
        // For example, after switching from a prepaid service (fragmentUsageHome) to a postpaid
        // one (fragmentBillHome) the IDs differ and the graph is rebuilt; otherwise it is kept.
        if (action.startDestinationId != currentNavStart)
            setupNavGraph(action)

        // The maintenance check runs on every resume, not only on the first launch.
        checkInMaintenance()
    }

    override fun usesInlineMessages() = false

    /**
     * Finish doing anything from calling dialogs or activities
     *
     * @param requestCode Code send along with the request for tracking purpose
     * @param resultCode Flags set in the result for the action perfomed by another activity/page
     * @param data Additional data sent given to the parent activity
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Captured before any menu change below, so selectTab acts on the screen that was current
        // when the result arrived.
        val currentScreenFragment = currentDataFragment
        val currentNavFragment = currentNavChildFragment() as? MainNavFragment<*, *>

        when {
            // Request 2 with result 101 switches service. A matched request with any other result
            // code falls through to the current screen fragment, for example 10001 with
            // RESULT_CANCELED.
            requestCode == 2 && resultCode == 101 -> currentNavFragment?.switchService()
            (requestCode == 3 || (currentScreenFragment is FlexPlanFragment && requestCode == 9230)) && resultCode == RESULT_OK -> {
                currentNavFragment?.selectMenuItem(R.id.menuProfile)
                (currentScreenFragment as? ServiceAddonSettingFragment)?.selectTab(0)
            }
            requestCode == 10001 && resultCode == RESULT_OK ->
                currentNavFragment?.run {
                    (currentScreenFragment as? FlexPlanFragment)?.openVelnelorSportRecharge()
                }
            requestCode == 1009 && resultCode == 101 ->
                viewModel.loadHyperionUrl()
            else ->
                // Let the currently active fragment in the child navigation handle result.
                currentScreenFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun isLoadingBlocked() = true

}
