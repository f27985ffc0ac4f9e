package com.evdedex.monitoring.model

/** Who the visitor is for the monitoring service: a customer id and its issuer, or nobody. */
class LPMonitoringIdentity @JvmOverloads constructor(val consumerId: String? = null, val issuer: String? = null)

/** An engagement the monitoring service offers the visitor, and the conversation it already has. */
class EngagementDetails(
    val campaignId: String,
    val engagementId: String,
    val contextId: String?,
    val connectorId: String?,
    val conversationId: String?
)
