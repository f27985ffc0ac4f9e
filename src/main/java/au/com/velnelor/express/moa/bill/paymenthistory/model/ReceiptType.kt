/*
 * Kinds of receipt row: a header, an item, or a subtotal.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

enum class ReceiptType {

    HEADER,
    ITEM,
    SUB_TOTAL
}
