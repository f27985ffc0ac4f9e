/*
 * Shows usage for this device and the other devices on the account, page by page, in a
 * RecyclerView. setupViews binds the adapter to footerItems and requests page 1. Each page that
 * arrives in showData is merged into fullUsageItems (this device plus others) and
 * partitionUsageItems (this device only), and binding.isLoading chooses which list is copied into
 * footerItems. A trailing LOADER or ERROR footer marks a pending or failed request. Later pages
 * are requested by scrolling to the bottom or by the adapter's load-more click, and pageNum and
 * lastLoadedPage track the next page across these paths.
 */
package au.com.velnelor.express.moa.usage

import adapter.UsagePartitionAdapter
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import app.databinding.BottomBarBinding
import app.logging.NumberFormatUtils
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil
import au.com.velnelor.express.moa.usage.model.FooterType
import au.com.velnelor.express.moa.usage.model.PaginatedUsageModel
import au.com.velnelor.express.moa.usage.model.UsagePartition
import au.com.velnelor.express.moa.usage.model.UsagePartitionPaginated
import au.com.velnelor.express.moa.usage.model.UsagePartitionWithServiceStatus
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.chart.UsageBarAnim
import au.com.velnelor.portal.express.mobileapi.model.common.PaginatedInfo
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceStatus
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage

class UsageListFragment : BaseNavFragment<PaginatedUsageModel, SharedUsageFragment, BottomBarBinding>() {

    /**
     * The same list is handed to the adapter in setupViews, so every change here must be followed
     * by refreshAdapter. While a request is pending or has failed, its last item is the LOADER or
     * ERROR footer that the removeAt(size - 1) calls replace.
     */
    private val footerItems = mutableListOf<UsagePartitionPaginated>()
    /**
     * Holds this device followed by every other device from all loaded pages; this list is shown
     * when binding.isLoading is true.
     */
    private val fullUsageItems = mutableListOf<UsagePartitionWithServiceStatus>()
    /**
     * Holds only this device's entry, because other devices are never added here; this list is
     * shown when binding.isLoading is false.
     */
    private val partitionUsageItems = mutableListOf<UsagePartitionWithServiceStatus>()
    /**
     * The next page to request. It starts at 1 and rises by one after each page is shown.
     */
    private var pageNum = 1
    /**
     * The page last requested by scrolling, so that repeated scroll events at the bottom request
     * each page only once.
     */
    private var lastLoadedPage = 1
    private var paginatedInfo: PaginatedInfo? = null

    private val usageList: RecyclerView
        get() = binding.recycler

    override fun getLayoutResId(): Int = R.layout.fragment_postpaid_shared_paginated

    override fun getLayoutId(): Int = 2131957901

    override fun usesBinding(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including recreation from saved state, so the adapter
        // is set and the first request is made here.
        setupViews()
    }

    fun refreshUi() {
        // Re-renders the cached items without making a request. Because showPartitions clears
        // footerItems, any LOADER or ERROR footer is gone afterwards.
        val usage =  if (binding.isLoading) {
            fullUsageItems
        } else {
            partitionUsageItems
        }

        showPartitions(usage)
        refreshAdapter()
    }

    override fun showData(data: PaginatedUsageModel) {
        // Drops the pending LOADER footer. The list must not be empty here, or removeAt throws.
        footerItems.removeAt(footerItems.size - 1) // Remove last item

        paginatedInfo = data.usageDetails?.paginatedInfo
        // A first page (the new view's own request after a page kept from the old view) starts
        // the list again.
        if (paginatedInfo?.pageNum == 1) {
            pageNum = 1
            lastLoadedPage = 1
            fullUsageItems.clear()
            partitionUsageItems.clear()
        }

        // This call must come before pageNum++, because addUsagePage checks pageNum == 1 to decide
        // whether to add this device's entry.
        addUsagePage(data)
        pageNum++

        val usage =  if (binding.isLoading) {
            fullUsageItems
        } else {
            partitionUsageItems
        }

        showPartitions(usage)

        // The footer is added after showPartitions has cleared the list. On the last page, or when
        // isLoading is false, no footer is added and scrolling stops requesting pages.
        if (paginatedInfo?.isHasMore == true && binding.isLoading) {
            // Show loading progress if we have more data.
            footerItems.add(UsagePartitionPaginated(FooterType.LOADER))
        }

        refreshAdapter()
    }

    override fun handleUnknownError(throwable: Throwable?) {
        // Swaps the pending LOADER footer for an ERROR footer. pageNum is unchanged, so a later
        // load-more click asks for the same page.
        footerItems.removeAt(footerItems.size - 1) // Remove last item
        footerItems.add(UsagePartitionPaginated(FooterType.ERROR))
        refreshAdapter()
    }

    private fun addUsagePage(usageModel: PaginatedUsageModel) {
        //Add this device data in page 1
        if (pageNum == 1) {
            fullUsageItems.add(buildThisDeviceUsage(usageModel))
            partitionUsageItems.add(buildThisDeviceUsage(usageModel))
        }

        // Statuses are taken from the ACCOUNT service group. A device not found there counts as
        // ACTIVE with no suspension reason.
        val accountServices = MultiServiceUtil.buildServiceWrappers(usageModel.serviceStatus)
            .firstOrNull { it.serviceGroup == ServiceSelectionUtil.ServiceGroup.ACCOUNT }
            ?.services

        // Other devices are added only to fullUsageItems. usageDetails and otherDevices must be
        // non-null, or the !! throws.
        usageModel.usageDetails?.otherDevices!!.forEach {
            val partition = UsagePartitionWithServiceStatus(
                UsagePartition(
                    it.serviceId,
                    null,
                    AppUtils.getStringRes(R.string.shared_usage_with_gb, it.unitsUsedDisplay),
                    null,
                    NumberFormatUtils.parsePercentageAlt(it.percentageUsed),
                    R.color.breakdown_inactive
                ),
                serviceStatus = accountServices?.firstOrNull { s -> s.serviceId == it.serviceId }?.serviceStatus ?: ServiceStatus.ACTIVE,
                suspensionReason = accountServices?.firstOrNull { s -> s.serviceId == it.serviceId }?.suspensionReason
            )

            fullUsageItems.add(
                partition
            )
        }

        // Sort services to place suspended at the end
        if (paginatedInfo?.isHasMore != true && paginatedInfo?.pageNum == 1) {
            if (fullUsageItems.count() > 1) {
                // Sorting happens only when everything fits on page 1. The sort is stable and
                // moves suspended entries last, so the order this device, B suspended, C active
                // becomes this device, C, B.
                fullUsageItems.sortWith(UsageStatusComparator())
            }
        }

        if (!binding.isRefreshing) {
            // Once this flag is true it is not reset here, so a single suspended device on any
            // page keeps it set.
            binding.isRefreshing = fullUsageItems.any { it.serviceStatus == ServiceStatus.SUSPENDED }
        }
    }

    private fun setupScrollListener() {
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(AppUtils.getDrawable(R.drawable.divider_semi_transparent))

        usageList.run {
            addItemDecoration(decoration)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
        }

        // Load the next page when the scroll view reaches the bottom
        (findViewByIdOrNull<View>(getRootView(), R.id.nestedScrollView) as NestedScrollView?)?.let {
            it.viewTreeObserver?.addOnScrollChangedListener {
                checkScrollLoadMore(it)
            }
        }
    }

    private fun checkScrollLoadMore(view: NestedScrollView) {
        // Get the last child of the scroll view
        val lastChild: View = view.getChildAt(view.childCount - 1)
        // Calculate the scroll difference
        val diff: Int = lastChild.bottom - (binding.primaryAction.container.height + view.height + view.scrollY)
        if (diff <= 0) {
            // if diff is zero, then the bottom has been reached
            if (paginatedInfo?.isHasMore == true && binding.isLoading) {
                // Request the next page only once
                if (pageNum != lastLoadedPage) {
                    // After page 1 arrives, pageNum is 2 and lastLoadedPage is 1, so a scroll
                    // requests page 2. Further scrolls do nothing until page 2 arrives and raises
                    // pageNum to 3.
                    viewModel!!.loadPage(pageNum)
                    lastLoadedPage = pageNum
                }
            }
        }
    }

    private fun setAdapterClickListener(usagePartitionListAdapter: UsagePartitionAdapter) {
        usagePartitionListAdapter.setOnLoadMoreClickListener { this.onLoadMoreClick(it) }
    }

    private fun onLoadMoreClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.gtm_screen_dashboard,
            R.string.gtm_more_shared_usage,
            2131958251
        )

        // Replaces the last footer item with a LOADER before requesting pageNum.
        footerItems.removeAt(footerItems.size - 1) // Remove last item
        footerItems.add(UsagePartitionPaginated(FooterType.LOADER))

        viewModel!!.loadPage(pageNum)
        refreshAdapter()
    }

    private fun setupViews() {
        // This value decides which list is shown, and paging through the footer and scroll loading
        // happens only when it is true.
        binding.isLoading = MyAccountAuth.isPaymentEnabled()

        binding.button.setOnClickListener { onActionClick(it) }
        binding.retryButton.setOnClickListener { onRetryClick(it) }
        setupScrollListener()

        //Initial adapter to show header and footer of loader.
        footerItems.add(UsagePartitionPaginated(FooterType.LOADER))

        val usagePartitionListAdapter = UsagePartitionAdapter(
            context,
            footerItems,
            R.layout.shared_usage_item,
            true,
            UsageBarAnim.Direction.LEFT_TO_RIGHT
        )
        setAdapterClickListener(usagePartitionListAdapter)

        usageList.adapter = usagePartitionListAdapter

        viewModel!!.loadPage(pageNum)
    }

    private fun onActionClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.gtm_screen_dashboard,
            R.string.gtm_upgrade_data,
            R.string.gtm_menu_upgrade
        )
        notifyWindowAttached()
    }

    private fun onRetryClick(view: View) {
        refresh()
    }

    private fun refreshAdapter() {
        usageList.adapter?.notifyDataSetChanged()
    }

    private fun showPartitions(usagePartitions: List<UsagePartitionWithServiceStatus>) {
        // Rebuilds the adapter list from scratch as DATA items, dropping any footer; callers add a
        // footer afterwards if one is needed.
        footerItems.clear()
        for (partition in usagePartitions) {
            footerItems.add(UsagePartitionPaginated(partition, FooterType.DATA))
        }

        // The DataView.Arg.FIRST argument must hold an UnbilledUsage. Its lastUpdated time and
        // timezone form the subtitle.
        val usage = getSerializableArgument(DataView.Arg.FIRST) as UnbilledUsage
        binding.primaryAction.setSubtitle(
            AppUtils.getStringRes(
                R.string.shared_usage_updated_at,
                DateUtil.formatDateTime(usage.lastUpdated, usage.timezone)
            )
        )
        binding.primaryAction.setTitle(AppUtils.getStringRes(R.string.feature_shared_usage))
    }

    private fun buildThisDeviceUsage(sharedTierDataUsage: PaginatedUsageModel): UsagePartitionWithServiceStatus {
        // This device is always ACTIVE and uses the accent colour, while other devices use the
        // inactive breakdown colour. addUsagePage calls this twice, so each list gets its own
        // object.
        return UsagePartitionWithServiceStatus(UsagePartition(
            Service.getServiceId(),
            null,
            AppUtils.getStringRes(R.string.shared_usage_with_gb, sharedTierDataUsage.usageDetails?.thisDevice?.unitsUsedDisplay),
            null,
            NumberFormatUtils.parsePercentageAlt(sharedTierDataUsage.usageDetails?.thisDevice?.percentageUsed),
            R.color.accent_1
        ), serviceStatus = ServiceStatus.ACTIVE, suspensionReason = null)
    }

    class UsageStatusComparator : Comparator<UsagePartitionWithServiceStatus> {
        override fun compare(o1: UsagePartitionWithServiceStatus, o2: UsagePartitionWithServiceStatus): Int {
            // Booleans compare false before true, so entries that are not suspended sort first.
            // Any two entries with the same suspension state count as equal.
            return compareValues(o1.serviceStatus == ServiceStatus.SUSPENDED, o2.serviceStatus == ServiceStatus.SUSPENDED)
        }
    }
}
