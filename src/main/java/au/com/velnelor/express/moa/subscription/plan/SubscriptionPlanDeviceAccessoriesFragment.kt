/*
 * Lists plan items built from the contract details received through nav arguments. When the view
 * is created, an adapter is bound with items from the view model's getContractPlanItems. A tap
 * logs an analytics event and opens PlanActivity at the item's deep link, except for insurance. It
 * then reports the choice to the enclosing SubscriptionPlanBottomSheet, which forwards it and
 * dismisses.
 */
package au.com.velnelor.express.moa.subscription.plan

import au.com.velnelor.express.general.ui.BaseViewActivity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.PlanItemBinding5
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.moa.plan.PlanActivity
import au.com.velnelor.express.moa.subscription.model.PlanItem
import java.io.Serializable

class SubscriptionPlanDeviceAccessoriesFragment :
    BaseNavFragment<Serializable, SubscriptionPlanViewModel, PlanItemBinding5>() {
    private val args: SubscriptionPlanDeviceAccessoriesFragmentArgs by navArgs()
    override fun getTitleResId() = R.string.plan_device_accessories_title

    override fun getLayoutResId() = R.layout.fragment_plan_subscription_devices_accessories

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // run passes contractDetails as the receiver to getContractPlanItems, and ::itemClick
        // becomes the adapter's tap callback.
        binding.planItem = PlanItemAdapter(context, args.contractDetails.run {
            viewModel.getContractPlanItems(this)
        }, ::itemClick)
    }

    fun itemClick(planItem: PlanItem, position: Int) {
        BaseAnalytics.logInteractionClickWithText(
            R.string.analytics_event_plan_and_bill,
            InteractionClickElement.TABLE_ROW_TAPPED,
            planItem.primaryText
        )
        // Insurance skips the launch but is still reported to the sheet below.
        if (planItem != PlanItem.INSURANCE) {
            // If the host activity is not a BaseViewActivity, the lookup gives null and nothing is
            // launched.
            getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityWithArgs(
                PlanActivity::class.java, planItem.deepLink, args.contractDetails
            )
        }
        (parentFragment?.parentFragment as? SubscriptionPlanBottomSheet)?.onItemSelected(planItem)
    }
}
