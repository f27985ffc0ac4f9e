/*
 * Parameter block of a callback: a numeric id, a nonce string and an optional value of the
 * response's ValueType.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable

class Parameters<ValueType>: Serializable {

    var id: Int = 0
        private set
    lateinit var nonce: String
        private set
    var value: ValueType? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Parameters<*>) return false

        if (id != other.id) return false
        if (nonce != other.nonce) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + nonce.hashCode()
        // A null value adds 0; for id 1, nonce hash h and no value the result is 31 * (31 + h).
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Parameters(id=$id, nonce=$nonce, value=$value)"
    }

}
