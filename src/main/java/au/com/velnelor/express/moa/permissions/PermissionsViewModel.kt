package au.com.velnelor.express.moa.permissions

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.portal.express.mobileapi.model.delegate.RequestPermissionsRequest
import au.com.velnelor.portal.express.mobileapi.model.delegate.RespondPermissionsRequest
import au.com.velnelor.portal.express.mobileapi.model.delegate.RevokePermissionsRequest
import java.io.Serializable

/**
 * Both response bodies and ApiSuccess markers are posted as Serializable, so observers must tell
 * the two kinds apart.
 */
class PermissionsViewModel : BaseViewModel<Serializable>() {

    /**
     * Markers posted in place of the response by the write and eligibility calls, so observers can
     * tell which call succeeded.
     */
    enum class ApiSuccess {
        APPROVE,
        DECLINE,
        ELIGIBILITY,
        REVOKE,
        SUBMIT
    }

    /**
     * Calls an API endpoint to get a list of the permissions which have been granted/provided or
     * are pending being granted by a given contact id, and posts the result.
     *
     * @param   contactId The contact id for which to check permissions.
     */
    fun viewPermissions(contactId: String) {
        // The response itself is posted here, unlike the calls below that post only an ApiSuccess
        // marker.
        fetchWithHandlers(ApiServiceLocator.providePermissionsService().viewPermissions(contactId),
            ::postData,
            ::postError,
            ::onViewPermissionsError,
            true)
    }

    /**
     * Boolean callback of the view permissions request; nothing to do.
     */
    private fun onViewPermissionsError(ignore: Boolean) {
        // Intentionally empty
    }

    /**
     * Calls an API endpoint to get a list of the permissions which have been granted by a given
     * service id, and posts the result.
     *
     * @param   serviceId   The SID for which to check permissions.
     */
    fun viewServiceUserPermissions(serviceId: String) {
        // Same handling as viewPermissions, keyed by service id instead of contact id.
        fetchWithHandlers(ApiServiceLocator.providePermissionsService().viewServiceUserPermissions(serviceId),
            ::postData,
            ::postError,
            ::onViewServiceUserPermissionsError,
            true)
    }

    /**
     * Boolean callback of the view service user permissions request; nothing to do.
     */
    private fun onViewServiceUserPermissionsError(ignore: Boolean) {
        // Intentionally empty
    }

    /**
     * Calls an API endpoint to submit a permissions request.
     *
     * @param submitPermissions
     */
    fun submitPermissions(submitPermissions: RequestPermissionsRequest) {
        // The response body is dropped; only ApiSuccess.SUBMIT reaches observers.
        fetchWithHandlers(ApiServiceLocator.providePermissionsService().submitPermissions(submitPermissions),
            {postData(ApiSuccess.SUBMIT)},
            ::postError,
            ::onSubmitError,
            true)
    }

    /**
     * Boolean callback of the submit request; nothing to do.
     */
    private fun onSubmitError(ignore: Boolean) {
        // Intentionally empty
    }

    /**
     * Calls an API endpoint attempt to revoke a permission granted by a given service user id to a
     * contact with that contact id.
     *
     * @param revokePermissionsRequest
     */
    fun revokePermissions(revokePermissionsRequest: RevokePermissionsRequest) {
        fetchWithHandlers(ApiServiceLocator.providePermissionsService().revokePermissions(
            revokePermissionsRequest),
            {postData(ApiSuccess.REVOKE)},
            ::postError,
            ::onRevokeError,
            true)
    }

    /**
     * Boolean callback of the revoke request; nothing to do.
     */
    private fun onRevokeError(ignore: Boolean) {
        // Intentionally empty
    }

    /**
     * Calls an API endpoint attempt to approve pending requests.
     *
     * @param respondPermissionsRequest is the model for responding to a permissions request
     */
    fun approvePermissions(respondPermissionsRequest: RespondPermissionsRequest) {
        // Approve and decline take the same request model. Only the endpoint and the posted marker
        // differ.
        fetchWithHandlers(ApiServiceLocator.providePermissionsService().approvePermissions(respondPermissionsRequest),
            {postData(ApiSuccess.APPROVE)},
            ::postError,
            ::onApproveError,
            true)
    }

    /**
     * Boolean callback of the approve request; nothing to do.
     */
    private fun onApproveError(ignore: Boolean) {
        // Intentionally empty
    }

    /**
     * Calls an API endpoint attempt to decline pending requests.
     *
     * @param respondPermissionsRequest is the model for responding to a permissions request
     */
    fun declinePermissions(respondPermissionsRequest: RespondPermissionsRequest) {
        fetchWithHandlers(ApiServiceLocator.providePermissionsService().declinePermissions(respondPermissionsRequest),
            {postData(ApiSuccess.DECLINE)},
            ::postError,
            ::onDeclineError,
            true)
    }

    /**
     * Boolean callback of the decline request; nothing to do.
     */
    private fun onDeclineError(ignore: Boolean) {
        // Intentionally empty
    }

    /**
     * Calls an API endpoint to check if a given email can be added.
     *
     * @param   serviceId   The SID for which to check permissions.
     * @param   loginEmail  The email to check.
     */
    fun checkEligibility(serviceId: String, loginEmail: String) {
        // A pass is reported only as ApiSuccess.ELIGIBILITY, with no response data.
        fetchWithHandlers(ApiServiceLocator.providePermissionsService().eligibilityChecker(serviceId, loginEmail),
            {postData(ApiSuccess.ELIGIBILITY)},
            ::postError,
            ::onEligibilityError,
            true)
    }

    /**
     * Boolean callback of the eligibility check; nothing to do.
     */
    private fun onEligibilityError(ignore: Boolean) {
        // Intentionally empty
    }

}
