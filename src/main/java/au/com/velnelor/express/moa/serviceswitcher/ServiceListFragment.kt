/*
 * Shows the services of one billing account, or the pending or prepaid services already held by
 * ServiceSelectionUtil, depending on the nav args' type. For an account, onViewCreated adds a
 * loader footer row to the shared `services` list, attaches an adapter over it and requests the
 * first page. showData then removes that footer and either appends the page with a fresh footer
 * or, when everything came in one page, splits the services into groups sorted by
 * getServicePriority. Scrolling to the bottom fetches the next `page`, and a failed fetch swaps
 * the footer for an error row whose click retries. A local broadcast receiver, alive from onCreate
 * to onDestroy, switches the active service, and the select-all toggle puts every adapter into
 * nickname mode.
 */
package au.com.velnelor.express.moa.serviceswitcher

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AccessibilityHelper
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.adapters.ServiceListAdapter
import au.com.velnelor.express.moa.analytics.WalkMeAnalytics
import au.com.velnelor.express.moa.analytics.WalkMeAttribute
import network.ServiceCacheUtil
import au.com.velnelor.express.moa.model.PlanVariant
import au.com.velnelor.express.moa.onboarding.AutoAccountActivity
import au.com.velnelor.express.moa.onboarding.IntroductionState
import au.com.velnelor.express.moa.onboarding.NetworkTechnology
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.portal.express.mobileapi.model.account.ServiceInfo
import au.com.velnelor.portal.express.mobileapi.model.common.AccountStatus
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import au.com.velnelor.portal.express.mobileapi.model.common.PaginatedInfo
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.AccountSummaryBinding
import swipe.PageClickListener
import app.session.AppSession
import java.util.ArrayList

class ServiceListFragment : BasePaginationFragment<AccountSummaryBinding>() {

    /**
     * Ignores the broadcast while loading, with no selected account or when logged out. Otherwise
     * it switches to the LinkedService in the FIRST extra, passing the SECOND boolean (default
     * false), then redraws the list and calls notifyWindowAttached.
     */
    private inner class SwitchStartReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (binding.isLoading || AppSession.getSelectedAccount() == null || !au.com.velnelor.express.common.auth.account.MyAccountAuth.isLoggedIn()) {
                return
            }

            // The cast throws if the extra is missing or is not a LinkedService.
            val service =
                intent.getSerializableExtra(DataView.Arg.FIRST.name) as LinkedService

            MultiServiceUtil.switchToService(
                service,
                intent.getBooleanExtra(DataView.Arg.SECOND.name, false)
            )

            binding.navServiceList.adapter?.notifyDataSetChanged()

            notifyWindowAttached()
        }
    }

    private val args: ServiceListFragmentArgs by navArgs()

    /**
     * Stays FULL_SCREEN unless onCreateView reads a valid name from the nav args.
     */
    private var screenInfo = ServiceSelectionUtil.ScreenInfo.FULL_SCREEN

    /**
     * Replaced from args.type in onViewCreated, so it reads ACCOUNT until then.
     */
    private var displayType = DisplayType.ACCOUNT

    /**
     * Backs the main adapter. For the account type its last entry is a footer row marked only by
     * serviceId (loader or error), and each update removes that row first.
     */
    private var services: ArrayList<LinkedService> = arrayListOf()

    /**
     * Paging info from the latest response. While it is null, checkLoadMore never fetches.
     */
    private var pageInfo: PaginatedInfo? = null

    /**
     * Next page to request. showData increments it on every response, so after page 1 arrives it
     * holds 2.
     */
    private var page: Int = 1

    private val saveNicknameListener = PageClickListener<ServiceInfo> { onNicknameChange(it) }

    /**
     * Size of the Business Mobile Plus list, shown by onInfoClick. It stays 0 until that list is
     * built.
     */
    private var serviceCount = 0

    private var switchReceiver: SwitchStartReceiver? = null

    /**
     * Because displayType defaults to ACCOUNT, any call before onViewCreated gets the ACCOUNT
     * resource.
     */
    override fun getLayoutId(): Int = when (displayType) {
            DisplayType.PENDING_SERVICES -> 2131957937
            DisplayType.PREPAID_SERVICES -> 2131957938
            DisplayType.ACCOUNT -> 2131957936
        }

    override fun getRecyclerView(): RecyclerView = binding.navServiceList

    override fun getDefaultMessage(): Int = screenInfo.pageTitle

    override fun getLayoutResId(): Int = R.layout.fragment_service_list

    override fun usesBinding() = true

    // Sort rank of a service; lower values are listed first.
    private fun getServicePriority(service: LinkedService): Int {
        // Each active Business Mobile Plus term ranks just before its suspended form: M2M 3/4, 24M
        // 5/6, 36M 7/8. Active BUSINESS_CONNECT_PRIMARY or PARENT ranks 0 and its suspended form
        // 2. Other active services rank 1 and other suspended ones 9.
        return when {
            service.serviceStatus == ServiceStatus.SUSPENDED
                    && (PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_CONNECT_PRIMARY
                    || PlanVariant.matches(service.planVariant) == PlanVariant.PARENT) -> 2
            service.serviceStatus == ServiceStatus.SUSPENDED
                    && PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_M2M -> 4
            service.serviceStatus == ServiceStatus.SUSPENDED
                    && PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_24M -> 6
            service.serviceStatus == ServiceStatus.SUSPENDED
                    && PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_36M -> 8
            service.serviceStatus == ServiceStatus.SUSPENDED -> 9
            PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_M2M -> 3
            PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_24M -> 5
            PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_36M -> 7
            PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_CONNECT_PRIMARY
                    || PlanVariant.matches(service.planVariant) == PlanVariant.PARENT -> 0
            else -> 1
        }
    }

    override fun showData(data: MultiServiceProfile?) {
        // Incremented before the activity check, so a response that arrives while detached still
        // moves paging forward.
        page++

        pageInfo = data?.linkedAccounts?.paginatedInfo

        // Without an activity nothing is drawn; only the paging state has been updated.
        activity ?: return

        // Only the ACCOUNT group of the built wrappers is used. This is null when no such group
        // exists.
        val accountServices =
            MultiServiceUtil.buildServiceWrappers(data)
                .firstOrNull { service -> service.serviceGroup == ServiceSelectionUtil.ServiceGroup.ACCOUNT }?.services

        // Sets the attribute when any account service's network technology contains the NBN label,
        // ignoring case. It is never cleared here.
        accountServices
            ?.firstOrNull { it.networkTechnology?.contains(NetworkTechnology.NBN_GENERAL.label, true) == true }
            ?.let { WalkMeAnalytics.setBooleanAttribute(WalkMeAttribute.HAS_NBN_BROADBAND, true) }

        // This can only turn visibility on: it becomes true when any account service is suspended
        // and is not reset by later pages.
        if (!binding.isVisible) {
            binding.setVisible(accountServices
                    ?.any { service -> service.serviceStatus == ServiceStatus.SUSPENDED } == true)
        }

        // Drops the footer row added before the request. This relies on the list holding at least
        // that row.
        services.removeAt(services.size - 1)

        // Services are split into groups only when the whole list arrived in a single page.
        if (pageInfo?.isHasMore != false || pageInfo?.pageNum != 1) {
            // This branch runs when pageInfo is null, has more pages, or is not page 1. For
            // example, pageNum 2 with isHasMore false appends the final page and adds no footer.
            accountServices?.let { services.addAll(it) }

            // A loader footer is added only while more pages remain, so the last page ends without
            // one.
            if (pageInfo?.isHasMore == true) {
                services.add(LinkedService().apply {
                    serviceId = ServiceListAdapter.Type.FOOTER_LOADER.name
                })
            }
        } else {
            // The M2M, 24M and 36M plans are sorted by priority, so for each term active services
            // come before suspended ones.
            val bmp0List = accountServices?.filter { service ->
                PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_M2M
                        || PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_24M
                        || PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_36M
            }?.sortedWith(Comparator { o1, o2 ->
                return@Comparator compareValues(
                    getServicePriority(o1),
                    getServicePriority(o2)
                )
            })

            // A family group entry needs a familyGroupId and a PARENT or CHILD plan.
            val fbbGroup = accountServices?.filter { service ->
                service.familyGroupId != null
                        && (PlanVariant.matches(service.planVariant) == PlanVariant.PARENT
                        || PlanVariant.matches(service.planVariant) == PlanVariant.CHILD)
            }?.sortedWith(Comparator { o1, o2 ->
                return@Comparator compareValues(
                    getServicePriority(o1),
                    getServicePriority(o2)
                )
            })

            // A business connect group entry needs a familyGroupId and a primary or SIM plan.
            val fbpGroup = accountServices?.filter { service ->
                service.familyGroupId != null
                        && (PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_CONNECT_PRIMARY
                        || PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_CONNECT_SIM)
            }?.sortedWith(Comparator { o1, o2 ->
                return@Comparator compareValues(
                    getServicePriority(o1),
                    getServicePriority(o2)
                )
            })

            // Services with a null or blank plan variant, or a plan outside all seven variants
            // above.
            val bsbGroup = accountServices?.filter { service ->
                service.planVariant?.isNotBlank() != true
                        || (! (PlanVariant.matches(service.planVariant) == PlanVariant.PARENT
                        || PlanVariant.matches(service.planVariant) == PlanVariant.CHILD
                        || PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_CONNECT_PRIMARY
                        || PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_CONNECT_SIM
                        || PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_M2M
                        || PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_24M
                        || PlanVariant.matches(service.planVariant) == PlanVariant.BUSINESS_MOBILE_PLUS_36M))
            }?.sortedWith(Comparator { o1, o2 ->
                return@Comparator compareValues(
                    getServicePriority(o1),
                    getServicePriority(o2)
                )
            })

            // Only this group enters the paginated main list; the other groups each get their own
            // adapter below.
            if (bsbGroup?.isNotEmpty() == true) {
                for (service in bsbGroup) {
                    if (!services.add(service)) {
                        break
                    }
                }
            }

            if (bmp0List?.isNotEmpty() == true) {
                binding.listView.adapter = ServiceListAdapter(
                    context,
                    bmp0List,
                    saveNicknameListener,
                    screenInfo
                )

                // Sets the binding's loading state and records the count shown by the info dialog.
                binding.setLoading(true)

                serviceCount = bmp0List.size
            }

            if (fbbGroup?.isNotEmpty() == true) {
                binding.gridView.adapter = ServiceListAdapter(
                    context,
                    fbbGroup,
                    saveNicknameListener,
                    screenInfo
                )

                binding.setShowFamilyGroup(true)
            }

            if (fbpGroup?.isNotEmpty() == true) {
                binding.extraList.adapter = ServiceListAdapter(
                    context,
                    fbpGroup,
                    saveNicknameListener,
                    screenInfo
                )

                binding.setEnabled(true)
            }

            // Called only on the single-page path. It highlights the list when the main list is
            // non-empty and never clears the highlight.
            updateEmptyState(services)
        }

        // The header, adapter refresh and banner run after both the paged and the grouped path.
        setHeaderText(2131957980)

        notifyAdapterChanged()

        updateRefreshState()
    }

    /**
     * With the select-all toggle off, replaces the trailing footer with an error row whose click
     * goes to the listener set in setupRetryListener. With it on, a conflict error shows a
     * snackbar and any other error goes to the base handler.
     */
    override fun handleUnknownError(throwable: Throwable) {
        if (!binding.toggleSwitch.isChecked) {
            services.removeAt(services.size - 1)

            services.add(LinkedService().apply {
                serviceId = ServiceListAdapter.Type.FOOTER_ERROR.name
            })

            notifyAdapterChanged()
        } else {
            when {
                viewModel.isConflictError(throwable) -> showSnackbar(0, 2131956193)
                else -> super.handleUnknownError(throwable)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // 106 is the request code used by startLoginForResult. On result 101 the selected
            // state is re-read from AutoAccountAuth.
            requestCode == 106
                    && resultCode == 101 -> {
                binding.setSelected(AutoAccountAuth.isAutoAccount())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the application context's LocalBroadcastManager. onDestroy unregisters it,
        // so the receiver lives as long as the fragment instance, not its view.
        switchReceiver = SwitchStartReceiver()
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(
            switchReceiver!!,
            IntentFilter("android.intent.action.switchstart")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState).apply {
        // A null name falls back to FULL_SCREEN. An unknown name makes valueOf throw, which also
        // ends in FULL_SCREEN.
        screenInfo = try {
            args.screenInfo?.let { ServiceSelectionUtil.ScreenInfo.valueOf(it) }
                ?: ServiceSelectionUtil.ScreenInfo.FULL_SCREEN
        } catch (ex: Exception) {
            ServiceSelectionUtil.ScreenInfo.FULL_SCREEN
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches a destroyed fragment.
        switchReceiver?.let {
            LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(it)
        }

        super.onDestroy()
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            contentView.setHeaderText(2131956004)
            priceText.setOnClickListener {
                binding.setExpanded(true)
            }

            contentView.closeButton.setOnClickListener(::onReloadClick)
            actionText.setOnClickListener(::onLoginClick)
            valueText.setOnClickListener(::onAutoAccountClick)
            setSelected(AutoAccountAuth.isAutoAccount())

            // Posted to the root view's queue, so the banner is set up only after the current
            // layout pass.
            rootView.post(::onRootViewReady)

            subTitleText.setOnClickListener(::onInfoClick)
        }

        displayType = args.type

        when (displayType) {
            DisplayType.PENDING_SERVICES -> {
                loadPendingServices()
            }
            DisplayType.PREPAID_SERVICES -> {
                loadPrepaidServices()
            }
            DisplayType.ACCOUNT -> {
                // Groups the account number in fours, e.g. "123456789" becomes "1234 5678 9".
                binding.setTitle(args.formattedBan?.chunked(4)?.joinToString(" "))

                // A suspended billing account shows its header and visibility flag only; no
                // services are requested.
                if (args.billingAccount?.faStatus
                    == AccountStatus.SUSPENDED) {
                    binding.contentView.setHeaderText(2131956003)

                    binding.setVisible(true)
                } else {
                    binding.contentView.setHeaderText(2131956005)

                    setupScrollListener()

                    // Seeds the footer that showData later removes, so the first response has a
                    // row to drop.
                    services.add(LinkedService().apply {
                        serviceId = ServiceListAdapter.Type.FOOTER_LOADER.name
                    })

                    populateList(ServiceListAdapter(context, services, saveNicknameListener, screenInfo)
                        .also { setupRetryListener(it) }, false)

                    // page is still 1 here, so this requests the first page.
                    viewModel.fetchAccountProfile(args.billingAccount, page)
                }
            }
        }

        // Reset to unchecked before the listener is attached, so this reset does not run
        // onSelectAllChanged.
        binding.toggleSwitch.setCheckedSilently(false)
        binding.toggleSwitch.setOnCheckedChangeListener(::onSelectAllChanged)
    }

    /**
     * Load-more is driven by the outer NestedScrollView, not by the recycler's own scrolling.
     */
    private fun setupScrollListener() {
        binding.navServiceList.apply {
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
        }

        (findViewByIdOrNull<View>(rootView, R.id.scrollContent) as NestedScrollView?)?.let { scrollView ->
            scrollView.viewTreeObserver?.addOnScrollChangedListener {
                checkLoadMore(scrollView , this@ServiceListFragment)
            }
        }
    }

    private fun checkLoadMore(view: NestedScrollView, thisFragment: ServiceListFragment) {
        // Gap between the last child's bottom and the viewport's bottom. For example, child bottom
        // 2400, height 1800 and scrollY 600 give 0, so the next page is fetched.
        val diff = (view.getChildAt(view.childCount - 1).bottom - (view.height + view.scrollY))

        // Load the next page once the list is scrolled to its very bottom.
        if (diff == 0 && thisFragment.pageInfo?.isHasMore == true) {
            thisFragment.viewModel.fetchAccountProfile(thisFragment.args.billingAccount, thisFragment.page)
        }
    }

    private fun setupRetryListener(serviceListAdapter: ServiceListAdapter) {
        // The footer click logs an analytics event, swaps the error row back to a loader row and
        // re-requests the same page. page was not advanced, because showData did not run for the
        // failed call.
        serviceListAdapter.setFooterListener { view ->
            run {
                BaseAnalytics.logEventWithValues(
                        2131953427,
                        2131953209,
                        2131958251
                )

                services.removeAt(services.size - 1)

                services.add(LinkedService().apply {
                    serviceId = ServiceListAdapter.Type.FOOTER_LOADER.name
                })

                viewModel.fetchAccountProfile(args.billingAccount, page)

                notifyAdapterChanged()
            }
        }
    }

    private fun startLoginForResult() {
        // Opens LoginActivity with SettingsAction.NONE and a true flag; onActivityResult handles
        // the reply under request code 106.
        startActivityForResult(
            with(Intent(context, LoginActivity::class.java)) {
                putExtra(DataView.Arg.FIRST.name, SettingsAction.NONE)
                putExtra(DataView.Arg.SECOND.name, true)
            },
            106
        )
    }

    private fun updateRefreshState() {
        // The banner is skipped on both linked-services screens and for pending services. Once
        // shown, it is never hidden here.
        if (screenInfo != ServiceSelectionUtil.ScreenInfo.LINKED_SERVICES_VIEW
            && screenInfo != ServiceSelectionUtil.ScreenInfo.LINKED_SERVICES_BILL
            && displayType != DisplayType.PENDING_SERVICES)
            binding.setShowBanner(true)
    }

    /**
     * Refreshes only the main recycler; the three group lists have their own adapters.
     */
    private fun notifyAdapterChanged() = getRecyclerView().adapter?.notifyDataSetChanged()

    private fun onReloadClick(view: View) = reload()

    private fun onLoginClick(view: View) = startLoginForResult()

    private fun onAutoAccountClick(view: View) {
        hostActivity?.startActivityWithArgs(
            AutoAccountActivity::class.java,
            IntroductionState.SERVICE_SELECTION
        )
    }

    /**
     * The banner's action reloads the whole fragment.
     */
    private fun onRootViewReady() = ServiceSelectionUtil.showBanner(rootView) { reload() }

    /**
     * Shows the string formatted with serviceCount, which is 0 when no Business Mobile Plus list
     * was built.
     */
    private fun onInfoClick(view: View) =
        alert.AlertHelper.AlertBuilder(requireContext()).setMessage(getString(2131958129, serviceCount))
            .setPositiveButton(android.R.string.ok).show()

    private fun onSelectAllChanged(button: CompoundButton, isChecked: Boolean) {
        // Ignored while loading. Checking swaps the title to the nickname title and logs an event;
        // unchecking restores the screen's page title.
        if (!binding.isLoading) {
            titleHost?.setTitle(
                AppUtils.getStringRes(
                    when {
                        isChecked -> {
                            BaseAnalytics.logEventWithValues(
                                2131953427,
                                2131953209,
                                2131956189
                            )

                            2131957978
                        }
                        else -> screenInfo.pageTitle
                    }
                )
            )

            (binding.listView.adapter as? ServiceListAdapter)?.setNicknameMode(isChecked)
            (binding.gridView.adapter as? ServiceListAdapter)?.setNicknameMode(isChecked)
            (binding.extraList.adapter as? ServiceListAdapter)?.setNicknameMode(isChecked)
            (getRecyclerView().adapter as? ServiceListAdapter)?.setNicknameMode(isChecked)
        }
    }

    /**
     * The callback runs only on a successful save. It confirms on screen and for accessibility,
     * updates the name held by MultiServiceUtil, and marks the service cache invalid.
     */
    private fun onNicknameChange(serviceNameChange: ServiceInfo) = viewModel
        .changeNickname(serviceNameChange) {
            val root = binding.root
            SnackbarHelper.Builder(root, 0, 2131956194).setImage(2131231566).show()

            AccessibilityHelper.announceText(AppUtils.getStringRes(2131956194))

            MultiServiceUtil.setServiceName(serviceNameChange.serviceId, serviceNameChange.serviceName)

            ServiceCacheUtil.setCacheValid(false)
        }

    private fun updateEmptyState(services: List<LinkedService>?) {
        // A null or empty list leaves the highlight unchanged.
        if (services?.isNotEmpty() == true) {
            binding.setHighlighted(true)
        }
    }

    private fun setHeaderText(header: Int) {
        binding.footerText.text = AppUtils.getStringRes(header)
        // The accessibility description wraps the same header text in a formatted string.
        binding.footerText.contentDescription =
            AppUtils.getStringRes(
                2131951658,
                AppUtils.getStringRes(header)
            )
    }

    /**
     * Uses services already cached in ServiceSelectionUtil, with no network fetch, footer row or
     * nickname listener.
     */
    private fun loadPendingServices() {
        setHeaderText(2131957979)

        val pendingServices =
            ServiceSelectionUtil.services?.find { service -> service.serviceGroup ==
                    ServiceSelectionUtil.ServiceGroup.PENDING }?.services

        populateList(ServiceListAdapter(context, pendingServices, screenInfo = screenInfo), false)

        updateEmptyState(pendingServices)
    }

    private fun loadPrepaidServices() {
        setHeaderText(2131957981)

        val prepaidServices =
            ServiceSelectionUtil.services?.find { service -> service.serviceGroup ==
                    ServiceSelectionUtil.ServiceGroup.PREPAID }
                ?.services
                ?.filter {
                    // Suspended prepaid services are left out of the list.
                    service -> service.serviceStatus != ServiceStatus.SUSPENDED
                }

        populateList(ServiceListAdapter(context, prepaidServices, saveNicknameListener, screenInfo), false)

        updateRefreshState()

        updateEmptyState(prepaidServices)
    }
}
