/*
 * Holds a client token response read from the JSON keys access_token, token_type and expires_in;
 * expiresIn is kept as text, and tokenType has no getter, so it shows only in equals, hashCode and
 * toString.
 */
package au.com.velnelor.express.common.service.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ClientCredential: Serializable {
	
	@SerializedName("access_token") lateinit var accessToken: String
		private set
	@SerializedName("token_type") private lateinit var tokenType: String
	@SerializedName("expires_in") lateinit var expiresIn: String
		private set
	
	/**
	 * Any field still unset when equals, hashCode or toString runs throws
	 * UninitializedPropertyAccessException.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ClientCredential) return false
		
		if (accessToken != other.accessToken) return false
		if (tokenType != other.tokenType) return false
		if (expiresIn != other.expiresIn) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = accessToken.hashCode()
		result = 31 * result + tokenType.hashCode()
		result = 31 * result + expiresIn.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "ClientCredential(accessToken=$accessToken, tokenType=$tokenType, expiresIn=$expiresIn)"
	}
	
}
