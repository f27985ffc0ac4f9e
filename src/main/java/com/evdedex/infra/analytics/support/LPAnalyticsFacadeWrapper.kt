/*
 * A singleton adapter between SDK call sites and LPAnalytics.EvdeDex. Each open method maps one
 * call onto the matching facade method and only converts arguments on the way. The private
 * constructor means callers normally reach it only through the companion's instance.
 */
package com.evdedex.infra.analytics.support

import com.evdedex.infra.PushType
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.analytics.LPAPIVersion
import com.evdedex.infra.analytics.LPAnalytics
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.utils.AnalyticsUtils

/**
 * Forwards to LPAnalytics.EvdeDex. Auth params are reduced to their auth type, and start times
 * are turned into durations.
 */
open class LPAnalyticsFacadeWrapper private constructor() {

    /**
     * HOLDER.INSTANCE is created when HOLDER is first accessed, and the lazy property below delays
     * that until instance is first read.
     */
    private object HOLDER {
        val INSTANCE = LPAnalyticsFacadeWrapper()
    }

    companion object {
        /**
         * lazy uses its default synchronized mode, so concurrent first reads still get the same
         * single instance.
         */
        val instance: LPAnalyticsFacadeWrapper by lazy { HOLDER.INSTANCE }
    }

    /**
     * The name differs from the facade's trackSetCallback; passing false for isSetCallback logs a
     * callback removal instead of a set.
     */
    open fun trackCallback(brandId: String?, isListenerAvailable: Boolean, error: String?, isSetCallback: Boolean) {
        LPAnalytics.EvdeDex.trackSetCallback(brandId, isListenerAvailable, error, isSetCallback)
    }

    /**
     * Null authentication params produce a null auth_type property; the event is still logged, not
     * skipped.
     */
    open fun trackDisplayConversation(
            version: LPAPIVersion,
            lpAuthenticationParams: LPAuthenticationParams?,
            hasCampaignInfo: Boolean,
            isUsingFragment: Boolean,
            error: String?
    ) {
        LPAnalytics.EvdeDex.trackDisplayConversation(
                version,
                lpAuthenticationParams?.authType,
                hasCampaignInfo,
                isUsingFragment,
                error
        )
    }

    open fun trackGetSDKVersion(brandId: String?, sdkVersion: String?) {
        LPAnalytics.EvdeDex.trackGetSDKVersion(brandId, sdkVersion)
    }

    /**
     * The duration is computed here at call time from the caller's start timestamp, before the
     * facade receives it.
     */
    open fun trackInit(
            version: LPAPIVersion,
            startTime: Long,
            error: String?
    ) {
        LPAnalytics.EvdeDex.trackInit(version, AnalyticsUtils.calculateExecutionTime(startTime), error)
    }

    open fun trackIsDebuggable(brandId: String?, isDebuggable: Boolean) {
        LPAnalytics.EvdeDex.trackIsDebuggable(brandId, isDebuggable)
    }

    open fun trackLogout(version: LPAPIVersion,
                    brandId: String?,
                    startTime: Long,
                    hasAppId: Boolean,
                    forceLogOut: Boolean,
                    type: PushUnregisterType?,
                    error: String?
    ) {
        // Empty push unregister types and empty errors are dropped later, by the facade's
        // trackLogout.
        LPAnalytics.EvdeDex.trackLogout(version, brandId, AnalyticsUtils.calculateExecutionTime(startTime), hasAppId, forceLogOut, type, error)
    }

    /**
     * A null params object gives a null auth type, but the brand id is still set and the event is
     * still logged.
     */
    open fun trackReconnect(version: LPAPIVersion, brandId: String?, lpAuthenticationParams: LPAuthenticationParams?, error: String?) {
        LPAnalytics.EvdeDex.trackReconnect(version, brandId, lpAuthenticationParams?.authType, error)
    }

    /**
     * brandId is non-null here, although the facade method it forwards to also accepts null.
     */
    open fun trackRegisterLPPusher(
            version: LPAPIVersion,
            brandId: String,
            pushType: PushType,
            lpAuthenticationParams: LPAuthenticationParams?,
            isPushTokenProvided: Boolean,
            error: String?
    ) {
        LPAnalytics.EvdeDex.trackRegisterLPPusher(
                version,
                brandId,
                pushType,
                lpAuthenticationParams?.authType,
                isPushTokenProvided,
                error
        )
    }

}
