/*
 * Top-level container of a modem response, holding one Reply whose ValueType flows down through
 * actions and callbacks into each Parameters value; equality and hash defer to the reply.
 */
package au.com.velnelor.express.moa.modem.model

import java.io.Serializable

class ModemResponse<ValueType>(val reply: Reply<ValueType>): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModemResponse<*>) return false

        if (reply != other.reply) return false

        return true
    }

    override fun hashCode(): Int {
        return reply.hashCode()
    }

    override fun toString(): String {
        return "ModemResponse(reply=$reply)"
    }

}
