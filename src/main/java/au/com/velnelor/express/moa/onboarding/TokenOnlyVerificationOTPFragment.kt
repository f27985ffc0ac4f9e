/*
 * Runs the MSISDN verification flow against the token name passed in navigation arguments. When
 * the view is created, it observes NetworkStateMonitor. If the user is authenticated, password
 * auto-login is set and the network is a sandbox, it auto-logs in; otherwise it requests an OTP
 * for the service id. Both callback objects close the host activity when login completes and send
 * failures to the fragment's onAuthError. Progress and profile-loaded events are ignored.
 */
package au.com.velnelor.express.moa.onboarding

import android.accounts.Account
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.auth.AuthError
import au.com.velnelor.express.common.auth.AuthProgress
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.service.AuthService2
import au.com.velnelor.express.common.auth.service.ServiceAuth2
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.portal.express.mobileapi.model.common.Customer
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import network.NetworkState

class TokenOnlyVerificationOTPFragment : MsisdnVerificationFragment() {

    /**
     * Supplies tokenName and serviceId through the navArgs delegate.
     */
    private val args: TokenOnlyVerificationOTPFragmentArgs by navArgs()

    /**
     * Builds a new callback on each call, so sendOtp and verifyPin each get their own instance.
     */
    override fun createAuthCallback(): AuthService2.AuthCallback {
        return object : AuthService2.AuthCallback {
            override fun onLoginComplete(account: Account, authToken: AuthToken) {
                finishFragment()
            }

            override fun onAuthenticated(account: Account, token: AuthToken) {
                finishFragment()
            }

            override fun onError(error: AuthError?) {
                // The qualified this is needed because the callback's own onAuthError calls
                // onError; an unqualified call here would recurse between the two.
                this@TokenOnlyVerificationOTPFragment.onAuthError(error)
            }

            /**
             * Both linked-account outcomes end in onError with a null error, which reaches the
             * fragment's onAuthError.
             */
            override fun onNoLinkedAccounts() {
                onError(null)
            }

            override fun onLinkedAccountsFound() {
                onError(null)
            }

            override fun onProfileLoaded(profile: MultiServiceProfile) {
                // No op
            }

            override fun onProfileError(throwable: Throwable) {
                // Wraps the throwable so profile failures follow the same AuthError path.
                onError(AuthError(throwable))
            }

            override fun onProgress(progress: AuthProgress) {
                // No op
            }

            override fun onAuthError(error: AuthError?) {
                onError(error)
            }

            override fun onSuccess(data: Customer) {
                // No op
            }
        }
    }

    override fun sendOtp(msisdn: String) {
        ServiceAuth2.requestServicePin(msisdn, args.tokenName, createAuthCallback())
    }

    override fun verifyPin(pin: CharSequence) {
        // msisdn is the base class's number, used with the entered PIN and the token name.
        ServiceAuth2.loginWithPin(pin.toString(), args.tokenName, createAuthCallback(), msisdn)
    }

    fun createAutoAccountCallback(): AutoAccountAuth.Callback {
        return object : AutoAccountAuth.Callback {
            override fun onKeysError(throwable: Throwable) {
                reportError(throwable)
            }

            override fun onProfileLoaded(profile: MultiServiceProfile) {
                // No op
            }

            override fun onNoLinkedAccounts() {
                reportError(null)
            }

            override fun onLinkedAccountsFound() {
                reportError(null)
            }

            override fun onProfileError(throwable: Throwable) {
                reportError(throwable)
            }

            override fun onTokenError(throwable: Throwable) {
                reportError(throwable)
            }

            override fun onSessionError(throwable: Throwable) {
                reportError(throwable)
            }

            override fun onLoginComplete(account: Account, token: AuthToken) {
                finishFragment()
            }

            override fun onProgress(progress: AutoAccountAuth.Callback.Progress) {
                // No op
            }

            override fun onAuthError(error: AuthError?) {
                reportError(error)
            }

            /**
             * Every failure in this callback funnels here and is wrapped in AuthError, even when
             * null. The qualifier reaches the fragment, because the callback's own onAuthError
             * calls reportError.
             */
            private fun reportError(throwable: Throwable?) {
                this@TokenOnlyVerificationOTPFragment.onAuthError(AuthError(throwable))
            }
        }
    }


    private fun finishFragment() {
        // When the fragment is detached, activity is null and nothing closes.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission is destructured into two booleans and re-evaluated, so a later emission
        // can start another login or OTP request.
        NetworkStateMonitor.observe(viewLifecycleOwner) { (isAuthenticated, passwordAutoLogin) ->
            when {
                // All three must be true; for example, authenticated with auto-login outside the
                // sandbox falls through to requestOtp.
                isAuthenticated && passwordAutoLogin && NetworkState.isInSandboxNetwork() -> {

                    ServiceAuth2.autoLogin(
                        args.tokenName,
                        createAutoAccountCallback()
                    )
                }

                else -> requestOtp(args.serviceId)
            }
        }
    }
}
