/*
 * Serializable value object carrying the parts of a service installation address as strings.
 */
package au.com.velnelor.express.moa.service.model

import java.io.Serializable

data class InstallationAddress(
    val id: String,
    val country: String,
    val postCode: String,
    val apartmentAndStreet: String,
    val state: String,
    val formattedAddress3: String
) : Serializable
