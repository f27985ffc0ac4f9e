/*
 * Mutable Serializable response holding a single session id; equality, hash and string form are
 * all derived from that one field.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

class DeleteSessionResponse : Serializable {
    /**
     * Must be assigned before equals, hashCode or toString runs, since reading an unset lateinit
     * property throws.
     */
    lateinit var xMidsUserAuthSessionId: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSessionResponse) return false

        if (xMidsUserAuthSessionId != other.xMidsUserAuthSessionId) return false

        return true
    }

    override fun hashCode(): Int {
        return xMidsUserAuthSessionId.hashCode()
    }

    override fun toString(): String {
        return "DeleteSessionResponse(xMidsUserAuthSessionId=$xMidsUserAuthSessionId)"
    }

}
