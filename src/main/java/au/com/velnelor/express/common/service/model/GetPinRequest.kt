/*
 * Pairs an app hash with an msisdn as a value object with equality, hashing and a readable string.
 */
package au.com.velnelor.express.common.service.model

import java.io.Serializable

class GetPinRequest(val appHash: String, val msisdn: String): Serializable {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetPinRequest) return false
		
		if (appHash != other.appHash) return false
		if (msisdn != other.msisdn) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		// Result is 31 * appHash hash + msisdn hash, so swapping the two values usually changes
		// it.
		var result = appHash.hashCode()
		result = 31 * result + msisdn.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "GetPinRequest(appHash=$appHash, msisdn=$msisdn)"
	}
	
}
