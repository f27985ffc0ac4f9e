/*
 * Shows the roaming dialogs, formats roam pass and allowance values for display, and keeps a
 * short-lived local copy of the chosen roaming setting. State lives in the shared Gson instance
 * and in the one low-data dialog reference that guards against stacking that dialog. The setting
 * dialog picks between a terms prompt with links and a plain confirm dialog by roaming type, and
 * each dismisses itself before calling back. Saved settings go to preferences as JSON with a
 * timestamp, and loading discards them once the configured time has passed. Cache invalidation
 * rebuilds the status and usage calls so the cache manager can drop their stored results.
 */
package au.com.velnelor.express.moa.roaming

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ActionBarBinding
import app.databinding.StyledMessageBinding
import app.logging.Logger
import app.logging.NumberFormatUtils
import api.ApiServiceLocator
import network.ServiceCacheUtil
import alert.AlertHelper
import reflect.GsonTypeToken
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.roaming.ratefinder.RateFinderActivity
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingUsageRequest
import com.google.gson.Gson
import java.text.ParseException
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import retrofit2.Call

/**
 * Helper methods for roaming feature
 */
object RoamingHelper {
    /**
     * Shared by saveRoamingSetting and loadRoamingSetting, so the JSON written and read uses the
     * same serializer.
     */
    private val gson = Gson()
    /**
     * Holds only the low-data dialog; the rate prompt keeps its own local dialog, so dismissDialog
     * never closes that one.
     */
    private var dialog: android.app.AlertDialog? = null

    /**
     * Show the low data dialog with close and message us actions
     */
    @JvmStatic
    fun showLowDataDialog(
        safeContext: Context,
        closeAction: () -> Unit,
        messageUsAction: () -> Unit
    ) {
        // A second call while the low-data dialog is still visible does nothing, so repeated
        // triggers never stack dialogs.
        if (dialog?.isShowing != true) {
            val layoutInflater = LayoutInflater.from(safeContext)
            val messageBinding = DataBindingUtil.inflate<ActionBarBinding>(
                layoutInflater,
                R.layout.dialog_roaming_ineligible, null, false)
            // Each handler closes the stored dialog before running the caller's action, so the
            // action sees no dialog left open.
            messageBinding.actionButton.setOnClickListener {
                dismissDialog()
                closeAction()
            }
            messageBinding.titleText.setOnClickListener {
                dismissDialog()
                messageUsAction()
            }
            // Not cancelable, so the user can leave only through the two bound views, which both
            // dismiss the dialog first.
            dialog = AlertHelper.AlertBuilder(safeContext)
                .setTitle(R.string.you_have_very_low_data)
                .setView(messageBinding.root)
                .setPopupCallback(BaseAnalytics.popupCallback(R.string.low_data))
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Show message info dialog
     */
    @JvmStatic
    fun showMessageDialog(
        context: Context,
        title: String,
        message: String,
        category: Int
    ) {
        // Logs the shown dialog under its title, then reports dismissal through the popup callback
        // for the same category.
        BaseAnalytics.logEventWithLabel(category, R.string.dialog, title)
        val onDismiss = BaseAnalytics.popupCallback(category)
        AlertHelper.AlertBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> BaseAnalytics.logEventWithValues(R.string.interaction, R.string.button, R.string.ok)}
            .setPopupCallback(onDismiss)
            .show()
    }

    /**
     * Show Roaming Setting change dialog based on the roaming type to be set
     */
    @JvmStatic
    fun showRoamingSettingDialog(activity: BaseViewActivity<*, *, *>,
                                 positive: () -> Unit,
                                 negative: () -> Unit,
                                 roamingType: RoamingSettingBccFragment.RoamingType,
                                 roamingStatus: RoamingStatus?
    ) {
        // These three types need the rate prompt with its links; every other type gets the plain
        // confirm and cancel dialog.
        if (roamingType === RoamingSettingBccFragment.RoamingType.ROAMING_AND_PASS_ON ||
            roamingType === RoamingSettingBccFragment.RoamingType.ROAMING_ON ||
            roamingType === RoamingSettingBccFragment.RoamingType.PASS_ON) {
            showRatePromptDialog(activity, positive, negative, roamingType, roamingStatus)
        } else {
            showActionDialog(activity, positive, negative, roamingType)
        }
    }

    /**
     * Check to see if customer is ROAM PASS eligible or not
     */
    @JvmStatic
    fun isRoamPassEligible(roamingStatus: RoamingStatus): Boolean =
        roamingStatus.roamPass != null && roamingStatus.roamPass.isEligible

    /**
     * Clear the cached roaming status and roaming usage
     */
    @JvmStatic
    fun refreshRoamingStatus() {
        ServiceCacheUtil.setCacheValid(false)
        val cacheManager = CacheManager.getInstance()
        // Builds calls matching the status and usage fetches, using the same service ID and
        // request builder, so the cache manager can find and drop the entries for those requests.
        val requests = arrayOf<Call<*>>(ApiServiceLocator.provideSettingsService().roamingStatus(Service.getServiceId()),
            ApiServiceLocator.provideUsageService().roamingUsage(Service.getServiceId(), buildRoamingUsageRequest()))
        cacheManager.removeByRequests(*requests)
    }

    @JvmStatic
    private fun showActionDialog(
        context: BaseViewActivity<*, *, *>,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        type: RoamingSettingBccFragment.RoamingType
    ) {
        // Title and message come straight from the roaming type, so each type supplies its own
        // wording.
        AlertHelper.AlertBuilder(context)
            .setTitle(type.title)
            .setMessage(type.message)
            .setPositiveButton(R.string.pos_btn) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.neg_btn) { _, _ -> onCancel() }
            .show()
    }

    @JvmStatic
    private fun showRatePromptDialog(
        context: BaseViewActivity<*, *, *>,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        type: RoamingSettingBccFragment.RoamingType,
        status: RoamingStatus?
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val dialogView = DataBindingUtil.inflate<StyledMessageBinding>(
            layoutInflater,
            R.layout.roaming_tnc_dialog, null, true
        )
        // Cancelable, so tapping outside or pressing back closes it without calling onConfirm or
        // onCancel.
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView.root)
            .setCancelable(true)
            .show()

        dialogView.setSubtitle(type.title)
        dialogView.setTitle(type.message)
        // The link handler receives the tapped view and URL; only the exact value "ratefinder"
        // stays in the app, and any other URL needs a confirmation before the browser opens.
        dialogView.setStyle { view, url ->
            // the rate finder link opens in the app
            if (url == "ratefinder") {
                // Passes the possibly null roaming status on to the rate finder screen.
                context.startActivityWithArgs(RateFinderActivity::class.java, status)
            } else {
                AlertHelper.showConfirmation(context, R.string.browser_launch, R.string.browser_open_url) { AppUtils.openUrl(view.context, url) }
            }
        }
        // Dismiss happens before the callback, so a callback that opens another dialog does not
        // end up under this one.
        dialogView.primaryButton.setOnClickListener { v ->
            dialog.dismiss()
            onConfirm()
        }
        dialogView.secondaryButton.setOnClickListener { v ->
            dialog.dismiss()
            onCancel()
        }
    }

    /**
     * Format the remaining time in hours and minutes for roam pass
     *
     * @param remainingTimeInMin
     */
    @JvmStatic
    fun formatRemainingTime(remainingTimeInMin: Long?): String {
        // Null is treated as zero minutes, which yields "0" hours and "0" minutes.
        var remainingTime = remainingTimeInMin
        if (remainingTime == null) {
            remainingTime = 0L
        }
        // Whole hours plus the leftover minutes, e.g. 125 minutes gives hours "2" and min "5".
        val hours = TimeUnit.MINUTES.toHours(remainingTime).toString()
        val min = (remainingTime % 60).toString()
        return AppUtils.getStringRes(R.string.roam_pass_remaining_time, hours, min)
    }

    /**
     * Format the number of days left for roam pass
     *
     * @param numberOfDaysLeft
     */
    @JvmStatic
    fun formatDaysLeft(numberOfDaysLeft: String?): String? {
        // Null stays null; a string that is not a whole number makes toInt throw
        // NumberFormatException.
        val days = numberOfDaysLeft?.toInt()
        return days?.let {
            // Zero days gives an empty string, e.g. "0" becomes "" while "3" becomes the plural
            // text for 3 built from the original string.
            if (days == 0) {
                ""
            } else {
                AppUtils.getQuantityString(R.plurals.days_remaining, days, numberOfDaysLeft)
            }
        }
    }

    /**
     * Parse the total data allowance
     *
     * @param data
     */
    @JvmStatic
    fun parseMegabytes(data: String): Int {
        return try {
            // Only the literal "MB" is stripped, e.g. "500MB" gives 500, but "500 MB" keeps a
            // space, fails toInt and falls back to 100.
            data.replace("MB", "").toInt()
        } catch (e: NumberFormatException) {
            // default total allowance.
            100
        }
    }

    /**
     * Format the allowance for the given number of days in MB
     *
     * @param allowance
     * @param days
     */
    @JvmStatic
    fun formatAllowance(allowance: Int, days: Float): String {
        // The product is rounded to no decimals, e.g. 30 MB over 2.5 days gives "75MB".
        return String.format("%.0f", allowance * days) + "MB"
    }

    /**
     * Parse the used data amount
     *
     * @param usedData
     */
    @JvmStatic
    fun parseUsedData(usedData: String?): Float {
        // Null or empty counts as zero used; any other text that isn't a number throws
        // NumberFormatException.
        return if (!usedData.isNullOrEmpty()) usedData.toFloat() else 0F
    }

    /**
     * Build the combined PAYG and roam pass allowance text, only when there is no travel pack
     *
     * @param payg
     * @param travelPack
     * @param roamPass
     */
    @JvmStatic
    fun buildAllowanceText(payg: String?, travelPack: String?, roamPass: String?): String? {
        // Any travel pack, even an empty string, suppresses the text and returns null.
        return if (travelPack == null) {
            AppUtils.getStringRes(R.string.dashboard_roam_pass_allowance,
                NumberFormatUtils.formatDecimal(NumberFormatUtils.parseAmount(payg) + NumberFormatUtils.parseAmount(roamPass))
            )
        } else {
            null
        }
    }

    /**
     * Save the roaming setting with the current time, and its title.
     * @param roamingSetting
     * @param title
     */
    fun saveRoamingSetting(roamingSetting: String, title: String) {
        // Stores the setting together with the save time, so loadRoamingSetting can judge its age.
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.ROAMING_SETTING_WITH_TIME,
            gson.toJson(DataValue(roamingSetting, System.currentTimeMillis())))
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.ROAMING_SETTING_TITLE, title)
    }

    /**
     * Get the saved roaming setting, if it was saved within the elapsed time limit.
     */
    fun loadRoamingSetting(): String? {
        val jsonData = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.ROAMING_SETTING_WITH_TIME)
        // Nothing saved means nothing to parse, so the method goes straight to returning null.
        if (!TextUtils.isEmpty(jsonData)) {
            // The type token keeps DataValue's generic types, so second comes back as Long rather
            // than a Gson default number.
            val parsedData: DataValue<String, Long> = gson.fromJson(jsonData, RoamingSettingTypeToken().getType())
            val currentTime = System.currentTimeMillis()
            // Age in milliseconds must be strictly below the configured limit, e.g. with a limit
            // of N a load exactly N ms after saving returns null.
            if (currentTime - parsedData.second < AppUtils.getInteger(R.integer.roaming_setting_elapsed_time)) {
                return parsedData.first
            }
        }
        return null
    }

    @JvmStatic
    fun clearRoamingSettings() {
        // Removes the timestamped roaming and entertainment settings; the saved title under
        // ROAMING_SETTING_TITLE stays.
        au.com.velnelor.express.general.util.Pref.remove(Pref.Key.ROAMING_SETTING_WITH_TIME)
        au.com.velnelor.express.general.util.Pref.remove(Pref.Key.ENTERTAINMENT_SETTING_WITH_TIME)
    }

    /**
     * Type token for the data saved as roaming setting
     */
    internal class RoamingSettingTypeToken : GsonTypeToken<DataValue<String, Long>>()

    @JvmStatic
    fun dismissDialog() {
        /**
         * Safe to call when no low-data dialog was ever shown, since the field may be null.
         */
        dialog?.dismiss()
    }

    /**
     * Format the date range, falling back to the raw dates when they can't be parsed
     */
    @JvmStatic
    fun formatDateRange(startDate: String?, endDate: String?): String {
        // Falls back to the raw strings in the range text; the formatted text replaces it only if
        // both dates parse and format without a ParseException.
        var startDateText: String? = null
        var endDateText: String? = null
        var dateText: String = AppUtils.getStringRes(R.string.dates_range, startDate, endDate)
        try {
            startDateText = DateUtil.formatDateValue(DateUtil.parseMidDateOrNull(startDate))
            endDateText = DateUtil.formatDateValue(DateUtil.parseMidDateOrNull(endDate))
            dateText = AppUtils.getStringRes(R.string.dates_range, startDateText, endDateText)
        } catch (e: ParseException) {
            // The exception is logged and the raw-date text built before the try is returned.
            Logger.logError("Unable to parse dates", e)
        }
        return dateText
    }

    /**
     * Reads the title saved by saveRoamingSetting; it is not cleared by clearRoamingSettings.
     */
    @JvmStatic
    val roamingSettingTitle: String?
        get() = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.ROAMING_SETTING_TITLE)

    @JvmStatic
    fun buildRoamingUsageRequest(): RoamingUsageRequest {
        val roamingRequest = RoamingUsageRequest()
        roamingRequest.setServiceId(Service.getServiceId())
        // Sends the device's default time zone ID, so the usage request follows the phone's
        // current zone.
        roamingRequest.setTimeZone(TimeZone.getDefault().id)
        return roamingRequest
    }

    @JvmStatic
    fun isDataLow(usedData: String?): Boolean {
        // Missing or empty usage counts as 0 and so is low; e.g. "99.5" is low, "100" is not.
        return parseUsedData(usedData) < 100.0F
    }
}
