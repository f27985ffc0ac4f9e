package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.view.View
import app.databinding.NumberPinBinding2
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import fragments.BaseFragment
import network.NetworkState

/**
 * Base of the header-enrichment screens. Subclasses supply onSubmit for the label click. A pin
 * completed in pinLayout is submitted directly.
 */
abstract class PinEntryFragment : BaseFragment<String, HeaderEnrichViewModel, NumberPinBinding2>() {

    /** Called when the pin is entered. */
    private fun onPinEntered(pin: CharSequence) {
        submitPin(pin)
    }

    /** Called when the submit button is clicked. */
    private fun onSubmitClicked(view: View) {
        BaseAnalytics.logEventWithValues(
                R.string.pin_label_categories,
                R.string.tealium_category_authentication, 2131956266)
        onSubmit()
    }

    /** Submits the pin */
    protected fun submitPin(pin: CharSequence) {
        // The keyboard is hidden before the token is sent.
        AppUtils.hideKeyboard(activity)
        viewModel.submitOneTimeToken(pin.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pinLayout.setCompleteListener { onPinEntered(it) }
        binding.pinLabel.setOnClickListener { onSubmitClicked(it) }
    }

    override fun onLoadingChanged(success: Boolean) {
        // Runs on every result, success or failure.
        NetworkState.enableWifiIfSwitchedOff()
        // On failure the screen stays in place.
        if (success) {
            BaseAnalytics.logEventWithValues(
                R.string.tealium_contact_us_categories,
                R.string.tealium_screen_view, R.string.authentication_success)
            popBackStack()
        }
    }

    abstract fun onSubmit()

    /** A pin read from the SMS is submitted as if it had been typed. */
    protected fun onPinReceived(pin: String) {
        submitPin(pin)
    }

    /** Keeps the verified number for the sign-in that follows. */
    protected fun setMsisdn(msisdn: String) {
        viewModel.setMsisdn(msisdn)
    }

    /** Reports to the host (by attaching) that this step is done, so onboarding moves on. */
    protected fun proceedToNextStep() {
        notifyWindowAttached()
    }

    override fun getTitleResId() = R.string.onboarding_title

    override fun getMessageId() = R.string.error_set_up_service_label

    override fun getDefaultMessage() = 2131956289

    override fun getLayoutResId() = R.layout.fragment_auth_he
}
