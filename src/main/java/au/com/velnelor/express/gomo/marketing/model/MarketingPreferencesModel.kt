/*
 * Holds combined email and SMS preferences and splits them into per-channel models; both enable
 * flags default to true, others null.
 */
package au.com.velnelor.express.gomo.marketing.model

import java.io.Serializable

data class MarketingPreferencesModel(
    var contactEmail: String? = null,
    var emailContacts: List<EmailContact>? = null,
    var isEmailEnabled: Boolean? = true,
    var isSmsEnabled: Boolean? = true,
    var smsContacts: List<SmsContact>? = null,
    var subscriptionId: String? = null
) : Serializable {
    /**
     * Arguments are positional, so reordering the target's String? parameters would silently swap
     * contactEmail and subscriptionId.
     */
    fun toEmailPreferenceModel(): EmailPreferencesModel {
        return EmailPreferencesModel(contactEmail, emailContacts, isEmailEnabled, subscriptionId)
    }

    /**
     * Passes the same list reference, so later edits to smsContacts show in both.
     */
    fun toSmsPreferenceModel(): SmsPreferencesModel {
        return SmsPreferencesModel(contactEmail, isSmsEnabled, smsContacts, subscriptionId)
    }
}
