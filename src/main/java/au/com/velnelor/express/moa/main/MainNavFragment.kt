/*
 * Hosts the bottom-navigation shell of the main screen and sends deep links to tabs, child screens
 * or new activities. onViewCreated wires a NavHostFragment's NavController: it registers
 * TabFragmentNavigator, sets the subclass's graph plus the shared login graph, and binds the
 * bottom bar to the controller. Tab changes go through selectMenuItem, which only sets the bar's
 * selected item and leaves navigation to BottomNavSetup's listener. handleDeepLink matches the
 * target string against fixed string resources and runs the first branch that matches.
 * pendingServiceId carries a service id from a logged-out deep link to a later switchService call
 * with no argument.
 */
package au.com.velnelor.express.moa.main

import app.databinding.MainNavBinding
import app.menu3.EntertainmentNavigator
import app.menu3.RechargeNavigator
import app.navigation.base.BaseNavFragment
import app.nav.ui.BottomNavSetup
import nav.TabFragmentNavigator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.bill.BillFragment
import au.com.velnelor.express.moa.flex.plan.FlexPlanFragment
import au.com.velnelor.express.moa.fragment.ForYouFragment
import au.com.velnelor.express.moa.fragment.ServiceAddonSettingFragment
import au.com.velnelor.express.moa.subscription.payments.PaymentsActivity
import au.com.velnelor.express.moa.tmo.TrackMyOrderActivity
import au.com.velnelor.express.moa.usage.UsageAction
import au.com.velnelor.express.moa.usage.UsageActivity
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.Serializable
import java.util.HashMap

/**
 * Subclasses supply the navigation graph and the menu resource for the bottom bar; the value from
 * getDefaultTabIdValue is passed to inflateMenu, so it must be a menu resource.
 */
abstract class MainNavFragment<Data, ViewModel : BaseViewModel<Data>> :
    BaseNavFragment<Data, ViewModel, MainNavBinding>(),
    RechargeNavigator,
    EntertainmentNavigator {

    /**
     * Set only by the change-service deep link while logged out, for a service other than the
     * cached one; switchService's default argument reads it.
     */
    private var pendingServiceId: String? = null
    private var navController: NavController? = null
    private var navHostFragment: NavHostFragment? = null
    /**
     * Kept in a field so the data-reset observer can pass itself to
     * UsageManager.observeServiceData from inside its own body, which a local value could not do.
     */
    private var usageObserver: Observer<Serializable> = Observer { }

    override fun getMessageId(): Int = 0

    override fun getLayoutResId() = R.layout.fragment_bottom_nav

    abstract fun getNavGraphResId(): Int
    abstract fun getDefaultTabIdValue(): Int

    // -----------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws unless the layout's container holds a NavHostFragment.
        val host = getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        navHostFragment = host
        navController = host.navController

        // The navigator is added before setGraph, since inflating a graph fails when the provider
        // has no navigator for one of its destination types; with no context attached, none is
        // added.
        context?.let {
            navController!!.navigatorProvider.addNavigator(
                TabFragmentNavigator(it, navHostFragment!!.childFragmentManager, R.id.nav_host_fragment_container)
            )
        }

        navController!!.setGraph(getNavGraphResId())

        val graph = navController!!.graph
        // The shared login graph is nested into every subclass graph, so any tab can navigate to
        // it.
        val loginGraph = navController!!.navInflater.inflate(R.navigation.navigation_common_login)
        graph.addDestination(loginGraph)
        // Assigning the graph again makes the controller use the graph that now includes the login
        // subgraph.
        navController!!.graph = graph

        val bottomNav = binding.primaryNav
        configureBottomNav(bottomNav)

        // On each destination change, the child fragment tagged with that destination's id is
        // refreshed if it already exists and implements RefreshableScreen.
        navController!!.addOnDestinationChangedListener { _, destination, _ ->
            findChildFragment(destination.id)?.let {
                if (it is RefreshableScreen) it.refresh()
            }
        }
    }

    // -----------------------------------------------------------------------
    // Navigation
    // -----------------------------------------------------------------------
    protected fun getNavController(): NavController? = navController

    /**
     * On supported services the home tab is swapped for the extras tab. Selecting the item runs
     * the bottom navigation's listener (BottomNavSetup), which navigates.
     */
    fun selectMenuItem(menuId: Int) {
        var resolvedId = menuId
        // Example: homeFragment on a supported service becomes extras; other ids pass through
        // unchanged.
        if (resolvedId == R.id.homeFragment && Service.isSupported()) {
            resolvedId = R.id.extras
        }
        getBottomNav().selectedItemId = resolvedId
    }

    /**
     * Child fragments are tagged with their destination id as a decimal string, so id 42 looks up
     * tag "42"; this returns null before onViewCreated has run.
     */
    fun findChildFragment(id: Int): Fragment? =
        navHostFragment?.childFragmentManager?.findFragmentByTag(id.toString())

    open fun getBottomNav(): BottomNavigationView = binding.primaryNav

    /**
     * The menu is inflated before styling and before BottomNavSetup links selection to
     * navController; while navController is still null, the bar is only styled.
     */
    fun configureBottomNav(bottomNav: BottomNavigationView, menuId: Int = getDefaultTabIdValue()) {
        bottomNav.inflateMenu(menuId)
        AppHelper.configureBottomNavigation(bottomNav)
        navController?.let { BottomNavSetup.setupWithNavController(bottomNav, it) }
    }

    /**
     * Null when no primary fragment is set or it is not a BaseDataFragment.
     */
    fun getCurrentScreenFragment(): BaseDataFragment<*, *, *>? =
        navHostFragment?.childFragmentManager?.primaryNavigationFragment as? BaseDataFragment<*, *, *>

    private fun currentChildFragment(): Fragment? =
        navHostFragment?.childFragmentManager?.primaryNavigationFragment

    // -----------------------------------------------------------------------
    // Deep links
    // -----------------------------------------------------------------------
    override fun getDefaultMessage() = R.string.service_loading_title

    fun handleDeepLink(
        targetScreen: String,
        serviceId: String,
        deepLinkingParams: HashMap<*, *>?
    ) {
        // Branches are tested top to bottom and the first match wins. Example: change-service with
        // an empty serviceId skips the first branch and reaches handleTabScreen, which selects the
        // services tab.
        when {
            AppUtils.getStringRes(R.string.deep_link_change_service) == targetScreen && serviceId.isNotEmpty() -> {
                // A logged-in user switches at once; a logged-out user already on that service
                // only sees the services tab; otherwise the id is kept and login opens with
                // request code 2.
                if (MyAccountAuth.isLoggedIn()) {
                    switchService(serviceId)
                } else if (serviceId == CustomerCache.getServiceId()) {
                    selectMenuItem(R.id.dataFragment)
                } else {
                    pendingServiceId = serviceId
                    getLandingActivity()?.startActivityForResultWithArgs(
                        2,
                        LoginActivity::class.java
                    )
                }
            }

            isRechargeDeepLink(targetScreen) -> {
                navigateToRecharge(getLandingActivity()!!, targetScreen, deepLinkingParams)
            }

            AppUtils.getStringRes(R.string.deep_link_service_category) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_service_subcategory) == targetScreen -> {
                // The services tab is selected and a notice shown first; UsageActivity opens when
                // usage arrives, with DATA_INSIGHT_DAILY_USE added only for the subcategory link.
                getBottomNav().setSelectedItemId(R.id.dataFragment)
                showInfo(R.string.offer_add_on_concurrency_check)
                UsageManager.observeServiceUsage(serviceId, null, Observer { serializable ->
                    getLandingActivity()?.startActivityWithArgs(
                        UsageActivity::class.java,
                        serializable,
                        UsageAction.DATA_INSIGHT,
                        if (AppUtils.getStringRes(R.string.deep_link_service_subcategory) == targetScreen)
                            UsageAction.DATA_INSIGHT_DAILY_USE else null
                    )
                }, Observer { })
            }

            isTrackOrderScreen(targetScreen) -> {
                getLandingActivity()?.startActivityWithArgs(
                    TrackMyOrderActivity::class.java, targetScreen, deepLinkingParams
                )
            }

            // Runs only when params exist; their "url" entry is passed to trackEvent.
            AppUtils.getStringRes(R.string.deep_link_trouble_shoot) == targetScreen && deepLinkingParams != null -> {
                getLandingActivity()?.trackEvent(deepLinkingParams["url"] as String?)
            }

            // Acts only if ForYouFragment is the shown child; otherwise the link is dropped.
            isOffersScreen(targetScreen) -> {
                val f = currentChildFragment()
                if (f is ForYouFragment) {
                    f.navigateToScreen(targetScreen)
                }
            }

            // For customers without a subscription, testing continues with the branches below.
            AppUtils.getStringRes(R.string.deep_link_recommended_addons) == targetScreen &&
                Service.isSubscriptionCustomer() -> {
                getBottomNav().setSelectedItemId(R.id.planFragment)
            }

            // For customers without a subscription, this link still matches isBillScreen's prefix
            // check and selects the bill tab instead.
            AppUtils.getStringRes(R.string.link_billing_setup_dd) == targetScreen &&
                Service.isSubscriptionCustomer() -> {
                getLandingActivity()?.startActivityWithArgs(PaymentsActivity::class.java)
            }

            isBillScreen(targetScreen) -> {
                getBottomNav().setSelectedItemId(R.id.billFragment)
                // The pending action is set only if BillFragment is already the primary child
                // right after the tab is selected.
                val billFragment = currentChildFragment()
                if (billFragment is BillFragment) {
                    billFragment.setPendingAction(targetScreen)
                }
            }

            isDataResetScreen(targetScreen) -> {
                getBottomNav().setSelectedItemId(R.id.dataFragment)
                // Only broadband services are handled. Each usage emission opens the link when
                // reset is allowed and then calls observeServiceData with the same observer.
                if (Service.isBroadband()) {
                    usageObserver = Observer { serializable ->
                        if (serializable is FixedUnbilledUsage && serializable.isDataResetAllowed) {
                            openFromLink(targetScreen, getLandingActivity())
                        }
                        UsageManager.observeServiceData(Service.getServiceId(), usageObserver)
                    }
                    UsageManager.observeServiceUsage(Service.getServiceId(), this, usageObserver, Observer { })
                }
            }

            // handleTabScreen does its work while it is tested, so this branch needs no body.
            handleTabScreen(targetScreen) -> { /* handled */ }

            else -> {
                // Links that openFromLink supports open directly; the rest first pick a tab and
                // then go through AppLink.open.
                if (isLinkSupported(targetScreen)) {
                    openFromLink(targetScreen, getLandingActivity())
                } else {
                    selectTabForScreen(targetScreen)
                    AppLink.open(targetScreen, getLandingActivity(), deepLinkingParams as HashMap<String, String>?)
                }
            }
        }
    }

    private fun isTrackOrderScreen(targetScreen: String): Boolean =
        AppUtils.getStringRes(R.string.deep_link_track_my_order) == targetScreen ||
            AppUtils.getStringRes(R.string.deep_link_track_new_connection_order) == targetScreen ||
            AppUtils.getStringRes(R.string.deep_link_replacement_order) == targetScreen

    /**
     * These checks use prefixes, so a target that extends the resource string, such as one with
     * added parameters, also matches.
     */
    private fun isDataResetScreen(targetScreen: String): Boolean =
        targetScreen.startsWith(AppUtils.getStringRes(R.string.link_data_reset))

    private fun isOffersScreen(targetScreen: String): Boolean =
        targetScreen.startsWith(AppUtils.getStringRes(R.string.link_offers)) ||
            targetScreen.startsWith(AppUtils.getStringRes(R.string.link_entertainment))

    private fun isBillScreen(targetScreen: String): Boolean =
        targetScreen.startsWith(AppUtils.getStringRes(R.string.link_payment_extension)) ||
            targetScreen.startsWith(AppUtils.getStringRes(R.string.link_pay_now)) ||
            targetScreen.startsWith(AppUtils.getStringRes(R.string.link_bill_or_download)) ||
            targetScreen.startsWith(AppUtils.getStringRes(R.string.link_view_bill)) ||
            targetScreen.startsWith(AppUtils.getStringRes(R.string.link_billing_setup_dd)) ||
            targetScreen.startsWith(AppUtils.getStringRes(R.string.link_launch_pad_dd))

    /**
     * Returns true only when a tab was selected; homeFragment may still become extras inside
     * selectMenuItem.
     */
    private fun handleTabScreen(targetScreen: String): Boolean {
        val tabId = when {
            targetScreen == AppUtils.getStringRes(R.string.deep_link_usage) ||
                targetScreen == AppUtils.getStringRes(R.string.deep_link_dashboard) -> R.id.homeFragment

            targetScreen == AppUtils.getStringRes(R.string.deep_link_change_service) -> R.id.dataFragment

            targetScreen == AppUtils.getStringRes(R.string.deep_link_bill) -> R.id.billFragment

            targetScreen == AppUtils.getStringRes(R.string.deep_link_phones_plans_upgrade) -> R.id.homeFragment

            targetScreen == AppUtils.getStringRes(R.string.deep_link_more) -> R.id.moreFragment

            targetScreen == AppUtils.getStringRes(R.string.deep_link_addons) -> R.id.addonsFragment

            else -> null
        }
        return tabId?.let { selectMenuItem(it); true } ?: false
    }

    /**
     * First selects the outer tab, then queues inner-tab selection on the host view so it runs
     * after the current work; if the host view is null, the inner tab is not set.
     */
    private fun selectTabForScreen(targetScreen: String) {
        val tabId = when {
            AppUtils.getStringRes(R.string.deep_link_mma) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_mma2) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_manageServices2) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_manage_services) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_feelingLucky) == targetScreen -> R.id.dataFragment

            AppUtils.getStringRes(R.string.deep_link_new_bill) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_bill_info) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_bill2) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_recommended_addons) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_payBill) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_payBill2) == targetScreen -> R.id.addonsFragment

            AppUtils.getStringRes(R.string.deep_link_bill3) == targetScreen ||
                AppUtils.getStringRes(R.string.deep_link_bill_pay2) == targetScreen -> R.id.extras

            else -> null
        }
        tabId?.let { selectMenuItem(it) }

        // Selects the inner tab once the destination fragment has been shown.
        navHostFragment?.view?.post {
            val f = currentChildFragment()
            // Nothing happens when the shown fragment is neither type or the screen matches no
            // case. Example: feelingLucky selects dataFragment above, then inner tab 1 here.
            when (f) {
                is ServiceAddonSettingFragment -> {
                    when {
                        AppUtils.getStringRes(R.string.deep_link_mma) == targetScreen ||
                            AppUtils.getStringRes(R.string.deep_link_mma2) == targetScreen ||
                            AppUtils.getStringRes(R.string.deep_link_manageServices2) == targetScreen ||
                            AppUtils.getStringRes(R.string.deep_link_manage_services) == targetScreen -> {
                            f.selectTab(2)
                        }
                        AppUtils.getStringRes(R.string.deep_link_feelingLucky) == targetScreen -> {
                            f.selectTab(1)
                        }
                    }
                }
                is FlexPlanFragment -> {
                    when (targetScreen) {
                        AppUtils.getStringRes(R.string.deep_link_bill3) -> f.selectTab(0)
                        AppUtils.getStringRes(R.string.deep_link_bill_pay2) -> f.selectTab(1)
                    }
                }
            }
        }
    }

    /**
     * Null when detached; a host of any other type makes the cast throw.
     */
    private fun getLandingActivity(): LandingActivity? = host as LandingActivity?

    // -----------------------------------------------------------------------
    // Service switching
    // -----------------------------------------------------------------------
    fun switchService(serviceId: String? = pendingServiceId) {
        // When findServiceById yields null, nothing changes and no tab is selected.
        MultiServiceUtil.findServiceById(serviceId)?.let { service ->
            // Only a service list takes the switchstart broadcast, and the home holds none: it
            // switches itself, then opens the services tab.
            MultiServiceUtil.switchToService(service, false)
            selectMenuItem(R.id.dataFragment)
        }
    }
}
