/*
 * Fetches the available mobile numbers for a reference string through fetchWithDefaults and
 * publishes the resulting SearchMobileNumberResponse to observers with postData.
 */
package au.com.velnelor.express.moa.activation

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.activation.model.SearchMobileNumberResponse

class AvailableNumbersViewModel : BaseViewModel<SearchMobileNumberResponse>() {

    fun loadAvailableNumbers(ref: String) {
        fetchWithDefaults(ApiServiceLocator.provideSimActivationService().getAvailableNumbers(ref), ::postData, true)
    }
}
