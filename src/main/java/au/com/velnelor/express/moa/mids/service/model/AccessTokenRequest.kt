/*
 * Request body for getEnrollmentAccessTokens; country, SDK version and channel take defaults
 * unless given.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class AccessTokenRequest(
    val userProfileId: String,
    val livenessType: String,
    val countryCode: String = "AU",
    val sdkVersion: String = "1.0.3",
    val channelType: String = "SDK"
) : Serializable
