/*
 * Enumerates six add-on kinds; DataAddOn.prepare tags its entries with CONTENT.
 */
package au.com.velnelor.express.moa.model

enum class AddonEnum {
    ACTIVE,
    CANCEL_DATA,
    CONTENT,
    AVAILABLE,
    DATA,
    MANAGE
}
