/*
 * Runs an address search for the given term through the address service and returns the response
 * directly via Factory.execute, not through a callback.
 */
package au.com.velnelor.express.moa.recharge

import api.ApiServiceLocator
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.portal.express.mobileapi.model.profile.ImplQASAddressResponse

object AddressSearchHelper {

    fun searchAddress(term: String): ImplQASAddressResponse {
        val call = ApiServiceLocator.provideAddressService().searchAddressWithQuery(term)
        return Factory.execute(call)
    }
}
