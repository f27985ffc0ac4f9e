/*
 * Holds a single gateway error code, read from the JSON key "errorcode" by Gson, and compares,
 * hashes and prints by that code alone.
 */
package au.com.velnelor.express.common.retrofit

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class GatewayDetail: Serializable {
	
	@SerializedName("errorcode") private lateinit var errorCode: String
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GatewayDetail) return false
		
		if (errorCode != other.errorCode) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		// Equal codes give equal hashes, matching equals.
		return errorCode.hashCode()
	}
	
	override fun toString(): String {
		return "GatewayDetail(errorCode=$errorCode)"
	}
	
}
