/*
 * Carries one payment history entry as nullable strings whose JSON keys match the property names,
 * except that the key payMeanBrand fills cardType.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * paymentDate and paymentHeader are var, so callers can rewrite them after construction; the
 * private source and method fields are readable only inside this class.
 */
data class PaymentHistoryDetails(
    val amount: String? = null,
    private val paymentSourceID: String? = null,
    private val paymentSourceType: String? = null,
    private val paymentMethod: String? = null,
    val ccLast4Digits: String? = null,
    var paymentDate: String? = null,
    @SerializedName("payMeanBrand")
    val cardType: String? = null,
    val orderId: String? = null,
    val orderActionId: String? = null,
    val invoiceId: String? = null,
    val receiptNo: String? = null,
    var paymentHeader: String? = null
) : Serializable
