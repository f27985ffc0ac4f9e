/*
 * Asks the user whether to enable messaging notifications. Both buttons log analytics and record
 * in preferences that the request was answered. Enable and skip report back to the host through
 * two different callbacks, notifyFragmentDetached and notifyWindowAttached, so the host can tell
 * them apart.
 */
package au.com.velnelor.express.common.messaging

import android.os.Bundle
import android.view.View
import app.session.Layouts
import app.session.StringIds
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.Pref
import databinding.NotificationRequestBinding

class NotificationRequestFragment : BaseDataFragment<Void, BaseVoidPresenter, NotificationRequestBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): NotificationRequestFragment {
            return NotificationRequestFragment()
        }
    }

    override fun getLayoutId(): Int {
        return StringIds.notificationRequestTitle
    }

    override fun getLayoutResId(): Int {
        return Layouts.fragmentNotificationRequest
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.enableButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                StringIds.analyticsCategoryMessaging,
                StringIds.analyticsNotificationRequest,
                StringIds.analyticsEnable
            )
            // The preference is set to true whether the user enables or skips, so it records that
            // the request was answered, not which answer was chosen.
            Pref.setBoolean(Pref.GeneralKey.MESSAGING_NOTIFICATION_REQUEST, true)
            notifyFragmentDetached()
            // The binding's enabled flag turns true only after the host has been notified through
            // notifyFragmentDetached.
            binding.setEnabled(true)
        }

        binding.skipButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                StringIds.analyticsCategoryMessaging,
                StringIds.analyticsNotificationRequest,
                StringIds.analyticsSkip
            )
            Pref.setBoolean(Pref.GeneralKey.MESSAGING_NOTIFICATION_REQUEST, true)
            // Skip leaves the binding's enabled flag false.
            notifyWindowAttached()
        }

        // The flag starts false each time the view is created, whatever was chosen before.
        binding.setEnabled(false)
    }
}
