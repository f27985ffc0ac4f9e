/*
 * Tells a confirm-order step whether it is adding or removing a sport add-on.
 */
package au.com.velnelor.express.moa.entertainment.sport

enum class SportConfirmationType {
    ACTIVATE_OR_BUY_ADDON,
    REMOVE_ADDON
}
