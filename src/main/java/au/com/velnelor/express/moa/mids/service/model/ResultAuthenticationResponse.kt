/*
 * Holds an authentication result reply whose fields can only be assigned inside the class.
 * Equality, hashing and the text form all use all four values.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

class ResultAuthenticationResponse : Serializable {

    lateinit var status: String
        private set
    lateinit var xMidsUserAuthSessionId: String
        private set

    /**
     * Every lateinit field must hold a value before equals, hashCode or toString runs, because
     * reading an unset one throws UninitializedPropertyAccessException.
     */
    private lateinit var transactionId: String
    var pds: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultAuthenticationResponse) return false
        if (xMidsUserAuthSessionId != other.xMidsUserAuthSessionId) return false
        if (transactionId != other.transactionId) return false
        if (pds != other.pds) return false
        if (status != other.status) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31 in the same order that equals checks them, and a null
     * pds counts as 0.
     */
    override fun hashCode(): Int {
        var result = xMidsUserAuthSessionId.hashCode()
        result = result * 31 + transactionId.hashCode()
        result = result * 31 + (pds?.hashCode() ?: 0)
        result = result * 31 + status.hashCode()
        return result
    }

    /**
     * A null pds prints as "null...", and a pds of 10 characters prints whole, followed by "...".
     */
    override fun toString(): String {
        return "status $status" +
                " xMidsUserAuthSessionId $xMidsUserAuthSessionId" +
                " transactionId $transactionId" +
                " pds ${pds?.take(50)}..."
    }
}
