/*
 * Holds the fields of a push message as a Serializable value whose equality, hash and text form
 * are all built from the same seven fields. Two messages with identical field values are therefore
 * equal and hash alike. Only brandId can be read from outside, and its setter is private.
 */
package au.com.velnelor.express.moa.push

import java.io.Serializable

/**
 * Data of a EvdeDex push message.
 */
@Suppress("unused")
class EvdeDexPush : Serializable {

    private lateinit var badge: String

    private var sequence: Int = 0

    private lateinit var conversationId: String

    lateinit var brandId: String
        private set

    private lateinit var backendService: String

    private lateinit var originatorId: String

    private lateinit var dialogId: String

    /**
     * Returns true at once for the same instance; otherwise the other object must be an
     * EvdeDexPush matching on every field, comparing the strings by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EvdeDexPush
                && badge == other.badge
                && sequence == other.sequence
                && conversationId == other.conversationId
                && brandId == other.brandId
                && backendService == other.backendService
                && originatorId == other.originatorId
                && dialogId == other.dialogId
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = badge.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + brandId.hashCode()
        result = 31 * result + backendService.hashCode()
        result = 31 * result + originatorId.hashCode()
        result = 31 * result + dialogId.hashCode()
        return result
    }

    override fun toString(): String {
        return "EvdeDexPush(badge=$badge, sequence=$sequence, conversationId=$conversationId, brandId=$brandId, backendService=$backendService, originatorId=$originatorId, dialogId=$dialogId)"
    }
}
