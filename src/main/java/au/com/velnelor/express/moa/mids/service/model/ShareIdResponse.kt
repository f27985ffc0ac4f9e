/*
 * Holds a share reply's session id, which any caller can set, and its pds, which only the class
 * can set. Equality, hashing and the text form all use both.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

class ShareIdResponse : Serializable {
    lateinit var xMidsUserAuthSessionId : String
    lateinit var pds : String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareIdResponse) return false
        if (xMidsUserAuthSessionId != other.xMidsUserAuthSessionId) return false
        if (pds != other.pds) return false
        return true
    }

    override fun hashCode(): Int {
        // Reading either unset field here, or in equals or toString, throws
        // UninitializedPropertyAccessException.
        return xMidsUserAuthSessionId.hashCode() * 31 + pds.hashCode()
    }

    override fun toString(): String {
        return "xMidsUserAuthSessionId $xMidsUserAuthSessionId pds ${pds.take(50)}..."
    }
}
