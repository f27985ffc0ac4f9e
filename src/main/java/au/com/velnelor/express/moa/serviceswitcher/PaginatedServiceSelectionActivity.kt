/*
 * Chooses the first screen of the service-switching navigation graph from the cached multi-service
 * profile and the requested screen mode, then reacts to fragments reported to it as the host.
 * createNavGraph wraps the profile's services into ServiceSelectionUtil.services, which
 * onBackPressed later reads to decide whether to pop back or close. A reported ServiceListFragment
 * ends the activity with result code 2000, first refreshing usage when a prepaid service has no
 * label. A ResultFragment's primary action opens the account site or goes back. Detaching a
 * ResultFragment logs the user out and restarts the app.
 */
package au.com.velnelor.express.moa.serviceswitcher

import app.session2.ProfileCache
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.auth.account.AccountCallbackListener
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.model.MultiServiceWrapper
import au.com.velnelor.express.moa.onboarding.PendingServicesFragment
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil.ScreenInfo
import au.com.velnelor.express.moa.tmo.TmoOrderHelper
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.moa.widget.AppWidgetHelper
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount
import app.featureflags.FeatureGates
import au.com.velnelor.express.general.ui.BaseDataFragment.FragmentHost
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import fragments.LoginExemptFragment

/**
 * Activity for choosing a service, starting at the account list, a service list or a no-services result.
 */
class PaginatedServiceSelectionActivity : BaseNavActivity<Void, BaseVoidPresenter,
        ViewDataBinding>(), FragmentHost, LoginExemptFragment {

    /**
     * Screen mode passed as the first argument, falling back to FULL_SCREEN when none was given;
     * read once on first use.
     */
    private val _screenInfo by lazy {
        getArgument<ScreenInfo>(DataView.Arg.FIRST) ?: ScreenInfo.FULL_SCREEN
    }

    /**
     * Arguments for the no-services warning, used both as the start destination when no services
     * exist and when a PendingServicesFragment is reported; content, messaging topic and primary
     * button all switch on the same feature gate.
     */
    private val resultNoServicesArg by lazy {
        ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.WARNING, R.string.no_services)
                .withScreenName(R.string.serviceSelection)
                .withContent(if (FeatureGates.isShowMyAccountLinkOn())
                    R.string.no_services_sso else R.string.no_services_apps)
                .withMessagingTopic(if (FeatureGates.isShowMyAccountLinkOn())
                    R.string.screen_account_switcher_nosvc_msgtopic_v2
                else R.string.screen_account_switcher_nosvc_msgtopic)
                .withPrimaryButton(if (FeatureGates.isShowMyAccountLinkOn())
                    R.string.go_to_myaccount_caps else R.string.got_it)
                .withSecondaryButton(R.string.btn_refresh)
                .withPageTitle(R.string.no_services)
                .build2().arguments
    }

    /**
     * Branches are checked in order and the first match wins: an incomplete profile goes to
     * network entry even with no services, and a prepaid user in LINKED_SERVICES_VIEW gets the
     * prepaid service list before the service count is looked at.
     */
    override fun createNavGraph(): NavGraphDetails {
        // Must run before the branches below, which read the list, and before onBackPressed, which
        // counts it.
        ServiceSelectionUtil.services =
                MultiServiceUtil.buildServiceWrappers(ProfileCache.multiServiceProfile)
        var args: Bundle? = null
        // Default start, kept by the account-list branch and by the last branch when no billing
        // account number is found.
        var startDestination = R.id.accounts_list_fragment
        when {
            MultiServiceUtil.isProfileIncomplete() -> startDestination = R.id.networkEntryFragment
            Service.isPrepaid() && _screenInfo == ScreenInfo.LINKED_SERVICES_VIEW -> {
                args = ServiceListFragmentArgs.Builder(null, null, _screenInfo.name,
                        DisplayType.PREPAID_SERVICES).build().toBundle()
                startDestination = R.id.service_fragment
            }
            ServiceSelectionUtil.services.isNullOrEmpty() -> {
                args = resultNoServicesArg
                startDestination = R.id.result_fragment
            }
            // The branch above already took null and empty lists, so here the list holds exactly
            // one wrapper and its service list opens directly.
            ServiceSelectionUtil.services?.size == 1 -> {
                args = createServiceBundle(ServiceSelectionUtil.services!![0])
                startDestination = R.id.service_fragment
            }
            // FULL_SCREEN and WIDGET reach the account list, which receives the screen mode by
            // name.
            _screenInfo != ScreenInfo.LINKED_SERVICES_VIEW &&
                    _screenInfo != ScreenInfo.LINKED_SERVICES_BILL -> {
                args = AccountListFragmentArgs.Builder()
                        .setScreenInfo(_screenInfo.name).build().toBundle()
            }
            else -> Service.getCustomer()?.billingAccountNumber?.let {
                args = createAccountBundle(it)
                startDestination = R.id.service_fragment
            }
        }
        return NavGraphDetails(R.navigation.switch_graph, startDestination, args)
    }

    /**
     * Back goes through normal navigation only away from the account list and with more than one
     * service; for example with one service the count is 1, so the activity closes. With no
     * customer every activity in the task is finished.
     */
    override fun onBackPressed() {
        val accountCount = ServiceSelectionUtil.services?.size ?: 0
        if (currentFragment !is AccountListFragment && accountCount > 1) {
            super.onBackPressed()
        } else if (Service.getCustomer() == null) {
            finishAffinity()
        } else {
            finish()
        }
    }

    override fun onFragmentAttached(fragment: Fragment?) {
        when (fragment) {
            is ServiceListFragment -> {
                // A prepaid service without a label first fetches usage to store its metadata;
                // success and failure both finish with result 2000, as the other path does.
                if (Service.isPrepaid() && Service.getServiceLabel().isNullOrEmpty()) {
                    showDialog(true, true, R.string.data_refresh)
                    UsageManager.requestUsage(Service.getServiceId(), UsageCaller.APP,
                            { usageResponse ->
                                UsageManager.saveServiceMetadata(Service.getServiceId(), usageResponse)
                                setResult(2000)
                                finish()
                            }, {
                        setResult(2000)
                        finish()
                    }, refresh = true)
                } else {
                    setResult(2000)
                    finish()
                }
            }
            is PendingServicesFragment -> {
                // Reporting pending services swaps in the same no-services result screen.
                showStateView(R.string.no_services)
                navigateTo(R.id.result_fragment, resultNoServicesArg)
            }
            is ResultFragment -> {
                // The analytics event follows the feature gate, and is logged after the action is
                // started.
                val event: Int
                if (FeatureGates.isShowMyAccountLinkOn()) {
                    event = R.string.analytics_go_to_myaccount
                    showDialog(true, true, R.string.data_refresh)
                    AppHelper.launchSsoUrl(this, AppUtils.getStringRes(R.string.btn_myaccount_domain))
                } else {
                    event = R.string.analytics_got_it
                    onBackPressed()
                }
                BaseAnalytics.logInteractionClick(R.string.analytics_no_services_screen,
                        InteractionClickElement.BUTTON_TAPPED, event)
            }
            else -> super<BaseNavActivity>.onFragmentAttached(fragment)
        }
    }

    /**
     * Any ResultFragment detach is logged as the secondary action and logs out; on completion
     * widgets are refreshed, the stored order number cleared, dialogs dismissed and the app
     * restarted.
     */
    override fun onFragmentDetached(fragment: Fragment?) {
        if (fragment is ResultFragment) {
            BaseAnalytics.logInteractionClick(R.string.analytics_no_services_screen,
                    InteractionClickElement.BUTTON_TAPPED, R.string.analytics_secondary_action)
            showDialog(true, true, R.string.logout)
            MyAccountAuth.logout(object : AccountCallbackListener {
                override fun onComplete() {
                    AppWidgetHelper.refreshWidgetsForAuth()
                    TmoOrderHelper.clearStoredOrderNumber()
                    dismissDialogs()
                    AppUtils.restartAppWith(true, false)
                }
            })
        }
    }

    override fun getLayoutResId() = 0

    override fun getDefaultMessage() = R.string.service_selection_message

    /**
     * Service list arguments for one wrapper, with the display type derived from its service
     * group.
     */
    private fun createServiceBundle(serviceWrapper: MultiServiceWrapper): Bundle {
        return ServiceListFragmentArgs.Builder(serviceWrapper.billingAccount,
                serviceWrapper.name, _screenInfo.name,
                DisplayType.fromServiceGroup(serviceWrapper.serviceGroup)).build().toBundle()
    }

    /**
     * Looks the account up in the profile's linked billing accounts by number; a missing profile,
     * map or key leaves it null, yet the label is still built from the number.
     */
    private fun createAccountBundle(billingAccountNumber: String): Bundle {
        var account: BillingAccount? = null
        val profile = ProfileCache.multiServiceProfile
        if (profile?.linkedAccounts != null &&
                profile.linkedAccounts?.billingAccounts != null) {
            account = profile.linkedAccounts!!.billingAccounts!![billingAccountNumber]
        }

        return ServiceListFragmentArgs.Builder(account,
                AppUtils.getStringRes(R.string.billing_account_label_default, billingAccountNumber),
                _screenInfo.name, DisplayType.ACCOUNT).build().toBundle()
    }
}
