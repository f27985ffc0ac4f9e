package au.com.velnelor.express.moa.activation.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * SerializedName on the backing field writes grantType under the JSON name grant_type.
 */
data class PaymentAuthTokenRequest(
        @field:SerializedName("grant_type") val grantType: String
): Serializable
