/*
 * Holds the payments screen state: the last payment result, the estimated next payment and the
 * cycle start taken from unbilled usage. refreshAll clears the fields and calls loadPaymentStatus,
 * which fetches the last payment result or, after a recent fetch, the estimated next payment. Each
 * result is stored and then posted. The status checks read the first receipt item, and
 * isCycleOverdue needs loadUnbilledUsage to have set cycleStartDate first.
 */
package au.com.velnelor.express.moa.subscription.payments

import api.ApiServiceLocator
import app.ui.prefixWithDollar
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentDetailResponse
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentStatus
import au.com.velnelor.express.moa.subscription.model.PaymentNextEstimated
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.usage.model.PostpaidData
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.GlobalLiveData
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Pref.Key as PrefKey
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import com.google.gson.Gson
import java.io.Serializable
import java.util.Date

class PaymentsMainViewModel : BaseViewModel<Serializable>() {
    var cycleStartDate: String? = null
    var estimatedNext: PaymentNextEstimated? = null
        private set
    var paymentDetail: PaymentDetailResponse? = null
        private set

    /**
     * Taken from the current customer, or else from the service matching the current service id;
     * refreshAll recomputes it so that a changed selection is picked up.
     */
    private var customerId: String? = Service.getCustomer()?.customerNumber ?: MultiServiceUtil.findServiceById(Service.getServiceId())?.customerId

    val formattedPaymentAmount: String?
        get() {
            val r = paymentDetail?.receiptItems?.firstOrNull()?.paymentAmount
            return if (r != null) r.prefixWithDollar() else null
        }

    fun refreshAll(force: Boolean) {
        if (force) {
            // The request objects act as cache keys here, so a forced refresh drops both cached
            // responses before anything is refetched.
            CacheManager.getInstance().removeByRequests(
                ApiServiceLocator.provideSubscriptionPaymentService().lastPaymentFailure(customerId, Service.getBillingAccountNumber()),
                ApiServiceLocator.provideSubscriptionPaymentService().getEstimatedNextPaymentDetail(customerId, Service.getBillingAccountNumber())
            )
        }
        // Both fields must be cleared first, because loadPaymentStatus and loadEstimatedNext
        // return early while they hold a value.
        estimatedNext = null
        paymentDetail = null
        customerId = Service.getCustomer()?.customerNumber ?:  MultiServiceUtil.findServiceById(Service.getServiceId())?.customerId
        loadPaymentStatus()
    }

    fun loadUnbilledUsage() {
        showLoading(2131956996)
        UsageManager.requestUsage(Service.getServiceId(), UsageCaller.APP, { data: Serializable ->
            if (data is UnbilledUsage) {
                cycleStartDate = PostpaidData(data).billStartDate
                postData(data)
            }
        }, { err: Throwable? ->
            postError(err)
        })
    }

    fun loadPaymentStatus() {
        // Returns early once a result is held or when no one is logged in, so repeated calls make
        // no extra requests.
        if (paymentDetail != null || !MyAccountAuth.isLoggedIn()) {
            return
        }

        // The branches are exclusive, so the last-payment path does not load the estimated next
        // payment.
        if (needsPaymentRefresh()) {
            fetch(ApiServiceLocator.provideSubscriptionPaymentService().lastPaymentFailure(customerId, Service.getBillingAccountNumber())) { response: PaymentDetailResponse ->
                paymentDetail = response
                postData(response)
            }
        } else {
            loadEstimatedNext()
        }
    }

    fun loadEstimatedNext() {
        if (estimatedNext != null) {
            return
        }
        fetch(ApiServiceLocator.provideSubscriptionPaymentService()
            .getEstimatedNextPaymentDetail(customerId, Service.getBillingAccountNumber())) { response ->
                    estimatedNext = response
                    postData(response)
        }
    }

    fun isPaymentFailed(): Boolean {
        return latestPaymentStatus() == PaymentStatus.HARD_FAILURE.name
                || latestPaymentStatus() == PaymentStatus.SOFT_FAILURE_FINAL.name
                || isDirectDebitPending()
    }

    fun isSoftFailure(): Boolean {
        return latestPaymentStatus() == PaymentStatus.SOFT_FAILURE.name
    }

    fun isDirectDebitPending(): Boolean {
        // Pending counts as a failed direct debit when the service's live status is false, or when
        // it is true and the cycle is overdue. A null live value counts as not pending.
        if (latestPaymentStatus() == PaymentStatus.PENDING.name) {
            val status = GlobalLiveData.getLiveDataForService()?.value
            if (status != null && !status.status) {
                return true
            }
        }

        if (latestPaymentStatus() == PaymentStatus.PENDING.name) {
            val status = GlobalLiveData.getLiveDataForService()?.value
            if (status != null && status.status && isCycleOverdue()) {
                return true
            }
        }

        return false
    }

    fun isCycleOverdue(): Boolean {
        val currentDate = Date(System.currentTimeMillis())
        // Throws if cycleStartDate is still null. E.g. a cycle starting at midnight on the 1st is
        // overdue from just after midnight on the 3rd.
        return currentDate.after(DateUtil.addDays(DateUtil.parseFull(cycleStartDate!!), 2))
    }

    private fun latestPaymentStatus(): String? {
        return paymentDetail?.receiptItems?.firstOrNull()?.cyclePaymentStatus
    }

    // Refetches unless the stored time for this account is within the CMS refresh counter.
    private fun needsPaymentRefresh(): Boolean {
        val jsonTimes = Pref.getString(PrefKey.SUBSCRIPTION_PAYMENT_TIME)
        // The preference holds a JSON map from billing account number to epoch milliseconds.
        val prefTimes = if (jsonTimes == null) null else Gson().fromJson<Map<String, Long>>(jsonTimes, PaymentTimeMapType().type)
        val lastTime = if (prefTimes == null) null else prefTimes[Service.getBillingAccountNumber()]
        // Hours are truncated to an Int, and -1 marks a missing stored time, which always forces a
        // refresh.
        val hour = if (lastTime == null) -1 else DateUtil.hoursBetween(Date(lastTime), Date(System.currentTimeMillis())).toInt()
        if (hour != -1) {
            val counter = CMS.getValue(CmsKey.PAYMENT_STATUS_REFRESH_COUNTER)
            // E.g. with a counter of 24, a time stored 5 hours ago skips the fetch, while one
            // stored 30 hours ago refetches.
            if (hour < counter.toInt()) {
                return false
            }
        }
        return true
    }
}
