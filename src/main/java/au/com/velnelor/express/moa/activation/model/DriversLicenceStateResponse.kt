/*
 * Serializable wrapper around a list of DriversLicence entries that is readable from outside but
 * only assignable inside the class or by reflection.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

class DriversLicenceStateResponse : Serializable {
    lateinit var state: List<DriversLicence>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriversLicenceStateResponse) return false

        // List equality is element by element and in order, so each pair is compared with
        // DriversLicence.equals.
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "DriversLicenceStateResponse(state=$state)"
    }


}
