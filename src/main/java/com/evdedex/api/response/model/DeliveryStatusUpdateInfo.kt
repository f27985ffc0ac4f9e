package com.evdedex.api.response.model

import org.json.JSONArray

/** Metadata that goes out with a message or a delivery status (a JSON array, stored as text). */
class DeliveryStatusUpdateInfo(val metadata: JSONArray) {
    override fun toString(): String = metadata.toString()
}
