package au.com.velnelor.express.moa.tmo

import app.logging.Logger

/**
 * Debug log of the order numbers entered on the track-my-order search.
 */
object DebugLogger {

    fun logOrder(orderNumber: String?) = Logger.logDebug("Track mobile order: $orderNumber")

    fun logFixedOrder(orderNumber: String?) = Logger.logDebug("Track fixed order: $orderNumber")
}
