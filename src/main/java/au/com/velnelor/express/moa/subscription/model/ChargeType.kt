/*
 * Lists the four charge categories that an estimated charge item can carry.
 */
package au.com.velnelor.express.moa.subscription.model

enum class ChargeType {
    DEVICE_AND_ACCESSORY, OTHERS, PLAN, SUB_HUB
}
