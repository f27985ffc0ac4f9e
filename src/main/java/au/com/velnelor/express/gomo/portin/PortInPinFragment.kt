/*
 * Runs the PIN step of a port-in. On view creation it requests a PIN for the service id from the
 * navigation arguments and starts a two-minute countdown. The request response supplies the order
 * id, which must be present before a completed PIN entry is sent for verification. A verify result
 * then navigates to the next screen. Tapping the PIN label requests a new PIN and restarts the
 * countdown, and a feature gate picks the API version used by every call.
 */
package au.com.velnelor.express.gomo.portin

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.NumberPinBinding
import app.featureflags.FeatureGates
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.gomo.portin.model.PortDetails
import au.com.velnelor.express.gomo.portin.model.RequestOtpResponse
import au.com.velnelor.express.gomo.portin.model.VerifyOtpResponse
import java.util.concurrent.TimeUnit

/**
 * Port In Pin Fragment
 */
class PortInPinFragment : BasePortInFragment<RequestOtpResponse, PortInPinViewModel, NumberPinBinding>() {

    /**
     * Set by showData from the PIN-request response. While it is null, verification cannot be
     * sent.
     */
    private var orderId: String? = null
    /**
     * Refreshed from the hosting PortInActivity on each verify response.
     */
    private var esimFlow = false

    // kept so it can be cancelled in onDestroy
    private var countDownTimer: CountDownTimer? = null

    private val args: PortInPinFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = R.layout.fragment_port_in_pin

    override fun getLayoutId(): Int = R.string.port_in_pin_title

    /**
     * A null response sets orderId back to null, so a later PIN entry is ignored.
     */
    override fun showData(data: RequestOtpResponse?) {
        BaseAnalytics.logEventWithValues(2131953486, R.string.screen, 2131953536)
        orderId = data?.orderId
    }

    /**
     * Without this cancel, the timer would keep ticking until its two minutes ran out.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Clears any partly typed PIN whenever the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.pinLayout.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.let {
            it.otpLiveData.observe(viewLifecycleOwner) {
                showOtp(it)
            }
            it.verifyResultLiveData.observe(viewLifecycleOwner) {
                onVerifyResponse(it)
            }
        }

        // The value is v2 when the auto port-in gate is on, otherwise v1. It is captured once here
        // and reused for the first request, resends and verification.
        val version = if (FeatureGates.isAutoPortInForExternalOn()) "v2" else "v1"
        binding.run {
            pinValue = args.serviceId

            pinLabel.setOnClickListener {
                onVerifyClicked(binding, version)
            }

            pinLayout.setCompleteListener {
                onOtpEntered(version, it)
            }
        }

        // The request and the countdown start together. The order id arrives later, from the
        // request response.
        viewModel.requestPin(args.serviceId, version)
        startCountdown()
    }

    private fun showOtp(otp: String) {
        (binding as NumberPinBinding).pinLayout.setPin(otp)
    }

    /**
     * Stores the service id on the host, then picks the next screen. An eSIM flow without auto
     * port-in goes to the default PIN action, and every other case goes to account type with the
     * port details. A host that is not a PortInActivity counts as non-eSIM.
     */
    private fun onVerifyResponse(response: VerifyOtpResponse) {
        // remember the service id on the hosting activity
        (activity as? PortInActivity)?.mobileNumber = args.serviceId

        val portDetails = PortDetails().apply {
            autoPortIn = response.isAutoPortIn
        }
        esimFlow = (activity as? PortInActivity)?.isEsim ?: false
        val navDirection = when {
            esimFlow && !portDetails.autoPortIn -> PortInPinDirections.actionToPortInPinDefault()
            else -> PortInPinDirections.actionToAccountType(portDetails)
        }
        navigate(navDirection)
    }

    /**
     * Calls setPinVisible(false) while counting, and setPinVisible(true) when the timer finishes.
     */
    private fun startCountdown() {
        (binding as NumberPinBinding).setPinVisible(false)

        // Cancels any earlier timer so that resends never leave two timers updating the hint.
        countDownTimer?.cancel()

        // counts down two minutes, showing the time left every second
        countDownTimer = object : CountDownTimer(2 * 60 * 1000, 1000) {

            override fun onTick(timeRemainingMillis: Long) {
                // Ticks can arrive after the activity has started finishing, so the hint update is
                // skipped then.
                if (activity != null && !activity!!.isFinishing) {
                    val binding: NumberPinBinding = this@PortInPinFragment.binding as NumberPinBinding

                    // remaining time as m:ss
                    val text = String.format(
                        "%01d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(timeRemainingMillis),
                        TimeUnit.MILLISECONDS.toSeconds(timeRemainingMillis) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                timeRemainingMillis
                            )
                        )
                    )

                    // Example: with 95,000 ms left, minutes is 1 and seconds is 95 − 60 = 35, so
                    // the hint shows 1:35.
                    binding.setPinHint(text)
                }
            }

            // Restores visibility only when an activity is still attached and not finishing.
            override fun onFinish() {
                activity?.let {
                    if (!it.isFinishing) {
                        val binding: NumberPinBinding = this@PortInPinFragment.binding as NumberPinBinding
                        binding.setPinVisible(true)
                    }
                }
            }
        }.start()
    }

    /**
     * Logs the click with the label's current text. It then clears, requests a new PIN and
     * restarts the countdown, the same as on first load.
     */
    private fun onVerifyClicked(binding: NumberPinBinding, version: String) {
        BaseAnalytics.logEventWithLabel(R.string.event_click, 2131953352, binding.pinLabel.text.toString())

        // clear existing values
        binding.pinLayout.clear()

        viewModel.requestPin(args.serviceId, version)
        startCountdown()
    }

    /**
     * Sends the service id, version, entered PIN and stored order id. If there is no order id yet,
     * nothing is sent and no feedback is shown.
     */
    private fun onOtpEntered(version: String, otp: String) {
        orderId?.let { orderId ->
            viewModel.verifyPin(args.serviceId, version, otp, orderId)
        }
    }
}
