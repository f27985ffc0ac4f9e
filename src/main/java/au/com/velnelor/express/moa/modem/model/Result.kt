/*
 * Result of a callback as a code and description, both private with no accessors, so it is only
 * compared, hashed or printed.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable

class Result: Serializable {

    private var code: Int = 0
    private lateinit var description: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Result) return false

        if (code != other.code) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // For code 2 and description hash h, this gives 31 * 2 + h = 62 + h.
        var result = code.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "Result(code=$code, description=$description)"
    }

}
