/*
 * Turns consumer actions in the conversation UI into analytics events and sends each one to the
 * injected AnalyticsService through logUserEvent. Each method wraps its arguments as EventProperty
 * key/value pairs under one ConsumerAction event name and logs exactly one event per call. The
 * class keeps no state between calls. Nullable arguments such as auth type, transaction id and
 * error go into the properties unchanged, with no filtering at this level.
 */
package com.evdedex.infra.analytics.events

import com.evdedex.infra.analytics.AnalyticsEvent
import com.evdedex.infra.analytics.AnalyticsService
import com.evdedex.infra.analytics.EventName.ConsumerAction
import com.evdedex.infra.analytics.EventProperty
import com.evdedex.infra.auth.LPAuthenticationType

/**
 * The internal constructor keeps construction inside this module; LPAnalytics.ConsumerAction is
 * the shared instance built on Infra's analytics service.
 */
open class LPAnalyticsConsumerActions internal constructor(private val analyticsService: AnalyticsService) {

    companion object

    /**
     * Logs one click on structured content: richContent says whether it arrived as proactive rich
     * content, and action carries the structured-content action type as given.
     */
    fun trackClickStructuredContent(
        authType: LPAuthenticationType?, language: String, isProactiveRichContent: Boolean,
        scActionType: String
    ) {
        analyticsService.logUserEvent(
            AnalyticsEvent(
                ConsumerAction.CLICK_STRUCTURED_CONTENT,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("richContent", isProactiveRichContent),
                EventProperty("action", scActionType)
            )
        )
    }

    /**
     * Logs a structured-content image that failed to load, with its URL and an optional error text
     * that may be null.
     */
    fun trackLoadSCImageFailed(
        authType: LPAuthenticationType?, language: String, imageUrl: String,
        error: String?
    ) {
        analyticsService.logUserEvent(
            AnalyticsEvent(
                ConsumerAction.LOAD_SC_IMAGE_FAILED,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("url", imageUrl),
                EventProperty("error", error)
            )
        )
    }

    /**
     * Property keys are sent exactly as written and mix camelCase with snake_case, so renaming a
     * key changes the field that gets reported.
     */
    fun trackRequestConversation(
        authType: LPAuthenticationType?, language: String, isOutBoundCampaignConversation: Boolean,
        isProactiveRichContent: Boolean, transactionId: String?
    ) {
        analyticsService.logUserEvent(
            AnalyticsEvent(
                ConsumerAction.REQUEST_CONVERSATION,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("isOutBoundCampaignConversation", isOutBoundCampaignConversation),
                EventProperty("richContent", isProactiveRichContent),
                EventProperty("transaction_id", transactionId)
            )
        )
    }

    /**
     * The event name is SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION even though the method speaks of a
     * welcome message; callers only see the method name.
     */
    fun trackShowProactiveAsWelcomeMessage(
        authType: LPAuthenticationType?,
        language: String,
        isProactiveRichContent: Boolean,
        transactionId: String?
    ) {
        analyticsService.logUserEvent(
            AnalyticsEvent(
                ConsumerAction.SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("richContent", isProactiveRichContent),
                EventProperty("transaction_id", transactionId)
            )
        )
    }

    /**
     * Success and failure are logged under the same event and told apart by isSuccessRequest;
     * conversationId is non-null, while error_message is normally null on success.
     */
    fun trackStartNewConversation(
        authType: LPAuthenticationType?, language: String, isSuccess: Boolean,
        conversationId: String, transactionId: String?, error: String?
    ) {
        analyticsService.logUserEvent(
            AnalyticsEvent(
                ConsumerAction.START_NEW_CONVERSATION,
                EventProperty("auth_type", authType),
                EventProperty("language", language),
                EventProperty("isSuccessRequest", isSuccess),
                EventProperty("conversation_id", conversationId),
                EventProperty("transaction_id", transactionId),
                EventProperty("error_message", error)
            )
        )
    }
}
