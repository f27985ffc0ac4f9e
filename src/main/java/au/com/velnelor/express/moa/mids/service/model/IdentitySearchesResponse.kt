/*
 * A Serializable response with a session ID, attributes and an optional rotated pds. The fields
 * have private setters and no constructor sets them, so no code shown here assigns them.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

class IdentitySearchesResponse : Serializable {
    /**
     * Reading this lateinit field before it is set throws UninitializedPropertyAccessException.
     * The same applies to attributes, and so to equals, hashCode and toString.
     */
    lateinit var xMidsUserAuthSessionId: String
        private set
    lateinit var attributes: Attributes
        private set
    var rotatedPds: String? = null
        private set

    /**
     * equals and hashCode compare the same three fields, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentitySearchesResponse) return false

        if (xMidsUserAuthSessionId != other.xMidsUserAuthSessionId) return false
        if (rotatedPds != other.rotatedPds) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xMidsUserAuthSessionId.hashCode()
        // A null rotatedPds adds 0 to the hash.
        result = 31 * result + (rotatedPds?.hashCode() ?: 0)
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String {
        // Each string is cut to at most 50 characters and then followed by "...". The "..." is
        // added even when the string is shorter, and a null rotatedPds prints as "null...".
        return "xMidsUserAuthSessionId ${xMidsUserAuthSessionId.take(50)}... attributes $attributes rotatedPds ${rotatedPds?.take(50)}..."
    }
}
