/*
 * Holds process-wide donate state and runs three paths through it. The first is a LiveData of
 * (service id, flag) pairs: once observeDonateData registers an activity, the first true flag
 * launches the donate screen. The second is a per-billing-account counter, stored as JSON in
 * preferences and compared with a CMS limit. The third is a pair of reminder dialogs, chosen by an
 * activity result code, whose buttons log analytics and move or clear the DONATE_DATA_REMINDER
 * time. Because this is an object, every field is shared by all callers, and getCurrentCount only
 * reads the counter after counterDate has been set.
 */
package app.donate

import alert.AlertHelper
import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.donate.DonateActivity
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.push.PushChannel
import au.com.velnelor.express.moa.push.PushHelper
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import app.featureflags.FeatureFlags
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import reflect.GsonTypeToken

/**
 * Controller to check Donate Data Rollover (DDR) Reminder cycle for the user
 */
object DonateReminder {
    private const val COUNTER_MAX_COUNT = 100
    var count = 0
    var counterDate: String? = null
    var total = 0
    var ratio = 0.0
    var active = false
    var maxCount = COUNTER_MAX_COUNT
    /**
     * Read from CMS once, when the object is first initialised, but parsed to Int on each
     * isBillingLimitReached call; a non-numeric value makes that call return false.
     */
    private val billingCycleLimit = CMS.getValue(CmsKey.DONATE_DATA_BILLING_CYCLE_LIMIT)


    /**
     * In each pair, first is a service id (isEligible compares it with the current service) and
     * second is the flag that handleDonateValue acts on.
     */
    val dataLiveData = MutableLiveData<DataValue<String, Boolean>>()

    /**
     * Holds the most recently registered observer so handleDonateValue can remove it; until
     * observeDonateData runs it is a no-op placeholder.
     */
    private var listener = Observer<DataValue<String, Boolean>> { ignoreValue(it) }

    private fun ignoreValue(it: DataValue<String, Boolean>) {}

    /**
     * [isDonateFeatureEnabled] is the DDR feature switch; it is always off.
     **/
    @JvmStatic
    fun isDonateFeatureEnabled(): Boolean {
        return false
    }

    /**
     * [showNotificationOnDialog] provides dialog for notification on scenario;
     * apps system settings for notification will be redirected
     **/
    private fun showNotificationOnDialog(activity: Activity) {
        // The screen view is tracked on every call, even when the conditions below keep the dialog
        // from showing.
        BaseAnalytics.trackScreenView(activity, AppUtils.getStringRes(2131957675))
        // The stored time is 0 after a settings redirect, or a future time after the negative
        // button; the dialog waits until that time passes, notifications are enabled overall and
        // the donate channel is off.
        val reminderTime = au.com.velnelor.express.general.util.Pref.getLong(Pref.Key.DONATE_DATA_REMINDER)
        if (System.currentTimeMillis() >= reminderTime && PushHelper.areNotificationsEnabled() && !PushHelper.isChannelEnabled(PushChannel.DONATE_DATA)) {
            BaseAnalytics.logEventWithLabel(
                2131954544,
                2131953221,
                AppUtils.getStringRes(2131953513) + "2"
            )
            AlertHelper.AlertBuilder(activity)
                .setTitle(CMS.getValue(CmsKey.DONATE_DATA_NOTIFICATION_ON_TITLE_TEXT))
                .setMessage(CMS.getValue(CmsKey.DONATE_DATA_NOTIFICATION_ON_BODY_TEXT))
                .setPositiveButton(2131952443, DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    onNotificationOnPositive(activity, di, i)
                })
                .setNegativeButton(2131952493, DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    onNotificationOnNegative(di, i)
                })
                .setCancelable(false)
                .show()
        }
    }

    private fun onNotificationOnPositive(activity: Activity, di: DialogInterface, i: Int) {
        BaseAnalytics.logEventWithValues(
            2131954544,
            2131953209,
            2131952443
        )
        // Resetting to 0 makes the time check pass at once on the next result, leaving only the
        // notification checks to decide.
        au.com.velnelor.express.general.util.Pref.setLong(Pref.Key.DONATE_DATA_REMINDER, 0)
        AppUtils.openNotificationSettings(activity)
    }

    private fun onNotificationOnNegative(di: DialogInterface, i: Int) {
        BaseAnalytics.logEventWithValues(
            2131954544,
            2131953209,
            2131952493
        )
        // Adds 90 days, which is 90 × 86,400,000 = 7,776,000,000 ms, to the current time, so
        // showNotificationOnDialog stays silent until then.
        val now = System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(
            90L,
            TimeUnit.DAYS
        )
        au.com.velnelor.express.general.util.Pref.setLong(Pref.Key.DONATE_DATA_REMINDER, now)
    }

    /**
     * [showNotificationOffDialog] provides dialog for notification off scenario;
     * apps system settings will be redirected to allow notification
     **/
    private fun showNotificationOffDialog(activity: Activity) {
        BaseAnalytics.trackScreenView(activity, AppUtils.getStringRes(2131957675))
        BaseAnalytics.logEventWithLabel(
            2131954544,
            2131953221,
            AppUtils.getStringRes(2131953513) + "1"
        )
        AlertHelper.AlertBuilder(activity)
            .setTitle(CMS.getValue(CmsKey.DONATE_DATA_NOTIFICATION_OFF_TITLE_TEXT))
            .setMessage(CMS.getValue(CmsKey.DONATE_DATA_NOTIFICATION_OFF_BODY_TEXT))
            .setPositiveButton(2131952513, DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                onNotificationOffPositive(activity, di, i)
            })
            .setNegativeButton(2131952493, DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                onNotificationOffNegative(di, i)
            })
            .setCancelable(false).show()
    }

    private fun onNotificationOffPositive(activity: Activity, di: DialogInterface, i: Int) {
        BaseAnalytics.logEventWithValues(
            2131954544,
            2131953209,
            2131952513
        )
        // This dialog never reads the stored time itself; resetting it here only affects the
        // notification-on dialog.
        au.com.velnelor.express.general.util.Pref.setLong(Pref.Key.DONATE_DATA_REMINDER, 0)
        AppUtils.openNotificationSettings(activity)
    }

    /**
     * Writes no time, so the same dialog shows again on the next matching result.
     */
    private fun onNotificationOffNegative(di: DialogInterface, i: Int) {
        BaseAnalytics.logEventWithValues(
            2131954544,
            2131953209,
            2131952493
        )
    }

    /**
     * [observeDonateData] opens DonateActivity screen
     **/
    @JvmStatic
    fun observeDonateData(dataActivity: BaseViewActivity<*, *, *>, deepLinkParams: HashMap<*, *>?) {
        // Each call replaces listener. On destroy, listener resets to a no-op only if it is still
        // this call's observer (an identity check). This keeps a later activity's registration
        // intact. LiveData.observe already drops the observer when its owner is destroyed.
        val observer = Observer<DataValue<String, Boolean>> { handleDonateValue(dataActivity, it) }
        listener = observer
        dataLiveData.observe(dataActivity, listener)
        dataActivity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && listener === observer) {
                listener = Observer { ignoreValue(it) }
            }
        })
    }

    private fun handleDonateValue(dataActivity: BaseViewActivity<*, *, *>, it: DataValue<String, Boolean>) {
        if (it.second) {
            dataActivity.startActivityForResultWithArgs(
                2002,
                DonateActivity::class.java,
                DonateActivity.StartPoint.INFO
            )
            // Removes whichever observer listener holds now; normally this activity's, so the
            // donate screen opens at most once per registration.
            dataLiveData.removeObserver(listener)
        }
    }

    /**
     * Supplies Gson the generic map type, so the stored JSON, keyed by billing account number,
     * deserialises into (count, date) string pairs.
     */
    class CounterMapType : GsonTypeToken<Map<String?, DataValue<String?, String?>?>?>()

    /**
     * [getCurrentCount] Parses preference object [Pref.Key.DONATE_DATA_COUNTER] and compares the stored date of the
     * billing account's counter with [counterDate]. Gives the stored count, or 0 when the stored date is past.
     */
    fun getCurrentCount(): Int {
        var currentCount: Int
        /**
         * Without counterDate, no preference lookup happens and the count is 0.
         */
        if (counterDate != null) {
            val counterJson = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.DONATE_DATA_COUNTER)
            val counterMap = if (counterJson == null) null else
                Gson().fromJson<Map<String?, DataValue<String, String>>>(counterJson, CounterMapType().type)
            // A missing entry defaults to count "0" dated counterDate itself, so whichever branch
            // follows yields 0.
            val counter = counterMap?.get(Service.getBillingAccountNumber()) ?: DataValue("0", counterDate!!)
            // When DateUtil.isPast holds for the stored date against counterDate, the count is
            // treated as 0. Otherwise the stored count string is parsed, which throws
            // NumberFormatException if it is not numeric.
            if (DateUtil.isPast(DateUtil.parseFull(counter.second), DateUtil.parseFull(counterDate!!))) {
                currentCount = 0
            } else {
                currentCount = counter.first.toInt()
            }
        } else {
            currentCount = 0
        }

        return currentCount
    }

    /**
     * Whether the donate prompt shows for the current service: the last value published on
     * [dataLiveData] names this service and says so.
     */
    fun isEligible(): Boolean =
        dataLiveData.value?.let { it.first == Service.getServiceId() && it.second } ?: false

    fun isBillingLimitReached(): Boolean {
        // The catch covers both parses: the CMS limit here and the stored count inside
        // getCurrentCount. Example: limit "3" and stored count "3" gives true; limit "abc" gives
        // false.
        return try {
            if (FeatureFlags.isDydBillingCycleLimitEnabled())
                getCurrentCount() >= billingCycleLimit.toInt() else
                false
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * [handleReminderResult] handles Donate Data Rollover result from notification
     **/
    fun handleReminderResult(resultCode: Int, activity: Activity) {
        // With the reminder flag off, neither dialog is shown, whatever the result code.
        if (FeatureFlags.isDydReminderOn().not()) {
            return
        }
        // Only these two result codes lead anywhere; any other code does nothing.
        if (resultCode == 202) {
            showNotificationOnDialog(activity)
        } else if (resultCode == 203) {
            showNotificationOffDialog(activity)
        }
    }


}
