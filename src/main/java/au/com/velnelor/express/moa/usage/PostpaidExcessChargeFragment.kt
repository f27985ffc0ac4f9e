/*
 * Shows the excluded or the exceeded charge list of one unbilled usage record. newInstance stores
 * the usage and a UsageAction as the first and second arguments. onViewCreated reads both back
 * into the binding, picks a list by the action and hands it to the binding through an
 * ExcessChargeAdapter.
 */
package au.com.velnelor.express.moa.usage

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import app.databinding.UnbilledUsageBinding2
import fragments.BaseFragment

class PostpaidExcessChargeFragment : BaseFragment<Void, BlankActivityCardViewModel, UnbilledUsageBinding2>() {

    override fun getTitleResId(): Int {
        return 2131957513
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_plan_excess_charges
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        binding.unbilledUsage =
            getArgument(DataView.Arg.FIRST) as UnbilledUsage?
        binding.usageAction =
            getArgument(DataView.Arg.SECOND) as UsageAction?

        val usage = binding.unbilledUsage

        // With no usage argument, no adapter is set and the list stays empty.
        usage?.let {
            // Only EXCLUDED_USAGE_CHARGES picks the excluded list; any other action, or a null
            // one, shows the exceeded list.
            val chargeList = if (binding.usageAction === UsageAction.EXCLUDED_USAGE_CHARGES)
                it.excludedUsage.excludedList
            else
                it.exceededUsage.exceededList

            binding.setUsageState(ExcessChargeAdapter(
                context, chargeList))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(unbilledUsage: UnbilledUsage, action: UsageAction): PostpaidExcessChargeFragment {
            return PostpaidExcessChargeFragment().withArguments(unbilledUsage, action)
        }

    }
}
