package au.com.velnelor.express.moa.roaming

import au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassUsageDetails
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsageDetails
import java.io.Serializable

/**
 * Model class for Total Usages
 */
data class TotalRoamingUsage(
    val pAYGUsage: RoamingUsageDetails?,
    val travelPackUsage: RoamingUsageDetails?,
    val roamPassUsage: RoamPassUsageDetails?,
    val includedRoamingData: RoamingUsage?,
    private val serviceId: String?
) : Serializable {

}
