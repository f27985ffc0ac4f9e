/*
 * Loads one page of shared-tier data usage and the multi-service profile as two requests in one
 * RequestBatch, with the batch showing the data-insights loading text. Both requests write into a
 * single PaginatedUsageModel, each into its own result or error field. The loaded handler posts
 * the whole model if neither error field is set. Otherwise it posts one error through handleError,
 * which logs REST failures and swaps them for an EntertainmentException.
 */
package au.com.velnelor.express.moa.usage

import api.ApiServiceLocator
import app.request.RequestData
import app.request.ResultCallback
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.ProfileRequest
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.entertainment.EntertainmentException
import au.com.velnelor.express.moa.usage.model.PaginatedInfoBody
import au.com.velnelor.express.moa.usage.model.PaginatedRequestBody
import au.com.velnelor.express.moa.usage.model.PaginatedUsageModel
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import au.com.velnelor.portal.express.mobileapi.model.common.PaginatedInfo
import au.com.velnelor.portal.express.mobileapi.model.usage.PaginatedSharedTierDataUsageDetails

class SharedUsageFragment : BaseViewModel<PaginatedUsageModel>() {

    /**
     * The page number goes into both the usage request body and the PaginatedInfo inside the
     * profile payload.
     */
    fun loadPage(pageNum: Int) {
        // All four callbacks share this one model, so the loaded handler can read every result and
        // error from it.
        val data = PaginatedUsageModel()
        val requestBody = PaginatedRequestBody(pageNum)
        val info = PaginatedInfoBody(requestBody)
        val accountNumber = MultiServiceUtil.getSelectedBillingAccount()
        // The !! throws before any request is built if no username is stored.
        val username = Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME)!!
        val paginatedInfo = PaginatedInfo().apply {
            this.pageNum = pageNum
        }
        val payload = ProfileRequest(username, accountNumber, paginatedInfo)
        // The same service id is sent with both requests.
        val serviceId = Service.getServiceId()

        RequestBatch(
            RequestData<PaginatedSharedTierDataUsageDetails>(
                ApiServiceLocator.provideUsageService().sharedDataAccountPaginated(
                    info,
                    Service.getBillingAccountNumber(),
                    serviceId
                ),
                ResultCallback { data.usageDetails = it },
                ResultCallback { data.usageDetailsError = it }
            ),
            RequestData<MultiServiceProfile>(
                Factory.getDefaultAccountsService().getProfile(payload, serviceId, false, false, true),
                ResultCallback { data.serviceStatus = it },
                ResultCallback { data.serviceStatusError = it }
            )
        )
            .setLoadingTextId(R.string.loading_data_insights)
            .setOnLoaded {
                // The usage error wins: if both requests failed, only the usage error is posted
                // and the profile error is dropped.
                val error = data.usageDetailsError ?: data.serviceStatusError
                if (error == null) {
                    postData(data)
                } else {
                    handleError(error)
                }
            }.execute2()
    }

    private fun handleError(throwable: Throwable) {
        // Observers never see the RestException itself, only a new EntertainmentException after it
        // is logged; other throwables are posted unchanged.
        val error: Throwable = if (throwable is RestException) {
            ErrorHandler.logRestError(throwable)
            EntertainmentException()
        } else {
            throwable
        }
        postError(error)
    }
}
