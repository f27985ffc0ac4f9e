/*
 * Holds a REST error body: a code, a message, an HTTP status kept as text and an optional nested
 * Error, with value equality, hashing and a readable string. Nothing here assigns the fields, so
 * only reflection, such as deserialization, fills them.
 */
package au.com.velnelor.express.common.retrofit

import java.io.Serializable

class DigitalRestException: Serializable {
	
	lateinit var code: String
		private set
	lateinit var message: String
		private set
	private lateinit var httpStatus: String
	/**
	 * Refers to the Error class in this package, not kotlin.Error; null when absent, which
	 * hashCode counts as 0.
	 */
	var error: Error? = null
		private set
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DigitalRestException) return false
		
		if (code != other.code) return false
		if (message != other.message) return false
		if (httpStatus != other.httpStatus) return false
		if (error != other.error) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = code.hashCode()
		result = 31 * result + message.hashCode()
		result = 31 * result + httpStatus.hashCode()
		result = 31 * result + (error?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "DigitalRestException(code=$code, message=$message, httpStatus=$httpStatus, error=$error)"
	}
	
}
