/*
 * Requests ADT eligibility for the current service and billing account through the usage service,
 * and publishes the response as this view model's data through postData.
 */
package au.com.velnelor.express.moa.usage

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.usage.model.ADTEligibilityResponse
import au.com.velnelor.express.moa.util.Service

class EligibilityViewModel() : BaseViewModel<ADTEligibilityResponse>() {

    fun loadAdtEligibility() {
        fetch(
            ApiServiceLocator.provideUsageService().getADTEligibility(
                Service.getServiceId(),
                Service.getBillingAccountNumber()
            ),
            ::postData
        )
    }
}
