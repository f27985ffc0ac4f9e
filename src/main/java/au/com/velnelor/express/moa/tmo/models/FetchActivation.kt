package au.com.velnelor.express.moa.tmo.models

import java.io.Serializable

/**
 * Holds set-top box activation data keyed in a map. getStbActivationDetailsList copies each map
 * value into a new list sized to the map, in HashMap iteration order, which is unspecified; it
 * throws if the map was never set.
 */
class FetchActivation : Serializable {
    var activationCodeExists: Boolean = false
        private set
    private var serviceId: String? = null
    private lateinit var stbActivationDetails: HashMap<String, FetchActivationDetails>

    fun getStbActivationDetailsList() = ArrayList<FetchActivationDetails>(stbActivationDetails.size).apply {
        stbActivationDetails.forEach{stb ->
            this.add(stb.value)
        }
    }
}
