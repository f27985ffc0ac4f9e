package model

import java.io.Serializable

/**
 * One push message as parsed from the FCM payload (PushHelper.buildPushMessage): every field is
 * null when the payload lacks its key.
 */
class PushMessage : Serializable {
    var id: String? = null
    var body: String? = null
    var title: String? = null
    var validTo: String? = null
    var validFrom: String? = null
    var type: String? = null
    var targetUrl: String? = null
    var targetScreen: String? = null
    var targetLabel: String? = null
    var acceptLabel: String? = null
    var rejectLabel: String? = null
    var optOutLabel: String? = null
    var transactionId: String? = null
    var additionalParameters: Map<String, String>? = null
}
