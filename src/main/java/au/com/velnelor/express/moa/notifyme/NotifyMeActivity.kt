/*
 * Shows a maintenance screen where a toggle registers the service for an outage clearance
 * notification through NotifyMeViewModel. onCreate reads the maintenance type and sets the badge,
 * title, subtitle and divider visibility. Turning the switch on sends the registration, and
 * results arrive through the overridden onLoadingChanged and handleUnknownError. A successful
 * registration is stored in preferences with its request time, which onResume compares against an
 * expiry period to clear it again. onRestart re-checks outage maintenance and restarts the app
 * when that check fails, while onStop closes migration screens.
 */
package au.com.velnelor.express.moa.notifyme

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.MaintenanceType
import au.com.velnelor.express.general.ui.ScreenInfo
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.push.PushHelper
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Pref
import app.navigation.base.BaseNavActivity
import app.databinding.AbstractToggleBinding
import app.logging.Logger
import network.AlertHelper
import au.com.velnelor.express.general.util.Pref as GeneralPref

class NotifyMeActivity : BaseNavActivity<Void, NotifyMeViewModel, AbstractToggleBinding>(), ScreenInfo, UiMarker {
    /**
     * Holds OUTAGE until onCreate replaces it from the first argument; onStop reads it to decide
     * whether to finish.
     */
    private var maintenanceType = MaintenanceType.OUTAGE


    override fun getDefaultMessage(): Int {
        return R.string.push_notification_header_message
    }

    override fun getLayoutResId(): Int = R.layout.activity_notify_me

    /**
     * Only a RestException whose status is 400, 401, 500 or SERVICE_UNAVAILABLE counts as a
     * registration failure; everything else goes to the base handler.
     */
    override fun handleUnknownError(throwable: Throwable?) {
        if (throwable is RestException) {
            // The status is either a numeric HTTP code or a named error code
            when (throwable.status.toIntOrNull() ?: throwable.status) {
                400, 401, 500, "SERVICE_UNAVAILABLE" -> {
                    Logger.logError("Failed to register notification preference.", throwable)
                    BaseAnalytics.logEventWithValues(
                            R.string.event_code_notif, R.string.event_tag_notif_register,
                            R.string.event_desc_notif_register_fail)
                    // Turns the switch back off to match the failed registration.
                    binding.toggleSwitch.setCheckedSilently(false)
                    binding.setDividerVisible(true)
                }
                else -> super.handleUnknownError(throwable)
            }
        } else {
            super.handleUnknownError(throwable)
        }
    }

    /**
     * On success, stores the opt-in flag that onCreate uses for the subtitle, plus the time that
     * isOfflinePushExpired measures from.
     */
    override fun onLoadingChanged(success: Boolean) {
        super.onLoadingChanged(success)
        if (success) {
            GeneralPref.setBoolean(Pref.Key.OFFLINE_PUSH_OPTION, true)
            GeneralPref.setLong(Pref.Key.OFFLINE_PUSH_REQUESTED_DATE_TIME, System.currentTimeMillis())
            binding.setSubtitleVisible(true)
            binding.setDividerVisible(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is taken as an ordinal of MaintenanceType.
        val type = getArgument(DataView.Arg.FIRST) as Int?
        maintenanceType = try {
            // An ordinal outside the enum's range is caught below and becomes OUTAGE.
            MaintenanceType.values()[type!!]
        } catch (e: ArrayIndexOutOfBoundsException) {
            Logger.logError("Invalid maintenance type", e)
            MaintenanceType.OUTAGE
        }
        binding.setBadgeVisible(AppHelper.hasAuthToken())
        binding.setTitleVisible(PushHelper.areNotificationsEnabled())
        binding.setSubtitleVisible(GeneralPref.getBoolean(Pref.Key.OFFLINE_PUSH_OPTION))
        binding.setDividerVisible(false)
        binding.rightButton.setOnClickListener(android.view.View.OnClickListener {
            // The right button does nothing while notifications are already enabled.
            if (!PushHelper.areNotificationsEnabled()) {
                BaseAnalytics.logEventWithValues(
                        R.string.event_code_notif, R.string.event_tag_notif_settings,
                        R.string.event_desc_notif_settings)
                AppUtils.openNotificationSettings(this@NotifyMeActivity)
            }
        })
        // The switch is reset before the listener is attached, so this reset cannot trigger
        // submitPushOption.
        binding.toggleSwitch.setCheckedSilently(false)
        binding.toggleSwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { toggleSwitch: CompoundButton, isChecked: Boolean -> submitPushOption() })
    }

    private fun submitPushOption() {
        // Turning the switch off sends nothing; the stored opt-in stays until it expires.
        if (binding.toggleSwitch.isChecked()) {
            BaseAnalytics.logEventWithValues(
                    R.string.event_code_notif, R.string.event_tag_notif_register_initiated,
                    R.string.event_desc_notif_register_initiated)

            // No service id is passed, so the view model falls
            // back to Service.getServiceId().
            viewModel.registerNotifyMe(null)
        }
    }

    override fun onRestart() {
        super.onRestart()
        val type = getArgument(DataView.Arg.FIRST) as Int?
        if (type != null && type == MaintenanceType.OUTAGE.ordinal) {
            AlertHelper.checkMaintenance { success: Boolean ->
                if (!success) {
                    // When the maintenance check reports false, the stored opt-in is cleared
                    // before the app restarts and this screen closes.
                    GeneralPref.setBoolean(Pref.Key.OFFLINE_PUSH_OPTION, false)
                    AppUtils.restartApp()
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // An expired opt-in clears the flag, hides the subtitle and turns the switch off.
        if (isOfflinePushExpired) {
            GeneralPref.setBoolean(Pref.Key.OFFLINE_PUSH_OPTION, false)
            binding.setSubtitleVisible(false)
            binding.toggleSwitch.setCheckedSilently(false)
        }
        // Refreshed on every resume because notification permission can change while the screen is
        // hidden.
        binding.setTitleVisible(PushHelper.areNotificationsEnabled())
        // The success event is logged on each resume while the left button is visible, so it can
        // repeat.
        if (binding.leftButton.visibility == View.VISIBLE) {
            BaseAnalytics.logEventWithValues(
                    R.string.event_code_notif, R.string.event_tag_notif_register,
                    R.string.event_desc_notif_register_success)
        }
    }

    override fun onStop() {
        super.onStop()
        // Migration screens finish once they stop being visible; outage screens stay on the back
        // stack.
        if (maintenanceType == MaintenanceType.MIGRATION) {
            finish()
        }
    }

    override fun getScreenTitle(): Int {
        return 2131956334
    }

    private val isOfflinePushExpired: Boolean
        private get() {

            // True once the stored request time is older than the expiry period
            val requestedTime = GeneralPref.getLong(Pref.Key.OFFLINE_PUSH_REQUESTED_DATE_TIME)
            val currentTime = System.currentTimeMillis()
            // The comparison is strict: with a request at 1,000,000 ms and a period of 86,400,000
            // ms, expiry starts only after 87,400,000 ms.
            return currentTime - requestedTime > DateUtil.getExpiryPeriodMillis()
        }
}
