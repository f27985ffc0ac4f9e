/*
 * Bundles optional registration values, each nullable and null by default, so it can be built with
 * any subset of named arguments or none. Nothing reassigns the private vars after construction.
 */
package au.com.velnelor.express.common.service.model

import java.io.Serializable

class RegistrationCredential(private var username: String? = null,
							 private var token: String? = null,
							 private var password: String? = null,
							 private var ipAddress: String? = null,
							 private var dateOfBirth: String? = null
				): Serializable {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RegistrationCredential) return false
		
		if (username != other.username) return false
		if (token != other.token) return false
		if (password != other.password) return false
		if (ipAddress != other.ipAddress) return false
		if (dateOfBirth != other.dateOfBirth) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		// Nulls count as 0, so an instance built with no arguments hashes to 0 and equals any
		// other built the same way.
		var result = username?.hashCode() ?: 0
		result = 31 * result + (token?.hashCode() ?: 0)
		result = 31 * result + (password?.hashCode() ?: 0)
		result = 31 * result + (ipAddress?.hashCode() ?: 0)
		result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "RegistrationCredential(username=$username, token=$token, password=$password, ipAddress=$ipAddress, dateOfBirth=$dateOfBirth)"
	}
	
}
