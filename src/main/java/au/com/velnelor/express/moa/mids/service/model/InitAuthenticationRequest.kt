/*
 * Carries the parameters for starting an authentication, with fixed defaults for consent, country,
 * locale, SDK version and channel, and a summary for logging that shortens the pds value.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.moa.mids.MastercardUtil

import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent

import java.io.Serializable

data class InitAuthenticationRequest(
    private val userProfileId: String,
    private val pds: String,
    private val livenessType: String,
    private val userConsent: String = MastercardUtil.UserConsent.ACCEPT.name,
    private val countryCode: String = "AU",
    private val locale: String = "en-AU",
    private val sdkVersion: String = "1.0.3",
    private val channelType: String = "SDK",
    private val sdkAuditEvents: List<MIDSAuditEvent>? = null,
    private val tpAuditMetadata: TpAuditMetadata? = null
) : Serializable {

    /**
     * Leaves out both audit fields and cuts pds to its first 50 characters: a 120-character pds
     * prints 50 characters then "...", while a shorter one prints whole, still followed by "...".
     */
    override fun toString(): String {
        return "countryCode $countryCode sdkVersion $sdkVersion userProfileId $userProfileId " +
            "userConsent $userConsent pds ${pds.take(50)}... livenessType $livenessType " +
            "locale $locale channelType $channelType"
    }
}
