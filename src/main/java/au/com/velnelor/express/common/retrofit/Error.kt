/*
 * Holds a domain, reason and message for one error and joins them into a one-line summary. Reading
 * any field before it is filled throws UninitializedPropertyAccessException.
 */
package au.com.velnelor.express.common.retrofit

import java.io.Serializable

class Error: Serializable {
	
	private lateinit var domain: String
	private lateinit var reason: String
	private lateinit var message: String
	
	/**
	 * For domain "a", reason "b" and message "c" this gives "a : b : c".
	 */
	fun summarize() = "$domain : $reason : $message"
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Error) return false
		
		if (domain != other.domain) return false
		if (reason != other.reason) return false
		if (message != other.message) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = domain.hashCode()
		result = 31 * result + reason.hashCode()
		result = 31 * result + message.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "Error(domain=$domain, reason=$reason, message=$message)"
	}
	
}
