/*
 * Bundles a selected service id, plan name and requested id into one serializable value.
 */
package au.com.velnelor.express.moa.sims.dualsim.model

import java.io.Serializable

data class DualSimCheckRequest(
    private var selectedServiceId: String,
    private var planName: String,
    private var requestedId: String
) : Serializable
