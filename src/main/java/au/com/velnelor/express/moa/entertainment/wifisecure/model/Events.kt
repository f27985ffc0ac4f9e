/*
 * Holds one dated insight entry: a malicious-site count plus device and malicious-activity lists,
 * with generated equality over all four.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure.model

import java.io.Serializable

data class Events(
    /**
     * @return The date
     */
    val date: String,

    /**
     * @return The maliciousSitesCount
     */
    val maliciousSitesCount: Int,

    val insightDevices: List<Any>,

    val maliciousActivityList: List<MaliciousActivityList>
) : Serializable
