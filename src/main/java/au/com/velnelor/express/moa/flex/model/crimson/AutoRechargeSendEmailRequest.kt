/*
 * Holds nullable values for an auto-recharge email request; rechargeAmount is text here, not a
 * number.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import java.io.Serializable

data class AutoRechargeSendEmailRequest(

        val email: String?,
        val lastFourDigits: String?,
        val receiptId: String?,
        val rechargeAmount: String?,
        val serviceId: String?

): Serializable
