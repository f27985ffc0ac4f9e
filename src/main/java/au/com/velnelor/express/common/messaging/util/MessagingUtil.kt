/*
 * Drives the EvdeDex SDK for the whole process: switchMode records the mode, logs out first when
 * needed, and then starts initialization. EvdeDexInitCallback receives the outcome, starts push
 * registration by mode (with a fetched JWT for AUTH, without one otherwise) and calls
 * completeInitialization. The initialized flag and pendingCallbacks link this to whenInitialized:
 * logOutEvdeDex clears the flag so callers queue, and completion sets it and flushes the queue.
 */
package au.com.velnelor.express.common.messaging.util

import app.logging.DeviceUtils
import app.logging.Logger
import app.session.AppSession
import app.session.StringIds
import au.com.velnelor.express.common.messaging.MessagingButtonVisibility
import au.com.velnelor.express.common.messaging.Mode
import au.com.velnelor.express.common.messaging.model.LPAuthToken
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.Pref
import com.evdedex.infra.ICallback
import com.evdedex.infra.InitEvdeDexProperties
import com.evdedex.infra.MonitoringInitParams
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.callbacks.InitEvdeDexCallBack
import com.evdedex.messaging.sdk.api.EvdeDex
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback
import kotlin.jvm.JvmStatic

/**
 * Process-wide holder for EvdeDex setup, logout, push registration, and callbacks waiting on
 * initialization.
 */
object MessagingUtil {

    /**
     * Set to true once init has finished, whether it succeeded or failed, so it means done rather
     * than working; logOutEvdeDex resets it to false.
     */
    private var initialized = false
    private var cachedLabelRes: Int? = null
    /**
     * Callbacks waiting for the next init outcome; each one runs once, and then the list is
     * emptied.
     */
    private val pendingCallbacks = mutableListOf<(success: Boolean) -> Unit>()

    @JvmStatic
    val visibilityLabel: Int
        get() {
            // Computed only on the first read, so a later change to messagingButtonVisibility does
            // not change the label returned.
            if (cachedLabelRes == null) {
                cachedLabelRes = if (AppSession.getConfigProvider().createHelper().messagingButtonVisibility == MessagingButtonVisibility.INVISIBLE.getValue()) StringIds.messagingLabelInvisible else StringIds.messagingLabelDefault
            }
            return cachedLabelRes!!
        }


    @JvmStatic
    fun getQueueTypeLabel(messagingTopic: MessagingQueueType?): Int {
        // This default covers null and any queue without a branch, so CAMPAIGN, both FINANCIAL
        // queues and FIXI_TECHNICAL all return messagingLabelDefault.
        var title = StringIds.messagingLabelDefault
        if (messagingTopic == MessagingQueueType.FIXED_GENERAL) {
            title = StringIds.queueTitleFixedGeneral
        } else if (messagingTopic == MessagingQueueType.FIXED_SALES) {
            title = StringIds.queueTitleFixedSales
        } else if (messagingTopic == MessagingQueueType.FIXED_TECHNICAL) {
            title = StringIds.queueTitleFixedTechnical
        } else if (messagingTopic == MessagingQueueType.FIXED_TRACK_ORDER) {
            title = StringIds.queueTitleFixedTrackOrder
        } else if (messagingTopic == MessagingQueueType.MOBILE_GENERAL) {
            title = StringIds.queueTitleMobileGeneral
        } else if (messagingTopic == MessagingQueueType.MOBILE_SALES) {
            title = StringIds.queueTitleMobileSales
        } else if (messagingTopic == MessagingQueueType.MOBILE_TECHNICAL) {
            title = StringIds.queueTitleMobileTechnical
        } else if (messagingTopic == MessagingQueueType.MOBILE_TRACK_ORDER) {
            title = StringIds.queueTitleMobileTrackOrder
        }
        return title
    }


    @JvmStatic
    fun switchMode(mode: Mode) {
        // Log out first when the mode changed or the previous logout failed
        val switchMode = mode.name != Pref.getString(Pref.GeneralKey.MESSAGING_MODE) || Pref.getBoolean(Pref.GeneralKey.MESSAGING_LOGOUT_FAILED)
        // Stored before logout and init run, so EvdeDexInitCallback reads the new mode when it
        // picks a push registration path.
        Pref.setString(Pref.GeneralKey.MESSAGING_MODE, mode.name)

        // Example: a stored mode of AUTH, a new mode of AUTH and a failed last logout give true,
        // so the SDK logs out again. The logout callback runs on failure as well as success, so
        // init always follows.
        if (switchMode) {
            logOutEvdeDex {
                intializeEvdeDex()
            }
        } else {
            intializeEvdeDex()
        }
    }

    /**
     * The outcome arrives through EvdeDexInitCallback, which sets initialized and flushes the
     * pending callbacks.
     */
    private fun intializeEvdeDex() {
        // A fresh EvdeDexInitCallback is passed on each call, and the brand id, app id and install
        // id are all read from the config provider at call time.
        val params = MonitoringInitParams(AppSession.getConfigProvider().evdeDexAppInstallId())
        EvdeDex.initialize(AppSession.getContext(), InitEvdeDexProperties(AppSession.getConfigProvider().evdeDexBrandId(), AppSession.getConfigProvider().evdeDexAppId(), params, EvdeDexInitCallback())
        )
    }

    @JvmStatic
    fun logOutEvdeDex(callback: () -> Unit) {
        // Cleared before logging out, so whenInitialized calls made during the logout and the
        // following init wait for that init's outcome.
        initialized = false
        EvdeDex.logOut(AppSession.getContext(), AppSession.getConfigProvider().evdeDexBrandId(), AppSession.getConfigProvider().evdeDexAppId(),
            object : LogoutEvdeDexCallback {
                override fun onLogoutFailed() {
                    // Persisting the failure makes the next switchMode log out again even when the
                    // mode is unchanged; the callback then continues just as it does on success.
                    Pref.setBoolean(Pref.GeneralKey.MESSAGING_LOGOUT_FAILED, true)
                    BaseAnalytics.logEventWithLabel(StringIds.analyticsCategoryEvdeDexError, StringIds.analyticsActionLogoutFailed, "EvdeDex logout failure")
                    callback.invoke()
                }

                override fun onLogoutSucceed() {
                    // Cleared so that a later switchMode with the same mode skips logout.
                    Pref.setBoolean(Pref.GeneralKey.MESSAGING_LOGOUT_FAILED, false)
                    callback.invoke()
                }
            })
    }

    private fun completeInitialization(success: Boolean) {
        // Set before the loop, so a callback that calls whenInitialized runs at once instead of
        // adding to the list being iterated.
        initialized = true
        pendingCallbacks.forEach { it(success) }
        pendingCallbacks.clear()
    }


    @JvmStatic
    fun registerEvdeDexPush() {
        // Registers with empty authentication params, which is the path taken when the stored mode
        // is not AUTH; failures are logged and sent to analytics without a retry.
        EvdeDex.registerLPPusher(AppSession.getConfigProvider().evdeDexBrandId(), AppSession.getConfigProvider().evdeDexAppId(), DeviceUtils.getCustomId(),
            LPAuthenticationParams(),
            object : ICallback<Void?, Exception> {
                override fun onSuccess(aVoid: Void?) {
                    Logger.logInfo("EvdeDex PUSH successfully registered")
                }

                override fun onError(exception: Exception) {
                    Logger.logWarning("EvdeDex PUSH failed registration")
                    BaseAnalytics.logEventWithLabel(StringIds.analyticsCategoryEvdeDexError, StringIds.analyticsActionPushFailed, exception.toString())
                }
            }
        )
    }

    @JvmStatic
    fun registerPushWithToken() {
        // Chooses the challenge token call or the plain token call by config, and hands it to
        // Factory.enqueue with registerPushWithJwt and logPushRegistrationError.
        Factory.enqueue(
            if (AppSession.getConfigProvider().useChallengeToken()) Factory.getEvdeDexMessagingService().challengeToken
            else Factory.getEvdeDexHttpService().token,
            ::registerPushWithJwt,
            ::logPushRegistrationError
        )
    }

    private fun registerPushWithJwt(token: LPAuthToken) {
        // A missing token detail ends here with no registration and no log; a null identity token
        // is still passed to setHostAppJWT.
        if (token.getTokenDetail() != null) {
            EvdeDex.registerLPPusher(
                AppSession.getConfigProvider().evdeDexBrandId(), AppSession.getConfigProvider().evdeDexAppId(),
                DeviceUtils.getCustomId(),
                LPAuthenticationParams().setHostAppJWT(token.getTokenDetail()!!.getIdentityToken()),

                object : ICallback<Void?, Exception> {
                    override fun onSuccess(aVoid: Void?) {
                        Logger.logInfo("EvdeDex PUSH successfully registered")
                    }

                    override fun onError(exception: Exception) {
                        Logger.logWarning("EvdeDex PUSH failed registration")
                        BaseAnalytics.logEventWithLabel(
                            StringIds.analyticsCategoryEvdeDexError,
                            StringIds.analyticsActionPushFailed,
                            exception.toString()
                        )
                    }
                })
        }
    }

    private fun logPushRegistrationError(throwable: Throwable) {
        Logger.logWarning("EvdeDex PUSH failed registration $throwable")
        // Uses the PushTokenFailed action, which keeps token fetch failures apart from SDK
        // registration failures, reported as PushFailed.
        BaseAnalytics.logEventWithLabel(StringIds.analyticsCategoryEvdeDexError, StringIds.analyticsActionPushTokenFailed, throwable.toString())
    }

    /**
     * On success it logs, starts push registration for the stored mode, applies the debuggable
     * setting and completes with true. On failure it logs and completes with false, skipping push.
     */
    class EvdeDexInitCallback : InitEvdeDexCallBack {
        override fun onInitSucceed() {
            Logger.logInfo("EvdeDex successfully initialised")
            BaseAnalytics.logEventWithValues(
                StringIds.analyticsCategoryEvdeDex, StringIds.analyticsActionInitSucceeded, StringIds.analyticsLabelInitSucceeded)
            // Reads the mode that switchMode wrote before init, so the new mode decides between
            // JWT and plain registration.
            if (Pref.getString(Pref.GeneralKey.MESSAGING_MODE) == Mode.AUTH.name) {
                registerPushWithToken()
            } else {
                registerEvdeDexPush()
            }
            EvdeDex.setIsDebuggable(AppSession.getConfigProvider().isEvdeDexDebuggable())

            // Runs last, so queued callbacks fire after push registration has started, though not
            // necessarily after it has finished.
            completeInitialization(true)
        }

        override fun onInitFailed(exception: Exception) {
            Logger.logWarning("EvdeDex initialisation failed $exception")
            // exception.message can be null, and in that case the analytics label is null.
            BaseAnalytics.logEventWithLabel(StringIds.analyticsCategoryEvdeDexError, StringIds.analyticsActionInitFailed, exception.message)
            completeInitialization(false)
        }
    }

    /**
     * Builds the array on every call and matches the topic id against seven supported ids by plain
     * int equality.
     */
    fun isSupportedTopic(topic: Int) =
        arrayOf(
            StringIds.supportedTopicFirst,
            StringIds.supportedTopicSecond,
            StringIds.supportedTopicThird,
            StringIds.supportedTopicFourth,
            StringIds.supportedTopicFifth,
            StringIds.supportedTopicSixth,
            StringIds.supportedTopicSeventh
        ).contains(topic)

    fun whenInitialized(onInitialized: (success: Boolean) -> Unit) {
        if (!initialized) {
            pendingCallbacks.add(onInitialized)
        } else {
            // Passes initialized, which is always true on this branch, so a late caller gets true
            // even after a failed init; only queued callers see the real outcome.
            onInitialized(initialized)
        }
    }
}
