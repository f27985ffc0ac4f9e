/*
 * Screen where a SIM number is typed, or arrives from a scan, is checked locally and is sent for
 * activation. A number passed as the first argument is grouped for display, and the length text
 * tracks the digit count while typing. Confirm strips spaces, requires 13 or 19 digits and a Luhn
 * pass, then calls activateSim. On success, showData stores the SIM and session details, and every
 * failure goes through onError. Typed text is saved to the view model in onStop and restored
 * through the observed LiveData.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.SimNumberBinding
import app.logging.Logger
import app.ui.isLuhnValid
import au.com.velnelor.express.common.retrofit.InFlightException
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.activation.model.SimValidationResponse
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.express.general.util.CmsKey
import fragments.BaseFragment

class SimManualEntryFragment : BaseFragment<SimValidationResponse, SimActivationViewModel, SimNumberBinding>(),
    ActivationErrorCodeHandling {

    companion object {

        fun newInstance(simNumber: String? = null, sessionId: String): SimManualEntryFragment {
            return SimManualEntryFragment()
                    .withArguments(simNumber, sessionId)
        }
    }

    /**
     * Set only after a Luhn-valid submit; showData stores it in the session through sha256Salted.
     */
    var simNumber: String? = null
        private set
    var simType: String? = null
        private set
    var imsi: String? = null
        private set
    /**
     * Stays 0 until showData copies simValue from the response.
     */
    var simValue = 0
        private set
    /**
     * Filled only in the legacy plan flow; otherwise it stays null.
     */
    private var productIds: ArrayList<String>? = null
    var sessionId: String? = null
        private set

    /**
     * Groups the first 13 digits as 2, 5, 5 and 1, so "8961234567890" becomes "89 61234 56789 0".
     * Input shorter than 13 characters throws, so callers pass only 13- or 19-digit strings.
     */
    private fun formatSimNumber(sim: String): String? {
        return sim.substring(0, 2) + " " + sim.substring(2, 7) + " " + sim.substring(7, 12) + " " + sim[12]
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sim_manual_entry
    }

    override fun getLayoutId() = R.string.expandable_steps_sv033

    override fun getBadgeCount() = FlexUtil.getDefaultTitleResId()

    private fun observeSimNumber() {

        // Bound to the view lifecycle, so a recreated view receives the latest posted value and
        // observation stops when the view is destroyed.
        viewModel.simNumberLiveData.observe(viewLifecycleOwner) {
            applySimNumber(it)
        }

    }

    private fun applySimNumber(simNumber: String?) {
        binding.simNumber = simNumber
        // Applies the binding at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includedLayout.image.setImageResource(R.drawable.ic_sim_card)

        var simNumber: String? = getSerializableArgument<String>(DataView.Arg.FIRST)

        if (!simNumber.isNullOrEmpty()) {

            // A 19-digit number shows the four groups plus the last six digits, for example "89
            // 61234 56789 0 123456". A 13-digit number shows the four groups. Any other length is
            // logged, the length text uses count 0 and the field is cleared.
            when (simNumber.length) {
                19 -> {
                    binding.errorText.text = AppUtils.getQuantityString(R.plurals.sim_number_length,
                            19,
                            19)
                    simNumber = formatSimNumber(simNumber) + " " + simNumber.substring(
                            13,
                            19
                    )
                }
                13 -> {
                    binding.errorText.text = AppUtils.getQuantityString(R.plurals.sim_number_length,
                            13,
                            13)
                    simNumber = formatSimNumber(simNumber)
                }
                else -> {
                    Logger.logWarning("Invalid SIM number scanned: ${simNumber.length} digits")
                    binding.errorText.text = AppUtils.getQuantityString(R.plurals.sim_number_length, 0, 0)
                    simNumber = null
                }
            }

            binding.simNumber = simNumber
        }


        binding.simNumberInput.setUpSimInput()

        binding.submitButton.setOnClickListener {
            onConfirmClicked(it)
        }

        // Registered after the argument is applied, so a value already posted by onStop overrides
        // the scanned number.
        observeSimNumber()


        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                // Not implemented thus empty
            }

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                // Not implemented thus empty
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Spaces are removed first, so "89 61234" counts as 7 digits.
                val length = text.toString().replace(" ", "").length
                binding.errorText.text = AppUtils.getQuantityString(R.plurals.sim_number_length,
                        length,
                        length)
            }
        }
        binding.simNumberInput.addTextChangedListener(textWatcher)
    }

    private fun onConfirmClicked(view: View) {
        AppUtils.hideKeyboard(activity)

        val simNumber = binding.simNumberInput.text.toString().replace(" ", "")

        // Length is checked before the Luhn test, so a wrong length always reports
        // SimInvalidLengthException.
        val throwable = when {
            simNumber.length != 13 && simNumber.length != 19 -> SimInvalidLengthException()
            simNumber.isLuhnValid(true) -> {
                BaseAnalytics.logEventWithValues(R.string.sv033_cat, R.string.sv033_act2_button, R.string.sv001_lbl_continue)
                this.simNumber = simNumber
                // The second argument is passed as the session id, and the early return skips
                // onError.
                viewModel.activateSim(simNumber, getSerializableArgument<String>(DataView.Arg.SECOND))
                return
            }
            else -> SimLuhnCheckFailedException()
        }
        onError(throwable)
    }

    override fun showData(data: SimValidationResponse) {
        super.showData(data)
        SimActivationActivity.SESSION.activationMsisdn = AppUtils.sha256Salted(simNumber, "SALT_PLACEHOLDER")
        SimActivationActivity.SESSION.setActivationSource(data.product?.packType)
        BaseAnalytics.logEventWithValues(
            R.string.sv033_cat,
            R.string.sv033_act2_nav,
            R.string.sv033_status_success
        )
        simType = data.simType
        imsi = data.imsi
        simValue = data.simValue
        sessionId = data.sessionId
        if(FlexPlanHelper.isLegacyPlanFlow()){
            productIds =data.product?.productIds
        }
        // Called last, after every field above has been filled from the response.
        notifyWindowAttached()
    }

    override fun getMessageId() = R.string.sv002_sim_val

    override fun onStop() {
        super.onStop()
        // Saves the raw text with its spaces so the observer can restore it when the view is
        // rebuilt.
        viewModel.postSimNumber(binding.simNumberInput.text.toString())

    }

    class SimInvalidLengthException : Exception()

    class SimLuhnCheckFailedException : Exception()

    override fun onError(throwable: Throwable) {

        // Error codes with their own handling
        if (throwable is RestException && findCmsKey(throwable.errorCode) == CmsKey.ACTIVATION_ERROR_SIMVAL_0016
        ) {
            // Logged before the handler runs; the return keeps the generic failure message from
            // also showing.
            ErrorHandler.logRestError(throwable)
            onSimValidationError()
            return
        }

        if (throwable is RestException && findCmsKey(throwable.errorCode) == CmsKey.ACTIVATION_ERROR_INVALID_SESSION_0000
        ) {
            ErrorHandler.logRestError(throwable)
            onInvalidSession()
            return
        }

        var error: String? = null

        when (throwable) {
            is RestException -> {
                ErrorHandler.logRestError(throwable)
                // Other server errors show the CMS text for their mapped key.
                error = CMS.getValue(findCmsKey(throwable.errorCode))
            }
            is SimInvalidLengthException -> error = AppUtils.getStringRes(R.string.sim_length_failure)
            is SimLuhnCheckFailedException -> error = AppUtils.getStringRes(R.string.sim_luhn_failure)
            else -> {
                if (throwable is InFlightException) {
                    // An InFlightException disables Submit before the base handling runs.
                    binding.submitButton.isEnabled = false
                }
                super.onError(throwable)
            }
        }

        /**
         * Only REST, length and Luhn errors set a message. Other throwables leave it null and get
         * no failure dialog or analytics event here.
         */
        if (!error.isNullOrEmpty()) {
            showFailure(R.string.error_please_try_again, error)
            BaseAnalytics.logEventWithLabel(R.string.sv033_error_category, R.string.sv033_error, error)
        }
    }
}
