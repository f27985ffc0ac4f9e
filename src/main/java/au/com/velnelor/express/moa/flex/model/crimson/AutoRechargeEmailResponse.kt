/*
 * Holds a request id and status; both are private, so only equals, hashCode and toString expose
 * them.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import java.io.Serializable

data class AutoRechargeEmailResponse(
        private var requestId: String,
        private var status: String
) : Serializable
