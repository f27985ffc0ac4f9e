/*
 * Base order request for the licence and passport variants; only portDetails and idType can be
 * read from outside.
 */
package au.com.velnelor.express.gomo.portin.model

import java.io.Serializable

open class SubmitOrderRequest(
    private val email: String,
    private val simNumber: String,
    private val personalDetails: PersonalDetails,
    val portDetails: PortDetails,
    private val sessionId: String
) : Serializable {
    lateinit var idType: String
}
