/*
 * Mutable port settings held by SubmitOrderRequest; each field starts as null or false until it is
 * assigned.
 */
package au.com.velnelor.express.gomo.portin.model

import java.io.Serializable

class PortDetails : Serializable {
    var accountNumber: String? = null
    var autoPortIn = false
    var mobileServiceProvider: String? = null
    var serviceType: String? = null
}
