/*
 * Pairs nullable content text with non-null contract details, and is Serializable like the other
 * models in this package.
 */
package au.com.velnelor.express.moa.subscription.model

import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails
import java.io.Serializable

data class PlanBottomSheetContent(val content: String?, val contractDetails: ProfileContractDetails) : Serializable
