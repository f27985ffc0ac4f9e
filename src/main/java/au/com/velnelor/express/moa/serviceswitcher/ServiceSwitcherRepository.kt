/*
 * A view model for service switching that loads the multi-service profile, in full or one page at
 * a time, and posts the profile or the error through its base class. Both loads fetch
 * account-level analytics tokens when the profile has services. It also submits a service nickname
 * change and tells a specific 409 conflict apart from other errors.
 */
package au.com.velnelor.express.moa.serviceswitcher

import app.session2.AnalyticsTokenManager
import api.ApiServiceLocator
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.auth.account.ProfileRequest
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.main.LandingViewModel
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.account.ServiceInfo
import au.com.velnelor.portal.express.mobileapi.model.account.ServiceNameChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import au.com.velnelor.portal.express.mobileapi.model.common.PaginatedInfo
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount

class ServiceSwitcherRepository : BaseViewModel<MultiServiceProfile>() {

    /**
     * Shows loading first, passes the forced flag through, and wraps any error in
     * AccountTokenUnauthorizedError; data is posted before the token fetch starts.
     */
    fun loadProfile(forced: Boolean) {
        showLoading(R.string.data_refresh)
        MyAccountAuth.fetchProfile({
            postData(it)

            //Get analytics tokens
            if (MultiServiceUtil.hasServices(it))
                AnalyticsTokenManager.fetchAnalyticsTokens(
                        Factory.getAnalyticService().getAnalyticTokensAccountLevel())

        }, { error ->
            postError(LandingViewModel.AccountTokenUnauthorizedError(error))
        }, forced, false)
    }

    /**
     * Sends the single change as a one-item list; the success callback gets the response body and
     * errors are posted.
     */
    fun changeNickname(newNickname: ServiceInfo, onSuccess: (v: Void?) -> Unit) {
        val profileService = ApiServiceLocator.provideProfileService()
        fetchWithHandlers(
                profileService.changeNickname(
                        ServiceNameChangeRequest().also {
                            it.serviceNameChanges = mutableListOf(newNickname)
                        }),
                { onSuccess(it) }, this::postError, { /* Ignore result */ },
                true)
    }

    /**
     * Requires a stored username, since the !! throws without one; pageNum selects which page of
     * the profile is requested.
     */
    fun fetchAccountProfile(billingAccount: BillingAccount?, pageNum: Int) {
        val userName = Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME)!!
        val paginatedInfo = PaginatedInfo()
        paginatedInfo.pageNum = pageNum
        val profileRequest = ProfileRequest(userName, billingAccount, paginatedInfo)
        // Uses the literal "nosim" when the current service id is null or empty.
        val serviceId = if (Service.getServiceId().isNullOrEmpty()) "nosim"
        else Service.getServiceId()

        fetchWithHandlers(Factory.getDefaultAccountsService().getProfile(profileRequest, serviceId,
                false, false), {
            // Unlike loadProfile, the token fetch starts before the data is posted.
            if (MultiServiceUtil.hasServices(it)) {
                AnalyticsTokenManager.fetchAnalyticsTokens(
                        Factory.getAnalyticService().getAnalyticTokensAccountLevel())
            }
            postData(it)
        }, this::postError, { /* Ignore result */ }, false)
    }

    /**
     * Returns whether a Throwable is a 409 conflict carrying the mobile conflict message
     * @param throwable The input Throwable
     * @return True if it is such a conflict, false otherwise
     */
    fun isConflictError(throwable: Throwable): Boolean {
        // Only a RestException is logged and checked; it must have status 409 and a message equal
        // to the conflict string, so a null message gives false, and any other throwable returns
        // false without logging.
        if (throwable is RestException) {
            ErrorHandler.logRestError(throwable)
            return (throwable.statusCode == 409 &&
                    throwable.message.equals(AppUtils.getStringRes(R.string.mobile_error_conflict)))
        }
        return false
    }

}
