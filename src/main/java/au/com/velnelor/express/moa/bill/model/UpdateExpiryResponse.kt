/*
 * Wraps a single nullable status string with value equality, so two responses with the same status
 * are equal.
 */
package au.com.velnelor.express.moa.bill.model

import java.io.Serializable

/**
 * UpdateExpiryResponse object
 */

class UpdateExpiryResponse : Serializable {
    var status : String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateExpiryResponse) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // A null status hashes to 0, matching equals, where two null statuses count as equal.
        return status?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UpdateExpiryResponse(status=$status)"
    }
}
