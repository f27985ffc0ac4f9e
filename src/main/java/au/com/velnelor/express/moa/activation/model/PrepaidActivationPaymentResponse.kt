/*
 * Serializable payment result that echoes token, amount, currency and requestor, and adds id,
 * receiptId and a non-null card-verified flag.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class PrepaidActivationPaymentResponse(
    val id: String,
    val receiptId: String,
    val token: String,
    val amount: Float,
    val currency: String,
    val requestor: String,
    val isCreditCardVerified: Boolean
): Serializable
