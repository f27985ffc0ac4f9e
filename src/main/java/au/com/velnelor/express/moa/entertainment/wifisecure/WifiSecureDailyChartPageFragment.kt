/*
 * Shows one day of malicious-activity data as a page with a date label, a donut chart and a list
 * of categories. The page data arrives through fragment arguments set by create and is read
 * lazily. It is handed to the WifiSecureInsights view model, which turns it into chart segments
 * and into a sorted, coloured list. Tapping a list item logs analytics and opens an alert
 * describing that item's category.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.databinding.WifiSecureBinding2
import alert.AlertHelper
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.entertainment.wifisecure.model.MaliciousActivityList
import java.io.Serializable

class WifiSecureDailyChartPageFragment :
        BaseNavFragment<Serializable, WifiSecureInsights, WifiSecureBinding2>() {

    companion object {
        @JvmStatic
        fun create(categoryList: List<MaliciousActivityList>, date: String, isLatest: Boolean)
                : WifiSecureDailyChartPageFragment {
            // Data is passed through arguments, so a page the fragment manager recreates keeps it.
            return WifiSecureDailyChartPageFragment().withArguments(ArrayList(categoryList), date, isLatest)
        }
    }

    /**
     * These argument keys must stay in step with the order of the values passed to withArguments
     * in create.
     */
    private val categoryList: List<MaliciousActivityList> by lazy { getSerializableArgument<ArrayList<MaliciousActivityList>>(DataView.Arg.FIRST) }
    private val date: String by lazy { getSerializableArgument<String>(DataView.Arg.SECOND) }
    private val isLatest: Boolean by lazy { getSerializableArgument<Boolean>(DataView.Arg.THIRD) }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.wifi_secure_daily_chart_page_fragment

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            label = DateUtil.reformatActivationDateAsManagePlan(date)
            connected = isLatest

            // Segments follow the list's original order, while the adapter below receives the
            // re-sorted list, so the chart order and the list order can differ.
            chart.setSegments(*viewModel.toChartSegments(categoryList))
            // Both values are read from integer resources and passed as longs: the first is the
            // duration, the second the interpolator value.
            chart.animate(AppUtils.getInteger(R.integer.insights_chart_animation_duration).toLong(),
                    AppUtils.getInteger(R.integer.insights_chart_draw_interpolator).toLong())

            // The click lambda receives the tapped item. Its category code selects the alert
            // message, and an unlisted code gets the "Other" description.
            device = MaliciousActivityAdapter(context, viewModel.prepareActivityList(categoryList)) {
                BaseAnalytics.logEventWithLabel(R.string.wifisecure_screen_master_name_9, R.string.view_activity_name_46, it.name)
                // If safeContext is null, the tap still logs the event but shows no alert.
                safeContext?.let { ui ->
                    AlertHelper.AlertBuilder(ui)
                            .setTitle(it.name)
                            .setMessage(Category.getCategoryDescByCode(it.category))
                            .setPopupCallback(BaseAnalytics.popupCallback(R.string.wifisecure_screen_master_name_9))
                            .setNegativeButton(R.string.OK) { _, _ ->
                                BaseAnalytics.logEventWithValues(R.string.wifisecure_screen_master_name_9, R.string.wifi_secure_screen_name_12, R.string.OK)
                            }
                            .setCancelable(false)
                            .show()
                }
            }
        }
    }
}
