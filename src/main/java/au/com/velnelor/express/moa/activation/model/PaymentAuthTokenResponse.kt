package au.com.velnelor.express.moa.activation.model

import java.io.Serializable
import json.JsonKey

/**
 * JsonKey maps the snake_case JSON names, and expires_in is read as an Int.
 */
data class PaymentAuthTokenResponse (
        @field:JsonKey("access_token") var accessToken: String,
        @field:JsonKey("expires_in") var expiryTime: Int,
        @field:JsonKey("token_type") var tokenType: String

): Serializable
