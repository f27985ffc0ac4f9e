/*
 * Listener interfaces for authentication results, changes of the consumer's auth state,
 * initialisation and logout.
 */
package com.evdedex.infra.callbacks

import com.evdedex.infra.managers.ConsumerManager
import com.evdedex.infra.model.Consumer
import com.evdedex.infra.model.errors.AuthError

interface AuthCallBack {
    fun onAuthFailed(error: AuthError)
    fun onAuthSuccess(consumer: Consumer)
    /**
     * Gets both consumers, so a listener can tell whose data it held before the switch.
     */
    fun onConsumerSwitch(oldConsumer: Consumer, newConsumer: Consumer)
}

interface AuthStateSubscription {
    /**
     * Each consumer is nullable, so either side of a transition may have no consumer.
     */
    fun onAuthStateChanged(
        oldState: ConsumerManager.AuthState, newState: ConsumerManager.AuthState,
        oldConsumer: Consumer?, newConsumer: Consumer?
    )
}

/** Outcome of the SDK's initialisation. */
interface InitEvdeDexCallBack {
    fun onInitSucceed()
    fun onInitFailed(exception: Exception)
}

/** Outcome of a logout. */
interface LogoutEvdeDexCallBack {
    fun onLogoutSucceed()
    fun onLogoutFailed()
}
