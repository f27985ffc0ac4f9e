/*
 * Runs the phone-number PIN step: it reads the number and an auto-send flag from the arguments,
 * sends a one-time code, and passes the entered PIN to subclasses through sendOtp and verifyPin.
 * Subclasses decide how the code is sent and checked. Results come back through the callback built
 * by createAuthCallback. Success enables sync defaults and notifies the host through
 * onAuthenticated. Failures go through onAuthError into handleError, which maps each error to a
 * snackbar, a result screen or nothing, and then decides whether afterError runs. The msisdn field
 * is shared by the first send, resends and any later requestOtp call.
 */
package au.com.velnelor.express.moa.onboarding

import android.accounts.Account
import android.os.Bundle
import android.view.Gravity
import android.view.View
import au.com.velnelor.express.common.auth.AuthError
import au.com.velnelor.express.common.auth.AuthProgress
import au.com.velnelor.express.common.auth.service.AuthService2
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.util.PeriodicSyncSetup
import au.com.velnelor.portal.express.mobileapi.model.common.Customer
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import app.databinding.NumberPinBinding
import app.navigation.base.BaseNavFragment
import app.session.AppSession
import java.util.concurrent.TimeoutException

/**
 * Base class for msisdn PIN verification.
 */
abstract class MsisdnVerificationFragment : BaseNavFragment<Void, BlankActivityCardViewModel, NumberPinBinding>() {

    /**
     * Holds the number the last code was requested for. It stays empty when no number argument was
     * passed, and requestOtp overwrites it so a resend targets the latest number.
     */
    protected var msisdn: String = ""

    override fun getLayoutResId() = R.layout.fragment_port_in_pin

    override fun getMessageId() = R.string.old_visitor_pin_title

    abstract fun sendOtp(msisdn: String)
    abstract fun verifyPin(pin: CharSequence)

    override fun getLayoutId() = R.string.screen_name_msisdn_verification

    override fun getDefaultMessage() = R.string.error_auth_auth_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FIRST carries the number and SECOND a Boolean flag. A missing or false flag opens the
        // screen without sending a code; only an explicit true sends one at once.
        msisdn = getSerializableArgument<String>(DataView.Arg.FIRST) ?: ""
        if (getSerializableArgument<Boolean>(DataView.Arg.SECOND) == true) {
            requestOtp(msisdn)
        }

        with(binding) {
            // The PIN view calls back once the PIN is complete. Tapping the error text acts as the
            // resend action.
            pinLayout.setCompleteListener(::onPinEntered)
            errorText.setOnClickListener(::onResendClicked)
        }
    }

    /**
     * The keyboard is hidden and the validating message shown before the subclass checks the PIN,
     * so the user sees progress while verifyPin runs.
     */
    private fun onPinEntered(pin: String) {
        AppUtils.hideKeyboard(activity)
        showInfo(R.string.not_you_validating)
        verifyPin(pin)
    }

    /**
     * The number is stored before sending so a later resend reuses it. The PIN field is cleared so
     * digits typed for an old code are not kept.
     */
    protected fun requestOtp(msisdn: String) {
        this.msisdn = msisdn
        binding.pinLayout.clear()
        sendOtp(msisdn)
    }

    private fun onResendClicked(view: View) {
        BaseAnalytics.logEventWithValues(R.string.analytics_action,
                R.string.analytics_unlock_option_screen_name,
                R.string.analytics_resending_pin)
        // Resend reuses the stored number, which is empty if the screen opened without one.
        requestOtp(msisdn)
    }

    /**
     * Dialogs are dismissed and the PIN cleared on every auth error. A null error, or one without
     * a throwable, stops there, so handleError and afterError do not run; the linked-account
     * callbacks below end this way.
     */
    fun onAuthError(authError: AuthError?) {
        dismissDialogs()
        binding.pinLayout.clear()

        authError?.throwable?.let { handleError(it) }

    }

    /** Tells the host that the number is verified. */
    protected open fun onAuthenticated() = notifyWindowAttached()

    /** Tells the host that verification ended in an error this screen does not recover from. */
    protected open fun afterError() = notifyFragmentDetached()

    /**
     * afterError runs only for the ineligible plan or customer result, the non-Velnelor result,
     * LEGACY_USER, and non-REST, non-timeout throwables (after onError). Snackbar cases and
     * timeouts skip it.
     */
    open fun handleError(throwable: Throwable) {
        // Every throwable is passed to the REST error logger before the branch is chosen,
        // including timeouts and non-REST errors.
        ErrorHandler.logRestError(throwable)

        // Each branch that shows its own feedback clears this flag. Only the branches that leave
        // it true hand control back to the host.
        var runAfterError = true

        when (throwable) {
            is RestException -> {
                // The first matching condition wins, so a RestException that matches several
                // checks gets the earliest one. For example, INVALID_ONE_TIME_TOKEN is checked
                // before the numeric error codes.
                when {
                    HeaderEnrichViewModel.Error.INVALID_ONE_TIME_TOKEN.matches(throwable) -> {
                        runAfterError = false
                        // Show Snack Bar error
                        SnackbarHelper.Builder(binding.root, R.string.login_pin_failed, R.string.login_pin_incorrect).show()
                    }
                    AutoAccountTokenError.VALIDATE_OTP__INCORRECT_OTP.code == throwable.errorCode
                        || AutoAccountTokenError.VALIDATE_CHALLENGE__INCORRECT_OTP.code == throwable.errorCode -> {
                        runAfterError = false
                        // Show Snack Bar error
                        SnackbarHelper.Builder(binding.root, R.string.login_pin_failed, R.string.login_pin_incorrect).show()
                    }
                    AutoAccountTokenError.VALIDATE_OTP__OTP_DISCARDED.code == throwable.errorCode
                        || AutoAccountTokenError.SMS_CODE_FAILED_FOURTH_ATTEMPT.code == throwable.errorCode
                        || AutoAccountTokenError.VALIDATE_CHALLENGE__NO_CHALLENGE_ENTRY.code == throwable.errorCode -> {
                        runAfterError = false
                        // Show Snack Bar error
                        SnackbarHelper.Builder(binding.root, R.string.login_pin_failed, R.string.msisdn_invalid_pin).show()
                    }
                    AutoAccountTokenError.VALIDATE_CHALLENGE__OTP_DISCARDED.code == throwable.errorCode -> {
                        runAfterError = false
                        // Show Snack Bar error
                        SnackbarHelper.Builder(binding.root, R.string.login_pin_failed, R.string.login_pin_expired).show()
                    }
                    HeaderEnrichViewModel.Error.INVALID_PLAN.matches(throwable)
                        || HeaderEnrichViewModel.Error.INVALID_CUSTOMER.matches(throwable) -> {
                        // Shows a failure result with the configured support number. The flag
                        // stays true, so afterError follows.
                        showFormattedResult(Result.ResultType.FAILURE, R.string.login_failed, R.string.ineligible_custchar_error, AppSession.getConfigProvider().supportNumber)
                    }
                    HeaderEnrichViewModel.Error.INVALID_ONE_TIME_TOKEN_MAX.matches(throwable) -> {
                        runAfterError = false
                        // Show Snackbar Error
                        SnackbarHelper.Builder(binding.root, 0, R.string.msisdn_invalid_pin).show()
                    }
                    HeaderEnrichViewModel.Error.DUPLICATE_CUSTOMER.matches(throwable) -> {
                        runAfterError = false
                        // The duplicate-customer message is logged to analytics as a displayed
                        // toaster before the snackbar appears.
                        BaseAnalytics.logError(FAPAnalyticsParams.ErrorType.DISPLAYED_TOASTER, null, null, AppUtils.getStringRes(R.string.login_duplicate_customer_error))
                        SnackbarHelper.Builder(binding.root, R.string.login_error, R.string.login_duplicate_customer_error).show()
                    }
                    HeaderEnrichViewModel.Error.NON_VELNELOR_CUSTOMER.matches(throwable)
                        || HeaderEnrichViewModel.Error.NO_HHE_HEADER.matches(throwable)
                        || HeaderEnrichViewModel.Error.CUSTOMER_NOT_FOUND.matches(throwable) -> {
                        // Shows a start-aligned failure screen that includes the support number.
                        // The flag stays true, so afterError runs after the screen is shown.
                        val resultFragment = ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, R.string.login_non_velnelor_mobile_header)
                            .withContent(R.string.login_non_velnelor_mobile_body, AppSession.getConfigProvider().supportNumber)
                            .withContentGravity(Gravity.START)
                        showFragment(resultFragment.build2())
                    }
                    AutoAccountTokenError.SEND_OTP__INVALID_INPUT_FORMAT.code == throwable.errorCode
                        || AutoAccountTokenError.VALIDATE_OTP__INVALID_INPUT_FORMAT.code == throwable.errorCode
                        || AutoAccountTokenError.ACCESS_LEVEL_ELIGIBILITY__INVALID_INPUT_FORMAT.code == throwable.errorCode -> {
                        runAfterError = false
                        // Show snackbar error
                        SnackbarHelper.Builder(binding.root, 0, R.string.login_unavailable).show()
                    }
                    AutoAccountTokenError.REQUEST_QUOTA_PER_SERVICE__LIMIT_EXCEEDED.code == throwable.errorCode
                        || AutoAccountTokenError.REVALIDATE_ACCESS__REVALIDATION_FAILED.code == throwable.errorCode
                        || AutoAccountTokenError.SMS_KANNEL__DELIVERY_FAILED.code == throwable.errorCode
                        || AutoAccountTokenError.IMSI_MSISDN_GREENBOX__SERVICE_UNAVAILABLE.code == throwable.errorCode -> {
                        runAfterError = false
                        // Show snackbar error
                        SnackbarHelper.Builder(binding.root, 0, R.string.login_unavailable).show()
                    }
                    AutoAccountTokenError.IMSI_MSISDN_GREENBOX__ACCESS_FORBIDDEN.code == throwable.errorCode -> {
                        runAfterError = false
                        // Show snackbar error
                        SnackbarHelper.Builder(binding.root, 0, R.string.login_suspended).show()
                    }
                    // Shows nothing, but runAfterError stays true, so the host's afterError still
                    // runs.
                    AutoAccountTokenError.LEGACY_USER.code == throwable.errorCode -> {
                        // No snackbar for legacy users
                    }
                    else -> {
                        // Any REST error code not listed above gets the generic login error
                        // snackbar and stays on this screen.
                        runAfterError = false
                        // Show snackbar error
                        SnackbarHelper.Builder(binding.root, 0, R.string.login_error_message).show()
                    }
                }

            }
            is TimeoutException -> runAfterError = false
            else -> onError(throwable)
        }

        if (runAfterError) {
            afterError()
        }
    }

    /**
     * Maps AuthService2 events onto this fragment. Profile events reuse the success and error
     * paths. Authentication, progress and login-complete events are ignored.
     */
    open fun createAuthCallback(): AuthService2.AuthCallback {
        return object : AuthService2.AuthCallback {
            override fun onSuccess(customer: Customer?) {
                // Sync defaults are enabled and dialogs dismissed before the host is told, so both
                // are done before onAuthenticated runs.
                PeriodicSyncSetup.enableSyncDefaults()
                dismissDialogs()
                // The qualifier makes the call reach the fragment's no-argument onAuthenticated.
                // The callback has its own onAuthenticated(account, token).
                this@MsisdnVerificationFragment.onAuthenticated()
            }

            override fun onError(error: AuthError?) {
                this@MsisdnVerificationFragment.onAuthError(error)
            }

            override fun onProfileLoaded(profile: MultiServiceProfile?) {
                // A loaded profile is treated as success with no customer: sync defaults are
                // enabled, dialogs dismissed and onAuthenticated called.
                onSuccess(null)
            }

            override fun onProfileError(throwable: Throwable) {
                // Wraps the throwable so it flows through onAuthError and handleError like any
                // other auth failure.
                onError(AuthError(throwable))
            }

            override fun onAuthenticated(account: Account?, token: AuthToken?) = Unit
            override fun onNoLinkedAccounts() {
                // Calls onError with null, so only dialogs are dismissed and the PIN cleared; no
                // message is shown and afterError does not run.
                onError(null)
            }

            override fun onLinkedAccountsFound() {
                // Handled the same way as no linked accounts: a null error that clears the screen
                // without a message.
                onError(null)
            }

            override fun onAuthError(error: AuthError?) {
                onError(error)
            }

            override fun onProgress(progress: AuthProgress?) = Unit
            override fun onLoginComplete(account: Account?, token: AuthToken?) = Unit
        }
    }
}
