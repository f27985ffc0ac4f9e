/*
 * Groups a service id, whether an activation code exists, and FetchActivationDetails keyed by
 * string, all mutable and Serializable.
 */
package au.com.velnelor.express.moa.fetchtv.model

import java.io.Serializable
import java.util.HashMap

data class FetchActivationResponse(var serviceId : String?,
                                    var activationCodeExists : Boolean,
                                    var stbActivationDetails: HashMap<String, FetchActivationDetails>): Serializable
