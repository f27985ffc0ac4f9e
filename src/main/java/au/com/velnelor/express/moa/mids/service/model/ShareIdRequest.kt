/*
 * Carries the three required values of a share request, and the generated equals and toString use
 * all three.
 */
package au.com.velnelor.express.moa.mids.service.model

import java.io.Serializable

data class ShareIdRequest(private val sessionId: String,
                          private val providerId: String,
                          private val pds: String) : Serializable {


}
