package au.com.velnelor.express.moa.entertainment.intltalktext

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacksChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackConfig
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum

/**
 * Places the international talk and text order: every pack of addedList goes in as ADDED and every
 * pack of removedList as REMOVED, in one change of the INTL_MINUTES add-on. The order's success
 * posts null data; a refusal comes back as an error.
 */
class IntlTalkTextOrderViewModel : BaseViewModel<Void>() {

    var addedList: IntlTalkTextAddonList? = null
    var removedList: IntlTalkTextAddonList? = null

    fun checkout() {
        val request = AddonPacksChangeRequest().apply {
            serviceId = Service.getServiceId()
            addonPacks = addedList.orEmpty().map { config(it, DataPackStatusEnum.ADDED) } +
                    removedList.orEmpty().map { config(it, DataPackStatusEnum.REMOVED) }
        }
        fetch(
            ApiServiceLocator.provideEntertainmentService()
                .modifyAddon(Service.getServiceId(), AddOnTag.INTL_MINUTES.name, request),
            this::postData
        )
    }

    private fun config(pack: AddonPacks, status: DataPackStatusEnum) = DataPackConfig().apply {
        specID = pack.specID
        this.status = status
    }
}
