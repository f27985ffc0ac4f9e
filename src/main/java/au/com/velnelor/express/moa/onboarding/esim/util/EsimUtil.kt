/*
 * Provides shared eSIM helpers and state. The analytics fields hold one mutable context: callers
 * set the source value and ids, and every tracking method reads them, sending NONE for an unset
 * source. The object also checks device eSIM support, collects and hashes the customer ids of
 * mobile services from the cached profile, shows the eSIM dialogs, and finishes the activation
 * screen with an optional result code.
 */
package au.com.velnelor.express.moa.onboarding.esim.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.telephony.euicc.EuiccManager
import androidx.fragment.app.FragmentActivity
import alert.AlertHelper
import app.logging.Logger
import app.session2.ProfileCache
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationProfile
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService

object EsimUtil {
    /**
     * These three fields are global and persist until they are reassigned, so they must be set
     * before the tracking calls that should carry them; null ids are passed to analytics as they
     * are.
     */
    var analyticsContactId: String? = null
    var analyticsCustomerId: String? = null
    var analyticValue: AnalyticValue? = null
    var activationProfiles: ArrayList<EsimActivationProfile>? = null

    /**
     * Looks up the system service again on every access; the EUICC service exists only from API
     * 28.
     */
    @get:TargetApi(Build.VERSION_CODES.P)
    val euiccManager: EuiccManager
        get() = AppUtils.getContext().getSystemService(Context.EUICC_SERVICE) as EuiccManager

    @JvmStatic
    val isEsimSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && euiccManager.isEnabled

    /**
     * Returns null when there is no cached profile or it has no linked billing accounts.
     */
    @JvmStatic
    val distinctMobileServiceCustomerIds: List<String>?
        get() {

            val multiServiceProfile = ProfileCache.multiServiceProfile ?: return null

            val billingAccounts = multiServiceProfile.getLinkedAccounts()?.getLinkedBillingAccounts()
                    ?: return null
            // Flattens each billing account's services and then appends prepaid and pending
            // services, with a null list treated as empty.
            val linkedServices = billingAccounts.values.flatten()
            val prepaidServices = ArrayList(ProfileCache.multiServiceProfile?.getPrepaidServices() ?: emptyList())
            val pendingServices = ArrayList(ProfileCache.multiServiceProfile?.getPendingServices() ?: emptyList())
            val allServices = linkedServices + prepaidServices + pendingServices

            // Keeps only mobile services and drops repeated ids, keeping the first occurrence. For
            // example, mobile A, non-mobile B, prepaid mobile A and pending mobile C give [A, C].
            return allServices.asSequence()
                    .filter { it.getServiceCategory() == ServiceCategory.MOBILE_SERVICE }
                    .map(LinkedService::getCustomerId)
                    .distinct()
                    .toList()
        }

    /**
     * Concatenates the contact id, the sandbox key and the ids with no separators, then hashes the
     * result with SHA-256. The same ids in a different order give a different hash.
     */
    fun computeListHash(contactId: String, customerIds: String): String {
        val hashKey = SandBox.getProperty(SandBox.Key.ESIM_LIST_HASH)
        val hashVal = "$contactId$hashKey$customerIds"
        return AppUtils.sha256(hashVal)
    }

    /**
     * Joins the ids in list order, so ["a","b"] for contact "c1" hashes "c1", then the key, then
     * "ab".
     */
    fun computeHashOfList(contactId: String, customerIds: List<String>): String {
        return computeListHash(contactId, customerIds.joinToString(""))
    }

    /** Opens the eSIM set-up guide that the guide pages link to. */
    fun openGuideLink(context: Context) {
        AppUtils.openUrlFromResource(context, R.string.portal_esim_setup_url)
    }

    /**
     * No dialog is built here: it opens the compatibility URL from resources with an empty
     * callback.
     */
    fun showNoticeDialog(context: Context) {
        val esimCompatibilityLink = AppUtils.getStringRes(R.string.esim_compatibility_url)
        AppUtils.openUrlWithCallback(context, esimCompatibilityLink) { }
    }

    /**
     * Each button logs its own label after acting, so the positive button opens Wi-Fi settings
     * first and then tracks the open_wi_fi label.
     */
    fun showDataActivityDialog(dataActivity: BaseViewActivity<*, *, *>) {
        AlertHelper.AlertBuilder(dataActivity)
                .setTitle(R.string.esim_data_activity_title)
                .setMessage(AppUtils.getStringRes(R.string.esim_data_activity_text))
                .setPositiveButton(R.string.esim_data_activity_positive) { _, _ ->
                    AppHelper.openWifiSettings(dataActivity)
                    trackEvent(R.string.analytics_page_esim, R.string.analytics_action_data_activity, R.string.analytics_label_open_wi_fi)
                }
                .setNegativeButton(R.string.alert_cancel) { _, _ ->
                    trackEvent(R.string.analytics_page_esim, R.string.analytics_action_data_activity, R.string.analytics_label_cancel)
                }
                .show()
    }

    fun showRemoveDialog(context: Context) {
        AlertHelper.AlertBuilder(context)
                .setTitle(R.string.esim_remove_dialog_title)
                .setMessage(R.string.esim_remove_dialog_message)
                .setPositiveButton(R.string.ok_alert) { _, _ ->
                    trackEvent(R.string.analytics_page_esim, R.string.analytics_action_data_activity, R.string.analytics_label_ok)
                }
                .show()
        // This is outside the button listener, so the info-message event is tracked when the
        // dialog is shown, separately from the OK tap.
        trackEvent(R.string.analytics_page_esim, R.string.analytics_action_info_message, R.string.analytics_page_esim_remove)
    }

    /**
     * Resolves the resource id to its string and sends it through trackScreen, so both analytics
     * systems get the same name.
     */
    fun trackScreenResource(activity: Activity, screenName: Int) {
        val str = AppUtils.getStringRes(screenName)
        EsimUtil.trackScreen(activity, str)
    }

    /**
     * Sends the same screen name, source value and ids to both the standard and the Firebase
     * screen tracking.
     */
    fun trackScreen(activity: Activity, screenName: String) {
        Logger.logInfo("screenName $screenName")
        Analytics.trackScreen(screenName, EsimUtil.analyticValue?.value
                ?: AnalyticValue.NONE.value, EsimUtil.analyticsContactId, EsimUtil.analyticsCustomerId)
        Analytics.trackFirebaseScreen(activity, screenName, EsimUtil.analyticValue?.value
                ?: AnalyticValue.NONE.value, EsimUtil.analyticsContactId, EsimUtil.analyticsCustomerId)
    }

    /**
     * When the activation is not prepaid, no result is set here, so the caller gets any result set
     * earlier, or Android's default cancelled result.
     */
    fun finishActivation(activity: FragmentActivity, isPrepaidActivation: Boolean) {
        // if prepaid activation, indicate it via the result code
        if(isPrepaidActivation) {
            activity.setResult(104)
        }

        activity.finish()
    }

    /**
     * Passes the label as a resource id; trackEventWithLabel is the variant for a label string
     * built at run time.
     */
    fun trackEvent(categoryId: Int, actionID: Int, labelID: Int) {
        Analytics.trackEventWithParam(categoryId, actionID, labelID, analyticValue?.value
                ?: AnalyticValue.NONE.value, analyticsContactId, analyticsCustomerId)
    }

    fun trackEventWithLabel(categoryId: Int, actionID: Int, label: String) {
        Analytics.trackEventDetails(categoryId, actionID, label, analyticValue?.value
                ?: AnalyticValue.NONE.value, analyticsContactId, analyticsCustomerId)
    }

    /**
     * Formats the action with the error code, and the label with the status, the details and the
     * message after it passes through TextFormatter.stripMobileNumber, then logs both on the eSIM
     * error page.
     */
    fun trackRestError(eSimRestException: RestException) {
        val action: String = AppUtils.getStringRes(R.string.analytics_action_error_page_rest, eSimRestException.getErrorCode())
        val label: String = AppUtils.getStringRes(R.string.analytics_label_rest_error, eSimRestException.getStatus(), eSimRestException.getErrorDetails(), TextFormatter.stripMobileNumber(eSimRestException.message))
        Analytics.trackPageEvent(R.string.analytics_page_eSimError, action, label, analyticValue?.value
                ?: AnalyticValue.NONE.value, analyticsContactId, analyticsCustomerId)
    }
}
