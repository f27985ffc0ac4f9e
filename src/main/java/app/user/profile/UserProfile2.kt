/*
 * Holds one user profile identified by a random UUID string. equals and hashCode use only
 * uniqueId, so profiles with the same status and dates but different ids are unequal. Both dates
 * start at construction time, and label starts empty.
 */
package app.user.profile

import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.UUID

class UserProfile2 {

    /***
     * A unique string, generated randomly when the profile is created.
     */
    var uniqueId: String = UUID.randomUUID().toString()

    var status: Boolean = false

    var updatedDate: Date

    var label: String

    var createdDate: Date

    init {
        createdDate = Calendar.getInstance().time
        updatedDate = Calendar.getInstance().time
        label = ""
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Comparing javaClass means an instance of any subclass never equals a plain UserProfile2,
        // even with the same uniqueId.
        if (javaClass != other.javaClass) return false
        val that = other as UserProfile2
        return uniqueId == that.uniqueId
    }

    override fun hashCode(): Int {
        return Objects.hash(uniqueId)
    }

    /**
     * The label is left out of this text.
     */
    override fun toString(): String {
        return "{" +
                "uniqueId= " + uniqueId +
                ", status= " + status +
                ", createdDate= " + createdDate +
                ", updatedDate= " + updatedDate +
                '}'
    }
}
