package com.evdedex.messaging

/** Why a conversation action was not sent. */
enum class ActionFailureReason { NO_NETWORK, NOT_ACTIVE, POST_SURVEY_IN_PROGRESS }

/** Errors reported to the host app through EvdeDexCallback.onError. */
enum class LpError { NONE, NO_NETWORK, INVALID_SDK_VERSION, TIMEOUT, INVALID_CERTIFICATE, UNKNOWN, USER_EXPIRED }

/** The step that failed, in the older error callback. */
enum class TaskType { CSDS, IDP, OPEN_SOCKET, INVALID_CERTIFICATE, USER_EXPIRED, UNKNOWN }

/** What the messaging module is initialised with. */
class MessagingInitData @JvmOverloads constructor(
    val brandId: String,
    val appId: String?,
    val sdkVersion: String? = SDK_VERSION
) {
    companion object {
        const val SDK_VERSION = "1.0"
    }
}
