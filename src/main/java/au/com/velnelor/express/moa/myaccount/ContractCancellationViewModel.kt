/*
 * Fetches the contract cancellation details for the current service ID from the profile service
 * and posts the response as the view model's data through fetch and postData.
 */
package au.com.velnelor.express.moa.myaccount

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractCancellationDetails

class ContractCancellationViewModel : BaseViewModel<ContractCancellationDetails>() {
    fun loadContractCancellation() {
        fetch(ApiServiceLocator.provideProfileService().getContractCancelDetail(Service.getServiceId()), ::postData)
    }
}
