/*
 * Serializable line item of a receipt, holding three optional display strings.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

import java.io.Serializable

data class ReceiptItemList(
    val planRCInd: String? = null,
    val chargeDescription: String? = null,
    val chargeAmountDisplay: String? = null
) : Serializable
