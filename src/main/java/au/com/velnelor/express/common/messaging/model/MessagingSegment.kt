/*
 * Ties each customer segment to a string id that value() resolves through AppUtils on every call.
 */
package au.com.velnelor.express.common.messaging.model

import app.session.StringIds
import au.com.velnelor.express.general.util.AppUtils

enum class MessagingSegment(private var segment: Int) {

    CONSUMER(StringIds.segmentConsumer),
    FLEET(StringIds.segmentFleet),
    SOHO(StringIds.segmentSoho);

    fun value(): String {
        return AppUtils.getStringRes(segment)
    }
}
