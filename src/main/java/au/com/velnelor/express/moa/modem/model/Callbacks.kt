/*
 * A single callback within an action: the xpath it refers to, its Result and optional Parameters
 * holding the typed value.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable

class Callbacks<ValueType>: Serializable {

    private var uid: Int = 0
    private lateinit var result: Result
    lateinit var xpath: String
        private set
    var parameters: Parameters<ValueType>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Callbacks<*>) return false

        if (uid != other.uid) return false
        if (result != other.result) return false
        if (xpath != other.xpath) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        // Named result1 because result already names the Result field here.
        var result1 = uid.hashCode()
        result1 = 31 * result1 + result.hashCode()
        result1 = 31 * result1 + xpath.hashCode()
        // A missing parameters block hashes as 0, matching equals, where two nulls are equal.
        result1 = 31 * result1 + (parameters?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "Callbacks(uid=$uid, result=$result, xpath=$xpath, parameters=$parameters)"
    }
}
