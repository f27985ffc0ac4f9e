/*
 * Collects card details to pay for a prepaid activation and hands them to the view model, which
 * reports back through showData on success or onError on failure. newInstance stores the four
 * values in order, and onViewCreated reads them back as FIRST to FOURTH, so the two orders must
 * stay in step. A successful payment records the transaction id and card eligibility, then signals
 * through notifyWindowAttached. REST errors are mapped to CMS keys, and each key picks a different
 * way of reporting.
 */
package au.com.velnelor.express.moa.activation

import app.databinding.SimCardBinding
import app.logging.Logger
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.activation.model.PrepaidActivationPaymentResponse
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.general.util.CmsKey
import fragments.BaseFragment
import android.os.Bundle
import android.view.View
import java.io.Serializable

class ActivationCardPurchaseFragment :
    BaseFragment<Serializable, ActivationCardPurchaseViewModel, SimCardBinding>(),
    ActivationErrorCodeHandling {

    /**
     * Read from the fourth argument in onViewCreated. It is null if that argument is missing or of
     * another type, and then no purchase is submitted and the default error message is used.
     */
    private var purchaseArgs: PlanSelectionPurchaseArgs? = null
    override fun getTitleResId(): Int = R.string.activation_simOnlyResubmit

    override fun getBadgeCount(): Int = FlexUtil.getDefaultTitleResId()

    override fun getLayoutResId(): Int = R.layout.fragment_activation_card_purchase

    /**
     * Holds the response id from the last successful payment and stays null until then; only this
     * class can set it.
     */
    var transactionId: String? = null
        private set
    /**
     * ELIGIBLE when the payment response reports the credit card as verified, otherwise
     * NOT_ELIGIBLE; null before any response arrives.
     */
    var creditCardAsId: ActivationCardPurchaseViewModel.CreditCardAsId? = null
        private set
    val verificationErrorMessage = "Could not verify identity. Credit Card check not eligible."

    private fun bindPurchaseDetails() {
        // Writes the card number only when valueOf is non-null, so an existing binding value is
        // not cleared.
        purchaseArgs?.valueOf?.let { binding.cardNumber = it }
        // Must run before isExpanded is computed in onViewCreated, because that reads
        // binding.simType.
        binding.simType = with(FlexUtil) { purchaseArgs?.simValue.toSimType() }
    }

    private fun onSubmitClicked(
        amount: String?,
        selectedNumber: String?,
        simNumber: String?,
        view: View
    ) {
        // An invalid form is never submitted; each field shows its error unless it suppresses it.
        if (!binding.cardDetails.isValid) {
            binding.cardDetails.getFields().forEach {
                if (!it.shouldSuppressError()) {
                    it.showErrorMessage()
                }
            }
        } else {
            BaseAnalytics.logEventWithValues(
                R.string.simlessFlow,
                R.string.label,
                R.string.payNowButtonLabel
            )
            // Without a session id the click only logs analytics and nothing is submitted.
            purchaseArgs?.sessionId?.let { sessionId ->
                    val price = amount!!.substring(1).toFloat()
                viewModel.submitCardPurchase(
                    price,
                    binding.cardDetails.holderName,
                    binding.cardDetails.cardNumber,
                    binding.cardDetails.expiryMonth,
                    binding.cardDetails.expiryYear,
                    binding.cardDetails.cvv,
                    selectedNumber!!,
                    simNumber,
                    purchaseArgs?.simValue,
                    sessionId,
                    purchaseArgs?.rechargeOption
                )
            }
        }
    }

    /**
     * Only a payment response updates the fields, but notifyWindowAttached is called for every
     * data type.
     */
    override fun showData(data: Serializable) {

        if (data is PrepaidActivationPaymentResponse) {
            val response = data
            Logger.logInfo("receiptId = ${response.receiptId}")
            transactionId = response.id
            creditCardAsId =
                if (response.isCreditCardVerified) {
                    ActivationCardPurchaseViewModel.CreditCardAsId.ELIGIBLE
                } else {
                    ActivationCardPurchaseViewModel.CreditCardAsId.NOT_ELIGIBLE
                }
        }
        notifyWindowAttached()
    }

    override fun onError(throwable: Throwable) {
        if (throwable is RestException) {
            // Prefers the API error code and falls back to the HTTP status as text: a null
            // errorCode with status 500 looks up "500".
            val key = findCmsKey(
                if (!throwable.errorCode.isNullOrEmpty()) throwable.errorCode else throwable.statusCode.toString()
            )
            when (key) {
                CmsKey.ACTIVATION_ERROR_UNKNOWN -> {
                    // Falls through to the default error handling below
                }
                // An invalid session is logged and the fragment is made visible again, with no
                // failure dialog shown.
                CmsKey.ACTIVATION_ERROR_INVALID_SESSION_0000 -> {
                    ErrorHandler.logRestError(throwable)
                    notifyFragmentVisible()
                    return
                }
                else -> {
                    // Any other known key shows its CMS text, logs the REST error and sends the
                    // same text to analytics.
                    val errorMessage = CMS.getValue(key)
                    showFailure(R.string.errorTitle, errorMessage)
                    ErrorHandler.logRestError(throwable)
                    BaseAnalytics.logEventWithLabel(
                        R.string.activationPaymentProcessing,
                        R.string.activationApiError,
                        errorMessage
                    )
                    return
                }
            }
        }
        // Reached by non-REST errors and by the unknown-key case.
        super.onError(throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument positions match the parameter order of newInstance.
        val amount = getSerializableArgument<String>(DataView.Arg.FIRST)
        val selectedNumber = getSerializableArgument<String>(DataView.Arg.SECOND)
        val simNumber = getSerializableArgument<String?>(DataView.Arg.THIRD)
        val receivedArgs =
            getSerializableArgument<Serializable>(DataView.Arg.FOURTH) as? PlanSelectionPurchaseArgs
        purchaseArgs = receivedArgs
        binding.planPriceText.text =
            TextFormatter.stripCents(receivedArgs?.displayPrice)
        // This binding flag holds the promotion state, and it feeds the isExpanded check below
        // together with simType.
        binding.isEnabled = (purchaseArgs?.isPromotion ?: false)
        binding.actionButton.setOnClickListener { onSubmitClicked(amount, selectedNumber, simNumber, it) }
        bindPurchaseDetails()
        binding.isExpanded = ActivationSummaryUtil.isTwoDollarSimPromotion(
            binding.simType,
            binding.isEnabled
        )
    }
    /**
     * eSIM purchases get their own default payment error text.
     */
    override fun getDefaultMessage() =
        when {
            purchaseArgs?.isEsim == true -> R.string.activationEsimPaymentErrorMessage
            else -> R.string.activationPaymentErrorMessage
        }

    companion object {
        /**
         * The arguments are passed by position, and the cast assumes withArguments returns the
         * same fragment.
         */
        fun newInstance(
            amount: String,
            selectedNumber: String,
            simNumber: String?,
            planSelectionPurchaseArgs: PlanSelectionPurchaseArgs
        ): ActivationCardPurchaseFragment = ActivationCardPurchaseFragment().withArguments(
            amount,
            selectedNumber,
            simNumber,
            planSelectionPurchaseArgs
        ) as ActivationCardPurchaseFragment
    }
}
