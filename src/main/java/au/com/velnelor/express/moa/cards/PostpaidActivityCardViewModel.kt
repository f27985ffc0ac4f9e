/*
 * Backs the postpaid activity card by fetching roaming pending-order, add-on, usage and
 * pause-routine data from the services in ApiServiceLocator. Results go to the base
 * CancellableViewModel through fetch, fetchWithHandlers, postData and postError. A pending roaming
 * order blocks add-ons, so add-on status is loaded only when no order is pending, and pending
 * postpaid usage is refreshed only in that same case. Usage payloads become donut chart data, and
 * building them also fills the shared DonateReminder object with remaining data, days and bolt-on
 * state. The class keeps no fields; state lives in DonateReminder, ServiceViewModel, Pref and the
 * cache.
 */
package au.com.velnelor.express.moa.cards

import api.ApiServiceLocator
import app.donate.DonateReminder
import app.featureflags.FeatureFlags
import app.feature.FeatureGate
import app.logging.NumberFormatUtils
import app.request.ResultCallback
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.common.CancellableViewModel
import au.com.velnelor.express.moa.landing.ServiceViewModel
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.optuspause.model.VelnelorPauseRoutineResponse
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.usage.UsageUtils
import au.com.velnelor.express.moa.usage.model.DonutData
import au.com.velnelor.express.moa.usage.model.PostpaidData
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.BoltOn
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonsStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus
import com.google.gson.Gson
import network.resetAddonsStatus
import network.setAddonsAvailable
import network.updateAddonsStatus
import reflect.GsonTypeToken
import java.io.Serializable
import java.util.Date
import java.util.UUID

class PostpaidActivityCardViewModel : CancellableViewModel<Serializable>() {

    /**
     * Only runs for postpaid services. A pending order (status true) marks add-ons unavailable and
     * clears their status. No pending order leads on to loadAddonsStatus, and a failed check also
     * clears the add-on status.
     */
    fun checkRoamingPendingOrder() {
        if (Service.isPostpaid()) {
            fetchWithHandlers(
                ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId()),
                { checkPendingOrderStatus: CheckPendingOrderStatus ->
                    if (checkPendingOrderStatus.isStatus()) {
                        setAddonsAvailable(false)
                        resetAddonsStatus()
                    } else {
                        loadAddonsStatus()
                    }
                },
                { throwable: Throwable -> resetAddonsStatus() },
                { },
                false)
        }
    }

    /**
     * Called only after the pending-order check found no order; success stores the received add-on
     * status and failure clears it.
     */
    private fun loadAddonsStatus() {
        fetchWithHandlers(ApiServiceLocator.provideEntertainmentService().addOnsStatus(Service.getServiceId()),
                { addonsStatus: AddonsStatus ->
                    updateAddonsStatus(addonsStatus)
                },
                { throwable: Throwable? ->
                    resetAddonsStatus()
                }, { }, false
        )
    }

    /**
     * Non-mobile 5G unbilled usage is normalised by UsageUtils.toFixedUnbilledUsage before the
     * donut is built, but the donate check still receives the original payload. A null donut leads
     * the donate check to post false.
     */
    fun getDonutData(data: Serializable): DonutData? {
        val processedData =
            if (Service.isNonMobile() && Service.isFiveG() && data is UnbilledUsage)
                UsageUtils.toFixedUnbilledUsage(data)
            else data
        val donutData: DonutData? = UsageUtils.createDonutData(processedData)
        checkShowDonateYourData(donutData, data)
        return donutData
    }

    /**
     * The refresh flag is passed through to UsageManager. When stale data is served, its
     * last-updated time goes to ServiceViewModel.offlineTime, but only while offline mode is on.
     */
    fun updateUsage(refresh: Boolean = false) {

        UsageManager.requestUsage(Service.getServiceId(),
            onStale = { lastUpdated: Long ->
                if (FeatureFlags.isOfflineModeActivated()) ServiceViewModel.offlineTime.postValue(lastUpdated)
            },
            refresh = refresh)
    }

    /**
     * Posts whether the donate prompt applies to this service and, if it does, fills
     * DonateReminder with the prompt's figures. The prompt needs a donut, the donate feature
     * enabled and the donut's flag set; if any of these fails, false is posted and
     * DonateReminder's fields are left unchanged.
     */
    private fun checkShowDonateYourData(
        donutData: DonutData?,
        data: Serializable,
    ) {
        if (donutData != null && DonateReminder.isDonateFeatureEnabled() && donutData.isShowDonateYourData) {
            DonateReminder.dataLiveData.postValue(DataValue(Service.getServiceId(), true))

            val unbilledUsage: UnbilledUsage? =
                if (data is UnbilledUsage) data else null
            // Also set when the payload is not unbilled usage, in which case it becomes null.
            DonateReminder
                .counterDate = unbilledUsage?.getBillStartDate()
            if (unbilledUsage != null
                && !donutData.isHideData
            ) {
                var remainingData = NumberFormatUtils.convertUnit(
                    unbilledUsage.getSharedTierDataUsage().totalDataRemaining,
                    unbilledUsage.getSharedTierDataUsage().unitType
                )
                // Shared-tier remaining data is kept only when it is at least 6 after conversion.
                // For example, 5.5 gives 0.5, which is below 1.0, so the service's own tier
                // remaining is used instead.
                if (remainingData != null && remainingData - 5 < 1.0) {
                    remainingData = NumberFormatUtils.convertUnit(
                        unbilledUsage.getTierDataUsage().totalDataRemaining,
                        unbilledUsage.getTierDataUsage().unitType
                    )
                }
                // A null conversion is stored as 0.0.
                DonateReminder
                    .ratio = if (remainingData == null) 0.0 else remainingData
                DonateReminder
                    .count = unbilledUsage.getDaysRemaining().toInt()
                DonateReminder
                    .maxCount = unbilledUsage.getDaysPercentRemaining()
                DonateReminder.total = donutData.usedArc
            }
        } else {
            DonateReminder.dataLiveData
                .postValue(DataValue(Service.getServiceId(), false))
        }
    }

    /**
     * Returns true only for unbilled usage on a My Plan shared service whose shared tier is not a
     * single service; any other payload gives false.
     */
    fun isSharedServiceUsage(data: Serializable): Boolean {
        return if (data is UnbilledUsage)
            data.isMyPlanSharedService
                && !data.getSharedTierDataUsage().isSingleService
        else false
    }

    /**
     * Logs the bolt-on tap, labelled with the bumped-up amounts when the plan is bumped or with
     * the unlimited-data text otherwise. It then returns the first bolt-on that UsageUtils reports
     * as unlimited data active, or null. Payloads that are not unbilled usage skip the logging and
     * return null.
     */
    fun showBoltOnDetails(data: Serializable): BoltOn? {
        return if (data is UnbilledUsage) {
            val postpaidData = PostpaidData(data)
            BaseAnalytics.logEventWithLabel(
                R.string.general_button,
                R.string.unbilled_bolt_on,
                if (postpaidData.isBumped) AppUtils.getStringRes(R.string.label_bumped_up,
                    postpaidData.tierDataUsage.totalBumpedUpDisplay,
                    postpaidData.tierDataUsage.totalAdditionalCharge)
                else AppUtils.getStringRes(R.string.bolt_on_details_unlimited_data)
            )
            val boltOn =
                data.getBoltOns().stream()
                    .filter { boltOn -> UsageUtils.isUnlimitedDataActive(boltOn) }
                    .findFirst()
                    .orElse(null)
            // DonateReminder.active changes only when such a bolt-on exists; it is true while the
            // bolt-on's end epoch is later than the current millisecond time.
            if (boltOn != null) {
                DonateReminder.active =
                    boltOn.getEndDateEpoch()
                        .toLong() > System.currentTimeMillis()
            }
            boltOn
        } else {
            null
        }
    }

    /**
     * Does nothing unless the feature gate is enabled. Logged-in users are queried by billing
     * account, and a null account number ends the method without a request; otherwise the query is
     * by service id. Each request sends "MOA", a fresh random UUID and the current time formatted
     * by DateUtil.formatFull, and the response is posted as data.
     */
    fun loadVelnelorPauseStatus() {
        if (FeatureGate.isEnabled()) {
            val routineStatusCall = if (MyAccountAuth.isLoggedIn()) {
                val accountNumber = Service.getBillingAccountNumber() ?: return
                ApiServiceLocator.provideVelnelorPauseService().getAccountLevelRoutineStatus(
                    accountNumber,
                    "MOA",
                    UUID.randomUUID().toString(),
                    DateUtil.formatFull(Date())!!
                )
            } else {
                ApiServiceLocator.provideVelnelorPauseService().getVelnelorPauseRoutineStatus(
                    Service.getServiceId(),
                    "MOA",
                    UUID.randomUUID().toString(),
                    DateUtil.formatFull(Date())!!
                )
            }
            fetch(routineStatusCall, ResultCallback<VelnelorPauseRoutineResponse> { response -> postData(response) })
        }
    }

    /**
     * Evicts the cached postpaid usage response so a later usage fetch does not reuse it, then
     * re-checks the roaming pending order. A failed check is posted as an error.
     */
    fun refreshPostpaidData() {
        CacheManager.getInstance().removeByRequests(
            ApiServiceLocator.provideUsageService()
                .postpaid(Service.getServiceId(), UsageCaller.APP)
        )
        val checkPendingOrder = ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId())
        fetchWithHandlers(checkPendingOrder,
            { pendingOrder -> handlePendingOrder(pendingOrder) },
            { throwable: Throwable -> postError(throwable) },
            { },
            false)
    }

    /**
     * A null order is ignored. A pending order evicts its own cached check, so the next check
     * reaches the service again, and the order is posted as data. With no pending order, pending
     * postpaid usage is refreshed and posted, and its errors are posted as well.
     */
    private fun handlePendingOrder(pendingOrder: CheckPendingOrderStatus?) {
        if (pendingOrder != null) {
            if (pendingOrder.isStatus()) {
                CacheManager.getInstance().removeByRequests(
                    ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId()))
                postData(pendingOrder)
            } else {
                fetchWithHandlers(
                    ApiServiceLocator.provideUsageService()
                        .refreshPendingPostpaidUsage(Service.getServiceId()),
                    { data -> postData(data) },
                    { throwable -> postError(throwable) },
                    { },
                    false)
            }
        }
    }

    /**
     * Reads the donate counter map stored as JSON under DONATE_DATA_COUNTER, keyed by billing
     * account number, and uses an empty map when nothing is stored. An entry's second value is a
     * date string and its first is returned only when DateUtil.isPast reports that date as not
     * past against startDate. A missing entry or a null date gives null.
     */
    fun getFindDonateDataV1(startDate: String): String? {
        val gson = Gson()
        val accountDonateDataList: Map<String, DataValue<String, String>> =
            gson.fromJson<Map<String, DataValue<String, String>>?>(
                au.com.velnelor.express.general.util.Pref.getString(Pref.Key.DONATE_DATA_COUNTER),
                object : GsonTypeToken<Map<String, DataValue<String, String>>>() {}.getType()
            ) ?: LinkedHashMap<String, DataValue<String, String>>()
        val donateDataCounter: DataValue<String, String>? =
            accountDonateDataList.get(Service.getBillingAccountNumber())
        var donateData: String? = null
        if (donateDataCounter != null) {
            val counterDate: String? = donateDataCounter.second
            if (counterDate != null && !DateUtil.isPast(
                    DateUtil.parseFull(counterDate),
                    DateUtil.parseFull(startDate)
                )
            ) {
                donateData = accountDonateDataList.get(Service.getBillingAccountNumber())?.first
            }
        }
        return donateData
    }

}
