/*
 * Serializable value carrying a user id with old and new passwords.
 */
package au.com.velnelor.express.moa.myaccount.model

import java.io.Serializable

data class UpdatePasswordRequest(
        val oldPassword: String,
        val newPassword: String,
        val userId: String
) : Serializable
