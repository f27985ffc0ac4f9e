/*
 * Runs the roaming settings requests and reports each outcome through postData or postError.
 * Loading starts with the pending-order check, which either posts that result or chains a roaming
 * status request. Usage and service changes are separate requests started by the caller. Each
 * request stores its ServiceType in shared state before it starts, and its failure is turned into
 * one of the nested error types chosen by that type.
 */
package au.com.velnelor.express.moa.roaming

import api.ApiServiceLocator
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus
import au.com.velnelor.portal.express.mobileapi.model.roaming.RoamServiceRequest
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassStatus
import retrofit2.Call
import java.io.Serializable

class RoamingStatusBccViewModel : BaseViewModel<Serializable>() {

    /**
     * Holds the type of the most recently started request. Each request's failure handler passes
     * its own type to handleError.
     */
    private var serviceType: ServiceType? = null

    fun loadPendingOrder(isRefresh: Boolean = false) {
        // The request type is recorded before the call starts.
        showLoading(R.string.cancel_pending_order_check)
        serviceType = ServiceType.PENDING

        fetchWithHandlers(
            ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId(), isRefresh),
            { response ->
                handlePendingOrder(response, isRefresh)
            },
            { throwable ->
                handleError(throwable, ServiceType.PENDING)
            },
            { },
            false
        )
    }

    /**
     * A null response posts nothing at all. An order with isStatus true is posted as is; any other
     * order triggers a roaming status fetch, and serviceType is overwritten with STATUS.
     */
    private fun handlePendingOrder(it: CheckPendingOrderStatus?, isRefresh: Boolean) {
        if(it != null) {
            // Post the pending order status as is, otherwise load the roaming status
            if(it.isStatus) {
                postData(it)
            } else {
                serviceType = ServiceType.STATUS
                fetchWithHandlers(
                    ApiServiceLocator.provideSettingsService().roamingStatus(Service.getServiceId(), isRefresh),
                    {
                        // Here it is the roaming status response from the inner lambda, which
                        // shadows this method's it parameter.
                        postData(it)
                    },
                    { throwable ->
                        handleError(throwable, ServiceType.STATUS)
                    },
                    { },
                    false
                )
            }
        }
    }

    private fun handleError(throwable: Throwable, type: ServiceType) {
        ErrorHandler.logRestError(throwable)

        // REST failures are mapped to an error type for the request that failed. Non-REST
        // throwables pass through as they are.
        var error = throwable
        if(error is RestException) {
            // For example, a 409 on a SERVICE request becomes RoamingServicePendingError and a 500
            // on it becomes RoamingServiceError. Any REST failure on PENDING or STATUS becomes
            // RoamingPendingStatusError.
            error = when (type) {
                ServiceType.PENDING,
                ServiceType.STATUS -> RoamingPendingStatusError()

                ServiceType.SERVICE -> if (error.getStatusCode() == 409) {
                    RoamingServicePendingError()
                } else {
                    RoamingServiceError()
                }

                ServiceType.USAGE -> RoamingUsageError()
            }
        }
        postError(error)
    }

    /**
     * Usage is fetched apart from the pending-order chain, with the request built by RoamingHelper
     * and isRefresh passed through.
     */
    fun loadUsage(isRefresh: Boolean) {
        serviceType = ServiceType.USAGE

        fetchWithHandlers(
            ApiServiceLocator.provideUsageService()
                .roamingUsage(
                    Service.getServiceId(),
                    RoamingHelper.buildRoamingUsageRequest(),
                    isRefresh
                ),
            {
                postData(it)
            },
            {
                // This bypasses handleError, so the failure is not logged, but a RestException is
                // still replaced by RoamingUsageError as it would be for USAGE there.
                postError(if(it is RestException) RoamingUsageError() else it)
            },
            { },
            true
        )
    }

    /**
     * Either flag may be null and is copied into the request unchanged.
     */
    fun setRoamingService(
        roaming: Boolean?,
        roampass: Boolean?
    ) {
        val request = RoamServiceRequest()
        request.setRoaming(roaming)
        request.setRoamPass(roampass)
        serviceType = ServiceType.SERVICE
        fetchWithHandlers(
            ApiServiceLocator.provideSettingsService().setRoamingService(
                request,
                Service.getServiceId()
            ),
            {
                postData(it)
            },
            { throwable ->
                handleError(throwable, ServiceType.SERVICE)
            },
            { },
            true
        )
    }

    /**
     * Returns null until a request has been started.
     */
    fun getServiceType() = serviceType

    /**
     * The refresh flags are ignored: the pending-order chain is started here and null is returned
     * in place of a call.
     */
    override fun createCall(vararg refresh: Boolean): Call<Serializable>? {
        loadPendingOrder(false)
        return null
    }

    fun getRoamPassUsageStatus(
        isRoamingService: Boolean,
        isRoamPassService: Boolean,
        roamPassStatus: RoamPassStatus?
    ): RoamingSettingBccFragment.RoamPassUsageStatus {

        // A null or inactive pass status falls to the second branch. For example, ACTIVE_PASS with
        // roaming on and roam pass off gives REMAINING_USAGE, and a null status with both flags on
        // gives READY_TO_USE.
        return when (roamPassStatus) {
            RoamPassStatus.ACTIVE_PASS,
            RoamPassStatus.ACTIVE_PASS_UNLIMITED -> {
                when {
                    !isRoamingService -> RoamingSettingBccFragment.RoamPassUsageStatus.INACTIVE_USAGE
                    !isRoamPassService -> RoamingSettingBccFragment.RoamPassUsageStatus.REMAINING_USAGE
                    else -> RoamingSettingBccFragment.RoamPassUsageStatus.ACTIVE_USAGE
                }
            }

            else -> {
                when {
                    !isRoamingService -> RoamingSettingBccFragment.RoamPassUsageStatus.ENABLE
                    isRoamPassService -> RoamingSettingBccFragment.RoamPassUsageStatus.READY_TO_USE
                    else -> RoamingSettingBccFragment.RoamPassUsageStatus.INACTIVE
                }
            }
        }
    }

    /**
     * These carry no message or cause, so only their class tells which request failed.
     */
    class RoamingPendingStatusError: Error()
    class RoamingUsageError: Error()
    class RoamingServiceError: Error()
    class RoamingServicePendingError: Error()

    enum class ServiceType {
        PENDING,
        STATUS,
        SERVICE,
        USAGE,
    }
}
