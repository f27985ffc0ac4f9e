/*
 * Holds a token response decoded by Gson, whose SerializedName keys map the snake_case JSON fields
 * onto the properties. Only accessToken and expiryTime can be read from outside, and their private
 * setters leave writes to reflective decoding. Keys missing from the JSON keep the empty or zero
 * defaults. equals and hashCode use all five fields, so equal tokens hash alike.
 */
package au.com.velnelor.express.moa.service.apigeeweb.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class ApigeeWebToken : Serializable {

    @SerializedName("token_type")
    private var tokenType: String = ""

    @SerializedName("issued_at")
    private var issuedAt = ""

    @SerializedName("access_token")
    var accessToken = ""
        private set

    @SerializedName("expires_in")
    var expiryTime = 0
        private set

    /**
     * With no SerializedName, status maps to a JSON key of the same name.
     */
    private var status = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApigeeWebToken) return false

        if (tokenType != other.tokenType) return false
        if (issuedAt != other.issuedAt) return false
        if (accessToken != other.accessToken) return false
        if (expiryTime != other.expiryTime) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tokenType.hashCode()
        result = 31 * result + issuedAt.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + expiryTime.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApigeeWebToken(tokenType=$tokenType, issuedAt=$issuedAt, accessToken=$accessToken, expiryTime=$expiryTime, status=$status)"
    }
}
