/*
 * Maps each messaging queue to the string id of its header, with several queues sharing one header
 * id; FIXI_TECHNICAL has no branch in getQueueTypeLabel.
 */
package au.com.velnelor.express.common.messaging.model

import app.session.StringIds
import au.com.velnelor.express.general.util.AppUtils

enum class MessagingQueueType(stringId: Int) {

    CAMPAIGN(StringIds.headerGeneral),
    FIXED_FINANCIAL(StringIds.headerGeneral),
    FIXED_GENERAL(StringIds.headerGeneral),
    FIXED_TRACK_ORDER(StringIds.headerTrackOrder),
    FIXED_TECHNICAL(StringIds.headerTechnical),
    FIXI_TECHNICAL(StringIds.headerTechnical),
    FIXED_SALES(StringIds.headerSales),
    MOBILE_FINANCIAL(StringIds.headerGeneral),
    MOBILE_GENERAL(StringIds.headerGeneral),
    MOBILE_TRACK_ORDER(StringIds.headerTrackOrder),
    MOBILE_TECHNICAL(StringIds.headerTechnical),
    MOBILE_SALES(StringIds.headerSales);

    /**
     * Resolved once per constant when the enum class loads, and then reused on every read.
     */
    val header: String =  AppUtils.getStringRes(stringId)
}
