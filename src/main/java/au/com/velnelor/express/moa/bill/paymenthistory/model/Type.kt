/*
 * Four constants: DATA, ERROR, HEADER and LOADER, with no extra members.
 */
package au.com.velnelor.express.moa.bill.paymenthistory.model

enum class Type {
    DATA,
    ERROR,
    HEADER,
    LOADER
}
