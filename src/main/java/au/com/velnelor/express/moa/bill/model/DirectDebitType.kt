/*
 * Enumerates the five values a DirectDebit's paymentType can hold.
 */
package au.com.velnelor.express.moa.bill.model

enum class DirectDebitType {
    BANK,
    CC,
    ERROR,
    NONE,
    PENDING
}
