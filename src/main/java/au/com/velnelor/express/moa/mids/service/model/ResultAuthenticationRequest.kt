/*
 * Holds the values of an authentication result request, with country code defaulting to "AU" and
 * privacy policy version to "1.0.0".
 */
package au.com.velnelor.express.moa.mids.service.model

import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent
import java.io.Serializable

data class ResultAuthenticationRequest(
    private val workflowId: String,
    private val userProfileId: String,
    private val pds: String,
    private val countryCode: String = "AU",
    private val privacyPolicyVersion:String = "1.0.0",
    private val sdkAuditEvents: List<MIDSAuditEvent>? = null,
    private val tpAuditMetadata: TpAuditMetadata? = null
) : Serializable {

    /**
     * Equality still uses all seven properties, but this text shows only four, with pds cut to its
     * first 50 characters and "..." always added.
     */
    override fun toString(): String {
        return "countryCode $countryCode workflowId $workflowId userProfileId $userProfileId pds ${pds.take(50)}..."
    }

}
