/*
 * Serializable result of validating a subscriber, pairing login and contact emails with their
 * status strings.
 */
package au.com.velnelor.express.moa.service.model

import java.io.Serializable

data class MyAccountSubscriberValidationResult(
    val loginEmail: String,
    val registrationStatus: String,
    val contactEmail: String,
    val contactId: String,
    val dobStatus: String,
    val contactEmailStatus: String
) : Serializable
