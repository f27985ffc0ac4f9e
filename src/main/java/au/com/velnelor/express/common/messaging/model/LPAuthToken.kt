/*
 * Serializable model of a token response that exposes only tokenDetail, while equality, hash and
 * text form cover all six private fields.
 */
package au.com.velnelor.express.common.messaging.model

import java.io.Serializable

class LPAuthToken : Serializable {
    private var responseType: String? = null

    private var status: String? = null

    private var message: String? = null

    private var code: String? = null

    private var errorModel: String? = null

    /**
     * LPTokenDetail overrides neither equals, hashCode nor toString, so two tokens match only when
     * they share the same detail instance, and toString prints the detail in its default
     * class@hash form.
     */
    private var tokenDetail: LPTokenDetail? = null

    /**
     * Returns null until tokenDetail is assigned; in that case registerPushWithJwt skips push
     * registration.
     */
    fun getTokenDetail(): LPTokenDetail? {
        return tokenDetail
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is LPAuthToken) {
            if (this.responseType != other.responseType) return false
            if (this.status != other.status) return false
            if (this.message != other.message) return false
            if (this.code != other.code) return false
            if (this.errorModel != other.errorModel) return false
            if (this.tokenDetail != other.tokenDetail) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = this.responseType?.hashCode() ?: 0
        result = result * 31 + (this.status?.hashCode() ?: 0)
        result = result * 31 + (this.message?.hashCode() ?: 0)
        result = result * 31 + (this.code?.hashCode() ?: 0)
        result = result * 31 + (this.errorModel?.hashCode() ?: 0)
        result = result * 31 + (this.tokenDetail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LPAuthToken(responseType=${this.responseType}, status=${this.status}, message=${this.message}, " +
                "code=${this.code}, errorModel=${this.errorModel}, tokenDetail=${this.tokenDetail})"
    }
}
