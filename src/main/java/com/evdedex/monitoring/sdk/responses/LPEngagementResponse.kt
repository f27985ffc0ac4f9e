package com.evdedex.monitoring.sdk.responses

import com.evdedex.monitoring.model.EngagementDetails

/** The monitoring service's answer: the visitor's session and visitor ids and the engagements offered. */
class LPEngagementResponse(
    val engagementDetailsList: List<EngagementDetails>?,
    val sessionId: String?,
    val visitorId: String?
)
