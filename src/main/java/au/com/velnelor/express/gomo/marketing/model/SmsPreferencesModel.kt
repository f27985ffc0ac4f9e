/*
 * Mutable, serializable SMS-only preferences; isSmsEnabled defaults to true, other fields null.
 */
package au.com.velnelor.express.gomo.marketing.model

import java.io.Serializable

data class SmsPreferencesModel(
    var contactEmail: String? = null,
    var isSmsEnabled: Boolean? = true,
    var smsContacts: List<SmsContact>? = null,
    var subscriptionId: String? = null
) : Serializable
