/*
 * Wraps a single encryption key as a value object; equality, hash and string all come from that
 * key, so two requests with the same key are interchangeable as map keys.
 */
package au.com.velnelor.express.common.service.model

import java.io.Serializable

/**
 * start session
 */

class StartSessionRequest(private val encryptionKey: String)
: Serializable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StartSessionRequest) return false

		if (encryptionKey != other.encryptionKey) return false

		return true
	}

	override fun hashCode(): Int {
		return encryptionKey.hashCode()
	}

	override fun toString(): String {
		return "StartSessionRequest(encryptionKey=$encryptionKey)"
	}

}
