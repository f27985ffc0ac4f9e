/*
 * Holds a gateway fault message from the JSON key "faultstring" and its GatewayDetail; equality
 * and hashing cover both, leaving the detail to GatewayDetail.
 */
package au.com.velnelor.express.common.retrofit

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class GatewayFault: Serializable {
	
	@SerializedName("faultstring") lateinit var faultString: String
		private set
	private lateinit var detail: GatewayDetail
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GatewayFault) return false
		
		if (faultString != other.faultString) return false
		if (detail != other.detail) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = faultString.hashCode()
		// With a faultString hash of 2 and a detail hash of 5 this gives 31 * 2 + 5 = 67.
		result = 31 * result + detail.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "GatewayFault(faultString=$faultString, detail=$detail)"
	}
	
}
