/*
 * Runs Addressify requests and publishes what comes back through the view model's data stream.
 * searchAddresses returns candidate address strings, and lookupStreetGeoCode fetches an
 * AddressifyModel for a given text. Each success is wrapped in AddressifyData and posted. Geocode
 * failures are logged and then posted as errors, but search failures are only logged.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

import api.ApiServiceLocator
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.setupguide.findmy5g.model.AddressifyData
import au.com.velnelor.express.moa.setupguide.findmy5g.model.AddressifyModel

class AddressSearch : BaseViewModel<AddressifyData>() {

    fun lookupStreetGeoCode(text: String) {
        Factory.enqueue(
            ApiServiceLocator.provideAddressifyService()
                .getStreetGeoCode("YOUR_ADDRESSIFY_API_KEY", text, false),
            ::handleGeoCodeSuccess, ::handleGeoCodeError
        )
    }

    fun searchAddresses(text: String) {
        val call = ApiServiceLocator.provideAddressifyService().searchAddresses("YOUR_ADDRESSIFY_API_KEY", text)
        // The search goes through fetchWithHandlers with a no-op third handler, so its Boolean
        // result is dropped.
        fetchWithHandlers(call, ::handleSearchSuccess, ::handleSearchError, ::ignoreResult, false)
    }

    private fun handleGeoCodeSuccess(model: AddressifyModel) {
        postData(AddressifyData(model))
    }

    private fun handleGeoCodeError(e: Throwable) {
        BaseAnalytics.logEventWithLabel(2131953395, 2131953181, AppUtils.getStringRes(R.string.ga_action_map_address, e.message))
        postError(e)
    }

    private fun handleSearchSuccess(data: ArrayList<String>) {
        postData(AddressifyData(data))
    }

    /**
     * Unlike handleGeoCodeError, nothing is posted here, so observers get neither data nor an
     * error when a search fails.
     */
    private fun handleSearchError(e: Throwable) {
        BaseAnalytics.logEventWithLabel(2131953395, 2131953181, AppUtils.getStringRes(2131953544, e.message))
    }

    private fun ignoreResult(b: Boolean) {
        // Nothing to do
    }

}
