/*
 * Carries the values sent when asking for a document's data. The workflow, document type, user
 * profile and selected country are required. Consent, country code, locale, privacy policy version
 * and audit data have defaults.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.moa.mids.MastercardUtil
import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent
import java.io.Serializable

data class DocumentDataRequest(
    private val workflowId: String,
    private val documentType: String,
    private val userProfileId: String,
    private val userSelectedCountry: String,
    private val userConsent: String = MastercardUtil.UserConsent.ACCEPT.name,
    private val countryCode: String = "AU",
    private val locale: String = "en-AU",
    private val privacyPolicyVersion: String = "1.0.0",
    private val sdkAuditEvents: List<MIDSAuditEvent>? = null,
    private val tpAuditMetadata: TpAuditMetadata? = null
) : Serializable
