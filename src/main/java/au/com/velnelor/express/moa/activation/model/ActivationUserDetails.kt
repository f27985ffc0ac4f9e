/*
 * Immutable serializable value holding name parts and date of birth; only middleName may be null.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class ActivationUserDetails(
    val salutation: String,
    val givenName: String,
    val middleName: String?,
    val familyName: String,
    val dateOfBirth: String
) : Serializable {

}
