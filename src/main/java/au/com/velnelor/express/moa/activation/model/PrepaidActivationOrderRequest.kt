/*
 * Serializable order payload that combines the required product, SIM and payment objects with
 * nullable session, msn, offer and campaign identifiers.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class PrepaidActivationOrderRequest(
    val product: OrderProduct,
    val sessionId: String?,
    val sim: Sim,
    val msn: String?,
    val payment: Payment,
    val offerId: String?,
    val campaignSerial: String?
): Serializable
