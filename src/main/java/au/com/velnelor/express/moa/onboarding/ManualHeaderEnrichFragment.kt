/*
 * Verifies a phone number passed in as the fragment argument by submitting it as a one-time token
 * through HeaderEnrichViewModel, using the pin-entry screen. onViewCreated reads the argument,
 * puts it into the pin field and into the view model, then calls onSubmit at once, so verification
 * starts with no user input. onSubmit sends whatever is in binding.pinValue, and a successful call
 * hands the returned number to setMsisdn. Each known failure type is mapped in onError to a
 * snackbar, a result screen or the parent's handling.
 */
package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.view.Gravity
import android.view.View
import au.com.velnelor.express.general.model.Result.ResultType.FAILURE
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.InvalidCustomerPlan
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.InvalidCustomerStatus
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.InvalidMsisdn
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.InvalidOneTimeToken
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.InvalidOneTimeTokenMax
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.NonVelnelorCustomer
import app.session.AppSession

class ManualHeaderEnrichFragment : PinEntryFragment() {

    companion object {
        @JvmStatic
        fun newInstance(msisdn: String): ManualHeaderEnrichFragment {
            return ManualHeaderEnrichFragment().withArguments<ManualHeaderEnrichFragment>(msisdn)
        }
    }

    private fun onMsisdnAvailable(msisdn: String) {
        setMsisdn(msisdn)
    }

    /**
     * The cast throws ClassCastException if paymentController is not a HeaderEnrichViewModel. The
     * pin field's current text is what gets verified, and that field is filled from the argument
     * in onViewCreated.
     */
    override fun onSubmit() {
        (paymentController as HeaderEnrichViewModel).verifyOneTimeToken(binding.pinValue) {
            onMsisdnAvailable(
                it
            )
        }
    }

    override fun onError(throwable: Throwable?) {
        // Clearing first means every failure path below leaves the pin field empty, including the
        // ones handed to the parent.
        binding.pinLayout.clear()
        // An invalid status or plan ends the flow with a formatted failure result that includes
        // the configured support number.
        if (throwable is InvalidCustomerStatus
            || throwable is InvalidCustomerPlan
        ) {
            showFormattedResult(
                FAILURE, R.string.error_title_error, R.string.error_msg_unable_to_continue, AppSession.getConfigProvider().supportNumber
            )
        } else if (throwable is InvalidOneTimeToken) {
            // A wrong token or an invalid number only shows a snackbar, so the user stays on this
            // screen.
            SnackbarHelper.Builder(binding.root, 0, R.string.header_enrich_error_invalid_token).show()
        } else if (throwable is InvalidOneTimeTokenMax) {
            SnackbarHelper.Builder(binding.root, 0, R.string.header_enrich_error_invalid_token_max).show()
        } else if (throwable is NonVelnelorCustomer) {
            // Non-customers get a separate failure screen with start-aligned text and a white
            // background rather than a snackbar.
            showFragment(
                ResultFragment.Builder<ResultFragment, Result>(FAILURE, R.string.enter_sms_code_cannot_continue_title)
                    .withContent(R.string.enter_sms_code_cannot_continue_message, AppSession.getConfigProvider().supportNumber)
                    .withContentGravity(Gravity.START)
                    .withBackground(android.R.color.white)
                    .build2()
            )
        } else if (throwable is InvalidMsisdn) {
            SnackbarHelper.Builder(binding.root, 0, R.string.header_enrich_error_invalid_msisdn).show()
        } else {
            // Any throwable not matched above, including null, goes to PinEntryFragment's
            // handling.
            super.onError(throwable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the argument is missing or is not a String.
        val msisdn = getSerializableArgument(DataView.Arg.FIRST) as String
        // The number is written into the pin field because onSubmit reads its token from
        // binding.pinValue.
        binding?.pinValue = msisdn
        viewModel?.setMsisdn(msisdn)
        // Submitting here starts verification as soon as the view exists.
        onSubmit()
    }
}
