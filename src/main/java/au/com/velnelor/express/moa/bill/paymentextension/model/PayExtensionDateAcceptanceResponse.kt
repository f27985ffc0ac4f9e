/*
 * Serializable holder for a message id, an extension date and an in-range flag.
 */
package au.com.velnelor.express.moa.bill.paymentextension.model

import java.io.Serializable

data class PayExtensionDateAcceptanceResponse(
    var messageId: String? = null,
    val extensionDate: String? = null,
    val dateInRange: Boolean? = null
) : Serializable
