package com.evdedex.infra.analytics

import org.json.JSONArray
import org.json.JSONObject

/** The version of the public API an event came through. */
enum class LPAPIVersion(val value: String) { EVDEDEX("EvdeDex") }

/** Names of the events the SDK logs. */
interface EventName {
    enum class ConsumerAction : EventName {
        CLICK_STRUCTURED_CONTENT, LOAD_SC_IMAGE_FAILED, REQUEST_CONVERSATION,
        SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION, START_NEW_CONVERSATION
    }

    enum class EvdeDex : EventName {
        SHOW_CONVERSATION_HOST_CONTROL, SHOW_CONVERSATION_LP_CONTROL, GET_SDK_VERSION, INITIALIZE,
        IS_DEBUGGABLE, LOGOUT, RECONNECT, REGISTER_PUSHER, SET_CALLBACK, REMOVE_CALLBACK
    }
}

class EventProperty(val name: String, val value: Any?)

class AnalyticsEvent(val name: EventName, vararg val properties: EventProperty) {
    val timestamp = System.currentTimeMillis()

    fun toJson(): JSONObject {
        val props = JSONObject()
        properties.forEach { props.put(it.name, it.value?.toString() ?: JSONObject.NULL) }
        return JSONObject().put("event", (name as Enum<*>).name).put("time", timestamp).put("properties", props)
    }
}

/**
 * Collects the SDK's usage events per brand until they are sent to the logging service
 * ("loggos" of the brand's service domains).
 */
class AnalyticsService {
    private val events = ArrayList<AnalyticsEvent>()
    var brandId: String? = null
        private set
    var appId: String? = null
    /** Host of the logging service, known once the brand's domains were looked up. */
    @Volatile
    var loggosDomain: String? = null

    fun setBrandId(brandId: String?) {
        if (!brandId.isNullOrEmpty()) this.brandId = brandId
    }

    @Synchronized
    fun logUserEvent(event: AnalyticsEvent) {
        events.add(event)
    }

    @Synchronized
    fun pendingEvents(): List<AnalyticsEvent> = ArrayList(events)

    /**
     * Sends and forgets the collected events. Without a known logging host they are kept for
     * the next call. [inBackground] sends from a worker thread.
     */
    fun sendAnalyticsDataToLoggos(inBackground: Boolean) {
        val domain = loggosDomain ?: return
        val brand = brandId ?: return
        val batch: List<AnalyticsEvent>
        synchronized(this) {
            if (events.isEmpty()) return
            batch = ArrayList(events)
            events.clear()
        }
        val body = JSONObject().put("appId", appId).put("events", JSONArray(batch.map { it.toJson() }))
        val send = Runnable {
            try {
                com.evdedex.infra.network.http.HttpClient.post(
                    com.evdedex.infra.network.http.HttpClient.url(domain, "/api/loggos/account/$brand/events"), body.toString(), null)
            } catch (e: Exception) {
                synchronized(this) { events.addAll(0, batch) }
            }
        }
        if (inBackground) Thread(send, "lp-analytics").start() else send.run()
    }
}
