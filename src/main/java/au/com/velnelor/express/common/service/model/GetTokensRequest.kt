/*
 * Carries a session id and instance id; HeaderEnrichService.getSimAuthToken sends it as the
 * request body. Both fields are private with no getters, so outside code reads them only through
 * toString or reflection.
 */
package au.com.velnelor.express.common.service.model

import java.io.Serializable

/**
 * Get Tokens Request
 */

class GetTokensRequest(private val sessionId: String,
					   private val instanceId: String
): Serializable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetTokensRequest) return false

		if (sessionId != other.sessionId) return false
		if (instanceId != other.instanceId) return false

		return true
	}

	override fun hashCode(): Int {
		var result = sessionId.hashCode()
		result = 31 * result + instanceId.hashCode()
		return result
	}

	override fun toString(): String {
		return "GetTokensRequest(sessionId=$sessionId, instanceId=$instanceId)"
	}

}
