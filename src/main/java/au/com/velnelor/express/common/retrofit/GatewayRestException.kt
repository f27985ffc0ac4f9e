/*
 * Wraps one GatewayFault; equality, hashing and printing chain through GatewayFault to
 * GatewayDetail, and all of them need the fault filled by reflection first.
 */
package au.com.velnelor.express.common.retrofit

import java.io.Serializable

class GatewayRestException: Serializable {
	
	lateinit var fault: GatewayFault
		private set
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GatewayRestException) return false
		
		if (fault != other.fault) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return fault.hashCode()
	}
	
	override fun toString(): String {
		return "GatewayRestException(fault=$fault)"
	}
	
}
