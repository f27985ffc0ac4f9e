/*
 * Body of a modem response, fixed at construction: uid, id, an error, the actions and a list of
 * event strings. Only error and actions are readable from outside; the rest count only for
 * equality, hashing and toString.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable

class Reply<ValueType>(
    private val uid: Int,
    private val id: Int,
    val error: Error,
    val actions: List<Actions<ValueType>>,
    private val events: List<String>): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reply<*>) return false

        if (uid != other.uid) return false
        if (id != other.id) return false
        if (error != other.error) return false
        // List equality is ordered, so the same actions in a different order make two replies
        // unequal.
        if (actions != other.actions) return false
        if (events != other.events) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + events.hashCode()
        return result
    }

    override fun toString(): String {
        return "Reply(uid=$uid, id=$id, error=$error, actions=$actions, events=$events)"
    }

}
