/*
 * Exposes the SDK's static entry points. Each one forwards to the Messaging controller from
 * MessagingFactory and records an analytics event. initialize must run first: it stores the brand
 * and app ids and starts monitoring for the brand. getConversationFragment and reconnect read the
 * stored brand, and the analytics of setCallback and setIsDebuggable do too. These two entry
 * points check both the stored brand and the controller's isInitialized flag, and return without
 * acting when either check fails. logOut and registerLPPusher take their brand and app ids as
 * arguments instead.
 */
package com.evdedex.messaging.sdk.api

import android.content.Context
import com.evdedex.api.EvdeDexCallback
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.ICallback
import com.evdedex.infra.InitEvdeDexProperties
import com.evdedex.infra.PushType
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.analytics.LPAPIVersion
import com.evdedex.infra.analytics.support.LPAnalyticsFacadeWrapper
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.callbacks.InitEvdeDexCallBack
import com.evdedex.infra.callbacks.LogoutEvdeDexCallBack
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.messaging_ui.fragment.ConversationFragment
import com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener
import com.evdedex.infra.statemachine.InitProcess
import com.evdedex.infra.statemachine.LogoutProcess
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.MessagingFactory
import com.evdedex.messaging.MessagingInitData
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring

/**
 * The messaging SDK's public API: initialise it for a brand, open the conversation screen, hear
 * its events, register for push messages, reconnect with a fresh token and log out.
 */
object EvdeDex {
    private const val TAG = "EvdeDex"
    /**
     * Set by initialize once the brand id is non-empty; null until then, which
     * getConversationFragment and reconnect treat as not initialised.
     */
    private var brandId: String? = null
    private var appId: String? = null

    /**
     * Looked up from the factory on every access, so each call reaches whichever controller the
     * factory holds at that moment.
     */
    private val controller: Messaging get() = MessagingFactory.getInstance().controller
    private val analytics get() = LPAnalyticsFacadeWrapper.instance

    /** Initialises the SDK for the brand and app of [properties]; their callback hears the outcome. */
    @JvmStatic
    fun initialize(context: Context, properties: InitEvdeDexProperties) {
        // Taken before any work, so both init analytics events measure from this call.
        val start = System.currentTimeMillis()
        val callback = properties.initCallback
        val brand = properties.brandId
        // A null or empty brand fails at once through the callback, leaving the stored ids and the
        // controller untouched. Without a callback, nothing is reported.
        if (brand.isNullOrEmpty()) {
            callback?.onInitFailed(IllegalArgumentException("brandId is empty"))
            return
        }
        // Stored before controller.init, so they stay set even if init later fails.
        brandId = brand
        appId = properties.appId
        // A null monitoringInitParams passes a null install id, which getEngagement later rejects
        // as not initialised.
        EvdedexMonitoring.initMonitoring(brand, properties.monitoringInitParams?.appInstallId)
        // The controller drives the init process: it asks getInitCallback where to report, and
        // init() here hands the caller's context to initMaskedMessage.
        controller.init(context, MessagingInitData(brand, properties.appId), object : InitProcess() {
            override fun getInitCallback(): InitEvdeDexCallBack = object : InitEvdeDexCallBack {
                // Both outcomes are tracked with the start time before being forwarded; a failure
                // also records the exception text.
                override fun onInitSucceed() {
                    analytics.trackInit(LPAPIVersion.EVDEDEX, start, null)
                    callback?.onInitSucceed()
                }

                override fun onInitFailed(exception: Exception) {
                    analytics.trackInit(LPAPIVersion.EVDEDEX, start, exception.toString())
                    callback?.onInitFailed(exception)
                }
            }

            override fun init() = controller.initMaskedMessage(context)
        })
    }

    @JvmStatic
    fun setCallback(callback: EvdeDexCallback) {
        controller.setCallback(callback)
        analytics.trackCallback(brandId, true, null, true)
    }

    /**
     * The conversation screen of the initialised brand, signed in with [authParams] and shown as
     * [params] say; null before the SDK is initialised.
     */
    @JvmStatic
    fun getConversationFragment(authParams: LPAuthenticationParams, params: ConversationViewParams): ConversationFragment? {
        // Copied into a local, so the null check and the later uses see one value.
        val brand = brandId
        if (brand == null || !controller.isInitialized) {
            analytics.trackDisplayConversation(LPAPIVersion.EVDEDEX, authParams, params.campaignInfo != null, true, "not initialized")
            return null
        }
        // Set before the fragment is made, so code reading controller.conversationViewParams, such
        // as the campaign welcome message, sees them. A null accounts controller skips the sign-in
        // step silently.
        controller.setConversationViewParams(params)
        controller.mAccountsController?.setLPAuthenticationParams(brand, authParams)
        analytics.trackDisplayConversation(LPAPIVersion.EVDEDEX, authParams, params.campaignInfo != null, true, null)
        return ConversationFragment.newInstance(brand, authParams)
    }

    @JvmStatic
    fun registerLPPusher(brandId: String, appId: String?, pushToken: String?, authParams: LPAuthenticationParams?, callback: ICallback<Void?, Exception>?) {
        // Push is always registered as FCM. The analytics flag records whether a non-empty token
        // was given, while the token goes to the controller as passed.
        analytics.trackRegisterLPPusher(LPAPIVersion.EVDEDEX, brandId, PushType.FCM, authParams, !pushToken.isNullOrEmpty(), null)
        controller.registerPusher(brandId, appId, pushToken, PushType.FCM, authParams, callback)
    }

    /** Signs the consumer in again with [authParams] (e.g. a refreshed token) and reconnects. */
    @JvmStatic
    fun reconnect(authParams: LPAuthenticationParams) {
        val brand = brandId
        if (brand == null || !controller.isInitialized) {
            // The attempt is still tracked, with a brand that may be null.
            analytics.trackReconnect(LPAPIVersion.EVDEDEX, brand, authParams, "not initialized")
            LPLog.w(TAG, "reconnect: not initialized")
            return
        }
        analytics.trackReconnect(LPAPIVersion.EVDEDEX, brand, authParams, null)
        controller.reconnect(brand, authParams)
    }

    /**
     * Logs the consumer out: unregisters push, closes the connection and deletes the
     * conversations, messages and settings of the SDK. Without network the logout fails and
     * nothing is deleted.
     */
    @JvmStatic
    fun logOut(context: Context, brandId: String, appId: String?, callback: LogoutEvdeDexCallback) {
        // Does not check the stored brand or isInitialized, and uses the brand and app given here.
        // Of the LogoutProcess hooks, only the callback does work. preLogout and shutDownForLogout
        // report completion at once, so the controller moves straight on.
        val start = System.currentTimeMillis()
        controller.logout(context, MessagingInitData(brandId, appId), false, PushUnregisterType.ALL, object : LogoutProcess() {
            override fun initForLogout() = Unit

            override fun getLogoutCallback(): LogoutEvdeDexCallBack = object : LogoutEvdeDexCallBack {
                override fun onLogoutSucceed() {
                    // The analytics flag records whether an app id was given; both outcomes pass
                    // the same start time and unregister type.
                    analytics.trackLogout(LPAPIVersion.EVDEDEX, brandId, start, appId != null, false, PushUnregisterType.ALL, null)
                    callback.onLogoutSucceed()
                }

                override fun onLogoutFailed() {
                    analytics.trackLogout(LPAPIVersion.EVDEDEX, brandId, start, appId != null, false, PushUnregisterType.ALL, "failed")
                    callback.onLogoutFailed()
                }
            }

            override fun preLogout(listener: PreLogoutCompletionListener) = listener.preLogoutCompleted()

            override fun shutDownForLogout(listener: ShutDownCompletionListener) = listener.shutDownCompleted()

            override fun logout() = Unit
        })
    }

    @JvmStatic
    fun setIsDebuggable(isDebuggable: Boolean) {
        // Tracked with the stored brand, which is null before initialize.
        LPLog.setDebuggable(isDebuggable)
        analytics.trackIsDebuggable(brandId, isDebuggable)
    }
}
