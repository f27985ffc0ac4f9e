/*
 * Wraps a nullable list of receipt items in a Serializable holder.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

import java.io.Serializable

data class PaymentDetailResponse(
    val receiptItems: List<ReceiptItem>? = null
) : Serializable
