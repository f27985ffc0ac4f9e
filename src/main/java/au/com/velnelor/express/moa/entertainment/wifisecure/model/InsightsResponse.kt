/*
 * Models an insights result: dated events, connected devices and per-category activity, plus two
 * scale integers. The SerializedName annotations make Gson read and write devicesConnected and
 * insightsCategory under the annotated JSON keys, not their Kotlin names. Those properties can be
 * renamed without changing the JSON as long as the annotations stay. equals, hashCode and toString
 * cover the same five fields in the same order.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class InsightsResponse : Serializable {
    /**
     * @return The events
     */
    lateinit var events: List<Events>

    /**
     * @return The devicesConnected
     */
    @SerializedName("devicesConnectedtoRouter")
    lateinit var devicesConnected: List<DevicesConnected>

    /**
     * @return The maxActivityScaleCount
     */
    val maxActivityScaleCount: Int = 0

    /**
     * @return The maxActivityScaleLimit
     */
    val maxActivityScaleLimit: Int = 0

    /**
     * @return The insightsCategory
     */
    @SerializedName("overallActivityforSelectedDateRange")
    lateinit var insightsCategory: List<InsightsCategory>

    /**
     * Lists are compared with List equality, so element order matters and each element's own
     * equals decides a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsightsResponse) return false

        val that = other as InsightsResponse?

        if (if (events != null) events != that!!.events else that!!.events != null) return false
        if (if (devicesConnected != null) devicesConnected != that.devicesConnected else that.devicesConnected != null) return false
        if (maxActivityScaleCount != that.maxActivityScaleCount) return false
        if (maxActivityScaleLimit != that.maxActivityScaleLimit) return false
        return if (if (insightsCategory != null) insightsCategory != that.insightsCategory else that.insightsCategory != null) false else true

    }

    /**
     * Combines the three list hashes and the two scale integers by multiplying by 31 and adding.
     * List hashes depend on element order, which matches the order-sensitive equals above.
     */
    override fun hashCode(): Int {
        var result = if (events != null) events.hashCode() else 0
        result = 31 * result + if (devicesConnected != null) devicesConnected.hashCode() else 0
        result = 31 * result + maxActivityScaleCount
        result = 31 * result + maxActivityScaleLimit
        result = 31 * result + if (insightsCategory != null) insightsCategory.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "InsightsResponse(" +
                "events=" + events +
                ", devicesConnected=" + devicesConnected +
                ", maxActivityScaleCount=" + maxActivityScaleCount +
                ", maxActivityScaleLimit=" + maxActivityScaleLimit +
                ", insightsCategory=" + insightsCategory +
                ")"
    }
}
