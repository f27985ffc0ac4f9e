package au.com.velnelor.express.moa.onboarding.model

import java.io.Serializable

/**
 * A data class to send data for password reset request.
 */
data class ResetPasswordRequest(val token: String, val newPassword: String, val loginEmail: String) : Serializable
