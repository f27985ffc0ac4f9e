/*
 * Shows a PAYG roaming usage breakdown from a RoamingUsageDetails passed in the fragment
 * arguments. onCreate reads the details into a field. onViewCreated then binds the total charge, a
 * date range and a RoamingAdapter built from them. The adapter's rows are a header, data, calls
 * and SMS rows, and a total footer. A missing usage part or total falls back to placeholder text,
 * so the table always has five rows.
 */
package app.usage

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.RoamingBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.roaming.RoamingAdapter
import au.com.velnelor.express.moa.roaming.RoamingHelper
import au.com.velnelor.express.moa.roaming.RoamingRow
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsageDetails
import fragments.BaseFragment
import kotlin.jvm.JvmStatic

/**
 * Roaming usage breakdown for a PAYG service.
 */
internal class UsagePAYGFragment : BaseFragment<Void, BaseVoidPresenter, RoamingBinding>() {

    /**
     * Null when no argument was supplied, so every later use goes through safe calls.
     */
    private var details: RoamingUsageDetails? = null

    override fun getSubtitleResId(): Int {

        return R.string.description_roaming
    }

    override fun getTitleResId(): Int {

        return R.string.global_opal_roam
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument gives null, but a non-null argument of another type makes this cast
        // throw.
        details = getSerializableArgument(DataView.Arg.FIRST) as RoamingUsageDetails?
    }

    override fun getLayoutResId(): Int {

        return R.layout.roaming_usage_payg
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setSubtitle(details?.totalCharge)
        binding.setCountry(buildAdapter(details))
        // run only executes when details is non-null; otherwise the binding gets null for the date
        // range.
        binding.setCountryName(details?.run { RoamingHelper.formatDateRange(startDate, endDate) })
    }

    private fun buildAdapter(details: RoamingUsageDetails?): RoamingAdapter {

        // header, three usage rows and footer
        val rows: MutableList<RoamingRow> = ArrayList(5)

        rows += RoamingRow(
                AppUtils.getStringRes(R.string.usage_roaming_service),
                AppUtils.getStringRes(R.string.usage_roaming_used),
                AppUtils.getStringRes(R.string.usage_roaming_charge),
                true,
                RoamingRow.Type.HEADER
        )
        // When the service has no data usage, a placeholder row shows the none label and a
        // zero-dollar charge.
        rows += buildUsageRow(R.string.usage_roaming_internet_data,
                details?.dataUsage ?: RoamingUsage().apply {
                    totalUsedDisplay = AppUtils.getStringRes(R.string.none)
                    totalCharge = AppUtils.getStringRes(R.string.zero_dollar)
                },
                false
        )
        rows += buildUsageRow(R.string.usage_roaming_calls,
                details?.voiceUsage ?: RoamingUsage().apply {
                    totalUsedDisplay = AppUtils.getStringRes(R.string.usage_roaming_call_granularity)
                    totalCharge = AppUtils.getStringRes(R.string.zero_dollar)
                },
                false
        )
        rows += buildUsageRow(R.string.usage_roaming_sms,
                details?.smsUsage ?: RoamingUsage().apply {
                    totalUsedDisplay = AppUtils.getStringRes(R.string.usage_roaming_messages_granularity)
                    totalCharge = AppUtils.getStringRes(R.string.zero_dollar)
                },
                false
        )
        // The footer uses totalCharge as it is, keeping any spaces, with a literal zero amount
        // when it is absent.
        rows += RoamingRow(
                AppUtils.getStringRes(R.string.usage_roaming_total),
                AppUtils.getStringRes(R.string.usage_roaming_total_used),
                details?.totalCharge ?: "\$0.00",
                false,
                RoamingRow.Type.FOOTER
        )

        return RoamingAdapter(context, rows)
    }

    /** @see .buildAdapter
     */
    private fun buildUsageRow(labelRes: Int, details: RoamingUsage, highlight: Boolean): RoamingRow {

        // Spaces are stripped from the charge, so "$ 4.50" becomes "$4.50"; a null charge stays
        // null.
        return RoamingRow(AppUtils.getStringRes(labelRes),
                details.totalUsedDisplay,
                details.totalCharge?.replace(" ", ""),
                highlight
        )
    }

    companion object {

        /**
         * Hands the details to withArguments; onCreate expects to read them back as
         * DataView.Arg.FIRST.
         */
        @JvmStatic
        fun newInstance(detailsPAYG: RoamingUsageDetails?): UsagePAYGFragment {

            return UsagePAYGFragment().withArguments(detailsPAYG)
        }
    }
}
