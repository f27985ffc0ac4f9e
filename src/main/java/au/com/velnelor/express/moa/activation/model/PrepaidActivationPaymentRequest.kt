/*
 * Serializable payment request in which the token, Float amount, currency, Risk object and
 * requestor are all non-null.
 */
package au.com.velnelor.express.moa.activation.model

import app.risk.Risk
import java.io.Serializable

data class PrepaidActivationPaymentRequest(
    val token: String,
    val amount: Float,
    val currency: String,
    val risk: Risk,
    val requestor: String
): Serializable
