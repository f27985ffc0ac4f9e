/*
 * Serializable DVS check result with non-null status and sdpTransactionId strings.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

data class ProfileIdDvsCheckResponse(
    val status: String,
    val sdpTransactionId: String
) : Serializable
