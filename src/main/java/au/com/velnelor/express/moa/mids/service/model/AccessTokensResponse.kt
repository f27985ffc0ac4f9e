/*
 * Response of getEnrollmentAccessTokens: transaction id, SDK token and data center string.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class AccessTokensResponse(
    val transactionId: String,
    val sdkToken: String,
    val apiDataCenter: String
) : Serializable
