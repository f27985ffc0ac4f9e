/*
 * Runs the confirmation step for managing a flex plan: it prepares the payment method, then
 * submits the chosen plan change and opens the payment receipt screen. When the view is created
 * the confirm button starts disabled, and setupPaymentMethod enables it once the card path is
 * ready. In the legacy flow a stored card needs nothing more, while a new card is first added
 * through the view model. In the other flow a setup transaction or a credit-card setup runs, and
 * its trace id, masked PAN and interval are copied into the view model's setup transaction
 * response. A click then either runs a renew, confirm or restart call chosen by flexType, or calls
 * setupAutoRecharge; the confirming flag links that click to onError so a failed submit re-enables
 * the button.
 */
package au.com.velnelor.express.moa.flex.manage

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import app.navigation.base.BaseNavFragment
import app.databinding.BaseTextLabelBinding
import app.databinding.LabeledButtonBinding
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.moa.activation.ActivationSessionHolder
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeAddCardError
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeAddCardResponse
import au.com.velnelor.express.moa.flex.model.crimson.AutoRechargeSendEmailRequest
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.express.moa.model.Receipt
import au.com.velnelor.express.moa.recharge.autorecharge.AcknowledgementViewModel
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargePlanModel.AutoRechargeStatusForCrimson
import au.com.velnelor.express.moa.recharge.creditcard.CreditCardRechargeHelper
import au.com.velnelor.express.moa.recharge.creditcard.PaymentReceiptFragment
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Service

/** Confirm flex manage plan **/
class FlexTermsConditionsFragment :
    BaseNavFragment<Void, AcknowledgementViewModel, BaseTextLabelBinding>() {

    /**
     * Every branch below reads from these navigation args. The !! on rechargeCrimsonModel in
     * processRecharge and completeRecharge relies on the click handler having already checked it
     * for null.
     */
    val args: FlexTermsConditionsFragmentArgs by navArgs()
    /**
     * Holds the sticky button binding. It stays null until onViewCreated finds it, so earlier
     * calls to enableConfirmButton do nothing.
     */
    private var binding: LabeledButtonBinding? = null
    /**
     * Set only in the legacy new-card path, when the add-card result is marked NEW_CC. Every other
     * path passes null as cardResponse.
     */
    private var addCardResponse: AutoRechargeAddCardResponse? = null
    /**
     * Becomes true when a confirm click disables the button. onError checks it so that only errors
     * during a submit turn the button back on.
     */
    private var confirming = false

    override fun usesBinding() = true
    override fun getLayoutResId() = R.layout.fragment_flex_terms_conditions
    override fun getLayoutId() = 2131957642

    /**
     * The flex type's page title is used here and again as the receipt page title in both receipt
     * navigations.
     */
    override fun getDefaultMessage() = args.flexType.pageTitle

    override fun onError(error: Throwable) {
        // A failed confirm lets the user try again.
        if (confirming) { confirming = false; enableConfirmButton() }
        if (error is RestException) {
            // A non-empty errorCode is preferred; otherwise the HTTP status is used as text. For
            // example, errorCode "" with status 500 gives "500".
            val errorMsg = if (error.errorCode.isNullOrEmpty().not()) error.errorCode else error.statusCode.toString()
            val restErrorMsg = AutoRechargeAddCardError.getError(errorMsg)
            // Codes that map to the unknown-error key skip this block and fall through to the base
            // class handling at the end.
            if (restErrorMsg != CmsKey.PLAN_MANAGEMENT_ADD_CARD_UNKNOWN_ERROR) {
                // Ends the verification session only for a new card whose error maps to the 50014
                // key; every other known key just shows the failure.
                if (args.autoRechargeCaller == AutoRechargeCaller.NEW_CC &&
                    restErrorMsg == CmsKey.PLAN_MANAGEMENT_ADD_CARD_50014
                ) {
                    // end card verification flow for new cc
                    endVerificationFlow()
                }
                // Shows the CMS text for the mapped key and logs the error. The return after it
                // keeps the base handler from reporting the same error again.
                this@FlexTermsConditionsFragment.showFailure(
                    R.string.MoaPaymentStatusFailure,
                    CMS.getValue(restErrorMsg)
                )
                ErrorHandler.logRestError(error)
                return
            }
        }
        super.onError(error)
    }

    /**
     * Ends the new card's verification session: the session token that startCardVerification
     * stored for the verify call is dropped, so a later attempt starts a fresh verification.
     */
    private fun endVerificationFlow() {
        ActivationSessionHolder.setSessionToken(null)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        refresh()

        // Computed once and used both by the click handler and by setupPaymentMethod, so both
        // follow the same card path.
        val isStoredCC = args.autoRechargeCaller == AutoRechargeCaller.STORED_CC
        // If the sticky button layout is not found, no click listener is attached and the button
        // is never enabled.
        binding = findBinding<LabeledButtonBinding>(R.layout.view_sticky_button)?.apply {
            label = AppUtils.getStringRes(R.string.btnConfirm)
            button.setOnClickListener {
                Analytics.trackUserProperties(
                    R.string.form_screen_name_flex_plan_confirm_page,
                    R.string.page_type_flex_plan_confirm_page,
                    label,
                    false,
                    args.planStatus,
                    args.autoRechargeStatus
                )
                // The legacy branch needs both the legacy flag and a crimson model; without the
                // model, even a legacy session goes through setupAutoRecharge.
                if (FlexPlanHelper.isLegacyRechargeFlow() && args.rechargeCrimsonModel != null) {
                    when (args.flexType) {
                        FlexManageType.UPDATE_PLAN -> completeRecharge()
                        FlexManageType.RENEW_PLAN -> {
                            args.rechargeCrimsonModel!!.let {
                                // This counts as cancelled only when hasArDetails is exactly true
                                // and the cancel result's arStatus equals CANCEL's name; null
                                // results count as not cancelled. A cancelled AR goes through
                                // confirm, anything else through renew.
                                val arCancelled = it.hasArDetails() == true && it.standardCancelAutoRecharge(it.autoRechargeResponse)?.arStatus == AutoRechargeStatusForCrimson.CANCEL.name
                                if (arCancelled) {
                                    completeRecharge()
                                } else {
                                    processRecharge()
                                }
                            }
                        }
                        FlexManageType.RESTART_PLAN, FlexManageType.SETUP_PLAN -> {
                            args.rechargeCrimsonModel!!.let { rechargeCrimsonModel ->
                                button.isEnabled = false
                                confirming = true
                                // The old observers are removed and the value is cleared before
                                // the restart call. This stops a repeat click from firing an
                                // earlier observer or replaying the last response; the null check
                                // inside skips the cleared value.
                                viewModel.getRestartResult().removeObservers(viewLifecycleOwner)
                                viewModel.getRestartResult().setValue(null)
                                viewModel.restartAutoRecharge(
                                    rechargeCrimsonModel = rechargeCrimsonModel,
                                    plan = args.selectedPlan,
                                    cardResponse = addCardResponse
                                )
                                viewModel.getRestartResult().observe(viewLifecycleOwner) { response ->
                                    if (response == null) return@observe
                                    val arCancelled = rechargeCrimsonModel.hasArDetails() == true && rechargeCrimsonModel.standardCancelAutoRecharge(rechargeCrimsonModel.autoRechargeResponse)?.arStatus == AutoRechargeStatusForCrimson.CANCEL.name
                                    // The restart response's receipt number is carried into the
                                    // receipt and the email request. The update and renew paths
                                    // pass null instead.
                                    val receiptNo = response.receiptNo

                                    if (arCancelled) {
                                        completeRecharge(receiptNo)
                                    } else {
                                        processRecharge(receiptNo)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    // The button is disabled and confirming is set before the call, so a second
                    // tap cannot submit twice and onError knows to re-enable it.
                    button.isEnabled = false
                    confirming = true
                    subscribeAutoRecharge(isStoredCC)
                }
            }
            // The button starts disabled; setupPaymentMethod or the add-card result enables it
            // once a payment method is ready.
            button.isEnabled = false
        }
        val layout: FrameLayout? = getContentContainer()
        layout?.setBackgroundColor(AppUtils.getColor(2131099718))

        setupPaymentMethod(isStoredCC)
    }

    /**
     * Calls the view model's renew with the selected plan and any added card. showRechargeReceipt
     * is handed over as the callback, together with the receipt number from the restart response
     * if there was one.
     */
    private fun processRecharge(receiptNo: String? = null) {
        viewModel.renewAutoRecharge(
            rechargeCrimsonModel = args.rechargeCrimsonModel!!,
            plan = args.selectedPlan,
            cardResponse = addCardResponse
        ) {
            showRechargeReceipt(receiptNo)
        }
    }

    /**
     * Works like processRecharge but uses confirmAutoRecharge and also passes flexType.
     */
    private fun completeRecharge(receiptNo: String? = null) {
        viewModel.confirmAutoRecharge(
            rechargeCrimsonModel = args.rechargeCrimsonModel!!,
            plan = args.selectedPlan,
            cardResponse = addCardResponse,
            flexType = args.flexType
        ) {
            showRechargeReceipt(receiptNo)
        }
    }

    private fun showRechargeReceipt(receiptNo: String?) {
        // Navigation happens only when both the model and its autoRechargeResponse are non-null;
        // otherwise the click leaves the screen as it is.
        args.rechargeCrimsonModel?.let { rechargeCrimsonModel ->
            rechargeCrimsonModel.autoRechargeResponse?.let {
                val receiptDetails = CreditCardRechargeHelper.buildRechargeReceiptDetails(
                    prepaidBalance = args.prepaidBalance,
                    plan = args.selectedPlan,
                    rechargeCrimsonModel = rechargeCrimsonModel,
                    serviceId = Service.getServiceId(),
                    flexManageType = args.flexType,
                    cardVerificationResponse = args.cardVerificationResponse,
                    receiptNo = receiptNo,
                    prepaidRecharge = null
                )

                val autoRechargeSendEmailRequest = AutoRechargeSendEmailRequest(
                    email = getCustomerEmail(),
                    lastFourDigits = CreditCardRechargeHelper.findLast4Digits(rechargeCrimsonModel, args.cardVerificationResponse),
                    receiptId = receiptNo,
                    rechargeAmount = args.selectedPlan.price?.toDouble()?.toInt().toString(),
                    serviceId = Service.getServiceId()
                )

                // The email option needs a non-empty cached email and a restart or setup flow, so
                // update and renew receipts never offer it.
                val isCustomerEmailAvailable =
                    getCustomerEmail().isNullOrEmpty().not() && (args.flexType == FlexManageType.RESTART_PLAN || args.flexType == FlexManageType.SETUP_PLAN)
                showReceiptWithEmail(
                    receiptDetails,
                    autoRechargeSendEmailRequest,
                    isCustomerEmailAvailable
                )
            }
        }
    }

    private fun setupPaymentMethod(isStoredCC: Boolean) {
        if (FlexPlanHelper.isLegacyRechargeFlow()) {
            // Legacy flow: a stored card enables confirm directly, a new card is added first
            if (isStoredCC) {
                enableConfirmButton()
            } else if (args.autoRechargeSetupRequest != null && !isStoredCC) {
                // The observer is registered before addCard runs, and only responses marked NEW_CC
                // store the card and enable confirm.
                viewModel.getAddCardResult().observe(viewLifecycleOwner) { response ->
                    if (response?.isNewCard == AutoRechargeCaller.NEW_CC) {
                        addCardResponse = response
                        enableConfirmButton()
                    }
                }
                viewModel.addCard(serviceId = Service.getServiceId(), cardVerificationResponse = args.cardVerificationResponse)
            }
        } else {
            // In the non-legacy flow a null setup request skips everything, so the button stays
            // disabled.
            args.autoRechargeSetupRequest?.apply {
                if(isStoredCC) {
                    // Copies the stored-card setup result into the view model's shared setup
                    // response. The button is enabled even when the result is null.
                    viewModel.getSetupTransactionResult().observe(viewLifecycleOwner) { dataModel ->
                        dataModel?.apply {
                            with(viewModel.getSetupTransactionResponse()) {
                                traceId = this@apply.traceId
                                maskedPan = this@apply.maskedPan
                                autoRechargeInterval = this@apply.autoRechargeInterval
                            }
                        }
                        enableConfirmButton()
                    }
                    // start setup transaction
                    viewModel.startSetupTransaction(args.autoRechargeSetupRequest!!)
                } else {
                    // Same as the stored-card path, but the source model spells its id field
                    // traceID.
                    viewModel.getMscAppSetupResult().observe(viewLifecycleOwner) { dataModel ->
                        dataModel?.apply {
                            with(viewModel.getSetupTransactionResponse()) {
                                traceId = this@apply.traceID
                                maskedPan = this@apply.maskedPan
                                autoRechargeInterval = this@apply.autoRechargeInterval
                            }
                        }
                        enableConfirmButton()
                    }
                    // set up new credit card
                    viewModel.setupCreditCard(args.autoRechargeSetupRequest!!)
                }
            }
        }
    }

    private fun subscribeAutoRecharge(isStoredCC: Boolean) { // do ar updated api calls
        // The request's nextRechargeDate is compared, ignoring case, with the "not applicable" due
        // date string. A match shows the single receipt with email; otherwise the receipts list
        // goes to showReceipt. Observers are removed first so repeated confirms do not stack them.
        if (args.autoRechargeSetupRequest?.nextRechargeDate != null &&
            args.autoRechargeSetupRequest?.nextRechargeDate.equals(AppUtils.getStringRes(R.string.MoaDueDateNotApplicable), ignoreCase = true)
        ) {
            viewModel.getReceiptDetails().removeObservers(viewLifecycleOwner)
            viewModel.getReceiptDetails().observe(viewLifecycleOwner) { receiptDetails ->
                showReceiptWithEmail(receiptDetails, isCustomerEmailAvailable = true)
            }
        } else {
            viewModel.getReceiptsList().removeObservers(viewLifecycleOwner)
            viewModel.getReceiptsList().observe(viewLifecycleOwner) { receiptData ->
                showReceipt(receiptData)
            }
        }

        val autoRechargeRequest = args.autoRechargeSetupRequest
        val autoRecharge = args.autoRecharge
        // setupAutoRecharge runs only when both the setup request and autoRecharge args exist;
        // otherwise no call is made.
        if (autoRechargeRequest != null && autoRecharge != null) {
            viewModel.setupAutoRecharge(
                isStoredCC = isStoredCC,
                autoRechargeSetupRequest = autoRechargeRequest,
                prepaidBalance = args.prepaidBalance,
                selectedPlan = args.selectedPlan,
                autoRecharge = autoRecharge,
                flexType = args.flexType,
                planStatus = args.planStatus,
                autoRechargeStatus = args.autoRechargeStatus
            )
        }
    }

    private fun enableConfirmButton() {
        // Safe call, so this does nothing before the binding is found.
        binding?.button?.isEnabled = true
    }

    private fun showReceipt(receiptData: List<Receipt.ReceiptDetails>) { // for managing auto recharge receipt
        // Uses the auto recharge id as the trace id, and shows the email option only in the legacy
        // flow.
        navigateTo(
            R.id.paymentReceiptFragment,
            PaymentReceiptFragment.Builder(Result.ResultType.SUCCESS, getTitleResId())
                .withPageTitle(getDefaultMessage())
                .withScreenName(getSubtitleResId())
                .withTraceId(viewModel.getAutoRechargeId())
                .withReceiptDetails(receiptData)
                .withCurrentPlanStatus(args.planStatus)
                .withShowEmail(FlexPlanHelper.isLegacyRechargeFlow())
                .withCurrentAutoRechargeStatus(args.autoRechargeStatus)
                .build2().arguments
        )
    }

    /**
     * Unlike showReceipt, this uses the view model's trace id and lets the caller decide on the
     * email option and request.
     */
    private fun showReceiptWithEmail(receiptData: List<Receipt.ReceiptDetails>,
                                     autoRechargeSendEmailRequest: AutoRechargeSendEmailRequest? = null,
                                     isCustomerEmailAvailable: Boolean
    ) { // for recharge using saved/new credit card
        navigateTo(
            R.id.paymentReceiptFragment,
            PaymentReceiptFragment.Builder(Result.ResultType.SUCCESS, getTitleResId())
                .withPageTitle(getDefaultMessage())
                .withScreenName(getSubtitleResId())
                .withTraceId(viewModel.getTraceId())
                .withReceiptDetails(receiptData)
                .withShowEmail(isCustomerEmailAvailable)
                .withCurrentPlanStatus(args.planStatus)
                .withCurrentAutoRechargeStatus(args.autoRechargeStatus)
                .withAutoRechargeSendEmailRequest(autoRechargeSendEmailRequest)
                .build2().arguments
        )
    }

    /**
     * Returns null for a missing or empty email, so callers check a single case. It reads the
     * cached customer again to get the value.
     */
    private fun getCustomerEmail() = CustomerCache.getCustomer()?.getMyAccountEmail().let { emailId ->
        if (emailId.isNullOrEmpty()) null else CustomerCache.getCustomer()?.getMyAccountEmail()
    }

    /**
     * Update and renew get their own receipt titles; restart, setup and any other type use the
     * generic receipt title.
     */
    override fun getTitleResId() = when (args.flexType) {
        FlexManageType.UPDATE_PLAN -> R.string.MoaRechargeBtnUpdate
        FlexManageType.RENEW_PLAN -> R.string.MoaBtnRenew
        else -> R.string.MoaTitleReceipt
    }

    /**
     * Used as the receipt screen name. Types other than these four give 0.
     */
    override fun getSubtitleResId() = when (args.flexType) {
        FlexManageType.UPDATE_PLAN -> R.string.MoaPaymentTypeUpdate
        FlexManageType.RENEW_PLAN -> R.string.MoaPaymentTypeRecharge
        FlexManageType.RESTART_PLAN -> R.string.MoaPaymentTypeRestart
        FlexManageType.SETUP_PLAN -> R.string.MoaPaymentTypeSetup
        else -> 0
    }
}
