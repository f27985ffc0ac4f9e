package au.com.velnelor.express.common.service.model

import java.io.Serializable

import p4.c_2

/**
 * Check for pin status response
 */

class CheckPinStatusResponse: Serializable {
	
	/**
	 * Stays false unless something sets it.
	 */
	@c_2("pinSet") var isPinSet = false
		private set
	
	override fun toString(): String {
		return "PinSetStatusResponse [ setPinStatus=$isPinSet]"
	}
	
}
