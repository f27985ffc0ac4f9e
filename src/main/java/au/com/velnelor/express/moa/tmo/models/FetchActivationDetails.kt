/*
 * Holds one set-top box's activation details. isActive is true only when status is exactly
 * "ACTIVE", case-sensitive, so a null or differently cased status gives false.
 */
package au.com.velnelor.express.moa.tmo.models

import java.io.Serializable

class FetchActivationDetails : Serializable {
    private var stbComponentId: String? = null
    var stbSerialNumber: String? = null
        private set
    private var nickname: String? = null
    private var activationDate: String? = null
    private var status: String? = null
    private var stbType: String? = null
    var activationCode: String? = null
        private set
    private var description: String? = null

    fun isActive() : Boolean {
        return status == "ACTIVE"
    }
}
