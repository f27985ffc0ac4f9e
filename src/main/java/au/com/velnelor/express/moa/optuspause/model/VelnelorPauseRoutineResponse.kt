/*
 * Wraps a single routine and delegates equality, hashing and text form to it, so two responses are
 * equal exactly when their routines are equal.
 */
package au.com.velnelor.express.moa.optuspause.model

import java.io.Serializable

class VelnelorPauseRoutineResponse(var routine: VelnelorPauseRoutine) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelnelorPauseRoutineResponse) return false

        if (routine != other.routine) return false

        return true
    }

    override fun hashCode(): Int {
        return routine.hashCode()
    }

    override fun toString(): String {
        return "VelnelorPauseRoutineResponse(routine=$routine)"
    }
}
