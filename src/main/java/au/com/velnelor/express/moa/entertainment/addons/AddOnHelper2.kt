/*
 * Gathers add-on checks tied to the current service: whether a subscription customer's direct
 * debit is set up, a snackbar that prompts for it, whether an add-on is a data add-on, and a
 * tracking id. Both direct-debit checks read the shared live data from GlobalLiveData. The
 * prompt's action opens SubscriptionDirectDebitActivity through openDirectDebit.
 */
package au.com.velnelor.express.moa.entertainment.addons

import android.view.View
import app.session2.AnalyticsTokenManager
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.subscription.directdebit.SubscriptionDirectDebitActivity
import au.com.velnelor.express.moa.util.GlobalLiveData
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmStatic

/**
 * Helper function for Add-Ons.
 */
object AddOnHelper2 {

    /**
     * Returns false only for a subscription customer whose live data holds a value with status
     * false; a non-subscription service, missing live data or a null value all count as complete.
     */
    @JvmStatic
    val isDirectDebitComplete: Boolean
        get() {
            if (Service.isSubscriptionCustomer()) {
                val data = GlobalLiveData.getLiveDataForService()
                if (data != null) {
                    val sdds = data.value
                    if (sdds != null) {
                        return sdds.status
                    }
                }
                return true
            } else {
                return true
            }

        }

    private fun openDirectDebit(activity: BaseViewActivity<*, *, *>, view: View) {
        activity.startActivityWithArgs(SubscriptionDirectDebitActivity::class.java)
    }

    fun showDirectDebitPrompt(dataActivity: BaseViewActivity<*, *, *>?) {
        if (Service.isSubscriptionCustomer()) {
            val data = GlobalLiveData.getLiveDataForService()
            val sdds = data?.value
            // The prompt needs the live data and its value to be present and the status to be
            // false; a missing value shows nothing here, while isDirectDebitComplete treats it as
            // complete.
            if ((data != null && sdds != null) && !sdds.status) {
                if (dataActivity != null) {
                    val view = dataActivity.getRootView()
                    SnackbarHelper.Builder(view, 0, R.string.subscription_bill_add_ons_required).setDuration(
                        Snackbar.LENGTH_INDEFINITE).setEventLabelRes(R.string.tile_manage_subscription_bill,
                        R.string.subscription_direct_debit_prompt_action).setImage(R.drawable.tv_art_bank_card).setPrimaryAction(
                        R.string.subscription_direct_debit_prompt_action, View.OnClickListener { view -> openDirectDebit(dataActivity, view) }).show()
                }
            }
        }
    }

    fun isDataAddOn(addonInfo: AddonInfo): Boolean {
        return addonInfo.tag == AddOnTag.UNLIMITED_DATA || addonInfo.tag == AddOnTag.DATA
    }

    /**
     * Joins the last five characters of the service's analytics token with the current time in
     * milliseconds. A token "abcdefgh" gives "defgh" followed by the millis, a shorter token such
     * as "abc" is kept whole, and a null token gives the millis alone.
     */
    fun buildTrackingId(): String {
        var last5char = AnalyticsTokenManager.getAnalyticsTokenForService(Service.getServiceId())
        if (last5char != null && last5char.length >= 5) {
            last5char = last5char.substring(last5char.length - 5)
        }
        return ((last5char ?: "") + System.currentTimeMillis())
    }

}
