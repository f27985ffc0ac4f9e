/*
 * Builds and hosts the tab set for the current service inside one tab group, choosing the tabs
 * from the checks on Service and a feature flag. For Fetch TV services it first asks the view
 * model for activation details, and the result comes back through showData or handleUnknownError
 * into showActivationDetails. That method installs a detail tab, a list tab or a failure tab with
 * a retry action. Retry, cancellation and request code 5000 all lead back to loading the tabs, and
 * every showTabs call ends by attaching the listener that logs tab selections to analytics.
 */
package au.com.velnelor.express.moa.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.fetchtv.model.FetchActivationResponse
import au.com.velnelor.express.moa.modem.ModemTabFragment
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.widgets.SingleTabGroup
import app.navigation.base.BaseNavFragment
import app.databinding.SingleTabGroupBinding7
import app.donate.DonateReminder
import app.featureflags.FeatureFlags
import fetchtv.ActivationDetailFragment
import fetchtv.ActivationListFragment
import fetchtv.ActivationStatusLoader
import fragments.CancellableScreen
import app.session.AppSession

/**
 * ServiceAddonSettingFragment is a container containing up to three tabs of data related to the current [Service]
 */
class ServiceAddonSettingFragment : BaseNavFragment<FetchActivationResponse, ActivationStatusLoader,
        SingleTabGroupBinding7>(),
    CancellableScreen {

    companion object {

        /**
         * Calls setTabs with no tab infos, then rebuilds the tabs through showTabs, the same path
         * onViewCreated takes.
         */
        private fun onRetryClicked(fragment: ServiceAddonSettingFragment, view: View) {
            fragment.binding.tabGroup.setTabs(fragment.childFragmentManager)
            fragment.showTabs()
        }

        private fun trackTabSelected(fragment: ServiceAddonSettingFragment, position: Int) {
            // Positions follow the tab order built in showTabs. For example, a broadband service
            // with modem management on that selects position 2 logs the manage modem title; any
            // other service at position 2 logs the service settings title.
            val title = when (position) {
                0 -> R.string.title_service_usage
                1 -> R.string.title_service_addons
                else -> if (Service.isBroadbandCategory() && FeatureFlags.isShowModemManagementOn()) {
                    R.string.title_manage_modem
                } else {
                    R.string.title_service_settings
                }
            }

            // This runs on the session executor, so the fragment may already be detached; without
            // an activity nothing is tracked.
            val activity = fragment.activity ?: return
            BaseAnalytics.trackScreenView(activity, AppUtils.getStringRes(title))
        }
    }

    fun getRefreshLayoutId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_service_addon_setting
    }

    override fun getDefaultMessage(): Int {
        return R.string.error_general
    }

    override fun getMessageId(): Int {
        return MessagingUtil.visibilityLabel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results reach this container rather than its tabs, so they are passed on by hand, but
        // only when the visible tab is a ModemTabFragment.
        val fragment = binding.tabGroup.getCurrentFragment()
        if (fragment is ModemTabFragment) {
            (fragment as ModemTabFragment?)!!.onActivityResult(requestCode, resultCode, data)
        }

        // Request code 2002 is handed to DonateReminder with the result code; 5000 reloads the
        // Fetch TV activation details.
        when (requestCode) {
            2002 -> DonateReminder.handleReminderResult(
                resultCode,
                requireActivity()
            )
            5000 -> loadProductId()
        }
    }

    override fun onCancelled() {
        showTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTabs()
    }

    fun selectTab(tab: Int) {
        binding.tabGroup.selectTab(tab, true)
    }

    /**
     * Any unknown load error is shown the same way as a missing response: the failure tab with
     * retry.
     */
    override fun handleUnknownError(throwable: Throwable?) {
        showActivationDetails(null)
    }

    override fun showData(data: FetchActivationResponse?) {
        showActivationDetails(data)
    }

    /**
     * A non-null response gives a single Fetch account tab, and a null response gives the failure
     * tab. The two checks are exclusive, so exactly one setTabs call runs.
     */
    private fun showActivationDetails(fetchActivationResponse: FetchActivationResponse?) {
        if (fetchActivationResponse != null) {
            val tabFragment =
                if (fetchActivationResponse.stbActivationDetails.size == 1) {
                    ActivationDetailFragment.newInstance(fetchActivationResponse.stbActivationDetails.values.first())

                } else {
                    ActivationListFragment.newInstance(fetchActivationResponse)
                }

            binding.tabGroup.setTabs(
                childFragmentManager, SingleTabGroup.TabInfo(
                    R.string.tab_title_fetch_account,
                    R.string.tab_description_fetch_account,
                    tabFragment
                )
            )
        }

        if (fetchActivationResponse == null) {
            // The failure result hides its primary button and offers only retry, which goes
            // through onRetryClicked.
            val resultFragment = ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, R.string.error_network_timeout)
                .withContent(R.string.error_service_unavailable)
                .withHidePrimaryButton(true)
                .withRetryText(AppUtils.getStringRes(R.string.retry))
                .withClickListener { view -> onRetryClicked(this, view) }
                .build2()

            binding.tabGroup.setTabs(
                childFragmentManager, SingleTabGroup.TabInfo(
                    R.string.tab_title_fetch_account,
                    R.string.tab_description_fetch_account,
                    resultFragment
                )
            )
        }
    }

    private fun loadProductId() {
        // A linked service that is missing or has an empty product id skips the network call and
        // shows the failure tab at once. Otherwise the response arrives later in showData.
        val linkedServiceProductId = Service.getLinkedService()?.productId
        if (linkedServiceProductId.isNullOrEmpty()) {
            showActivationDetails(null)
        } else {
            viewModel.loadActivationDetail(linkedServiceProductId)
        }
    }

    private fun showTabs() {
        if (Service.isFetchTv()) {
            loadProductId()
        } else if (Service.isNonMobile() && !Service.isBroadbandCategory() ||
            Service.isPrepaid() && Service.isMobileBroadband()) {
            binding.tabGroup.setTabs(
                childFragmentManager, SingleTabGroup.TabInfo(
                R.string.tab_title_service_usage, R.string.tab_description_service_usage,
                ServiceFragment())
            )
        } else if (Service.isBroadbandCategory()) {
            // Broadband always gets usage and add-ons; the flag only adds the modem tab in third
            // position, which trackTabSelected relies on.
            if (FeatureFlags.isShowModemManagementOn()) {
                binding.tabGroup.setTabs(
                    childFragmentManager, SingleTabGroup.TabInfo(
                        R.string.tab_title_service_usage, R.string.tab_description_service_usage,
                        ServiceFragment()), SingleTabGroup.TabInfo(
                        R.string.tab_title_addons, R.string.tab_description_addons,
                        AddonsFragment()), SingleTabGroup.TabInfo(
                        R.string.tab_title_manage_modem, R.string.tab_description_modem_mgmt,
                        ModemTabFragment())
                )
            } else {
                binding.tabGroup.setTabs(
                    childFragmentManager, SingleTabGroup.TabInfo(
                        R.string.tab_title_service_usage, R.string.tab_description_service_usage,
                        ServiceFragment()), SingleTabGroup.TabInfo(
                        R.string.tab_title_addons, R.string.tab_description_addons,
                        AddonsFragment())
                )
            }
        } else {
            binding.tabGroup.setTabs(
                childFragmentManager, SingleTabGroup.TabInfo(
                R.string.tab_title_service_usage, R.string.tab_description_service_usage,
                ServiceFragment()), SingleTabGroup.TabInfo(
                if (Service.isPrepaid()) R.string.tab_title_plans else R.string.tab_title_addons,
                if (Service.isPrepaid()) R.string.tab_description_plans else R.string.tab_description_addons,
                AddonsFragment()), SingleTabGroup.TabInfo(
                R.string.tab_title_service_settings,
                R.string.tab_description_service_settings,
                ServiceSettingsFragment.create())
            )
        }
        setTabListener()
    }

    private fun setTabListener() {
        // Selection tracking is passed to the AppSession executor instead of running in the
        // listener callback.
        binding.tabGroup.setListener(SingleTabGroup.TabBinder { _, position ->
            AppSession.getExecutor()
                .execute { trackTabSelected(this@ServiceAddonSettingFragment, position) }
        })
    }
}
