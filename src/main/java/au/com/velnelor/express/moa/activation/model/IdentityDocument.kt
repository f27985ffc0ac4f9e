/*
 * Immutable serializable document value with private fields; card number, issuing state and
 * country are optional.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class IdentityDocument(
    private val type: String,
    private val documentNumber: String,
    private val cardNumber: String?,
    private val issuingState: String?,
    private val countryOfIssue: String?
) : Serializable
