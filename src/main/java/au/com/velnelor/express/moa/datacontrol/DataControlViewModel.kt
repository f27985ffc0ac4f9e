/*
 * ViewModel for the data control screen. It loads unbilled usage to learn the current bill period,
 * loads ADT eligibility and decides whether the ADT status changed within that period. It can also
 * update the cached billing account and persist the profile, or send an ADT change request to the
 * server. Results reach the view through postData. A successful change request refreshes the
 * profile before posting. isRecentAdtChange needs loadBillDates to have filled startDate and
 * endDate first.
 */
package au.com.velnelor.express.moa.datacontrol

import api.ApiServiceLocator
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.usage.model.PostpaidData
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.ADTIndicatorChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.usage.ADTIndicatorChangeResponse
import com.google.gson.GsonBuilder
import java.io.Serializable
import app.session2.ProfileCache

class DataControlViewModel : BaseViewModel<Serializable>() {

    /**
     * Bill period bounds as text. They stay null until loadBillDates receives an UnbilledUsage
     * response, and each check parses them again with DateUtil.parseFull.
     */
    var startDate: String? = null
    var endDate: String? = null

    fun loadBillDates() {
        showLoading(R.string.loading_content)
        UsageManager.requestUsage(Service.getServiceId(), UsageCaller.APP, { responseData ->
            if (responseData is UnbilledUsage) {
                hideLoading()
                val usage = PostpaidData(responseData)
                startDate = usage.billStartDate
                endDate = usage.billEndDate
                postData(responseData)
            }
        })
    }

    fun loadAdtEligibility() {
        val service =
            ApiServiceLocator.provideUsageService().getADTEligibility(
                Service.getServiceId(),
                Service.getBillingAccountNumber()
            )
        // The eligibility response is posted unchanged for the view to interpret.
        fetch(service, { response -> postData(response) })
    }

    /**
     * Both branches apply the same rule to different sources: the selected billing account when
     * logged in, otherwise the customer from Service. The result is true only when the change
     * count is non-zero and the change date falls within the bill period, both ends inclusive.
     * Example: a change dated on the start day is neither before start nor after end, so it
     * counts. A count of 0 gives false whatever the date.
     */
    fun isRecentAdtChange(): Boolean {
        return if (MyAccountAuth.isLoggedIn()) {
            val billingAccount = MultiServiceUtil.getSelectedBillingAccount()
            val adtChangeDate = billingAccount?.adtStatusChangeDate
            val adtChangeCount = billingAccount?.adtStatusChangeCount ?: 0
            // If any of the three dates is missing the result is false, so the method reports
            // false until loadBillDates has succeeded.
            val inBill = if (adtChangeDate != null && startDate != null && endDate != null) {
                val changeDate = DateUtil.parseAdtDate(adtChangeDate)
                !changeDate.before(DateUtil.parseFull(startDate!!)) &&
                        !changeDate.after(DateUtil.parseFull(endDate!!))
            } else {
                false
            }
            adtChangeCount != 0 && inBill
        } else {
            val customer = Service.getCustomer()
            val adtChangeDate = customer?.adtStatusChangeDate
            val adtChangeCount = customer?.adtStatusChangeCount ?: 0
            val inBill = if (adtChangeDate != null && startDate != null && endDate != null) {
                val changeDate = DateUtil.parseAdtDate(adtChangeDate)
                !changeDate.before(DateUtil.parseFull(startDate!!)) &&
                        !changeDate.after(DateUtil.parseFull(endDate!!))
            } else {
                false
            }
            adtChangeCount != 0 && inBill
        }
    }

    fun applyAdtIndicator(isSlowSpeed: Boolean) {
        val billingAccount = MultiServiceUtil.getSelectedBillingAccount()
        // If indicator is 'null' we can assume it is the default, i.e. OFF
        val currentStatusIsOff = billingAccount?.adtIndicator?.let { adtIndicator ->
            adtIndicator.contentEquals(AppUtils.getStringRes(R.string.dc_adt_status_off))
        } ?: true
        // True only when the request would switch the state. Example: the indicator is null
        // (treated as off) and isSlowSpeed is true, so check is true and the account becomes
        // limited. With isSlowSpeed false and the status off, nothing changes.
        val check = isSlowSpeed == currentStatusIsOff
        if (check) {
            if (billingAccount != null) {
                billingAccount.adtIndicator =
                    if (isSlowSpeed) {
                        AppUtils.getStringRes(R.string.adt_status_limited)
                    } else {
                        AppUtils.getStringRes(R.string.dc_adt_status_off)
                    }
            }
            if (billingAccount != null) {
                // Setting the count to 1 and the date to today makes isRecentAdtChange report
                // true, provided today lies within the loaded bill period.
                billingAccount.adtStatusChangeCount = 1
            }
            if (billingAccount != null) {
                billingAccount.adtStatusChangeDate = DateUtil.formatTodayAdtDate()
            }
            // Saves the whole cached multi-service profile as Gson JSON under
            // MULTI_SERVICE_PROFILE. This runs even when no billing account is selected.
            Auth.setCurrentUserData(
                Auth.Key.MULTI_SERVICE_PROFILE,
                GsonBuilder().create().toJson(
                    ProfileCache.multiServiceProfile
                )
            )
        }
    }

    fun requestAdtChange(
        adtIndicatorChangeRequest: ADTIndicatorChangeRequest,
        faID: String
    ) {
        val changeService =
            ApiServiceLocator.provideUsageService().updateADTIndicator(Service.getServiceId(), faID, adtIndicatorChangeRequest)
        fetchWithDefaults(
            changeService,
            { response -> handleAdtChangeResponse(response) },
            true
        )
    }

    /**
     * Only an activityStatus of exactly "SUCCESS" triggers a profile refresh. Any other value,
     * including null, is posted straight away.
     */
    private fun handleAdtChangeResponse(response: ADTIndicatorChangeResponse) {
        if (response.activityStatus == "SUCCESS") {
            showLoading(R.string.loading_content)
            // Success and failure of the profile fetch both end by posting the original change
            // response, so the view receives it in either case.
            MyAccountAuth.fetchProfile(
                { onProfileLoaded(response) },
                { onProfileError(response, it) },
                false,
                true
            )
        } else {
            postData(response)
        }
    }

    private fun onProfileLoaded(response: ADTIndicatorChangeResponse) {
        val service = MultiServiceUtil.getSelectedLinkedService()
        if (service != null) {
            // After the refresh, looks up the selected linked service again by id and sets it on
            // Service.
            Service.setLinkedService(MultiServiceUtil.findServiceById(service.serviceId))
        }
        postData(response)

    }

    /**
     * The throwable is ignored, and the view only sees the change response.
     */
    private fun onProfileError(response: ADTIndicatorChangeResponse, it: Throwable?) {
        postData(response)
    }

}
