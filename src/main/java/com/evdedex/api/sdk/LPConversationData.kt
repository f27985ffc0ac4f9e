package com.evdedex.api.sdk

import com.evdedex.api.response.types.CloseReason

/** A conversation as reported to the host app when it starts or is resolved. */
class LPConversationData @JvmOverloads constructor(val id: String?, val closeReason: CloseReason? = null)

enum class PermissionType { PHOTO_SHARING, VOICE_RECORDING, DOCUMENT_SHARING }
