/*
 * Pairs a pending-order check with an entertainment status, and the entertainment status may be
 * absent.
 */
package au.com.velnelor.express.moa.recharge.subscription

import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus

data class SubscriptionStatus(
        val checkPendingOrderStatus: CheckPendingOrderStatus,
        val entertainmentStatus: EntertainmentStatus?
)
