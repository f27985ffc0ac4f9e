/*
 * Describes what a payment confirmation carries: a transaction reference that is always present,
 * plus a payment id and a confirmation response that may each be null.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse

interface PaymentConfirmationSource {
    val transactionReference: String
    val paymentId: String?
    val confirmTransactionResponse: ConfirmTransactionResponse?
}
