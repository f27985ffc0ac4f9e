/*
 * Carries one receipt's fields as nullable values; amounts, dates and statuses are kept as
 * strings, and the payment amount appears both raw and in display form.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

import java.io.Serializable

/**
 * accountName and requestStatusDate are private, so only this class can read them; every field may
 * be null, so callers must handle absent values.
 */
data class ReceiptItem(
    private val accountName: String? = null,
    val ecmDocumentId: String? = null,
    val receiptItemList: List<ReceiptItemList>? = null,
    val subHubInfo: SubHubInfo? = null,
    val gstAmount: String? = null,
    val paymentAmount: String? = null,
    val paymentAmountDisplay: String? = null,
    private val requestStatusDate: String? = null,
    val paymentReceiptId: String? = null,
    val issueDateTime: String? = null,
    val paymentDateTime: String? = null,
    val requestStatus: String? = null,
    val cyclePaymentStatus: String? = null,
    val receiptsSubTotalAmountDisplay: String? = null,
    val invoiceId: String? = null
) : Serializable
