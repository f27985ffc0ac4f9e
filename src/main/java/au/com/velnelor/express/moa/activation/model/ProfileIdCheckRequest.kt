/*
 * Identity-check input built from personal details; email and sessionId are var, so they can be
 * reassigned after construction, and gender defaults to null.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class ProfileIdCheckRequest(
    var email: String,
    val givenName: String,
    val middleName: String,
    val familyName: String,
    val birthDate: String,
    val addressId: String?,
    var sessionId: String?,
    val identityDocument: IdentityDocument?,
    val simNo: String?,
    val salutation: String?,
    val gender: String? = null
): Serializable
