/*
 * Describes a receipt entry whose type is required, while charge type, item details and subtotal
 * default to null.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

import java.io.Serializable

data class ReceiptDetailsItem(
    val type: ReceiptType,
    val chargeType: ReceiptChargeType? = null,
    val receiptItemDetails: ReceiptItemList? = null,
    val subTotal: String? = null
) : Serializable
