/*
 * Mutable, serializable email-only preferences; isEmailEnabled defaults to true, every other field
 * to null.
 */
package au.com.velnelor.express.gomo.marketing.model

import java.io.Serializable

data class EmailPreferencesModel(
    var contactEmail: String? = null,
    var emailContacts: List<EmailContact>? = null,
    var isEmailEnabled: Boolean? = true,
    var subscriptionId: String? = null
) : Serializable
