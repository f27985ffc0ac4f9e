/*
 * Shows the signed-in user's billing accounts as a draggable list and opens the service list for
 * the account tapped. On view creation it asks the view model to load the profile, fetching only
 * when the cached profile lacks billing accounts. showData then turns the profile into service
 * wrappers, stores them in the shared ServiceSelectionUtil.services field and rebuilds the list
 * from that field. Taps are ignored while a sign-out started from the empty label is running,
 * because that sign-out and the tap handler share binding.isLoadingMore.
 */
package au.com.velnelor.express.moa.serviceswitcher

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressListBinding
import app.session2.ProfileCache
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil.ScreenInfo
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.portal.express.mobileapi.model.common.AccountStatus
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile

class AccountListFragment :
    BasePaginationFragment<ProgressListBinding>() {

    /**
     * Parses the navigation arguments only on first access, which here happens on an account tap;
     * a fragment created without arguments throws at that point.
     */
    private val navArgsLazy = NavArgsLazy(AccountListFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private fun requireNavArgs(): AccountListFragmentArgs = navArgsLazy.value

    override fun getRecyclerView(): RecyclerView = binding.list

    override fun getLayoutId(): Int = R.string.title_account_list

    override fun getLayoutResId(): Int = R.layout.fragment_account_list

    override fun showData(data: MultiServiceProfile) {
        val newServices = MultiServiceUtil.buildServiceWrappers(data)
        ServiceSelectionUtil.services = newServices
        populateAccountList()
    }

    private fun populateAccountList() {
        // Both guards make this a no-op when detached or before any profile has been converted, so
        // the non-null assertions below hold.
        if (safeContext == null) return
        if (ServiceSelectionUtil.services == null) return
        // The empty-state flag and the add-button handler are set only when no refresh is running;
        // the list itself is rebuilt either way.
        if (!binding.isRefreshing) {
            val hasSuspendedService = ServiceSelectionUtil.services?.any {
                it.billingAccount?.faStatus == AccountStatus.SUSPENDED
            } == true
            binding.setEmpty(hasSuspendedService)
            binding.buttonBar.addButton.setOnClickListener { sendDefaultMessage() }
        }
        populateList(
            ServiceSwitcherAdapter(
                context = safeContext!!,
                items = ServiceSelectionUtil.services!!,
                accountClick = object : ServiceSwitcherAdapter.AccountClickListener {
                    override fun onAccountSelected(data: ServiceSwitcherAdapter.AccountClickListener.AccountSelection) {
                        if (!binding.isLoadingMore) {
                            // Maps the tapped section to its analytics label; ACCOUNT, the only
                            // remaining constant, falls to the services-tab label.
                            val label = when (data.type) {
                                DisplayType.PREPAID_SERVICES -> R.string.label_prepaid_billing_account_switcher
                                DisplayType.PENDING_SERVICES -> R.string.label_pending_services
                                else -> R.string.label_services_tab
                            }
                            BaseAnalytics.logEventWithValues(
                                R.string.category_services,
                                R.string.action_switch_billing_account,
                                label
                            )
                            val account = data.account
                            val name = data.name
                            // Forwards the incoming screen info only when it names WIDGET,
                            // otherwise null; valueOf throws if the string is not a ScreenInfo
                            // constant name.
                            val screenInfo = requireNavArgs().screenInfo?.let {
                                ScreenInfo.valueOf(it).takeIf { it == ScreenInfo.WIDGET }?.name
                            }
                            navigate(
                                AccountListToServiceListDirections.accountListToServiceList(
                                    account,
                                    name,
                                    screenInfo,
                                    data.type
                                )
                            )
                        }
                    }
                }
            ),
            supportDrag = true
        )
    }

    override fun getDefaultMessage(): Int = R.string.text_add_service_account_generic_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyLabel.setOnClickListener(createLogoutClickListener {
            binding.isLoadingMore = true
        })
        // True when the cache, its linked accounts or their billing accounts are missing, so a
        // complete cached profile is reused instead of fetched again.
        val shouldFetch = ProfileCache.multiServiceProfile?.linkedAccounts?.billingAccounts == null
        viewModel.loadProfile(shouldFetch)
        // Posting defers the banner to the view's message queue, so it runs after this method has
        // returned.
        rootView.post {
            ServiceSelectionUtil.showBanner(rootView) { sendDefaultMessage() }
        }
    }
}
