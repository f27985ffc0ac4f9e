/*
 * Serializable request holding a login email and date of birth.
 */
package au.com.velnelor.express.moa.onboarding.model

import java.io.Serializable

data class ForgotPasswordRequest(val loginEmail: String, val dateOfBirth: String) : Serializable
