/*
 * Shows a flex plan status card and sends the user on to plan management. onViewCreated reads a
 * recharge model from the FIRST argument and a FlexStatus from the SECOND, chosen by
 * FlexPlanHelper's legacy flag. It then turns that status into the icon, enabled and expiry fields
 * of the binding. When the action button is pressed, it tracks analytics and works out a
 * FlexManageType from those same binding flags. It then navigates with both models, one of which
 * is null.
 */
package au.com.velnelor.express.moa.flex.plan

import android.os.Bundle
import android.view.View
import app.databinding.StatusCardBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.FlexStatus
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import java.io.Serializable

class FlexPlanDetailFragment : BaseNavFragment<Void, FlexPlanDetailViewModel, StatusCardBinding>() {
    private lateinit var rechargeCrimsonModel: RechargeCrimsonModel
    private lateinit var rechargeModel: RechargeModel
    /**
     * Assigned only in setupPlanStatus during onViewCreated; getLayoutId and the click handler
     * read it, so both depend on that assignment having happened first.
     */
    private lateinit var flexStatus: FlexStatus
    override fun getDefaultMessage(): Int = R.string.brandedDefault

    override fun getLayoutResId(): Int = R.layout.fragment_flex_plan_detail

    override fun getLayoutId(): Int {
        return if (flexStatus == FlexStatus.NO_PLAN_SELECTED) {
            R.string.fFlexActivatePlan
        } else {
            R.string.fFlexPlanDetail
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val expiry: String?
        if (FlexPlanHelper.isLegacyRechargeFlow()) {
            // Only one of the two lateinit model fields is assigned, picked by the legacy flag.
            // The object under FIRST must be of the matching type or the cast throws.
            rechargeCrimsonModel = getSerializableArgument(DataView.Arg.FIRST) as RechargeCrimsonModel
            expiry = rechargeCrimsonModel.prepaidBalance.myDataUsage?.expiry
            setupPlanStatus(expiry)
            bindClickListener(null, rechargeCrimsonModel)
        } else {
            rechargeModel = getSerializableArgument(DataView.Arg.FIRST) as RechargeModel
            expiry = rechargeModel.prepaidBalance.myDataUsage.expiry
            setupPlanStatus(expiry)
            bindClickListener(rechargeModel, null)
        }
    }

    private fun bindClickListener(rechargeModel: RechargeModel?, rechargeCrimsonModel: RechargeCrimsonModel?) {
        binding.actionButton.setOnClickListener {
            navigateToPlanManagement(binding, this, rechargeModel, rechargeCrimsonModel, it)
        }
    }

    private fun navigateToPlanManagement(
        binding: StatusCardBinding,
        fragment: FlexPlanDetailFragment,
        rechargeModel: RechargeModel?,
        rechargeCrimsonModel: RechargeCrimsonModel?,
        view: View?
    ) {

        // Analytics for management selection
        val actionButton = binding.actionButton.text.toString()
        // isShowIcon is set true only for NO_PLAN_SELECTED, so it is reported as the no-plan flag.
        val noPlanSelected = binding.isShowIcon
        val flexStatus = fragment.flexStatus.analyticsValue
        val manageAutoRechargeStatus: String? = if (FlexPlanHelper.isLegacyRechargeFlow()) {
            null
        } else {
            rechargeModel?.manageAutoRechargeResponse!!.autoRechargeStatus
        }
        Analytics.trackUserProperties(
            2131953456,
            2131953209,
            actionButton,
            noPlanSelected,
            flexStatus,
            manageAutoRechargeStatus
        )

        // Navigation action
        val flexManageType: FlexManageType = if (binding.isShowIcon) {
            // The flags come from applyPlanState. NO_PLAN_SELECTED sets the icon and gives
            // SETUP_PLAN. PLAN_EXPIRING enables the card and gives RENEW_PLAN. PLAN_EXPIRED, and
            // any status whose flags stay false, gives RESTART_PLAN.
            FlexManageType.SETUP_PLAN
        } else if (binding.isEnabled) {
            FlexManageType.RENEW_PLAN
        } else {
            FlexManageType.RESTART_PLAN
        }
        // In the non-legacy flow rechargeCrimsonModel is null; in the legacy flow rechargeModel is
        // null.
        val directions = FlexPlanDirections.toFlexManagePlan(
            rechargeModel,
            flexManageType,
            fragment.flexStatus.analyticsValue
        ).withRechargeCrimsonModel(rechargeCrimsonModel)
        fragment.navigate(directions)
    }

    private fun setupPlanStatus(expiry: String?) {

        flexStatus = getSerializableArgument(DataView.Arg.SECOND) as FlexStatus
        // Only three statuses touch the binding; ACTIVE and any other value leave its flags,
        // heading and body as they were.
        when(flexStatus) {
            FlexStatus.PLAN_EXPIRED -> applyPlanState(false, false, expiry)
            FlexStatus.PLAN_EXPIRING -> applyPlanState(true, false, expiry)
            FlexStatus.NO_PLAN_SELECTED -> applyPlanState(false, true, expiry)
            else -> { }

        }
    }
    /**
     * A null expiry still sets both flags but leaves heading and body unchanged.
     */
    private fun applyPlanState(isEnabled: Boolean, showIcon: Boolean, expiry: String?) {
        binding.isShowIcon = showIcon
        binding.isEnabled = isEnabled
        expiry?.let {
            binding.heading = it
            if (!FlexPlanHelper.isLegacyRechargeFlow()) {
                // The body gets whatever DateUtil.addMonthsToExpiredDate returns for the raw
                // expiry string and 6, while the heading shows the string unchanged.
                binding.body = DateUtil.addMonthsToExpiredDate(it, 6)
            }
        }
    }

    companion object Factory {
        /**
         * onViewCreated expects data to be a RechargeModel, or a RechargeCrimsonModel in the
         * legacy flow, and status to be a FlexStatus.
         */
        fun newInstance(data: Serializable, status: FlexStatus): FlexPlanDetailFragment {
            return FlexPlanDetailFragment().withArguments(data, status)
        }
    }
}
