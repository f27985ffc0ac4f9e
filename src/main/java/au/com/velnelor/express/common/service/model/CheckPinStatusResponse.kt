/*
 * Reads the JSON key "pinSet" into isPinSet, which stays false when the key is absent and cannot
 * be changed from outside.
 */
package au.com.velnelor.express.common.service.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Check for pin status response
 */

class CheckPinStatusResponse: Serializable {
	
	@SerializedName("pinSet") var isPinSet = false
		private set
	
	override fun toString(): String {
		return "PinSetStatusResponse [ setPinStatus=$isPinSet]"
	}
	
}
