/*
 * Base for unbilled usage cards. showData pulls a last-updated time from either UnbilledUsage or
 * FixedUnbilledUsage, formats it in the data's timezone and passes it to the subclass through
 * setLastUpdated. The fragment also watches ServiceViewModel.offlineTime for the life of the view.
 * Each change logs two analytics events, shows loading when the time is not positive and passes
 * the offline state to setOffline.
 */
package au.com.velnelor.express.moa.cards

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.R
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.common.CancellableViewModel
import au.com.velnelor.express.moa.landing.ServiceViewModel
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage
import java.util.Date

abstract class UnbilledUsageCardFragment<Data, ViewModel : CancellableViewModel<Data>, Binding : ViewDataBinding> :
    BaseActivityCardFragment<Data, ViewModel, Binding>() {
    abstract fun setLastUpdated(lastUpdated: String?)
    abstract fun setOffline(isOffline: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // react to changes of the offline time
        ServiceViewModel.offlineTime.observe(viewLifecycleOwner) { l ->
            onOfflineTimeChanged(
                this,
                l
            )
        }
    }

    override fun showData(data: Data) {
        // Other data types still call setLastUpdated, with this initial value.
        var lastUpdated: String? = ""
        if (data is UnbilledUsage) {
            val pf = data
            lastUpdated = DateUtil.formatDateTime(pf.lastUpdated, pf.timezone)
        } else if (data is FixedUnbilledUsage) {
            val pf = data
            lastUpdated = DateUtil.formatDateTime(pf.lastUpdated, pf.timezone)
        }
        setLastUpdated(lastUpdated)
    }

    companion object {
        /**
         * A time of 0 or less shows loading and reports online; a positive time reports offline.
         * Both analytics events are logged for every change, with the offline time as start and
         * now as end. For 0 the start is the epoch.
         */
        private fun onOfflineTimeChanged(fragment: UnbilledUsageCardFragment<*, *, *>, time: Long) {
            if (time <= 0) {
                fragment.showLoading()
            }
            val sDate = DateUtil.formatAnalyticsDate(Date(time))
            val eDate = DateUtil.formatAnalyticsDate(Date())
            BaseAnalytics.logEventWithLabel(
                R.string.analytics_screen_tag_express_buddy_moa_landing,
                R.string.analytics_label_timestamp,
                AppUtils.getStringRes(R.string.analytics_label_timestamp_form, sDate, eDate)
            )
            BaseAnalytics.logEventWithLabel(
                R.string.analytics_screen_tag_other,
                R.string.analytics_label_offline_card,
                AppUtils.getStringRes(
                    R.string.analytics_label_card_failed_form,
                    fragment.javaClass.simpleName
                )
            )
            fragment.setOffline(time > 0)
        }
    }
}
