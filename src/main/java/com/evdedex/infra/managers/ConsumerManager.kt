package com.evdedex.infra.managers

import android.content.Context

import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.callbacks.AuthCallBack
import com.evdedex.infra.callbacks.AuthStateSubscription
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.model.Consumer
import com.evdedex.infra.model.errors.AuthError
import com.evdedex.infra.network.http.requests.AuthRequest
import com.evdedex.infra.preferences.AuthPreferences

/**
 * Holds auth state and the active consumer for one brand. Reads and writes of that state lock this
 * instance.
 */
open class ConsumerManager(private val appContext: Context, private val brandId: String) {
    companion object {
        private const val TAG = "ConsumerManager"
    }

    enum class AuthState {
        NOT_AUTHENTICATED,
        AUTH_IN_PROGRESS,
        AUTHENTICATED,
        AUTH_FAILED
    }

    private val authPrefs: AuthPreferences = AuthPreferences.getInstance(appContext)

    private var authState: AuthState = AuthState.NOT_AUTHENTICATED
    private var activeConsumer: Consumer? = null
    private var activeRequest: AuthRequest? = null
    private var mostRecentError: AuthError? = null

    //multiple callers can subscribe
    private val callbacks: MutableSet<AuthCallBack> = HashSet()
    /**
     * Both sets are hash-based, so notification order is unspecified and adding the same object
     * twice keeps one entry.
     */
    private val subscriptions: MutableSet<AuthStateSubscription> = HashSet()

    init {
        // An empty brandId skips the cache lookup, so the manager starts with no active consumer.
        if (brandId.isNotEmpty()) {
            activeConsumer = authPrefs.getCachedConsumer(brandId)
        }
    }

    @Synchronized
    open fun getActiveConsumer(): Consumer? {
        return activeConsumer
    }

    fun getCurrentConsumerAuthType(brandId: String): LPAuthenticationType {
        return authPrefs.getCurrentAuthType(brandId)
    }

    @Synchronized
    open fun hasActiveConsumer(): Boolean {
        return activeConsumer != null
    }

    @Synchronized
    fun isAuthenticated(): Boolean {
        // Both must hold. A consumer restored from cache in init does not count until a login
        // succeeds or setIsAuthenticated is called.
        return authState == AuthState.AUTHENTICATED && activeConsumer != null
    }

    @Synchronized
    open fun clearDataAndShutdown() {
        // Prefs are cleared first because shutdown itself only resets in-memory state and leaves
        // the cached consumer.
        authPrefs.clearAll()
        shutdown()
    }

    fun login(authParams: LPAuthenticationParams?,
              idpDomain: String?,
              hostVersion: String?,
              certs: List<String>?,
              unAuthConnectorId: String?,
              authConnectorId: String?,
              performSteUp: Boolean,
              callback: AuthCallBack?) {
        // Cancelling, the state change, dispatch and the subscriber notice all run under one lock,
        // so two logins cannot interleave.
        synchronized(this) {
            //make sure to cancel current request if one is active
            activeRequest?.also {
                // Callers already in the set stay registered and are notified by whichever request
                // completes next.
                it.cancelAuth()
                activeRequest = null
            }

            // Captured before the change so subscribers see the real transition, e.g. AUTH_FAILED
            // to AUTH_IN_PROGRESS.
            val prevState = authState
            authState = AuthState.AUTH_IN_PROGRESS

            //add callback into list of subscribers if one was provided
            callback?.also { callbacks.add(it) }

            //inner class to handle success and fail callbacks from the auth request
            val requestCallback = object : AuthCallBack {

                /**
                 * Auth Request resulted in error. Update ConsumerManager state accordingly, reset local state, and notify client.
                 */
                override fun onAuthFailed(error: AuthError) {
                    handleAuthFailure(error, authParams)
                }

                /**
                 * Auth Request successful. Update ConsumerManager state accordingly and notify client.
                 */
                override fun onAuthSuccess(consumer: Consumer) {
                    synchronized(this@ConsumerManager) {
                        val prevConsumer = activeConsumer
                        // A swap is reported only when an earlier consumer with a non-empty id
                        // exists and differs. A first login, or a cached consumer without an id,
                        // takes the plain success path.
                        if (prevConsumer != null && !prevConsumer.consumerId.isNullOrEmpty() && prevConsumer != consumer) {
                            // Consumer from onAuthSuccess() is not equal to the active consumer
                            handleConsumerChange(consumer)
                        } else {
                            handleAuthSuccessful(consumer)
                        }
                    }
                }

                // Left empty because swaps are found from the consumer passed to onAuthSuccess.
                override fun onConsumerSwitch(oldConsumer: Consumer, newConsumer: Consumer) {
                    // Consumer changes are detected in onAuthSuccess()
                }
            }

            //create and dispatch authrequest
            AuthRequest(appContext, brandId, idpDomain, authParams, hostVersion, certs, unAuthConnectorId, authConnectorId, performSteUp, requestCallback).also {
                // Stored before authenticate() so a later login or shutdown can cancel it.
                activeRequest = it
                it.authenticate()
            }

            //notify subscribers that login() was invoked
            subscriptions.forEach { sub ->
                sub.onAuthStateChanged(prevState, authState, activeConsumer, activeConsumer)
            }
        }
    }

    /**
     * Auth Request resulted in error. Update ConsumerManager state accordingly, reset local state, and notify client.
     */
    private fun handleAuthFailure(authError: AuthError, initialAuthParams: LPAuthenticationParams?) {
        LPLog.w(TAG, "Auth failed. Reason: $authError")
        synchronized(this) {
            val prevState = authState
            val currentConsumer = activeConsumer
            // The consumer is kept only for a 401 on an AUTH login with a non-blank key. Any other
            // failure, or null params, clears it.
            val shouldKeepConsumer = initialAuthParams?.let {
                it.authType == LPAuthenticationType.AUTH &&
                    !it.authKey.isNullOrBlank() &&
                    authError.statusCode == 401
            } ?: false

            authState = AuthState.AUTH_FAILED
            activeConsumer = if (currentConsumer != null && shouldKeepConsumer) currentConsumer else null
            mostRecentError = authError
            // The cache is cleared even when the in-memory consumer is kept, so a new instance
            // starts with none.
            authPrefs.setCachedConsumer(brandId, null)

            //notify subscribers of updated state via subscription object
            subscriptions.forEach { sub ->
                sub.onAuthStateChanged(prevState, authState, currentConsumer, null)
            }

            //notify onAuthFailed callback (callback passed in login() method)
            callbacks.forEach { cb -> cb.onAuthFailed(authError) }
            // Callbacks are one-shot. Each one hears a single outcome and must be passed to login
            // again.
            callbacks.clear()
        }
    }

    /**
     * Auth Request successful. Update ConsumerManager state accordingly and notify client.
     */
    private fun handleAuthSuccessful(newConsumer: Consumer) {
        LPLog.i(TAG, "Successfully logged in ${LPLog.mask(newConsumer)}")
        synchronized(this) {
            val prevState = authState
            val prevConsumer = activeConsumer

            authState = AuthState.AUTHENTICATED
            activeConsumer = newConsumer
            mostRecentError = null
            authPrefs.setCachedConsumer(brandId, newConsumer)

            //notify subscribers of updated state via subscription object
            subscriptions.forEach { sub ->
                sub.onAuthStateChanged(prevState, authState, prevConsumer, newConsumer)
            }

            //notify onAuthSuccess callback (callback passed in login() method)
            callbacks.forEach { cb ->
                cb.onAuthSuccess(newConsumer)
            }
            callbacks.clear()
        }
    }

    /**
     * Auth Request returned a consumer different from the active one.
     *
     * Update ConsumerManager state accordingly and notify client.
     */
    private fun handleConsumerChange(newConsumer: Consumer) {
        LPLog.i(TAG, "Encountered unexpected consumerId; performing consumer swap from ${LPLog.mask(activeConsumer)} to ${LPLog.mask(newConsumer)}.")
        // Only reached from onAuthSuccess after activeConsumer was seen non-null with a non-empty
        // id. The non-null assertion on callbacks below depends on that.
        synchronized(this) {
            val prevConsumer = activeConsumer
            // Subscribers receive AUTHENTICATED as both old and new state, whatever authState was
            // before.
            authState = AuthState.AUTHENTICATED
            activeConsumer = newConsumer
            mostRecentError = null
            authPrefs.setCachedConsumer(brandId, newConsumer)

            //notify subscribers of updated state via subscription object
            subscriptions.forEach { sub ->
                sub.onAuthStateChanged(AuthState.AUTHENTICATED, AuthState.AUTHENTICATED, prevConsumer, newConsumer)
            }

            //notify onConsumerSwitch callback (callback passed in login() method)
            callbacks.forEach { cb ->
                cb.onConsumerSwitch(prevConsumer!!, newConsumer)
            }
            callbacks.clear()
        }
    }

    /**
     * Can be used to allow client to reset authentication state to "NOT_AUTHENTICATED".
     */
    @Synchronized
    fun resetAuthState() {
        // Only the state changes. The consumer and cache are kept, and no subscriber is notified.
        authState = AuthState.NOT_AUTHENTICATED
    }

    @Synchronized
    fun setIsAuthenticated() {
        // No request runs and no subscriber is notified. isAuthenticated still needs an active
        // consumer.
        authState = AuthState.AUTHENTICATED
    }

    @Synchronized
    fun shutdown() {
        activeRequest?.cancelAuth()
        activeRequest = null

        val prevState = authState
        val prevConsumer = activeConsumer

        // Only in-memory state is reset. The cached consumer in prefs remains unless
        // clearDataAndShutdown was used.
        authState = AuthState.NOT_AUTHENTICATED
        activeConsumer = null

        // Subscribers get one last notice before the set is cleared, so they must subscribe again
        // afterwards.
        subscriptions.forEach { sub ->
            sub.onAuthStateChanged(prevState, authState, prevConsumer, null)
        }

        callbacks.clear()
        subscriptions.clear()
    }

    /**
     * Allow multiple callers to register a [AuthStateSubscription] callback which will be invoked
     * when auth lifecycle event occurs.
     */
    @Synchronized
    open fun subscribeToAuthStateChanges(subscription: AuthStateSubscription) {
        subscriptions.add(subscription)
    }
}
