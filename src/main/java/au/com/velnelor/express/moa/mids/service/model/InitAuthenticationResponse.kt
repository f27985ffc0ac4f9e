/*
 * Holds the values returned when an authentication starts, of which only apiDataCenter and
 * sdkToken can be read from outside. No constructor or public setter fills the fields, so they
 * must be set by some means other than ordinary Kotlin assignment before use.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

class InitAuthenticationResponse : Serializable {
    private lateinit var transactionId: String
    lateinit var apiDataCenter: String
        private set
    lateinit var sdkToken: String
        private set
    private lateinit var privacyPolicyVersion: String
    private lateinit var privacyPolicyUrl: String
    private var privacyPolicyVersionUpdated: Boolean = false
    private lateinit var rotatedPds: String

    /**
     * Compares all seven fields, so each lateinit field must be set on both objects, because
     * reading an unset one throws UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitAuthenticationResponse) return false

        if (transactionId != other.transactionId) return false
        if (apiDataCenter != other.apiDataCenter) return false
        if (sdkToken != other.sdkToken) return false
        if (privacyPolicyVersion != other.privacyPolicyVersion) return false
        if (privacyPolicyUrl != other.privacyPolicyUrl) return false
        if (privacyPolicyVersionUpdated != other.privacyPolicyVersionUpdated) return false
        if (rotatedPds != other.rotatedPds) return false

        return true
    }

    /**
     * Combines the fields in declaration order with the factor 31 and counts the boolean as 1 or
     * 0. Like equals, it throws if any lateinit field is unset.
     */
    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + apiDataCenter.hashCode()
        result = 31 * result + sdkToken.hashCode()
        result = 31 * result + privacyPolicyVersion.hashCode()
        result = 31 * result + privacyPolicyUrl.hashCode()
        result = 31 * result + (if (privacyPolicyVersionUpdated) 1 else 0)
        result = 31 * result + rotatedPds.hashCode()
        return result
    }

    /**
     * Prints every field in full, including sdkToken and rotatedPds.
     */
    override fun toString(): String {
        return "InitAuthenticationResponse(transactionId=$transactionId, apiDataCenter=$apiDataCenter, " +
            "sdkToken=$sdkToken, privacyPolicyVersion=$privacyPolicyVersion, privacyPolicyUrl=$privacyPolicyUrl, " +
            "privacyPolicyVersionUpdated=$privacyPolicyVersionUpdated, rotatedPds=$rotatedPds)"
    }
}
