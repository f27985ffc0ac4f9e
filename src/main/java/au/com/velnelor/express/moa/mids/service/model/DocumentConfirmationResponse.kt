/*
 * Mutable Serializable response holding a transaction id, a session id and a pds string; all three
 * are lateinit and must be set before equals, hashCode or toString is used.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

class DocumentConfirmationResponse : Serializable {
    lateinit var transactionId: String
    lateinit var xMidsUserAuthSessionId: String
    lateinit var pds: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentConfirmationResponse) return false

        if (xMidsUserAuthSessionId != other.xMidsUserAuthSessionId) return false
        if (transactionId != other.transactionId) return false
        if (pds != other.pds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xMidsUserAuthSessionId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + pds.hashCode()
        return result
    }

    /**
     * Omits the session id and shows at most 50 characters of pds, always followed by "...", even
     * when pds is shorter.
     */
    override fun toString(): String {
        // abbreviate the pds
        return "transactionId $transactionId pds ${pds.take(50)}..."
    }

}
