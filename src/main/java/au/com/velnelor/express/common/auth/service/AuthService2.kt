package au.com.velnelor.express.common.auth.service

import app.session.AppSession
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.AuthError
import au.com.velnelor.express.common.auth.AuthProgress
import au.com.velnelor.express.common.auth.account.AccountCallback
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.AutoAccountAuth.AccessLevel
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.model.GetPinRequest
import au.com.velnelor.portal.express.mobileapi.model.common.Customer
import retrofit2.Call

/**
 * Handles PIN login for a service number, choosing the token endpoint by variant.
 *
 * The MSISDN is used as the username and the PIN as the password to produce an AuthToken.
 */
abstract class AuthService2 : Auth() {

    /**
     * Callback for both account level tokens and service level customer results.
     */
    interface AuthCallback : AccountCallback, ServiceCallback<Customer>

    /**
     * Send a request to obtain PIN and and subsequently auth token by exchanging PIN for a token
     *
     * @param request that must contain a valid MSISDN along with appHash.
     * @param callback will be populated with a customer upon successful completion
     */
    private fun sendPinRequest(request: GetPinRequest, callback: AuthCallback) {
        /**
         * Progress goes REQUESTING_PIN now, then AUTHENTICATING once a PIN arrives.
         */
        callback.onProgress(AuthProgress.REQUESTING_PIN)
        /**
         * The lambda runs only when the repository yields a PIN. It then exchanges that PIN for a
         * token using the same msisdn.
         */
        repository.requestPin(requestPinCall(request), request.msisdn, callback) { pin ->
            callback.onProgress(AuthProgress.AUTHENTICATING)
            loginWithPin(pin, callback, request.msisdn)
        }
    }

    /**
     * Call to either the custom or password auth endpoint.
     *
     * The MSISDN is specified as username and PIN is specified as password.
     *
     * @param msisdn username to authenticate with
     * @param pin obtained from a call to get Pin
     * @return a Retrofit2 Call object to obtain a token
     */
    internal abstract fun requestToken(msisdn: String, pin: String): Call<AuthToken>

    /**
     * Handles authentication differently based on the access level of the token.
     *
     * @param callback to handle success/error/progress
     * @param msisdn to fetch customer
     */
    open fun handleToken(authToken: AuthToken, callback: AuthCallback, msisdn: String) {
        // Manage 2 scenarios - fetching a customer, or storing account level tokens
        when (AccessLevel.fromStatus(authToken.appScope)) {
            // AUTO_ACCOUNT tokens are stored without fetching a customer, and SERVICE_LEVEL tokens
            // fetch the customer. Any other access level does nothing, so the callback gets
            // neither a result nor an error.
            AccessLevel.AUTO_ACCOUNT -> AutoAccountAuth.getOrCreate().storeTokens(callback, authToken)
            AccessLevel.SERVICE_LEVEL -> fetchCustomer(authToken, callback, msisdn)
            else -> {}
        }
    }

    /**
     * Execute a result to perform the call to the network for a new token via PIN.
     *
     * The MSISDN is specified as username and PIN is specified as password.
     *
     * @param msisdn service number
     * @param callback handle token, progress, failure and completion
     */
    fun loginWithPin(pin: String, callback: AuthCallback, msisdn: String) {
        // The msisdn is the username and the pin the password. The subclass chooses the endpoint.
        val call = requestToken(msisdn, pin)
        Factory.enqueue(
                call,
                { authToken -> handleToken(authToken, callback, msisdn) },
                { error -> callback.onError(AuthError(error)) }
        )
    }

    /**
     * @param callback what handles receiving an SMS
     * @param msisdn as username to request SMS to
     */
    fun requestPin(
            msisdn: String,
            callback: AuthCallback
    ) {
        // The app signature is sent as appHash with the PIN request.
        val appHash = AppSession.getConfigProvider().appSignature()
        sendPinRequest(GetPinRequest(appHash, msisdn), callback)
    }

    companion object {

        /**
         * Looked up on every access rather than held.
         */
        private val repository
            get() = ServiceAuth.getInstance()

        private var instance: AuthService2? = null

        private fun setInstance(instance: AuthService2?) {
            this.instance = instance
        }

        /**
         * The variant is read only on the first call, so later config changes do not switch the
         * implementation. CHALLENGE uses the password grant, and every other variant uses the
         * custom endpoint.
         */
        fun getInstance(): AuthService2 {
            if (null == instance) {
                val variant = AppSession.getConfigProvider().getAuthVariant()
                setInstance(if (variant == Variant.CHALLENGE) PasswordAuthService() else CustomAuthService())
            }
            return instance!!
        }
    }

    /**
    * Builds the call that requests a PIN for the given request.
    */
    internal abstract fun requestPinCall(request: GetPinRequest): Call<Void>

    internal fun fetchCustomer(authToken: AuthToken, callback: ServiceCallback<Customer>, msisdn: String) {

        // Fetch the customer for the given token and msisdn on the executor.
        AppSession.getExecutor().execute {
            // A null customer skips finishLogin.
            val customer = repository.fetchCustomer(
                msisdn,
                authToken.accessToken,
                callback
            )
            customer?.let {
                // Recorded as an MSISDN login, since this path authenticates by service number and
                // PIN.
                val authType = AuthType.MSISDN
                repository.finishLogin(
                        callback,
                        authToken,
                        it,
                        authType)
            }
        }
    }
}
