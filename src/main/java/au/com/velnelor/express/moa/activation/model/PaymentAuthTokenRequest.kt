package au.com.velnelor.express.moa.activation.model

import java.io.Serializable
import json.JsonKey

/**
 * JsonKey on the backing field writes grantType under the JSON name grant_type.
 */
data class PaymentAuthTokenRequest(
        @field:JsonKey("grant_type") val grantType: String
): Serializable
