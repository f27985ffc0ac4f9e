/*
 * Serializable, mutable record of one pause routine whose equality, hashing and text form cover
 * all seven constructor fields, private ones included.
 */
package au.com.velnelor.express.moa.optuspause.model

import java.io.Serializable

class VelnelorPauseRoutine(
    var routineId: String,
    private var subscriberId: String,
    private var routineName: String,
    var state: RoutineState,
    var startTimestamp: Long,
    var stopTimestamp: Long,
    private var duration: Int
) : Serializable {

    /**
     * Two routines are equal only when every field matches, including the private subscriberId,
     * routineName and duration; any new field must be compared here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelnelorPauseRoutine) return false

        if (routineId != other.routineId) return false
        if (subscriberId != other.subscriberId) return false
        if (routineName != other.routineName) return false
        if (state != other.state) return false
        if (startTimestamp != other.startTimestamp) return false
        if (stopTimestamp != other.stopTimestamp) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Combines field hashes in the same order as equals with the usual multiply-by-31 step.
     * Because the fields are vars, changing one while the object is in a hash-based collection
     * makes it unfindable there.
     */
    override fun hashCode(): Int {
        var result = routineId.hashCode()
        result = 31 * result + subscriberId.hashCode()
        result = 31 * result + routineName.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + startTimestamp.hashCode()
        result = 31 * result + stopTimestamp.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelnelorPauseRoutine(routineId=$routineId, subscriberId=$subscriberId, routineName=$routineName, state=$state, startTimestamp=$startTimestamp, stopTimestamp=$stopTimestamp, duration=$duration)"
    }
}
