/*
 * Immutable serializable card check request; every field is private, so callers use it only
 * through data-class equality, copy, toString and serialization.
 */
package au.com.velnelor.express.moa.activation.model

import app.risk.Risk
import java.io.Serializable

data class CardVerificationRequest(
    private val cardHolderName: String?,
    private val pan: String, // Primary Account Number => Credit card number
    private val expiryMonth: Int,
    private val expiryYear: Int,
    private val cvc: String,
    private val requestor: String,
    private val risk: Risk
) : Serializable
