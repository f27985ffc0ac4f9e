/*
 * Fetches channel pack details for the current profile contact and a product id, and posts the
 * result as this view model's data. Without a contact id nothing is requested.
 */
package fetchtv

import api.ApiServiceLocator
import app.session2.ProfileCache
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.portal.express.mobileapi.model.profile.FetchChannelPackResponse

class ChannelPacksLoader : BaseViewModel<FetchChannelPackResponse>() {

    fun fetchChannelPacks(productId: String) {
        ProfileCache.getContactId()?.let {
            val service = ApiServiceLocator.provideFetchTvService()
            fetchWithDefaults(service.channelPacksDetail(it, productId), ::postData, true)
        }
    }
}
