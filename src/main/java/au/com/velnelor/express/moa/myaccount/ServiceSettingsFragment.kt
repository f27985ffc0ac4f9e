/*
 * Shows a group of service setting entries whose visibility follows whether the service is
 * postpaid. One click listener routes each tap by its tag_1 value: back toward My Account through
 * notifyFragmentDetached, to profile settings through notifyWindowAttached, or to the online help
 * URL in a browser. Every route logs an analytics event before it acts.
 */
package au.com.velnelor.express.moa.myaccount

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.Service
import app.databinding.HeaderGroupBinding
import fragments.BaseFragment

class ServiceSettingsFragment : BaseFragment<Void, BaseVoidPresenter, HeaderGroupBinding>() {

    override fun getTitleResId(): Int = R.string.heading_service_settings

    override fun getLayoutResId(): Int = R.layout.fragment_my_account_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is read once when the view is created and is not updated if the service type
        // changes while the screen is shown.
        binding.setVisible(isServiceEnabled)

        binding.setClickListener(View.OnClickListener { v ->
            when (v.getTag(R.id.tag_1) as? Int) {
                R.id.action_nav_my_account -> {
                    BaseAnalytics.logEventWithValues(
                        2131953433,
                        2131953348,
                        2131955987
                    )
                    notifyFragmentDetached()
                }
                R.id.action_profile_settings -> {
                    BaseAnalytics.logEventWithValues(
                        2131953433,
                        2131953348,
                        2131956729
                    )
                    notifyWindowAttached()
                }
                R.id.action_online_help -> {
                    BaseAnalytics.logEventWithValues(
                        2131953433,
                        2131953348,
                        2131953726
                    )
                    // The help URL opens only when getSafeContext returns a context; otherwise the
                    // tap is logged and nothing else happens.
                    getSafeContext()?.let {
                        AppUtils.openUrl(it, AppUtils.getStringRes(R.string.url_private_troubleshooting))
                    }
                }
                else -> {
                }
            }//no-op
        })
    }

    /**
     * Computed on every read from Service.isPostpaid(), with no cached value.
     */
    private val isServiceEnabled: Boolean
        get() = Service.isPostpaid()

    companion object {

        @JvmStatic
        fun newInstance(): ServiceSettingsFragment {
            return ServiceSettingsFragment()
        }
    }
}
