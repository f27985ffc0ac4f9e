/*
 * Loads prepaid data for prepaid usage screens through the API services: the prepaid partition,
 * discount campaign offers, Unleashed prepaid usage and top-ups. Results go to postData or to the
 * caller's callbacks. Errors pass through postError, which turns three known REST error codes into
 * warning results or a listener call and leaves all other errors to the base class. topUp stores
 * the listener that the LESS_TIME_WARNING code notifies, so that code reaches a listener only
 * after topUp has been called, and the listener stays set for later errors.
 */
package au.com.velnelor.express.moa.usage

import android.text.TextUtils
import api.ApiServiceLocator
import app.request.ResultCallback
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.landing.BaseLandingFragment
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import campaigns.DiscountCampaigns
import au.com.velnelor.portal.express.mobileapi.model.common.PartitionInfo
import au.com.velnelor.portal.express.mobileapi.model.common.TopUpRequest
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance

class PrepaidViewModel : BaseLandingFragment<PartitionInfo>() {

    /**
     * Set by topUp and kept afterwards. While it is null, a LESS_TIME_WARNING error produces no
     * result and no base handling.
     */
    private var topUpListener: PrepaidTopUpListener? = null

    fun loadPrepaidPartition(productId: String) {
        // An empty productId makes no request, so no partition data is posted.
        if (!TextUtils.isEmpty(productId)) {
            fetchWithHandlers(
                ApiServiceLocator.provideUsageService().prepaidPartition(productId),
                ::postData,
                BaseViewModel.noopCallback(),
                BaseViewModel.noopCallback(),
                false
            )
        }
    }

    /**
     * Asks for the discount campaigns of the current service's saved product and hands them to
     * the callback. Without a current service or a saved product nothing is asked; a failure is
     * ignored.
     */
    fun observeOffers(callback: ResultCallback<DiscountCampaigns>) {
        val serviceId = Service.getServiceId() ?: return
        val productId = MultiServiceUtil.getProductId(serviceId) ?: return
        fetchWithHandlers(
            ApiServiceLocator.provideRechargeService().discountCampaigns(productId, TextFormatter.toInternationalNumber(serviceId)),
            callback,
            BaseViewModel.noopCallback(),
            BaseViewModel.noopCallback(),
            false
        )
    }

    fun topUp(listener: PrepaidTopUpListener, topUpRequest: TopUpRequest, callback: ResultCallback<UnleashedPrepaidBalance>) {
        topUpListener = listener
        fetch(ApiServiceLocator.provideUsageService().prepaidTopup(topUpRequest), callback)
    }

    interface PrepaidTopUpListener {
        fun onLessTimeWarning()
    }

    fun loadUnleashedPrepaidUsage(
        callback: ResultCallback<UnleashedPrepaidBalance>
    ) {
        showLoading(R.string.loading_usage)
        // Only an UnleashedPrepaidBalance result reaches the callback, and any other result type
        // is dropped. A null error is ignored rather than posted.
        UsageManager.requestUsage(
            Service.getServiceId(),
            caller = UsageCaller.APP,
            {
                when (it) {
                    is UnleashedPrepaidBalance -> callback.onResult(it)
                }
            },
            onError = {
                it?.let { postError(it) }
            }
        )
    }

    override fun postError(throwable: Throwable) {
        if (throwable is RestException) {
            ErrorHandler.logRestError(throwable)
            // When the screen is not ready, the error is only logged: hideLoading, the warnings
            // and the base handler are all skipped.
            if (!isReady()) {
                return
            }
            hideLoading()
            val errorCode = throwable.code
            if (errorCode == ErrorCode.LESS_THAN_5MIN.code) {
                postResult(Result.ResultType.WARNING, R.string.low_minutes_title, R.string.low_minutes_message)
                return
            } else if (errorCode == ErrorCode.LOW_CREDIT.code) {
                postResult(Result.ResultType.WARNING, R.string.low_credit_title, R.string.low_credit_message)
                return
            } else if (errorCode == ErrorCode.LESS_TIME_WARNING.code) {
                topUpListener?.onLessTimeWarning()
                return
            }
        }
        super.postError(throwable)
    }

    /**
     * Lists the REST error codes that postError handles itself; any other code falls through to
     * the base class.
     */
    private enum class ErrorCode(val code: Int) {
        LESS_THAN_5MIN(40222),
        LOW_CREDIT(40218),
        LESS_TIME_WARNING(40220)
    }
}
