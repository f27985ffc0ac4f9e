/*
 * Runs the SMS one-time-code step for a phone number. sendOtp asks AuthService2 for a code and
 * starts a two-minute countdown. verifyPin sends the entered code with the stored number.
 * handleError maps REST error codes to snackbars, which keep the user on the screen, or to result
 * screens. It closes the fragment with notifyFragmentDetached only when a case leaves
 * closeOnHandled true. While the countdown runs, the pin is hidden and the remaining time is
 * written into pinValue each second; the pin is shown again when the countdown ends. The timer is
 * replaced on every restart and cancelled in onDestroy.
 */
package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import au.com.velnelor.express.common.auth.service.AuthService2
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.model.Result.ResultType.FAILURE
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.onboarding.AutoAccountTokenError.ACCESS_LEVEL_ELIGIBILITY__INVALID_INPUT_FORMAT
import au.com.velnelor.express.moa.onboarding.AutoAccountTokenError.IMSI_MSISDN_GREENBOX__ACCESS_FORBIDDEN
import au.com.velnelor.express.moa.onboarding.AutoAccountTokenError.IMSI_MSISDN_GREENBOX__SERVICE_UNAVAILABLE
import au.com.velnelor.express.moa.onboarding.AutoAccountTokenError.LEGACY_USER
import au.com.velnelor.express.moa.onboarding.AutoAccountTokenError.REQUEST_QUOTA_PER_SERVICE__LIMIT_EXCEEDED
import au.com.velnelor.express.moa.onboarding.AutoAccountTokenError.REVALIDATE_ACCESS__REVALIDATION_FAILED
import au.com.velnelor.express.moa.onboarding.AutoAccountTokenError.SEND_OTP__INVALID_INPUT_FORMAT
import au.com.velnelor.express.moa.onboarding.AutoAccountTokenError.SMS_KANNEL__DELIVERY_FAILED
import au.com.velnelor.express.moa.onboarding.AutoAccountTokenError.VALIDATE_OTP__INVALID_INPUT_FORMAT
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.Error.CUSTOMER_NOT_FOUND
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.Error.INVALID_CUSTOMER
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.Error.INVALID_ONE_TIME_TOKEN
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.Error.INVALID_ONE_TIME_TOKEN_MAX
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.Error.INVALID_PLAN
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.Error.NON_VELNELOR_CUSTOMER
import au.com.velnelor.express.moa.onboarding.HeaderEnrichViewModel.Error.NO_HHE_HEADER
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import app.session.AppSession

class OtpVerificationFragment : MsisdnVerificationFragment() {

    /**
     * At most one timer runs, because startCountdown cancels the previous one before it makes a
     * new one.
     */
    private var countdownTimer: CountDownTimer? = null

    private fun startCountdown() {
        // The pin is hidden while the countdown text occupies pinValue.
        binding.isPinVisible = false
        countdownTimer?.cancel()
        // 120000 ms in total, ticking every 1000 ms.
        countdownTimer = object : CountDownTimer(120000L, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                val activity = activity
                // Ticks are skipped once the activity is gone or finishing, so the binding is not
                // touched after the host closes.
                if (activity != null && (!activity.isFinishing)) {
                    // For 95000 ms left, toMinutes gives 1 and toSeconds gives 95 - 60 = 35, so
                    // the text is "1:35". %02d pads single-digit seconds, so 65000 ms shows as
                    // "1:05".
                    binding.pinValue = String.format(
                        "%01d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )
                }
            }

            override fun onFinish() {
                val activity = activity
                if (activity != null && (!activity.isFinishing)) {
                    binding.isPinVisible = true
                }
            }
        }.start()
    }

    override fun handleError(throwable: Throwable) {
        // Every error is logged before it is classified.
        ErrorHandler.logRestError(throwable)
        // Only the invalid plan or customer case, the non-customer group and non-REST, non-timeout
        // errors leave this true, and those close the fragment at the end.
        var closeOnHandled = true
        if (throwable is RestException) {
            // Branches are tested in order and the first match wins, so a code matching several
            // groups takes the earliest one.
            if (INVALID_ONE_TIME_TOKEN.matches(throwable)
                || AutoAccountTokenError.VALIDATE_OTP__INCORRECT_OTP.code == throwable.errorCode
                || AutoAccountTokenError.VALIDATE_CHALLENGE__INCORRECT_OTP.code == throwable.errorCode
            ) {
                closeOnHandled = false
                binding.root?.let {
                    // A wrong code keeps the screen open with a hint snackbar so the user can
                    // retry.
                    SnackbarHelper.Builder(it, R.string.snack_bar_enter_sms_code_hint, 2131952187).show()
                }
            } else if (AutoAccountTokenError.VALIDATE_OTP__OTP_DISCARDED.code == throwable.errorCode
                || AutoAccountTokenError.SMS_CODE_FAILED_FOURTH_ATTEMPT.code == throwable.errorCode
                || AutoAccountTokenError.VALIDATE_CHALLENGE__NO_CHALLENGE_ENTRY.code == throwable.errorCode
            ) {
                closeOnHandled = false
                binding.root?.let {
                    // A discarded code, a fourth failed attempt or a missing challenge entry shows
                    // the max-attempts message but still stays on the screen.
                    SnackbarHelper.Builder(
                        it, R.string.snack_bar_enter_sms_code_hint, R.string.header_enrich_error_invalid_token_max
                    ).show()
                }
            } else if (AutoAccountTokenError.VALIDATE_CHALLENGE__OTP_DISCARDED.code == throwable.errorCode) {
                closeOnHandled = false
                SnackbarHelper.Builder(binding.root, R.string.snack_bar_enter_sms_code_hint, R.string.error_clear_sms).show()
            } else if (INVALID_PLAN.matches(throwable)
                || INVALID_CUSTOMER.matches(throwable)
            ) {
                // Shows the failure result and, because closeOnHandled stays true, also detaches
                // the fragment.
                showFormattedResult(
                    FAILURE, R.string.error_title_error, R.string.error_msg_unable_to_continue, AppSession.getConfigProvider().supportNumber
                )
            } else if (INVALID_ONE_TIME_TOKEN_MAX.matches(throwable)) {
                closeOnHandled = false
                binding.root?.let {
                    SnackbarHelper.Builder(it, 0, R.string.header_enrich_error_invalid_token_max).show()
                }
            } else if (NON_VELNELOR_CUSTOMER.matches(throwable)
                || NO_HHE_HEADER.matches(throwable)
                || CUSTOMER_NOT_FOUND.matches(throwable)
            ) {
                // No assignment here, so the fragment detaches after showing the cannot-continue
                // screen with the support number.
                showFragment(
                    ResultFragment.Builder<ResultFragment, Result>(FAILURE, R.string.enter_sms_code_cannot_continue_title)
                        .withContent(R.string.enter_sms_code_cannot_continue_message, AppSession.getConfigProvider().supportNumber)
                        .withContentGravity(Gravity.START)
                        .build2()
                )
            } else if (SEND_OTP__INVALID_INPUT_FORMAT.code == throwable.errorCode
                || VALIDATE_OTP__INVALID_INPUT_FORMAT.code == throwable.errorCode
                || ACCESS_LEVEL_ELIGIBILITY__INVALID_INPUT_FORMAT.code == throwable.errorCode
                || REQUEST_QUOTA_PER_SERVICE__LIMIT_EXCEEDED.code == throwable.errorCode
                || REVALIDATE_ACCESS__REVALIDATION_FAILED.code == throwable.errorCode
                || SMS_KANNEL__DELIVERY_FAILED.code == throwable.errorCode
                || IMSI_MSISDN_GREENBOX__SERVICE_UNAVAILABLE.code == throwable.errorCode
            ) {
                closeOnHandled = false
                binding.root?.let {
                    SnackbarHelper.Builder(it, 0, 2131952183).show()
                }
            } else if (LEGACY_USER.code == throwable.errorCode) {
                closeOnHandled = false
                binding.root?.let {
                    SnackbarHelper.Builder(it, 0, 2131952191).show()
                }
            } else if (IMSI_MSISDN_GREENBOX__ACCESS_FORBIDDEN.code == throwable.errorCode) {
                closeOnHandled = false
                binding.root?.let {
                    SnackbarHelper.Builder(it, 0, 2131952179).show()
                }
            } else {
                // Any other RestException is reported as an invalid number and leaves the screen
                // open.
                closeOnHandled = false
                binding.root?.let {
                    SnackbarHelper.Builder(it, 0, R.string.header_enrich_error_invalid_msisdn).show()
                }
            }
        } else if (throwable is TimeoutException) {
            // A timeout shows nothing and leaves the screen as it is.
            closeOnHandled = false
        } else {
            // Other throwables go to onError and then the fragment detaches.
            onError(throwable)
        }
        if (closeOnHandled) {
            notifyFragmentDetached()
        }
    }

    override fun sendOtp(msisdn: String) {
        // Stored so verifyPin can send the number with the code.
        this.msisdn = msisdn
        // Clears any earlier entry before a new code is requested.
        binding.pinLayout.clear()
        AuthService2.getInstance().requestPin(msisdn, createAuthCallback())
        // Every resend restarts the countdown from 2:00.
        startCountdown()
    }

    override fun verifyPin(pin: CharSequence) {
        // Hides the keyboard before the request is sent.
        AppUtils.hideKeyboard(activity)
        AuthService2.getInstance().loginWithPin(pin.toString(), createAuthCallback(), msisdn)
        // This message appears as soon as the request is made, before any reply.
        showInfo(R.string.enter_sms_code_toast_otp_verification)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no tick or finish callback runs after destruction.
        countdownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The countdown also starts on view creation; a later sendOtp restarts it.
        startCountdown()
    }

    companion object {
        /**
         * Passes the number and the launch flag as fragment arguments, in that order.
         */
        fun newInstance(msisdn: String, requestPinOnLaunch: Boolean): OtpVerificationFragment {
            return OtpVerificationFragment()
                .withArguments(msisdn, requestPinOnLaunch)
        }
    }
}
