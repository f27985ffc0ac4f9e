package com.evdedex.monitoring.sdk

import org.json.JSONArray

/** Where the visitor is (page, entry points such as section tags) and what is known of it (attributes). */
class MonitoringParams @JvmOverloads constructor(
    val pageId: String?,
    val entryPoints: JSONArray?,
    val engagementAttributes: JSONArray? = null
)
