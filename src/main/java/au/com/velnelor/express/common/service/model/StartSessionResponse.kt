/*
 * Holds a session id that only reflection, such as deserialization, can set, since the setter is
 * private and nothing in the class assigns it; equality and hash follow the id.
 */
package au.com.velnelor.express.common.service.model

import java.io.Serializable

class StartSessionResponse: Serializable {
	
	lateinit var sessionId: String
		private set
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StartSessionResponse) return false
		
		if (sessionId != other.sessionId) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return sessionId.hashCode()
	}
	
	override fun toString(): String {
		return "StartSessionResponse(sessionId=$sessionId)"
	}
	
}
