/*
 * Holds an encrypted gateway id that only reflection can fill, as its setter is private; equality,
 * hashing and toString all read it and throw if it is still unset.
 */
package au.com.velnelor.express.common.service.model

import java.io.Serializable

class ValidateSessionResponse: Serializable {
	
	lateinit var encryptedGatewayId: String
		private set
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ValidateSessionResponse) return false
		
		if (encryptedGatewayId != other.encryptedGatewayId) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return encryptedGatewayId.hashCode()
	}
	
	override fun toString(): String {
		return "ValidateSessionResponse(encryptedGatewayId=$encryptedGatewayId)"
	}
	
}
