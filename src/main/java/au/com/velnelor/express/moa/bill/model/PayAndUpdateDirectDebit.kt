package au.com.velnelor.express.moa.bill.model

import java.io.Serializable

/**
 * PayAndUpdateDirectDebit object
 */
data class PayAndUpdateDirectDebit(
    val accountNumber: String?,
    val paymeanId: String?,
    val amount: String?,
    val token: String?,
    val invoiceId: String?
    ) : Serializable
