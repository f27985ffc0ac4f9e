/*
 * Describes one messaging engagement: a topic string id, queue type, segment, a flag, and optional
 * campaign deep link fields and metadata. It is Serializable so it can be passed whole. equals and
 * hashCode cover all seven properties, and toString resolves the segment and topic strings through
 * AppUtils.
 */
package au.com.velnelor.express.common.messaging.model

import app.session.StringIds
import au.com.velnelor.express.general.util.AppUtils
import java.io.Serializable

/**
 * topic is the only var, yet it feeds equals and hashCode, so changing it while the object is a
 * key in a hash map or set leaves it filed under the old hash.
 */
class EngagementAttribute(
    var topic: Int,
    val queueType: MessagingQueueType?,
    val segment: MessagingSegment,
    val isVelnelorOne: Boolean = false,
    val campaignDeepLinkEntryPoint: String? = null,
    val campaignDeepLinkId: String? = null,
    val metadata: Map<String, String>? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is EngagementAttribute) {
            if (this.topic != other.topic) return false
            if (this.queueType != other.queueType) return false
            if (this.segment != other.segment) return false
            if (this.isVelnelorOne != other.isVelnelorOne) return false
            if (this.campaignDeepLinkEntryPoint != other.campaignDeepLinkEntryPoint) return false
            if (this.campaignDeepLinkId != other.campaignDeepLinkId) return false
            if (this.metadata != other.metadata) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash, with nulls counting as 0 and the flag
        // as 1 or 0; if every hash is 0 and the flag is true, the result goes 1, 31, 961, 29791
        // over the last four steps.
        var result = topic.hashCode()
        result = result * 31 + (this.queueType?.hashCode() ?: 0)
        result = result * 31 + this.segment.hashCode()
        result = result * 31 + if (this.isVelnelorOne) 1 else 0
        result = result * 31 + (this.campaignDeepLinkEntryPoint?.hashCode() ?: 0)
        result = result * 31 + (this.campaignDeepLinkId?.hashCode() ?: 0)
        result = result * 31 + (this.metadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var queueTypeStr: String? = null
        var segmentStr = ""

        // A null queueType leaves queueTypeStr null, which prints as queueType:null; metadata is
        // never printed, and campaignDeepLinkId appears only through the campaign topic lookup.
        queueType?.let { type ->
            queueTypeStr = type.name
        }
        segment.let { seg ->
            segmentStr = seg.value()
        }

        val stringBuilder = StringBuilder()
            .append("queueType:$queueTypeStr")
            .append(" segment:$segmentStr")
            .append(" campaignDeepLinkEntryPoint:$campaignDeepLinkEntryPoint")
            .append(" isVelnelorOne:$isVelnelorOne")

        // The campaign topic is formatted with its deep link entry point and id
        val topicValue = if (topic == StringIds.topicCampaign) {
            AppUtils.getStringRes(
                topic,
                campaignDeepLinkEntryPoint,
                campaignDeepLinkId
            )
        } else {
            AppUtils.getStringRes(topic)
        }

        stringBuilder.append(" topic:$topicValue")

        return stringBuilder.toString()
    }
}
