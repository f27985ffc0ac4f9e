package au.com.velnelor.express.moa.usage

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import app.databinding.UnbilledUsageBinding
import fragments.BaseFragment

class PostpaidExcessChargeFragment : BaseFragment<Void, BlankActivityCardViewModel, UnbilledUsageBinding>() {

    override fun getTitleResId(): Int {
        return 2131957513
    }

    override fun getLayoutResId(): Int {
        return R.layout.unbilled_usage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        // Both casts accept null, so missing arguments leave these fields null instead of
        // throwing.
        binding.unbilledUsage =
            getArgument(DataView.Arg.FIRST) as UnbilledUsage?
        binding.action =
            getArgument(DataView.Arg.SECOND) as UsageAction?

        val usage = binding.unbilledUsage

        // With no usage argument, no adapter is bound.
        usage?.let {
            // Any action other than EXCLUDED_USAGE_CHARGES, including null, shows the exceeded
            // list.
            val chargeList = if (binding.action === UsageAction.EXCLUDED_USAGE_CHARGES)
                it.excludedUsage.excludedList
            else
                it.exceededUsage.exceededList

            binding.usageState = ExcessChargeAdapter(
                context, chargeList)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(unbilledUsage: UnbilledUsage, action: UsageAction): PostpaidExcessChargeFragment {
            return PostpaidExcessChargeFragment().withArguments(unbilledUsage, action)
        }

    }
}
