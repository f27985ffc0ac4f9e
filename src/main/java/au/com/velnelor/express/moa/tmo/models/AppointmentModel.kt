/*
 * Holds an appointment's system, status, date and time range, with value equality over all five
 * fields. Every field is lateinit, so equals, hashCode and toString read each one and throw
 * UninitializedPropertyAccessException if any field was never set. hashCode folds the five string
 * hashes with the factor 31.
 */
package au.com.velnelor.express.moa.tmo.models

import java.io.Serializable

class AppointmentModel : Serializable {

    lateinit var system: String
        private set
    private lateinit var status: String
    private lateinit var date: String
    private lateinit var from: String
    private lateinit var to: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentModel) return false

        if (system != other.system) return false
        if (status != other.status) return false
        if (date != other.date) return false
        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    override fun hashCode(): Int {
        var result = system.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + to.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppointmentModel(system=$system, status=$status, date=$date, from=$from, to=$to)"
    }

}
