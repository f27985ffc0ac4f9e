/*
 * Shows Travel Pack usage as a bar chart with one bar each for data, SMS and voice. onCreate reads
 * the RoamingUsageDetails argument into a field. onViewCreated builds a days-left label and a
 * PlanDetails chart from it, then uses whether the chart exists to choose between a help link and
 * a primary action button. Each bar comes from buildUsageItem, which substitutes a none-used entry
 * when that allowance is missing.
 */
package app.usage

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.RoamingUsageBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.usage.model.UsagePartition
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.views.chart.UsageBarAnim
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsageDetails
import UsageModels.PlanDetails
import fragments.BaseFragment
import kotlin.jvm.JvmStatic
import app.logging.NumberFormatUtils

/**
 * Travel Pack screen.
 */
internal class UsageTravelPackFragment : BaseFragment<Void, BaseVoidPresenter, RoamingUsageBinding>() {

    /**
     * Null when no argument was passed; buildChart then returns null and the screen is marked
     * inactive.
     */
    private var details: RoamingUsageDetails? = null

    override fun getSubtitleResId(): Int {

        return R.string.description_travel_pack_usage
    }

    override fun getTitleResId(): Int {

        return R.string.global_opal_travel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        details = getSerializableArgument(DataView.Arg.FIRST) as RoamingUsageDetails?
    }

    override fun getLayoutResId(): Int {

        return R.layout.roaming_usage_travel_pack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This compares strings, so only an exact "1" picks the singular label. Any other value,
        // including null when details are missing, is formatted into the plural label.
        val label = when ("1" == details?.numberOfDaysLeft) {
            true -> AppUtils.getStringRes(R.string.label_xdays_left_singular)
            else -> AppUtils.getStringRes(R.string.label_xdays_left, details?.numberOfDaysLeft)
        }

        binding.setUsage(details)
        // state is null exactly when details is null, because buildChart returns null only in that
        // case.
        binding.state = buildChart(details)
        binding.setLabel(label)
        binding.active = (binding.state != null)

        // With a chart, the title opens help; without one, the action button is wired instead.
        // Exactly one of the two gets a listener.
        if (binding.active)
            binding.titleText.setOnClickListener { v -> onHelpClicked(v) }

        if (binding.state == null)
            binding.actionButton.setOnClickListener { v -> onPrimaryButtonClicked(v) }
    }

    private fun buildChart(usageDetails: RoamingUsageDetails?): PlanDetails? {

        return when (usageDetails) {
            null -> null
            else -> {

                val items = ArrayList<UsagePartition>()
                // One variable is reused for each allowance in turn, giving the items list the
                // order data, SMS, voice.
                var usage = usageDetails.dataUsage

                // Only the data bar passes tooltip arguments: its used and upper quantity
                // displays, each empty when that usage is null.
                items += buildUsageItem(usage,
                        R.string.usage_roaming_internet_data,
                        R.string.tooltip_travel_pack_data,
                        R.string.tooltip_travel_pack_data_access,
                        usage?.totalUsedDisplay ?: "", usage?.upperQuantityDisplay ?: ""
                )

                usage = usageDetails.smsUsage
                items += buildUsageItem(usage,
                        R.string.usage_roaming_sms,
                        R.string.tooltip_travel_pack_message,
                        R.string.tooltip_travel_pack_message_access
                )
                usage = usageDetails.voiceUsage
                items += buildUsageItem(usage,
                        R.string.usage_roaming_voice,
                        R.string.tooltip_travel_pack_voice,
                        R.string.tooltip_travel_pack_voice_access
                )
                // The bar count is passed as a resource id, not a resolved number.
                PlanDetails(context,
                        items,
                        R.integer.travel_pack_bar_count,
                        true,
                        UsageBarAnim.Direction.LEFT_TO_RIGHT
                )
            }
        }
    }

    /**
     * A missing allowance gives a "none used" entry with 0 percent and a 0 colour. Otherwise the
     * bar gets the formatted used text, the parsed percentage and the accent colour. tooltipArgs
     * are spread into the tooltip format in both cases.
     */
    private fun buildUsageItem(usage: RoamingUsage?, title: Int, tooltip: Int, tooltipAccess: Int, vararg tooltipArgs: Any): UsagePartition {

        return when (usage) {
            null -> UsagePartition(
                    AppUtils.getStringRes(title, *arrayOf<Any>()),
                    null,
                    AppUtils.getStringRes(R.string.usage_none_used),
                    AppUtils.getStringRes(tooltip, *tooltipArgs),
                    AppUtils.getStringRes(tooltipAccess),
                    0,
                    0
            )
            else -> UsagePartition(
                    AppUtils.getStringRes(title, *arrayOf<Any>()),
                    null,
                    String.format(getString(R.string.travel_pack_data_used), usage.totalUsedDisplay),
                    AppUtils.getStringRes(tooltip, *tooltipArgs),
                    AppUtils.getStringRes(tooltipAccess),
                    NumberFormatUtils.parsePercentageAlt(usage.totalPercentageUsed),
                    R.color.accent
            )
        }
    }

    /** @see .onViewCreated
     */
    private fun onHelpClicked(view: View) {

        // The analytics event is logged before the travel pack URL is opened.
        BaseAnalytics.logEventWithValues(R.string.analytics_category_click, R.string.analytics_action_button, R.string.analytics_label_help)
        AppHelper.openUrl2(context, AppUtils.getStringRes(R.string.url_usage_travel_pack))
    }

    /** @see .onViewCreated
     */
    private fun onPrimaryButtonClicked(view: View) {

        // Only wired when there is no chart, which means no usage details were supplied.
        BaseAnalytics.logEventWithValues(R.string.analytics_category_click, R.string.analytics_action_button, R.string.analytics_label_primary_usage)
        notifyFragmentDetached()
    }

    companion object {

        /**
         * Accepts null details, which leads to the chart-less state with the action button.
         */
        @JvmStatic
        fun newInstance(detailsTravelPack: RoamingUsageDetails?): UsageTravelPackFragment {

            return UsageTravelPackFragment().withArguments(detailsTravelPack)
        }
    }
}
