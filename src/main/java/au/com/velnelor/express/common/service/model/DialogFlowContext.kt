/*
 * Holds a token, a context string, client descriptors and optional metadata, with value equality,
 * hashing and a readable string; its private fields have no getters, so only these methods or
 * reflection reach them.
 */
package au.com.velnelor.express.common.service.model

import java.io.Serializable

/**
 * Only token and context are required; DialogFlowContext("t", "c") equals one built with "MOA",
 * "MOBILE", "ANDROID" and null passed explicitly.
 */
class DialogFlowContext(private val token: String,
						private val context: String,
						private val channel: String = "MOA",
						private val deviceFamily: String = "MOBILE",
						private val os: String = "ANDROID",
						private val metadata: Map<String, String>? = null
) : Serializable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DialogFlowContext) return false

		if (token != other.token) return false
		if (context != other.context) return false
		if (channel != other.channel) return false
		if (deviceFamily != other.deviceFamily) return false
		if (os != other.os) return false
		if (metadata != other.metadata) return false

		return true
	}

	override fun hashCode(): Int {
		var result = token.hashCode()
		result = 31 * result + context.hashCode()
		result = 31 * result + channel.hashCode()
		result = 31 * result + deviceFamily.hashCode()
		result = 31 * result + os.hashCode()
		// A null metadata counts as 0; a non-null map hashes by its entries.
		result = 31 * result + (metadata?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "DialogFlowContext(token=$token, context=$context, channel=$channel, deviceFamily=$deviceFamily, os=$os, metadata=$metadata)"
	}

}
