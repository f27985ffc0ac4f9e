/*
 * Holds an order number token and its expiry, with value equality on both fields. hashCode mixes
 * them with the factor 31, and a null token hashes as 0 through Kotlin's nullable hashCode
 * extension, which keeps it consistent with equals.
 */
package au.com.velnelor.express.moa.tmo.fixed.model

import java.io.Serializable

class OrderNumberToken : Serializable {
    var token: String? = null
        private set
    private var expiry: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderNumberToken) return false

        if (token != other.token) return false
        if (expiry != other.expiry) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + expiry.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderNumberToken(token=$token, expiry=$expiry)"
    }
}
