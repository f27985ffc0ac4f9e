/*
 * Carries a nullable compatibility string that defaults to null when omitted.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure.model

import java.io.Serializable

data class ModemCompatibilityResponse(
    /**
     * @return The compatible
     */
    val compatible: String? = null
) : Serializable
