package au.com.velnelor.express.moa.outage.model

import java.io.Serializable

/**
 * Network Outage ie all details present in Network outage API response
 */
data class NetworkOutageData (
    val isUpgrade: Boolean,
    val location: String,
    val outageStartDate: String,
    val outageEndDate: String,
    val status: String
) : Serializable
