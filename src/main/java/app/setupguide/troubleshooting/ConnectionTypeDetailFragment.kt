/*
 * Shows the detail screen for one cabling option, using the HFC cabling layout or the FTTC one as
 * its inner layout. Taps on its two headers log an analytics event and then signal the navigation
 * host.
 */
package app.setupguide.troubleshooting

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.CablingOptionBinding2
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootCablingOption

class ConnectionTypeDetailFragment
: BaseNavFragment<Void, BaseVoidPresenter, CablingOptionBinding2>() {
    lateinit var connectionType: TroubleshootCablingOption
        private set

    // Reads connectionType, so it is valid only after onViewCreated has set it; any option other
    // than HFC gets the FTTC layout.
    override fun getLayoutId(): Int =
        if (connectionType == TroubleshootCablingOption.HFC) {
            R.layout.layout_ic_cabling_hfc
        } else {
            R.layout.layout_ic_cabling_fttc
        }

    override fun getLayoutResId(): Int = R.layout.fragment_ic_throubleshooting_connecting_type_detail

    override fun getDefaultMessage(): Int = R.string.try_these_next

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read back from the arguments that newInstance attaches through withArguments.
        connectionType = getSerializableArgument<TroubleshootCablingOption>(DataView.Arg.FIRST)
        binding.setOption(connectionType)
        // headerTwo runs the first handler and headerOne the second, the reverse of their names.
        binding.headerTwo.setOnClickListener { onFirstOptionClick(it) }
        binding.headerOne.setOnClickListener { onSecondOptionClick(it) }
    }

    // Logs the advanced cabling view, then signals notifyFragmentDetached; the tapped view is not
    // read.
    private fun onFirstOptionClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.analytics_nav_item_view,
            R.string.analytics_view_troubleshooting,
            R.string.analytics_value_cabling_advanced
        )
        notifyFragmentDetached()
    }

    // Logs the troubleshooting view, then signals notifyWindowAttached instead.
    private fun onSecondOptionClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.analytics_nav_item_view,
            R.string.analytics_view_troubleshooting,
            R.string.analytics_value_troubleshooting
        )
        notifyWindowAttached()
    }

    companion object {
        /**
         * Stores the option as the fragment argument that onViewCreated reads back.
         */
        fun newInstance(connectionType: TroubleshootCablingOption): ConnectionTypeDetailFragment {
            return ConnectionTypeDetailFragment().withArguments(connectionType)
        }
    }
}
