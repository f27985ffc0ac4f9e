/*
 * Shows RoamPass usage from a RoamPassUsageDetails argument as a three-row table: a header, the
 * number of passes with their charge, and a total footer. Unlike the other usage screens, the
 * argument is read in onViewCreated instead of being held in a field. Nothing is bound when the
 * argument is absent.
 */
package app.usage

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.RoamPassUsageBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.roaming.RoamingAdapter
import au.com.velnelor.express.moa.roaming.RoamingRow
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassUsageDetails
import fragments.BaseFragment
import kotlin.jvm.JvmStatic

internal class UsageRoamPassFragment : BaseFragment<Void, BaseVoidPresenter, RoamPassUsageBinding>() {

    override fun getSubtitleResId(): Int {

        return R.string.description_roampass_usage
    }

    override fun getTitleResId(): Int {

        return R.string.global_opal_roampass
    }

    override fun getLayoutResId(): Int {

        return R.layout.roaming_usage_roam_pass
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getSerializableArgument<java.io.Serializable>(DataView.Arg.FIRST)?.let {

            // This non-null cast throws if the argument has any other type.
            val details: RoamPassUsageDetails = it as RoamPassUsageDetails

            binding.setUsageDetails(details)
            binding.setRoamPassState(buildAdapter(details))
        }
    }

    /**
     * onViewCreated only calls this with non-null details, so the null-safe branches below are not
     * reached on that path.
     */
    private fun buildAdapter(details: RoamPassUsageDetails?): RoamingAdapter {

        val rows = ArrayList<RoamingRow>()

        rows += RoamingRow(
                AppUtils.getStringRes(R.string.usage_roaming_service),
                AppUtils.getStringRes(R.string.usage_roaming_used),
                AppUtils.getStringRes(R.string.usage_roaming_charge),
                true,
                RoamingRow.Type.HEADER
        )

        // Spaces are removed from the charge in this row, e.g. "$ 12.00" becomes "$12.00", while
        // the footer shows the charge unchanged.
        rows += RoamingRow(
                AppUtils.getStringRes(R.string.usage_nbrof_passes_any),
                details?.totalPasses.toString(),
                details?.totalCharge?.replace(" ", ""),
                false
        )

        // The footer has no usage value and falls back to a resource zero-charge string if
        // totalCharge is null.
        rows += RoamingRow(
                AppUtils.getStringRes(R.string.usage_roaming_total),
                null,
                details?.totalCharge ?: AppUtils.getStringRes(R.string.usage_roam_pass_zero_charge),
                false,
                RoamingRow.Type.FOOTER
        )

        return RoamingAdapter(context, rows)
    }

    companion object {

        @JvmStatic
        fun newInstance(detailsRoamPass: RoamPassUsageDetails): UsageRoamPassFragment {

            return UsageRoamPassFragment().withArguments(detailsRoamPass)
        }
    }
}
