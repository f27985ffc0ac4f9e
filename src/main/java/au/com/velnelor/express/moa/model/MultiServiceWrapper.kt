/*
 * Groups linked services under a service group and a name, with an optional billing account.
 * Through @JvmOverloads, Java callers can omit billingAccount, which then defaults to null.
 */
package au.com.velnelor.express.moa.model

import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import java.io.Serializable

data class MultiServiceWrapper @JvmOverloads constructor(
    val serviceGroup: ServiceSelectionUtil.ServiceGroup,
    val name: String,
    val services: List<LinkedService>,
    val billingAccount: BillingAccount? = null
) : Serializable
