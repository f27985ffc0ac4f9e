/*
 * Declares two modes, DELETE and EDIT, with no behaviour of their own.
 */
package au.com.velnelor.express.moa.subscription.directdebit

enum class EditMode {
    DELETE,
    EDIT
}
