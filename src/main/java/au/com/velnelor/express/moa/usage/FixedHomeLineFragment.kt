/*
 * Shows a usage page for a fixed home line: the meter gets a donut built from the plan name of the
 * unbilled usage, and newInstance stores that usage as the fragment argument.
 */
package au.com.velnelor.express.moa.usage

import app.databinding.PostpaidUsageBinding
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.usage.model.DonutData
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage

class FixedHomeLineFragment : UsagePageFragment() {

    override fun getTitleResId(): Int = R.string.data_usage

    /**
     * The !! throws a NullPointerException if the string lookup returns null.
     */
    override val sectionTitle: String
        get() = AppUtils.getStringRes(R.string.insights_postpaid_title)!!

    override fun onBeforeBind(refresh: Boolean) {
        binding.setVisible(true)
        val donut = DonutData(unbilledUsage.getPlanName(), null, true, false)
        binding.dataMeter.setDonutData(donut)
    }

    companion object {
        @JvmStatic
        fun newInstance(unbilledUsage: UnbilledUsage) =
            FixedHomeLineFragment().withArguments<FixedHomeLineFragment>(unbilledUsage)
    }

}
