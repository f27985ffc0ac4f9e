/*
 * Result of an otp check: a private status and a read-only isAutoPortIn flag. equals compares
 * both, hashCode folds both in, and toString is the only way callers see the status.
 */
package au.com.velnelor.express.gomo.portin.model

import java.io.Serializable

class VerifyOtpResponse : Serializable {
    private var status: Status? = null
    var isAutoPortIn = false
        private set

    enum class Status {
        SUCCESS
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyOtpResponse) return false

        if (status != other.status) return false
        if (isAutoPortIn != other.isAutoPortIn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        // Example: a null status with isAutoPortIn true gives 31*0+1 = 1.
        result = 31 * result + if (isAutoPortIn) 1 else 0
        return result
    }

    override fun toString(): String {
        return "VerifyOtpResponse(status=$status, isAutoPortIn=$isAutoPortIn)"
    }

}
