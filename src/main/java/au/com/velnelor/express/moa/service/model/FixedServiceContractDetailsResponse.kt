/*
 * Holds a fixed-service contract's dates, duration, plan flags and installation address as one
 * serializable value object.
 */
package au.com.velnelor.express.moa.service.model

import java.io.Serializable

data class FixedServiceContractDetailsResponse(
    val contractEndDate: String,
    val contractStartDate: String,
    val contractDuration: String,
    val byoPlan: Boolean,
    val planId: String,
    val expired: Boolean,
    val leasingPlan: Boolean,
    val installationAddress: InstallationAddress
) : Serializable
