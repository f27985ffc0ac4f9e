/*
 * Carries a user profile id for a profiles request, with country code defaulting to "AU" and both
 * audit fields defaulting to null.
 */
package au.com.velnelor.express.moa.mids.service.model

import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent
import java.io.Serializable

data class UserProfilesRequest(
    private val userProfileId: String,
    private val countryCode: String = "AU",
    private val sdkAuditEvents: List<MIDSAuditEvent>? = null,
    private val tpAuditMetadata: TpAuditMetadata? = null
) : Serializable
