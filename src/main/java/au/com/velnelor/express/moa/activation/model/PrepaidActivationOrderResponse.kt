/*
 * Serializable order result: a required omsOrderId, with nullable contactId and customerId.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class PrepaidActivationOrderResponse(
    val omsOrderId: String,
    val contactId: String?,
    val customerId: String?
): Serializable
