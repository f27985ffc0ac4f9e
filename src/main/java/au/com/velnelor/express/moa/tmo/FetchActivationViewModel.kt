/*
 * Requests activation code info for a contact and product and publishes the result through the
 * base view model. fetch receives the service call, with postData as the callback for its result.
 */
package au.com.velnelor.express.moa.tmo

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.tmo.models.FetchActivation

class FetchActivationViewModel : BaseViewModel<FetchActivation?>() {
    fun fetchActivationCode(contactId: String, productId: String) {
        fetch(
            ApiServiceLocator.provideFetchActivationService().getFetchActivationCodeInfo(contactId, productId),
            this::postData
        )
    }

    /**
     * Each error pairs a title string resource id with a description string resource id.
     */
    enum class FetchActivationError(val errorTitle: Int, val errorMessage: Int) {
        UNEXPECTED_ERROR(R.string.FAC_unexpected_error_title, R.string.FAC_unexpected_error_description),
        NO_CODE_ERROR(R.string.FAC_no_code_error_title, R.string.FAC_no_code_error_description),
        TOKEN_ERROR(R.string.FAC_token_error_title, R.string.FAC_token_error_description)
    }
}
