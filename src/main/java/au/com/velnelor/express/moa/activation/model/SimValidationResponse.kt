/*
 * Models the reply to a SIM validation: the SIM's details, a session id and an optional product,
 * all in one Serializable object.
 */
package au.com.velnelor.express.moa.activation.model

import java.io.Serializable

/**
 * brand is the only parameter without a default, so every caller must supply it; simValue falls
 * back to 0 rather than null.
 */
data class SimValidationResponse(
    private var simNumber: String? = null,
    private var status: String? = null,
    var imsi: String? = null,
    private var preploadedAmount: String? = null,
    var simType: String? = null,
    private var productType: String? = null,
    private var brand: String,
    var sessionId: String? = null,
    var product: Product? = null,
    var simValue: Int = 0
) : Serializable
