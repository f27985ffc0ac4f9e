/*
 * Collects card details for a Flex plan change and sends them on through one of three paths. The
 * card view reports each edit through onFieldsChanged, which enables the button only while the
 * fields are valid. On tap, the legacy flow with a crimson model verifies the card first and then
 * navigates to terms with the verification response. Otherwise, a card-only update calls
 * setupCreditCard and waits for receipts, while a plan change goes straight to terms. REST errors
 * map to a card-specific warning where one exists and fall back to the base handler otherwise.
 */
package au.com.velnelor.express.moa.flex.manage

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.navigation.base.BaseNavFragment
import app.databinding.CardDetailsBindingBase
import validation.CardFields
import validation.CardFieldsListener
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeAddCardError
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.express.moa.model.Receipt
import au.com.velnelor.express.moa.recharge.autorecharge.AcknowledgementViewModel
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.PaymentReceiptFragment
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Service

class FlexCardUpdateFragment : BaseNavFragment<Void, AcknowledgementViewModel, CardDetailsBindingBase>(), CardFieldsListener {

    /**
     * Every step reads plan, flex type, status and auto recharge values from these navigation
     * arguments rather than keeping its own copies.
     */
    val args by navArgs<FlexCardUpdateFragmentArgs>()

    override fun getDefaultMessage() = 2131954371

    override fun getLayoutResId() = R.layout.fragment_flex_card_update

    /**
     * The layout id comes from the flex type, and the same value is reused as the receipt screen
     * name.
     */
    override fun getLayoutId() = getFlexTypeTitleResId()

    override fun onFieldsChanged(fields: CardFields?) {
        // A null fields object counts as invalid, so the button stays disabled until the card view
        // reports valid input.
        binding.button.isEnabled = fields?.isValid() ?: false
    }

    override fun onError(throwable: Throwable?) {
        if (throwable is RestException) {
            // The lookup code is the error message, or the string form of the error details when
            // the message is null or empty.
            val errorCode = if (throwable.errorMessage.isNullOrEmpty()) {
                throwable.errorDetails.toString()
            } else throwable.errorMessage
            val warning = AutoRechargeAddCardError.getError(errorCode)
            // Only a recognised add-card code shows the specific failure and logs the error; the
            // unknown key, like any non-REST throwable, drops through to the base handler.
            if (warning != CmsKey.PLAN_MANAGEMENT_ADD_CARD_UNKNOWN_ERROR) {
                showFailure(2131954406, CMS.getValue(warning))
                ErrorHandler.logRestError(throwable)
                return
            }
        }
        super.onError(throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Title and description text switch on whether this updates an existing card or sets
            // one up for the first time.
            val title = AppUtils.getStringRes(if (args.isUpdate) 2131954369 else 2131952491)
            val desc = AppUtils.getStringRes(if (args.isUpdate) 2131954367 else 2131954368)
            setTitle(title)
            setDescription(desc)
            setChecked(args.isUpdateCardWithoutPlanChanged)
            // The button label shows the selected plan's total cost, and the note shows its
            // validity.
            setButtonLabel(args.selectedPlan.totalCost())
            setNote(args.selectedPlan.validFor)
            cardDetailsView.setListener(this@FlexCardUpdateFragment)
            button.setOnClickListener { view ->
                Analytics.trackUserProperties(
                    R.string.add_card_screen_name,
                    R.string.add_card_sub_section,
                    getTitle(),
                    false,
                    args.planStatus,
                    args.autoRechargeStatus)

                // The legacy path needs the crimson model, so without one even the legacy flow
                // goes through submitAutoRecharge.
                if (FlexPlanHelper.isLegacyRechargeFlow() && args.rechargeCrimsonModel != null)
                    setupAutoRechargeWithCard()
                else
                    submitAutoRecharge()
            }
        }
    }

    /**
     * Flex types not listed here map to 0, and getLayoutId and both receipt screen names receive
     * that 0 too.
     */
    private fun getFlexTypeTitleResId(): Int {
        return when (args.flexType) {
            FlexManageType.UPDATE_PLAN -> 2131957624
            FlexManageType.SETUP_PLAN -> 2131957625
            FlexManageType.RENEW_PLAN -> 2131957628
            FlexManageType.RESTART_PLAN -> 2131957629
            FlexManageType.UPDATE_CREDIT_CARD -> 2131957627
            else -> 0
        }
    }

    private fun setupAutoRechargeWithCard() {
        // When the helper returns null, the tap does nothing.
        val request = AutoRechargeUtil.createSetupRequest(
                PrepaidRecharge(args.selectedPlan.totalCost(), args.selectedPlan),
                args.selectedPlan,
                args.rechargeCrimsonModel!!,
                binding.cardDetailsView,
                args.flexType)
        request?.let { autoRechargeSetupRequest ->
            viewModel.startCardVerification(Service.getServiceId(), autoRechargeSetupRequest)
            viewModel.getCardVerificationResult().observe(viewLifecycleOwner) { cardVerificationResponse ->
                val action = FlexCardUpdateFragmentDirections.actionToTermsConditions(
                        autoRechargeSetupRequest,
                        AutoRechargeCaller.NEW_CC,
                        args.selectedPlan,
                        null,
                        args.prepaidBalance,
                        args.flexType,
                        args.planStatus,
                        args.autoRechargeStatus
                ).setRechargeCrimsonModel(args.rechargeCrimsonModel)
                        .setCardVerificationResponse(cardVerificationResponse)
                // Besides the usual arguments, the terms step receives the crimson model and the
                // verification response, but no stored auto recharge.
                navigate(action)
            }
        }
    }

    private fun submitAutoRecharge() {
        // This request is built from the existing auto recharge instead of the crimson model, and
        // as in the legacy path a null result makes the tap do nothing.
        val request = AutoRechargeUtil.createCardSetupRequest(
                PrepaidRecharge(args.selectedPlan.totalCost(), args.selectedPlan),
                args.autoRecharge,
                binding.cardDetailsView
        )
        // A card-only update stays on this screen and ends at a receipt, while any plan change
        // defers to the terms step.
        request?.let { autoRechargeSetupRequest ->
            if (args.isUpdateCardWithoutPlanChanged) {
                // The receipt variant depends on the flag carried by the setup request
                if(autoRechargeSetupRequest.nextRechargeDate != null && (autoRechargeSetupRequest.nextRechargeDate.equals(AppUtils.getStringRes(R.string.recharge_flag_success), true))){
                    // When the flag matches, the receipt uses the trace id and offers email;
                    // otherwise the plain receipt uses the auto recharge id.
                    viewModel.getReceiptDetails().observe(viewLifecycleOwner) { showReceiptWithFlag(it) }
                } else {
                    viewModel.getReceiptsList().observe(viewLifecycleOwner) { showReceipt(it) }
                }
                // Only when an auto recharge already exists does a completed card setup go on to
                // setupAutoRecharge, with false as its first argument.
                args.autoRecharge?.let { autoRecharge ->
                    viewModel.getMscAppSetupResult().observe(viewLifecycleOwner) { response ->
                        viewModel.setupAutoRecharge(false, autoRechargeSetupRequest, args.prepaidBalance, args.selectedPlan, autoRecharge, args.flexType, args.planStatus, args.autoRechargeStatus)
                    }
                }
                // The observers are attached before this call, so the card setup result can
                // trigger the auto recharge step and the receipt data reaches the matching
                // receipt.
                viewModel.setupCreditCard(autoRechargeSetupRequest)
            } else {
                // This action carries the stored auto recharge instead of the crimson model, and
                // no verification response.
                val action = FlexCardUpdateFragmentDirections.actionToTermsConditions(
                        autoRechargeSetupRequest,
                        AutoRechargeCaller.NEW_CC,
                        args.selectedPlan,
                        args.autoRecharge,
                        args.prepaidBalance,
                        args.flexType,
                        args.planStatus,
                        args.autoRechargeStatus
                )
                navigate(action)
            }
        }
    }

    /**
     * Builds a success receipt and passes its arguments to the payment receipt destination, with
     * page title, screen name and current statuses taken from this screen.
     */
    private fun showReceipt(receiptData: List<Receipt.ReceiptDetails>) {
        navigateTo(
            R.id.action_top_up_payment_receipt,
            PaymentReceiptFragment.Builder(Result.ResultType.SUCCESS, R.string.topup_online_success_confirmation)
                .withPageTitle(getDefaultMessage())
                .withScreenName(getFlexTypeTitleResId())
                .withTraceId(viewModel.getAutoRechargeId())
                .withReceiptDetails(receiptData)
                .withCurrentPlanStatus(args.planStatus)
                .withCurrentAutoRechargeStatus(args.autoRechargeStatus)
                .build2().arguments
        )
    }

    /**
     * Differs from showReceipt only in using the trace id and turning on the email option.
     */
    private fun showReceiptWithFlag(receiptData: List<Receipt.ReceiptDetails>) {
        navigateTo(
            R.id.action_top_up_payment_receipt,
            PaymentReceiptFragment.Builder(Result.ResultType.SUCCESS, R.string.topup_online_success_confirmation)
                .withPageTitle(getDefaultMessage())
                .withScreenName(getFlexTypeTitleResId())
                .withTraceId(viewModel.getTraceId())
                .withReceiptDetails(receiptData)
                .withShowEmail(true)
                .withCurrentPlanStatus(args.planStatus)
                .withCurrentAutoRechargeStatus(args.autoRechargeStatus)
                .build2().arguments
        )
    }
}
