/*
 * Carries a nullable linkage id plus start and end dates as a serializable value.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure.model

import java.io.Serializable

data class InsightsRequest(
    private val linkageId: String?,

    private val startDate: String?,

    private val endDate: String?
) : Serializable
