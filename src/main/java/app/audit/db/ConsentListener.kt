/*
 * Holds one audit record as plain values and turns it into the stored event form. toAuditEvent
 * first checks that the session and transaction group ids both look like UUIDs, then copies the
 * fields across, splitting them between the event's top level and its nested audit data.
 */
package app.audit.db

import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditData
import com.sylatix.dis.mids.audit.data.auditEvent.MIDSAuditEvent
import com.sylatix.dis.mids.audit.data.enumeration.MIDSAuditError
import com.sylatix.dis.mids.audit.data.enumeration.MIDSEventType
import java.util.concurrent.CancellationException

/**
 * One audit record as the audit logger describes it, before it is stored as a [MIDSAuditEvent].
 */
class ConsentListener(
    val sessionId: String,
    val transactionGroupId: String,
    val SDKVersion: String,
    val consentType: String,
    val verificationType: String,
    val consentDescription: String,
    val eventType: MIDSEventType,
    val userProfileId: String?,
    val userConsentPolicyVersion: String,
    val isUserBiometricConsent: Boolean,
    val auditGroup: String,
    val consentTitle: String,
    val consentState: Boolean,
    val timeStamp: String
) {

    /**
     * Session and transaction group ids must be UUIDs; otherwise a CancellationException carries
     * the name of [MIDSAuditError.INVALID_SESSION_TRANSACTION_GROUP_ID].
     */
    fun toAuditEvent(): MIDSAuditEvent {
        // The regex is anchored at both ends, so "123e4567-e89b-12d3-a456-426614174000" passes in
        // either letter case, while the same text with a trailing space or without dashes throws
        // before any event is built.
        if (!UUID_REGEX.matches(sessionId) || !UUID_REGEX.matches(transactionGroupId)) {
            throw CancellationException(MIDSAuditError.INVALID_SESSION_TRANSACTION_GROUP_ID.name)
        }
        // Names change between the two forms: verificationType becomes logEventType, the enum's
        // name becomes logEvent, consentType becomes the audit eventType, consentState becomes
        // "SUCCESS" or "FAILURE", and timeStamp fills both eventGeneratedSource and type.
        return MIDSAuditEvent(
            softwareVersion = SDKVersion,
            sessionId = sessionId,
            userProfileId = userProfileId,
            transactionGroupId = transactionGroupId,
            logRequestFlow = auditGroup,
            logEventType = verificationType,
            logEvent = eventType.name,
            audit = MIDSAuditData(
                userBiometricConsent = isUserBiometricConsent.toString(),
                event = consentTitle,
                eventType = consentType,
                result = if (consentState) "SUCCESS" else "FAILURE",
                eventGeneratedSource = timeStamp,
                privacyPolicy = userConsentPolicyVersion,
                owner = consentDescription
            ),
            type = timeStamp
        )
    }

    private companion object {
        /**
         * Compiled once and shared by every instance.
         */
        val UUID_REGEX = "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$".toRegex()
    }
}
