package au.com.velnelor.express.moa.onboarding

import android.accounts.Account
import au.com.velnelor.express.common.auth.AuthError
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile

/**
 * View model of the welcome screen that runs the automatic account authentication.
 */
class WelcomeViewModel : BaseViewModel<Void>() {
    /**
     * Includes the two login choices set by the fragment, MOBILE_NUMBER and MY_ACCOUNT_LOGIN,
     * alongside the progress and error steps of authentication.
     */
    enum class AutoAccountState {
        KEY_CREATED,
        KEY_ERROR,
        MOBILE_NUMBER,
        MY_ACCOUNT_LOGIN,
        SERVICE_TOKEN_RECEIVED,
        SESSION_ERROR,
        SESSION_RECEIVED,
        TOKEN_ERROR,
        TOKEN_ERROR_HEADER_ISSUE,
        TOKEN_ERROR_LEGACY,
        TOKEN_RECEIVED,
    }

    /**
     * complete receives TOKEN_RECEIVED, SERVICE_TOKEN_RECEIVED, SESSION_ERROR and the legacy and
     * header token errors. Other failures go to postError instead, so complete is not called for
     * them.
     */
    fun startAutoAccount(complete: (AutoAccountState) -> Unit) {
        // The current state.
        var state = AutoAccountState.SERVICE_TOKEN_RECEIVED
        showLoading(2131956327)

        AutoAccountAuth.getOrCreate().authenticate(object : AutoAccountAuth.Callback {
            override fun onNoLinkedAccounts() {
                // Required by interface.
            }

            override fun onProgress(progress: AutoAccountAuth.Callback.Progress) {
                // Update current state.
                state = when (progress) {
                    AutoAccountAuth.Callback.Progress.KEYS_CREATED -> AutoAccountState.KEY_CREATED
                    AutoAccountAuth.Callback.Progress.SESSION_RECEIVED -> AutoAccountState.SESSION_RECEIVED
                    AutoAccountAuth.Callback.Progress.TOKENS_RECEIVED -> AutoAccountState.TOKEN_RECEIVED
                    AutoAccountAuth.Callback.Progress.SERVICE_AUTH_COMPLETED ->
                        AutoAccountState.SERVICE_TOKEN_RECEIVED
                }

                // Only completes by auth token status.
                if (state == AutoAccountState.TOKEN_RECEIVED ||
                    state == AutoAccountState.SERVICE_TOKEN_RECEIVED
                ) {
                    // Hide the loading indicator.
                    hideLoading()
                    // Return current State.
                    complete(state)
                }
            }

            // Only records the state. The loading indicator stays and completion depends on later
            // callbacks.
            override fun onKeysError(t: Throwable) {
                state = AutoAccountState.KEY_ERROR
            }

            override fun onSessionError(t: Throwable) {
                ErrorHandler.logRestError(t)
                // Hide the loading indicator.
                hideLoading()
                state = AutoAccountState.SESSION_ERROR
                // Mark the auto account flow as failed.
                OnboardingUtil.setAutoAccountFailed(true)
                // Return current State.
                complete(state)
            }

            override fun onTokenError(t: Throwable) {
                // Get exact error state.
                state = (t as? RestException)?.run {
                    ErrorHandler.logRestError(this)
                    when (errorCode) {
                        // user is legacy case.
                        AutoAccountTokenError.LEGACY_USER.code -> AutoAccountState.TOKEN_ERROR_LEGACY
                        // x-msisdn header issue case.
                        AutoAccountTokenError.MSISDN_HEADER_MISSING.code -> AutoAccountState.TOKEN_ERROR_HEADER_ISSUE
                        // default error case
                        else -> AutoAccountState.TOKEN_ERROR
                    }
                    // If it's not a RestException, then return default state.
                } ?: AutoAccountState.TOKEN_ERROR
                // A generic token error is posted as an error rather than returned. The legacy and
                // missing-header cases are handed back so the screen can route them itself.
                if (state == AutoAccountState.TOKEN_ERROR) {
                    // Post default error.
                    postError(t)
                    // Return the different error type.
                } else {
                    // Hide the loading indicator.
                    hideLoading()
                    complete(state)
                }
            }

            override fun onAuthError(error: AuthError?) {
                // error may be null, in which case a null throwable is passed on.
                postError(error?.throwable)
            }

            override fun onLoginComplete(
                account: Account?,
                token: AuthToken?
            ) {
                // Required by interface.
            }

            override fun onProfileLoaded(profile: MultiServiceProfile?) {
                // Required by interface.
            }

            override fun onLinkedAccountsFound() {
                // Required by interface.
            }

            override fun onProfileError(t: Throwable?) {
                postError(t)
            }
        })
    }
}
