package au.com.velnelor.express.moa.bill.model

import au.com.velnelor.portal.express.mobileapi.model.billing.BankAccount
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard
import java.io.Serializable

/**
 * DirectDebit object
 */
data class DirectDebit(
    val paymentType: DirectDebitType?,
    val creditCard: CreditCard?,
    val bankAccount: BankAccount?
) : Serializable
