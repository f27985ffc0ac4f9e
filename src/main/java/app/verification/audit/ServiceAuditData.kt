/*
 * Holds the session identifiers and the biometric consent flag recorded for a verification audit.
 */
package app.verification.audit

data class ServiceAuditData(
    val sessionId: String,
    val transactionGroupId: String,
    var userProfileId: String,
    val privacyPolicyVersion: String,
    val userBiometricConsent: Boolean
) {
    /**
     * Replaces the generated text with a MIDS-prefixed label; userProfileId is a var, so the
     * output shows its current value.
     */
    override fun toString(): String {
        return "MIDSServiceAuditData(sessionId='$sessionId', transactionGroupId='$transactionGroupId', userProfileId='$userProfileId', privacyPolicyVersion='$privacyPolicyVersion', userBiometricConsent=$userBiometricConsent)"
    }
}
