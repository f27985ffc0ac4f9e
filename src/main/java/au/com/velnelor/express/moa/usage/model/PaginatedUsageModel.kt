/*
 * Serializable holder for paginated shared-tier usage details and the multi-service profile, each
 * with its own error slot; every field starts null and can be reassigned.
 */
package au.com.velnelor.express.moa.usage.model

import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import au.com.velnelor.portal.express.mobileapi.model.usage.PaginatedSharedTierDataUsageDetails

import java.io.Serializable

data class PaginatedUsageModel(
    var usageDetails: PaginatedSharedTierDataUsageDetails? = null,
    var serviceStatus: MultiServiceProfile? = null,
    var usageDetailsError: Throwable? = null,
    var serviceStatusError: Throwable? = null
) : Serializable
