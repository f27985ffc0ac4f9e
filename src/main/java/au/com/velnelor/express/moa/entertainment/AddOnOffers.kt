/*
 * Serializable add-on offer list for a service and offering; every field is nullable and defaults
 * to null.
 */
package au.com.velnelor.express.moa.entertainment

import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon
import java.io.Serializable

data class AddOnOffers(
    private var serviceId: String? = null,
    private var productOfferingId: String? = null,
    var addOns: List<DataTopUpAddon>? = null,
    var isSubscriptionPlan: Boolean? = null
) : Serializable
