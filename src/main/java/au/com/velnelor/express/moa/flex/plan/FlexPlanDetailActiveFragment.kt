/*
 * Shows an active flex plan's auto recharge details and lets the user cancel, change or renew it,
 * in one of two flows chosen by FlexPlanHelper.isLegacyRechargeFlow(). The legacy flow reads a
 * RechargeCrimsonModel argument that already carries its plan list. The other flow reads a
 * RechargeModel and, while activationPlans is null, asks the loader viewModel for plans; binding
 * then waits for showData. bindPlanStatus binds the plan only for ACTIVE status and always wires
 * the click listeners, which lead to a confirm dialog or to FlexPlanDirections navigation.
 * planViewModel runs the turn-off calls, and its result events drive the loading dialogs.
 */
package au.com.velnelor.express.moa.flex.plan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.RechargeCardBinding
import alert.AlertHelper
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.activation.PlanLoaderBase
import au.com.velnelor.express.moa.activation.ProductCatalogueLoader
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.FlexStatus
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.general.util.CmsKey
import java.io.Serializable

/**
 * The loaded data is a list of plan lists, and showData keeps only the first inner list.
 */
internal class FlexPlanDetailActiveFragment : BaseNavFragment<ArrayList<ArrayList<ActivationPlan>>, ProductCatalogueLoader, RechargeCardBinding>() {

    /**
     * Kept apart from the base class's viewModel. That one loads plans through the PlanLoaderBase
     * cast, while this one turns auto recharge off and reports progress events.
     */
    private val planViewModel by viewModels<FlexPlanDetailViewModel>()

    /**
     * Set in onViewCreated only outside the legacy flow, so code that reads it must run in that
     * flow or the lateinit read throws.
     */
    private lateinit var rechargeModel: RechargeModel

    /**
     * Set in onViewCreated only in the legacy flow; reads must be guarded by the same flow check.
     */
    private lateinit var rechargeCrimsonModel: RechargeCrimsonModel

    /**
     * Assigned in bindPlanStatus before setClickListeners runs, so every listener that sends it to
     * analytics or navigation sees a value.
     */
    private lateinit var planStatus: String

    /**
     * Outside the legacy flow it is filled from showData. In the legacy flow bindCrimsonPlan
     * replaces it with the model's rechargeList. A null value in onViewCreated triggers the plan
     * load.
     */
    var activationPlans: ArrayList<ActivationPlan>? = null
        private set

    companion object Factory {

        /**
         * data goes in as the first argument and status as the second. onViewCreated reads the
         * first as the flow's recharge model, and bindPlanStatus casts the second to FlexStatus,
         * so both must match those types.
         */
        fun create(data: Serializable, status: FlexStatus): FlexPlanDetailActiveFragment =
            FlexPlanDetailActiveFragment().withArguments<FlexPlanDetailActiveFragment>(data, status)
    }

    override fun getLayoutId() = R.string.flex_manage_header
    override fun getLayoutResId() = R.layout.fragment_flex_plan_detail_active
    override fun getDefaultMessage() = R.string.loading_msg_default

    /**
     * Null data is ignored. Otherwise the outer list must hold at least one inner list, and
     * binding resumes here after the load that onViewCreated started.
     */
    override fun showData(data: ArrayList<ArrayList<ActivationPlan>>?) {
        data?.also {
            activationPlans = it[0]
            bindPlanStatus()
        }
    }

    /**
     * REST failures stay on this screen and turn the retry section into an error message; any
     * other failure goes to the base handling.
     */
    override fun onError(throwable: Throwable?) {

        if (throwable is RestException) {

            ErrorHandler.logRestError(throwable)

            // This is the same value set before loading; bindRechargePlan clears it once a plan is
            // bound.
            binding.autoRenew = true

            // The retry section (a BadgeBinding): active is its loading state, text its message
            // and the title view its retry action.
            binding.header?.setActive(false)
            binding.header?.setText(AppUtils.getStringRes(R.string.generic_error))
            // Tapping retry repeats the exact load call made in onViewCreated, so a success comes
            // back through showData.
            binding.header?.titleView?.setOnClickListener {

                (viewModel as PlanLoaderBase).getPlans(isPlanManagement = true)
            }
        }
        else {
            super.onError(throwable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are registered first, so progress events from any later call reach the
        // loading dialogs.
        observeViewModel()

        // The legacy flow needs no load because its model already carries the plan list.
        if(FlexPlanHelper.isLegacyRechargeFlow()) {
            rechargeCrimsonModel = getSerializableArgument(DataView.Arg.FIRST)
        }
        else {
            rechargeModel = getSerializableArgument(DataView.Arg.FIRST)
            binding.autoRenew = true

            activationPlans ?: run {
                (viewModel as PlanLoaderBase).getPlans(isPlanManagement = true)
                // Returning here skips bindPlanStatus, which showData calls once plans arrive.
                // Without it, the screen would bind against a null plan list.
                return
            }
        }

        bindPlanStatus()
    }

    private fun bindPlanStatus() {

        // The cast throws if the second argument is not a FlexStatus.
        val status = getSerializableArgument<Serializable>(DataView.Arg.SECOND) as FlexStatus

        planStatus = status.analyticsValue

        // For any other status the plan fields stay unbound, but the listeners below are still
        // wired.
        if (status == FlexStatus.ACTIVE) {

            binding.apply {

                saveCard = true
            }

            if(FlexPlanHelper.isLegacyRechargeFlow()) {
                bindCrimsonPlan()
            }
            else {
                bindRechargePlan()
            }
        }

        setClickListeners()
    }

    private fun bindRechargePlan() {

        binding.recharge = rechargeModel
        binding.autoRenew = false

        // Picks the first plan whose vvType equals the next recharge's UVT; with no match, later
        // fields fall back to balance data or null.
        val plan = activationPlans?.firstOrNull { it.vvType == rechargeModel.manageAutoRechargeResponse?.nextRechargeUVT }

        // Data allowance of the plan that renews next
        binding.cardNumber = plan?.includedValue
            ?.firstOrNull { it.partitionId == CMS.getValue(CmsKey.USAGE_PARTITION_ID_DATA) || it.partitionID == CMS.getValue(CmsKey.USAGE_PARTITION_ID_DATA) }
            ?.value

        rechargeModel.manageAutoRechargeResponse?.also { manageAutoRechargeResponse ->

            manageAutoRechargeResponse.nextRechargeDate?.also {

                binding.currency = AppUtils.getStringRes(R.string.label_plan_card, DateUtil.reformatServiceDateAsManagePlan(it))
            }
        }

        // Add-on partitions are searched before plan partitions, so when both hold id "16" the
        // add-on entry wins.
        var expiry = rechargeModel.prepaidBalance.addOnPartitions.firstOrNull { it.id == "16" }
        if(expiry == null) {

            expiry = rechargeModel.prepaidBalance.planPartitions.firstOrNull { it.id == "16" }
        }

        // A matched plan decides on its own. Without one, the flag is true only if the balance
        // holds partition "16"; for example, no plan and a plan partition "16" gives true.
        binding.enabled = plan?.internationalCallsEnabled() ?: (expiry != null)

        binding.cardHolder = plan?.includedValue?.firstOrNull { it.partitionId == "16" || it.partitionID == "16" }?.value

        // The partition's value, or null when neither partition list has id "16".
        binding.expiry = if (expiry == null) null else expiry.value


        bindAutoRechargeAmount()
    }

    private fun bindCrimsonPlan() {

        // This overwrites any earlier list, and the footer listener reads it later.
        activationPlans = rechargeCrimsonModel.rechargeList

        // Only the first auto recharge detail is compared, by vct.
        val plan = activationPlans?.firstOrNull { it.vct == rechargeCrimsonModel.autoRechargeResponse?.arDetails?.get(0)?.vct }

        // Data allowance of the plan that renews next
        binding.cardNumber = plan?.includedValue
            ?.firstOrNull { it.partitionId == CMS.getValue(CmsKey.USAGE_PARTITION_ID_DATA) }
            ?.value

        var expiry = rechargeCrimsonModel.prepaidBalance.addOnPartitions.firstOrNull { it.id == "16" }
        if(expiry == null) {

            expiry = rechargeCrimsonModel.prepaidBalance.planPartitions.firstOrNull { it.id == "16" }
        }

        binding.enabled = plan?.internationalCallsEnabled() ?: (expiry != null)

        binding.cardHolder = plan?.includedValue?.firstOrNull { it.partitionId == "16" }?.value

        binding.expiry = if (expiry == null) null else expiry.value

        rechargeCrimsonModel.autoRechargeResponse?.apply {

            // When standardActiveAutoRecharge returns null, the date and amount fields stay
            // unbound. When it returns a detail, that detail's nextARDateTime must be non-null.
            rechargeCrimsonModel.standardActiveAutoRecharge(this)?.also { it ->

                binding.currency = AppUtils.getStringRes(R.string.label_plan_card, DateUtil.reformatServiceDateTimePlanAsManagePlan(it.nextARDateTime!!))

                // The legacy flow passes no discount, so the label is built from the amount alone.
                bindAutoRechargeText(null, it.amount, it.frequency)
            }

        }
    }

    /**
     * rechargeDate fills the dialog body and status goes only to analytics. The dialog cannot be
     * cancelled, so one of its two buttons must close it.
     */
    private fun showConfirmDialog(rechargeDate: String?, status: String?) {

        val page = getString(R.string.omd_manage_plan_cancel_confirm)

        Analytics.trackUserProperties(R.string.flex_category, R.string.event_popup_view,
            page, false, planStatus, status)

        BaseAnalytics.trackScreenView(requireActivity(), AppUtils.getStringRes(R.string.flex_cancel_confirm_view))

        AlertHelper.AlertBuilder(requireContext())
                .setTitle(R.string.flex_manage_cancel_confirm_title)
                .setMessage(
                    AppUtils.getStringRes(
                    R.string.flex_manage_cancel_confirm_body,
                    rechargeDate
                )
                )
                .setPositiveButton(R.string.flex_manage_cancel_confirm_cancel) { dialogInterface, _ ->

                    if (FlexPlanHelper.isLegacyRechargeFlow()) {
                        // The positive button cancels auto recharge in whichever flow is active;
                        // the negative button only logs and records the header screen view again.
                        cancelCrimsonRecharge()
                    } else {
                        cancelStandardRecharge()
                    }

                    dialogInterface.dismiss()
                }
                .setNegativeButton(R.string.flex_manage_cancel_confirm_renew) { dialogInterface, _ ->

                    val cancel = getString(R.string.flex_manage_cancel_confirm_renew)

                    Analytics.trackUserProperties(R.string.flex_category, R.string.event_click,
                        cancel, false, planStatus, status)

                    dialogInterface.dismiss()

                    BaseAnalytics.trackScreenView(requireActivity(), AppUtils.getStringRes(R.string.flex_manage_header))
                }
                .setCancelable(false)
                .show()
    }

    private fun cancelStandardRecharge() {

        val btn = getString(R.string.omd_manage_plan_cancel_confirm)

        Analytics.trackUserProperties(R.string.flex_category, R.string.event_select_item,
            btn, false, planStatus, rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus)

        // In the callback, the status reload is requested before navigating to the cancel screen
        // with the same model.
        planViewModel.turnOffAutoRecharge(rechargeModel.prepaidBalance.serviceId) {

            planViewModel.loadAutoRechargeStatus()

            FlexPlanDirections.toFlexManagePlan(rechargeModel, FlexManageType.CANCEL_PLAN, planStatus).also { navigate(it) }
        }
    }

    private fun cancelCrimsonRecharge() {

        val btn = getString(R.string.omd_manage_plan_cancel_confirm)

        Analytics.trackUserProperties(R.string.flex_category, R.string.event_select_item,
            btn, false, planStatus, rechargeCrimsonModel.autoRechargeResponse?.arDetails?.get(0)?.arStatus)

        // Without an auto recharge response, nothing is called and the user stays here.
        if(rechargeCrimsonModel.autoRechargeResponse != null) {

            planViewModel.cancelCrimsonAutoRecharge(rechargeCrimsonModel) {

                planViewModel.loadCrimsonAutoRechargeStatus()

                // The cancel screen gets no RechargeModel; the legacy model is attached to the
                // direction instead.
                FlexPlanDirections.toFlexManagePlan(null, FlexManageType.CANCEL_PLAN, planStatus).withRechargeCrimsonModel(rechargeCrimsonModel).also { navigate(it) }
            }
        }
    }

    private fun renewPlan() {

        // This always passes rechargeModel, the model of the non-legacy flow.
        FlexPlanDirections.toFlexManagePlan(rechargeModel, FlexManageType.RENEW_PLAN, planStatus).also { navigate(it) }
    }

    private fun bindAutoRechargeText(discount: String?, amount: String?, frequency: String?) {

        // The pair's second value chooses the label form. When true, a plural label is built with
        // the day count as quantity; when false, the first value is shown as is.
        FlexUtil.buildDiscountLabel(discount, amount).also { pair ->

            if(pair.second) {

                // If the frequency maps to no day count, the amount field keeps its previous text.
                AutoRechargeUtil.getFrequencyDays(frequency)?.also { days ->

                    binding.amount = AppUtils.getQuantityString(R.plurals.asr_frequency_discount, days.toInt(), pair.first, frequency)
                }
            }
            else {
                binding.amount = pair.first
            }
        }
    }

    private fun setClickListeners() {
        binding.rule6.setOnClickListener {
            BaseAnalytics.logEventWithLabel(R.string.flex_category, R.string.event_click, binding.rule6.text.toString())
            getSafeContext()?.apply {
                // getSafeContext can return null, in which case the tap is logged but no alert
                // appears.
                AlertHelper.AlertBuilder(this)
                    .setTitle(CMS.getValue(CmsKey.ACTIVATION_PRODUCTID200501_INCLUDED_VALUE_16_ALERT_TITLE))
                    .setMessage(CMS.getValue(CmsKey.ACTIVATION_PRODUCTID200501_INCLUDED_VALUE_16_ALERT_MESSAGE))
                    .setPositiveButton(R.string.dialog_ok_label)
                    .setPopupCallback(BaseAnalytics.popupCallback(R.string.flex_category))
                    .show()
            }
        }

        binding.addCardButton.setOnClickListener {

            val action = binding.addCardButton.text.toString()

            Analytics.trackUserProperties(R.string.flex_category, R.string.event_select_item,
                action, false, planStatus,
                if(FlexPlanHelper.isLegacyRechargeFlow()) rechargeCrimsonModel.autoRechargeResponse?.arDetails?.get(0)?.arStatus
                else rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus)

            // A legacy flow with an auto recharge response edits the legacy model; every other
            // case passes rechargeModel.
            if(FlexPlanHelper.isLegacyRechargeFlow() && rechargeCrimsonModel.autoRechargeResponse != null) {

                FlexPlanDirections.toFlexManagePlan(null, FlexManageType.UPDATE_PLAN, planStatus).withRechargeCrimsonModel(rechargeCrimsonModel).also { navigate(it) }
            }

            else {
                FlexPlanDirections.toFlexManagePlan(rechargeModel, FlexManageType.UPDATE_PLAN, planStatus).also { navigate(it) }
            }
        }

        binding.footerText.setOnClickListener {

            // Navigation happens only when a plan matches the next recharge's UVT. That plan is
            // stored first as the selected plan for the update screen.
            activationPlans?.firstOrNull { it.vvType == rechargeModel.manageAutoRechargeResponse?.nextRechargeUVT }?.also {

                FlexPlanHelper.setSelectedPlan(it)

                FlexPlanDirections.toFlexManagePlan(rechargeModel, FlexManageType.UPDATE_PLAN, planStatus).also { navigate(it) }
            }
        }

        binding.payButton.setOnClickListener {

            BaseAnalytics.logEventWithLabel(R.string.flex_category, R.string.event_select_item, binding.payButton.text.toString())

            // The recharge date in the dialog comes from the flow's own date field, through the
            // matching DateUtil formatter.
            if(FlexPlanHelper.isLegacyRechargeFlow() && rechargeCrimsonModel.autoRechargeResponse != null) {

                rechargeCrimsonModel.autoRechargeResponse?.also {

                    it.arDetails?.get(0)?.also {

                        showConfirmDialog(DateUtil.reformatServiceDateTimePlanAsManagePlan(it.nextARDateTime!!), it.arStatus)
                    }
                }
            }
            else {
                rechargeModel.manageAutoRechargeResponse?.also {

                    showConfirmDialog(DateUtil.reformatServiceDateAsManagePlan(it.nextRechargeDate), it.autoRechargeStatus)
                }
            }
        }

        binding.cancelButton.setOnClickListener {

            binding.cancelButton.text.toString().also { action ->

                Analytics.trackUserProperties(R.string.flex_category, R.string.event_select_item,
                    action, false, planStatus,  rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus)
            }

            // The cancel button and the legend both log their own label and then open the same
            // renew screen.
            renewPlan()
        }

        binding.legend.setOnClickListener {

            Analytics.trackUserProperties(R.string.flex_category, R.string.event_click,
                binding.legend.text.toString(), false, planStatus, rechargeModel.manageAutoRechargeResponse?.autoRechargeStatus)

            renewPlan()
        }
    }

    private fun observeViewModel() {
        // The completion and error events are observed with empty handlers.
        planViewModel.getCompletionEvent()?.observe(viewLifecycleOwner) { _ ->
        }

        planViewModel.getErrorEvent()?.observe(viewLifecycleOwner) { _ ->
        }

        // A loading result with an id shows that info, a loading result without one shows its
        // call's request message, and a null or finished result closes the dialogs.
        planViewModel.getResultEvent()?.observe(viewLifecycleOwner) { result ->

            result?.takeIf { it.isLoading }?.also {

                it.id?.also {
                    showInfo(it)
                } ?: showRequestMessage(it.call)
            }
            ?: dismissDialogs()
        }
    }

    private fun bindAutoRechargeAmount() {

        // The tariff is looked up by the key from formatNextRechargeAmount, and the result is null
        // when discount details, tariff or entry are missing. That null then produces the plain
        // amount label.
        val discount =  rechargeModel.prepaidDiscountDetails?.tariff?.get(FlexUtil.formatNextRechargeAmount(rechargeModel))?.paymentAmount
        val amount = rechargeModel.manageAutoRechargeResponse?.nextRechargeAmount

        bindAutoRechargeText(discount, amount, rechargeModel.manageAutoRechargeResponse?.autoRechargeInterval)
    }

}
