/*
 * Shows two tappable cards that let the user pick the mobile or fixed messaging type. Each tap
 * stores the choice in messagingType, logs an analytics event and notifies the host through
 * notifyWindowAttached. The host reads messagingType after that notification.
 */
package au.com.velnelor.express.common.messaging

import android.os.Bundle
import android.view.View
import app.session.Layouts
import app.session.StringIds
import au.com.velnelor.express.common.messaging.model.MessagingType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.databinding2.BaseSummaryCardBinding

class MessagingTypeFragment : BaseDataFragment<Void, BaseVoidPresenter, BaseSummaryCardBinding>() {

    /**
     * This stays null until the user taps a card. Later taps replace the earlier value.
     */
    var messagingType: MessagingType? = null
        private set

    override fun getLayoutId(): Int {
        return StringIds.messagingTypeTitle
    }

    override fun getLayoutResId(): Int {
        return Layouts.fragmentMessagingType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionContainer.setOnClickListener {
            messagingType = MessagingType.MOBILE
            // The type is assigned before notifying so the host reads the new choice. Analytics
            // runs after the notification.
            notifyWindowAttached()
            BaseAnalytics.logEventWithValues(
                StringIds.analyticsCategoryMessaging,
                StringIds.analyticsMessagingType,
                StringIds.analyticsMobile
            )
        }

        binding.detailsContainer.setOnClickListener {
            messagingType = MessagingType.FIXED
            notifyWindowAttached()
            BaseAnalytics.logEventWithValues(
                StringIds.analyticsCategoryMessaging,
                StringIds.analyticsMessagingType,
                StringIds.analyticsFixed
            )
        }
    }
}
