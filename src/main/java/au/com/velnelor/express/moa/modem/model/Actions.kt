/*
 * One action inside a modem reply, with its error and the callbacks that carry ValueType payloads;
 * equality, hashing and toString cover all four fields.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable

class Actions<ValueType>: Serializable {

    private var uid: Int = 0
    private var id: Int = 0
    lateinit var error: Error
        private set
    lateinit var callbacks: List<Callbacks<ValueType>>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Star projection because the type argument is erased at runtime: an Actions<String> and
        // an Actions<Int> with equal fields compare equal.
        if (other !is Actions<*>) return false

        if (uid != other.uid) return false
        if (id != other.id) return false
        if (error != other.error) return false
        if (callbacks != other.callbacks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + callbacks.hashCode()
        return result
    }

    override fun toString(): String {
        return "Actions(uid=$uid, id=$id, error=$error, callbacks=$callbacks)"
    }

}
