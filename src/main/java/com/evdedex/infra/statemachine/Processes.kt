package com.evdedex.infra.statemachine

import com.evdedex.infra.callbacks.InitEvdeDexCallBack
import com.evdedex.infra.callbacks.LogoutEvdeDexCallBack
import com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener

/** The steps a module adds to the SDK's initialisation. */
abstract class InitProcess {
    abstract fun getInitCallback(): InitEvdeDexCallBack?
    abstract fun init()
}

/**
 * The steps a module adds to a logout, run in this order: initForLogout, preLogout,
 * shutDownForLogout, logout.
 */
abstract class LogoutProcess {
    abstract fun initForLogout()
    abstract fun getLogoutCallback(): LogoutEvdeDexCallBack?
    abstract fun preLogout(listener: PreLogoutCompletionListener)
    abstract fun shutDownForLogout(listener: ShutDownCompletionListener)
    abstract fun logout()
}
