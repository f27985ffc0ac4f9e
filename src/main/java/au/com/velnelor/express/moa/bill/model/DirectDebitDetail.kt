package au.com.velnelor.express.moa.bill.model

import java.io.Serializable

/**
 * DirectDebitDetail object
 */
data class DirectDebitDetail(
    val accountNumber: String?,
    val directDebit: DirectDebit?,
    val paymentMeans: PaymentMeans?
) : Serializable
