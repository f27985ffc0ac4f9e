/*
 * Records SDK lifecycle calls (init, showing a conversation, logout, reconnect, push registration,
 * callbacks, SDK version and debuggability) as EvdeDex events through the injected
 * AnalyticsService. Every method that takes a brand id first calls setBrandId on the service and
 * only then logs its event. LPAPIVersion is reported by its value and PushType by its platform.
 * trackLogout drops empty optional fields, while the other methods pass nullable values through
 * unchanged. Three methods are open and can be overridden.
 */
package com.evdedex.infra.analytics.events

import com.evdedex.infra.PushType
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.analytics.AnalyticsEvent
import com.evdedex.infra.analytics.AnalyticsService
import com.evdedex.infra.analytics.EventName.EvdeDex
import com.evdedex.infra.analytics.EventProperty
import com.evdedex.infra.analytics.LPAPIVersion
import com.evdedex.infra.auth.LPAuthenticationType

open class LPAnalyticsFacade internal constructor(private val analyticsService: AnalyticsService) {

    companion object

    fun trackDisplayConversation(
        version: LPAPIVersion,
        authType: LPAuthenticationType?,
        hasCampaignInfo: Boolean,
        isUsingFragment: Boolean,
        error: String?
    ) {
        // Holds the event name, chosen by isUsingFragment: true gives
        // SHOW_CONVERSATION_HOST_CONTROL and false gives SHOW_CONVERSATION_LP_CONTROL.
        val person = when (isUsingFragment) {
            true -> EvdeDex.SHOW_CONVERSATION_HOST_CONTROL
            false -> EvdeDex.SHOW_CONVERSATION_LP_CONTROL
        }

        analyticsService.logUserEvent(
            AnalyticsEvent(
                person,
                EventProperty("api_version", version.value),
                EventProperty("auth_type", authType),
                EventProperty("has_campaign_info", hasCampaignInfo),
                EventProperty("error", error)
            )
        )
    }

    open fun trackGetSDKVersion(brandId: String?, sdkVersion: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(
            AnalyticsEvent(
                EvdeDex.GET_SDK_VERSION,
                EventProperty("lp_sdk_version", sdkVersion)
            )
        )
    }

    /**
     * startUpTime is logged exactly as received; the wrapper passes in a value computed from a
     * start timestamp.
     */
    fun trackInit(version: LPAPIVersion, startUpTime: Long, error: String?) {
        analyticsService.logUserEvent(
            AnalyticsEvent(
                EvdeDex.INITIALIZE,
                EventProperty("api_version", version.value),
                EventProperty("startup_time", startUpTime),
                EventProperty("error", error)
            )
        )
    }

    open fun trackIsDebuggable(brandId: String?, isDebuggable: Boolean) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(
            AnalyticsEvent(
                EvdeDex.IS_DEBUGGABLE,
                EventProperty("debuggable", isDebuggable)
            )
        )
    }

    /**
     * Unlike the other methods, this one leaves out optional properties that carry no value
     * instead of sending them as null.
     */
    fun trackLogout(version: LPAPIVersion,
                    brandId: String?,
                    executionTime: Long,
                    hasAppId: Boolean,
                    forceLogOut: Boolean,
                    type: PushUnregisterType?,
                    error: String?) {
        analyticsService.setBrandId(brandId)

        // The properties are collected in a list so that optional ones can be added conditionally.
        // For example, a null type and an empty error leave only the four properties below.
        val list: MutableList<EventProperty> = ArrayList()
        list.add(EventProperty("api_version", version.value))
        list.add(EventProperty("execution_time", executionTime))
        list.add(EventProperty("has_app_id", hasAppId))
        list.add(EventProperty("force_logout", forceLogOut))

        // type?.name is null when type is null, and isNullOrEmpty treats that as empty, so a
        // missing unregister type adds nothing.
        if (!type?.name.isNullOrEmpty()) {
            list.add(EventProperty("push_unregister_type", type?.name))
        }
        if (!error.isNullOrEmpty()) {
            list.add(EventProperty("error", error))
        }

        // The spread operator passes the collected list to AnalyticsEvent's vararg properties.
        analyticsService.logUserEvent(AnalyticsEvent(EvdeDex.LOGOUT, *list.toTypedArray()))

    }

    fun trackReconnect(version: LPAPIVersion, brandId: String?, authType: LPAuthenticationType?, error: String?) {
        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(
            AnalyticsEvent(
                EvdeDex.RECONNECT,
                EventProperty("api_version", version.value),
                EventProperty("auth_type", authType),
                EventProperty("error", error)
            )
        )
    }

    /**
     * pushType is non-null here, and only its platform is reported, under push_platform.
     */
    fun trackRegisterLPPusher(
        version: LPAPIVersion,
        brandId: String?,
        pushType: PushType,
        authType: LPAuthenticationType?,
        isPushTokenProvided: Boolean,
        error: String?
    ) {

        analyticsService.setBrandId(brandId)
        analyticsService.logUserEvent(
            AnalyticsEvent(
                EvdeDex.REGISTER_PUSHER,
                EventProperty("api_version", version.value),
                EventProperty("auth_type", authType),
                EventProperty("push_platform", pushType.platform),
                EventProperty("has_notification_token", isPushTokenProvided),
                EventProperty("error", error)
            )
        )
    }

    /**
     * isSetCallback picks the event: true logs SET_CALLBACK with the listener flag, and false logs
     * REMOVE_CALLBACK without it. Both carry the error, and the brand id is set in either case.
     */
    open fun trackSetCallback(brandId: String?, isListenerAvailable: Boolean, error: String?, isSetCallback: Boolean) {
        analyticsService.setBrandId(brandId)
        if (isSetCallback) {
            analyticsService.logUserEvent(
                AnalyticsEvent(
                    EvdeDex.SET_CALLBACK,
                    EventProperty("is_callback_listener", isListenerAvailable),
                    EventProperty("error", error)
                )
            )

        } else {
            analyticsService.logUserEvent(
                AnalyticsEvent(
                    EvdeDex.REMOVE_CALLBACK,
                    EventProperty("error", error)
                )
            )

        }

    }

}
