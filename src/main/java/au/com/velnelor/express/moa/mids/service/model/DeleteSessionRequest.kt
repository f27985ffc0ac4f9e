/*
 * Immutable Serializable request carrying a workflow id and a user profile id, with a defaulted
 * event type and country and optional audit data.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.moa.mids.MastercardUtil

import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent

import java.io.Serializable

data class DeleteSessionRequest(
    val workflowId: String,
    val userProfileId: String,
    val eventType: String = MastercardUtil.EventType.ENROLLMENT.name,
    val countryCode: String = "AU",

    val sdkAuditEvents: List<MIDSAuditEvent>? = null,

    val tpAuditMetadata: TpAuditMetadata? = null
) : Serializable
