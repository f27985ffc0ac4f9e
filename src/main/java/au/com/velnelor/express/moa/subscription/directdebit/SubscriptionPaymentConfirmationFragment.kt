/*
 * Shows a review of a subscription payment to a chosen card and, on submit, asks the view model to
 * pay the amount due and make that card the direct debit card. Navigation arguments supply the
 * amount, the card and the invoice id, and the amount and card number are bound into the view each
 * time it is created. A PayAndUpdateDirectDebitResponse arriving in showData goes to the shared
 * handler in the base class. Any REST failure shows a re-enter screen instead of the base class's
 * code-based error.
 */
package au.com.velnelor.express.moa.subscription.directdebit

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.EditableTextBinding
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.bill.model.PayAndUpdateDirectDebit
import au.com.velnelor.express.moa.bill.model.PayAndUpdateDirectDebitResponse
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import java.io.Serializable

class SubscriptionPaymentConfirmationFragment : DirectDebitBaseFragment<Serializable, SubscriptionDirectDebitViewModel, EditableTextBinding>(), TextAttributeAdapter.OnLinkClickListener {
    /**
     * Read lazily from the navigation arguments and used only once the view exists.
     */
    private val args : SubscriptionPaymentConfirmationFragmentArgs by navArgs()

    override fun getLayoutId(): Int =
        R.string.fap_screen_subscription_payment_review

    override fun getLayoutResId(): Int {
        return R.layout.fragment_subscription_payment_confirmation
    }

    /**
     * Logs the link tap under this screen; openExternalLink then logs again under the screen
     * chosen by isDirectDebit and opens the terms.
     */
    override fun onLinkClick(view: View?, url: String?) {
        BaseAnalytics.logInteractionClick(
            R.string.fap_screen_subscription_payment_confirmation,
            InteractionClickElement.BUTTON_TAPPED,
            R.string.fap_screen_payment_terms_and_conditions
        )
        openExternalLink()
    }

    /**
     * Only payment responses are acted on; any other Serializable is ignored.
     */
    override fun showData(data: Serializable) {
        when (data) {
            is PayAndUpdateDirectDebitResponse -> handlePaymentResponse(data)
        }
    }

    override fun onError(throwable: Throwable) {
        // Overrides the base mapping: every RestException, whatever its code, leads to the same
        // re-enter screen, and other errors fall back to DirectDebitBaseFragment.onError.
        when (throwable) {
            is RestException -> showFragment(
                ResultFragment.Builder<ResultFragment, Result>(
                    Result.ResultType.FAILURE,
                    R.string.re_enter_title
                )
                    .withContent(R.string.re_enter_message)
                    .withPrimaryButton(R.string.re_enter_button)
                    .withScreenName(R.string.fap_screen_subscription_payment_failure)
                    .build2()
            )
            else -> super.onError(throwable)
        }
    }

    /**
     * Always the subscription payment message, whatever isDirectDebit holds.
     */
    override fun onDefaultError(): Int {
        return R.string.manage_subscription_payment_unknown_error_message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values and listeners are set on every view creation, including when the view is
        // restored from saved state.
        binding.setHint(args.amountDue)
        binding.setText(args.creditCard.number)
        binding.submitButton.setOnClickListener {
            BaseAnalytics.logInteractionClick(
                R.string.fap_screen_subscription_payment_confirmation,
                InteractionClickElement.BUTTON_TAPPED,
                R.string.fap_screen_settings_direct_debit_update
            )
            // The request carries the billing account from Service, the card id, the amount
            // without its dollar sign, null for the fourth field and the invoice id; for example,
            // "$42.50" is sent as "42.50", and an amount with no leading "$" is sent unchanged.
            viewModel.payAndUpdateDirectDebit(
                PayAndUpdateDirectDebit(
                    Service.getBillingAccountNumber(),
                    args.creditCard.id,
                    // the amount is passed with a leading currency sign
                    args.amountDue.removePrefix("$"),
                    null,
                    args.invoiceId
                )
            )
        }
        // Passes this fragment, as the OnLinkClickListener, to the binding's attribute, so a link
        // tap in the text reaches onLinkClick.
        binding.setAttribute(this)
    }
}
