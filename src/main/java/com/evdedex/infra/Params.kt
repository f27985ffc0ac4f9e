package com.evdedex.infra

/** Push services the consumer's device may be registered with; [platform] is what the pusher stores. */
enum class PushType(val platform: String) { FCM("android"), HUAWEI("huawei") }

/** Which push subscriptions an unregister removes. */
enum class PushUnregisterType { ALL, AGENT, NONE }

enum class LPConversationsHistoryStateToDisplay { ALL, OPEN, CLOSE }

enum class LPConversationHistoryMaxDaysDateType { startConversationDate, endConversationDate }

/** Monitoring set-up the SDK is initialised with: the id of this app installation. */
class MonitoringInitParams(val appInstallId: String?)

/** What EvdeDex.initialize takes: brand, app, monitoring params and the outcome callback. */
class InitEvdeDexProperties(
    val brandId: String?,
    val appId: String?,
    val monitoringInitParams: MonitoringInitParams?,
    val initCallback: com.evdedex.infra.callbacks.InitEvdeDexCallBack?
)

/** The campaign and engagement a conversation is started from, as the monitoring service gave them. */
class CampaignInfo(
    val campaignId: Long,
    val engagementId: Long,
    val contextId: String?,
    val connectorId: String?,
    val sessionId: String?,
    val visitorId: String?
)
