/*
 * Models the JSON posted to the modem as nested data classes for Gson. ModemManagement wraps one
 * Request, which carries the session id, priority, the ordered actions, cnonce and auth key. Each
 * Action names a method and may add Parameters, an xpath and an object path. The outer class holds
 * no state and only groups these types.
 */
package au.com.velnelor.express.moa.modem.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON body sent to the modem's management API: one request holding an ordered list of
 * actions, signed with the client nonce and auth key built by ModemMessages.
 */
class ModemDetailsRequest {

    /**
     * The JSON root; its single key is request.
     */
    data class ModemManagement(val request: Request)

    data class Request(
        val id: Int,
        @SerializedName("session-id") val sessionId: String,
        val priority: Boolean,
        val actions: List<Action>,
        val cnonce: String,
        @SerializedName("auth-key") val authKey: String
    )

    /**
     * The JSON key is the SerializedName, not the Kotlin name: callID goes out as id, methodName
     * as method and paramPaths as xpath.
     */
    data class Action(
        @SerializedName("id") val callID: Int,
        @SerializedName("method") val methodName: String,
        val parameters: Parameters?,
        @SerializedName("xpath") val paramPaths: String?,
        val objectPath: String?
    )

    /**
     * Every field defaults to null, so a caller sets only what its method needs; Gson leaves null
     * fields out unless it is built with serializeNulls.
     */
    data class Parameters(
        @SerializedName("user") val password: String? = null,
        val persistent: String? = null,
        @SerializedName("session-options") val SessionOptions: SessionOptions? = null,
        val source: String? = null,
        val value: Any? = null
    )

    data class SessionOptions(
        val namespaces: List<NSS>,
        @SerializedName("language") val applicationName: String,
        @SerializedName("context-flags") val contextFlags: ContextFlags,
        @SerializedName("capability-depth") val accessLevel: Int,
        @SerializedName("capability-flags") val capabilityFlags: CapabilityFlags,
        @SerializedName("time-format") val dateTimeFormat: String,
        @SerializedName("write-only-string") val AnyPathPermissions: String,
        @SerializedName("undefined-write-only-string") val AnyObjectPermissions: String
    )

    data class NSS(val nss: String, val uri: String)

    /**
     * Here too the keys come from SerializedName and differ from the property names, so match on
     * the key when changing a field.
     */
    data class ContextFlags(
        @SerializedName("get-content-name") val firmwareDownloadEvent: Boolean,
        @SerializedName("local-time") val configChangeEvent: Boolean,
        @SerializedName("no-default") val passiveNotification: Boolean
    )

    data class CapabilityFlags(
        @SerializedName("name") val otfMode: Boolean,
        @SerializedName("default-value") val execEnhanced: Boolean,
        @SerializedName("restriction") val discoveryMode: Boolean,
        @SerializedName("description") val asyncRpc: Boolean
    )
}
