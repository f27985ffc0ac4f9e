/*
 * The row kinds for NextEstimatedAdapterItem: header, charge item or subtotal.
 */
package au.com.velnelor.express.moa.subscription.model

enum class Type {
    HEADER, ITEM, SUB_TOTAL
}
