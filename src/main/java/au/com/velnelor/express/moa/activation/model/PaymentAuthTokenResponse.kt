package au.com.velnelor.express.moa.activation.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON names, and expires_in is read as an Int.
 */
data class PaymentAuthTokenResponse (
        @field:SerializedName("access_token") var accessToken: String,
        @field:SerializedName("expires_in") var expiryTime: Int,
        @field:SerializedName("token_type") var tokenType: String

): Serializable
