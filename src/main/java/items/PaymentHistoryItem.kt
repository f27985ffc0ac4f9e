package items

import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryDetails
import au.com.velnelor.express.moa.bill.paymenthistory.model.Type

/**
 * One row of the payment history list: a payment (DATA), a month header (HEADER), or the loader or
 * error footer, which carry no details.
 */
data class PaymentHistoryItem(val paymentHistoryDetails: PaymentHistoryDetails?, val type: Type) {
    constructor(type: Type) : this(null, type)
}
