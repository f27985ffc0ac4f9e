/*
 * Logs port-in analytics events. The category, action and event are string resources resolved
 * through AppUtils, and the PortDetails are attached in a bundle under the porting_details key.
 * trackEventById only turns the event id into text and delegates to trackEventWithDetails.
 */
package au.com.velnelor.express.gomo.analytics

import analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.gomo.portin.model.PortDetails

object GomoAnalytics : BaseAnalytics() {

    fun trackEventById(categoryId: Int, actionId: Int, eventId: Int, portDetails: PortDetails) {
        val eventString = AppUtils.getStringRes(eventId)

        trackEventWithDetails(categoryId, actionId, eventString, portDetails)
    }

    fun trackEventWithDetails(categoryId: Int, actionId: Int, event: String, portDetails: PortDetails) {
        AnalyticsTracker.logEventWithLabel(
            AppUtils.getStringRes(categoryId),
            AppUtils.getStringRes(actionId),
            event,
            null,
            bundleOf(Pair(Key.FA_PORT_IN_DETAILS.label, portDetails))
        )
    }

    /**
     * Each label is used as a bundle key, so changing it changes the key the tracker receives.
     */
    enum class Key(val label: String) {
        FA_PORT_IN_DETAILS("porting_details")
    }
}
