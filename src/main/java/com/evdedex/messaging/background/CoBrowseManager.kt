package com.evdedex.messaging.background

import android.os.Bundle
import com.evdedex.infra.utils.LocalBroadcast
import com.evdedex.messaging.model.CoBrowseMetadata
import java.util.concurrent.ConcurrentHashMap

/** The co-browse sessions offered in the brands' dialogs; each change is broadcast. */
class CoBrowseManager {
    private val metadata = ConcurrentHashMap<String, CoBrowseMetadata>()

    fun getMetadata(brandId: String?, dialogId: String?): CoBrowseMetadata? = metadata["$brandId/$dialogId"]

    fun update(data: CoBrowseMetadata) {
        metadata["${data.brandId}/${data.dialogId}"] = data
        LocalBroadcast.sendBroadcast("BROADCAST_COBROWSE_RECEIVED", Bundle().apply {
            putString("dialogId", data.dialogId)
            putString("brandId", data.brandId)
        })
    }

    companion object {
        @JvmField
        val instance = CoBrowseManager()
    }
}
