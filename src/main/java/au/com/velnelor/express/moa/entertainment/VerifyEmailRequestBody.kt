/*
 * Serializable request body carrying one private emailId string.
 */
package au.com.velnelor.express.moa.entertainment

import java.io.Serializable

data class VerifyEmailRequestBody (private val emailId: String) : Serializable
