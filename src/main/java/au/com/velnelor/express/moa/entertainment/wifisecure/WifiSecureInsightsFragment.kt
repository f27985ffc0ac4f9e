/*
 * Shows Wi-Fi Secure activity insights for the linkageId given as a navigation argument.
 * onViewCreated requests them, and the InsightsResponse arriving in showData fills a weekly bar
 * view, a category list, a device list and a pager with one chart page per daily event. Several
 * controls share binding.retryCount, the number currently displayed, and binding.isReady: the
 * aggregate views set the count to maxActivityScaleCount with isReady true, while picking a day
 * sets that day's maliciousSitesCount with isReady false. The pager adapter exists only after a
 * response with events, so any code that reaches it must check for that first.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import alert.AlertHelper
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.moa.entertainment.wifisecure.model.Events
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsResponse
import app.navigation.base.BaseNavFragment
import app.databinding.WifiSecureInsightsBinding
import java.io.Serializable

class WifiSecureInsightsFragment : BaseNavFragment<Serializable, WifiSecureInsights, WifiSecureInsightsBinding>() {

    private val args by navArgs<WifiSecureInsightsFragmentArgs>()

    /**
     * Created in setupDailyPager only when the response has events; updateArrowVisibility and the
     * title click read it, and the title click checks isInitialized first.
     */
    private lateinit var dailyPageAdapter: DailyChartPagerAdapter

    /**
     * Hides next on the last page and previous on the first: with 7 pages, position 6 shows only
     * previous, position 0 shows only next, and a single page hides both.
     */
    private fun updateArrowVisibility(position: Int) {
        binding.headerLayout.apply {
            nextView.visibility = if (position == dailyPageAdapter.count - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            previousView.visibility = if (position == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun setupDailyPager(events: List<Events>) {

        val headerLayout = binding.headerLayout

        dailyPageAdapter = DailyChartPagerAdapter(events, childFragmentManager)
        // An offscreen limit equal to the page count keeps every daily chart page alive instead of
        // recreating pages while paging.
        headerLayout.pager.offscreenPageLimit = dailyPageAdapter.count
        headerLayout.pager.adapter = dailyPageAdapter
        headerLayout.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // Runs during scrolling rather than on selection; position is the leftmost visible
            // page, and indexing events with it requires the adapter's page i to show events[i].
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                updateArrowVisibility(position)
                binding.retryCount = events[position].maliciousSitesCount
                // Reports a focus event on the pager so accessibility services treat the newly
                // shown page as focused.
                headerLayout.pager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            override fun onPageSelected(position: Int) {
            }

        })

        // Arrows step one page at a time; updateArrowVisibility hides them at the ends, so normal
        // taps stay within the page range.
        headerLayout.previousView.setOnClickListener {
            headerLayout.pager.currentItem = headerLayout.pager.currentItem - 1
        }

        headerLayout.nextView.setOnClickListener {
            headerLayout.pager.currentItem = headerLayout.pager.currentItem + 1
        }
    }

    private fun setupWeekView(data: InsightsResponse) {

        // The aggregate count is shown even when there was no activity, so it can be 0.
        binding.retryCount = data.maxActivityScaleCount.toInt()

        // Week bars and categories are built only when some activity was counted and daily events
        // exist; otherwise both stay unset.
        if (data.maxActivityScaleCount > 0 && !data.events.isNullOrEmpty()) {

            // maxActivityScaleLimit is passed as totalAttacks, separately from the count shown.
            // Tapping a day shows that day's count, moves the pager to the page whose event has
            // the same date via indexOfEvent, and sets isReady to false.
            binding.scanState = MaliciousEventsAdapter(
                context = context,
                totalAttacks = data.maxActivityScaleLimit.toInt(),
                attacksList = viewModel.buildDailyEvents(data.events),
                onDateClickListener = { event ->
                    binding.retryCount = event.maliciousSitesCount
                    binding.insights?.events?.let { events ->
                        binding.headerLayout.pager.setCurrentItem(
                            viewModel.indexOfEvent(events, event.date),
                            true
                        )
                    }
                    binding.isReady = false
                }
            )

            binding.footerLayout.insightsList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            // If the context is gone, the list gets no adapter. Each category tap logs the
            // category name and opens a non-cancelable dialog with a description looked up from
            // the category code; only the Close button dismisses it, and that button logs its own
            // event.
            binding.footerLayout.insightsList.adapter = safeContext?.let {

                InsightsCategoryAdapter(
                    it, viewModel.topCategories(data.insightsCategory), { categoryItem ->
                        BaseAnalytics.logEventWithLabel(
                            R.string.category_entertainment, R.string.action_category_click, categoryItem.name
                        )
                        safeContext?.let { context ->
                            AlertHelper
                                .AlertBuilder(context)
                                .setTitle(categoryItem.name)
                                .setMessage(
                                    Category.getCategoryDescByCode(categoryItem.category)
                                )
                                .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.category_entertainment))
                                .setNeutralButton(R.string.close) { _, _ ->
                                    BaseAnalytics.logEventWithValues(
                                        R.string.category_entertainment,
                                        R.string.action_cta_click,
                                        R.string.close
                                    )
                                }
                                .setCancelable(false)
                                .show()
                        }
                    }
                )
            }
        }

        // Devices are listed independently of the activity check above, so a response with devices
        // but a zero count still fills this list.
        if (!data.devicesConnected.isNullOrEmpty()) {
            binding.footerLayout.deviceList.adapter = DevicesConnectedAdapter(
                context,
                viewModel.prepareDevices(data.devicesConnected.toMutableList())
            )
        }
    }

    //<editor-fold desc="BaseNavFragment">
    override fun getDefaultMessage(): Int = R.string.button_wifi_secure_insights

    override fun getLayoutResId(): Int = R.layout.fragment_wifi_secure_insights

    override fun getLayoutId(): Int = R.string.page_title_wifi_secure_insights

    override fun showBackButton(): Boolean =
        true

    override fun showData(data: Serializable?) {
        if (data is InsightsResponse) {
            // set header and footer data
            binding.insights = data
            setupWeekView(data)

            // A zero count logs an impression: content_empty_state when no devices are connected,
            // content_blocked_empty when some are.
            if (data.maxActivityScaleCount.toInt() == 0) {
                BaseAnalytics.logEventWithValues(
                    R.string.category_entertainment,
                    R.string.action_insights_impression,
                    if (data.devicesConnected.isNullOrEmpty()) {
                        R.string.content_empty_state
                    } else {
                        R.string.content_blocked_empty
                    }
                )
            }

            // The pager is built only for non-empty events; without it, the title click just sets
            // the count to 0.
            if (!data.events.isNullOrEmpty()) {
                setupDailyPager(data.events)
            }
        }
    }
    //</editor-fold>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.fetchInsights(args.linkageId)

        // Starts in the aggregate state before any data arrives.
        binding.isReady = true

        binding.titleText.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.category_entertainment,
                R.string.action_cta_click,
                R.string.view_this_month
            )
            // This check is needed because the adapter is created only after a response with
            // events. The jump goes to the last page, index 6 for 7 pages, and the count falls
            // back to 0 when there are no events.
            if (::dailyPageAdapter.isInitialized) {
                binding.headerLayout.pager.setCurrentItem(dailyPageAdapter.count - 1, true)
            }
            binding.retryCount = binding.insights?.events?.lastOrNull()?.maliciousSitesCount ?: 0
            binding.isReady = false
        }

        binding.subtitleText.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.category_entertainment,
                R.string.action_cta_click,
                R.string.view_this_week
            )
            // Returns to the aggregate count, or 0 if no insights have loaded yet.
            binding.retryCount = binding.insights?.maxActivityScaleCount?.toInt() ?: 0
            binding.isReady = true
        }
    }
}
