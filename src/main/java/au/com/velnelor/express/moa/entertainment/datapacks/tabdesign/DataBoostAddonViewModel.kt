/*
 * Loads data boost add-on offers for the current service and orders unlimited-data activation.
 * Offers are cached only by loadDataBoostOffers, and the query methods read that cache, so they
 * return null or false until it has run. Both the offers and the order response reach observers
 * through postData.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacksChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import java.io.Serializable

class DataBoostAddonViewModel : BaseViewModel<Serializable>() {
    /**
     * Set only in the loadDataBoostOffers callback, before the offers are posted.
     */
    private var offers: AddOnOffers? = null

    /**
     * Price of the first add-on tagged UNLIMITED_DATA; null when the offers, their add-ons or such
     * an add-on are missing.
     */
    fun getUnlimitedDataPrice(): String? =
        offers?.addOns?.firstOrNull { it.tag == AddOnTag.UNLIMITED_DATA }
            ?.pricingInfo?.finalPrice

    fun getOffers(): AddOnOffers? = offers

    fun hasActiveUnlimitedData(): Boolean =
        offers?.addOns?.any {
            it.tag == AddOnTag.UNLIMITED_DATA &&
                it.status == AddonStatusEnum.ACTIVE
        } ?: false

    /**
     * Uses the same orderDataBoost call as DataPackOrderViewModel, but with uddActivation true and
     * no data packs.
     */
    fun activateDataBoost() {
        fetch(
            ApiServiceLocator.provideEntertainmentService()
                .orderDataBoost(
                    Service.getServiceId(),
                    AddonPacksChangeRequest().apply {
                        uddActivation = true
                        serviceId = Service.getServiceId()
                    }
                ),
            this::postData
        )
    }

    fun loadDataBoostOffers() {
        fetchWithDefaults(
            ApiServiceLocator.provideEntertainmentService()
                .postpaidEntertainmentOffers(
                    Service.getServiceId(),
                    AddOnTag.DATABOOST.name.lowercase()
                ),
            { offers ->
                this.offers = offers
                postData(offers)
            },
            true
        )
    }
}
