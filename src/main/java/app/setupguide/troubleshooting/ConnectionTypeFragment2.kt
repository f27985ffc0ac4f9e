/*
 * Shows the troubleshooting screen for one cabling option and routes each of its two header taps
 * to an analytics event. Depending on the option, each tap then either sends a navigation signal
 * or opens a bottom sheet of further choices. The option arrives as a serializable argument and is
 * stored in onViewCreated. From then on it drives the layout, the analytics values, the sheet
 * title and the menu resource. Menu choices come back through onMenuItemClick, because the
 * fragment passes itself as the sheet callback.
 */
package app.setupguide.troubleshooting

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.R
import app.databinding.CablingOptionBinding
import app.menu.OptionsMenuSheet
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootCablingOption

class ConnectionTypeFragment2
: BaseNavFragment<Void, BaseVoidPresenter, CablingOptionBinding>(),
  MenuItem.OnMenuItemClickListener {
    // Set to true only when the DSL cabling item is chosen, just before notifyFragmentDetached.
    // The FTTC and fixed wireless first-header path sends the same signal without setting it, and
    // nothing in this class sets it back to false.
    var switchRequested = false

    lateinit var connectionType: TroubleshootCablingOption
        private set

    // The inner layout comes from the option's own screenName, so connectionType must already be
    // set.
    override fun getLayoutId(): Int = connectionType.screenName

    override fun getLayoutResId(): Int = R.layout.fragment_ic_throubleshooting_connecting_type

    override fun getDefaultMessage(): Int = R.string.try_these_next

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectionType = getSerializableArgument<TroubleshootCablingOption>(DataView.Arg.FIRST)
        binding.setCablingOption(connectionType)
        binding.headerOne.setOnClickListener { onFirstOptionClick(it) }
        binding.headerTwo.setOnClickListener { onSecondOptionClick(it) }
    }

    private fun onFirstOptionClick(view: View) {
        // HFC signals notifyWindowAttached, FTTC and fixed wireless signal notifyFragmentDetached,
        // and FTTP opens the choice sheet instead of navigating.
        when (connectionType) {
            TroubleshootCablingOption.HFC -> {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_nav_item_view,
                    R.string.analytics_view_troubleshooting,
                    R.string.analytics_value_hfc_public
                )
                notifyWindowAttached()
            }
            TroubleshootCablingOption.FTTC -> {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_nav_item_view,
                    R.string.analytics_view_troubleshooting,
                    R.string.analytics_value_cabling_advanced
                )
                notifyFragmentDetached()
            }
            TroubleshootCablingOption.FTTP -> {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_nav_item_view,
                    R.string.analytics_view_troubleshooting,
                    R.string.analytics_value_fttp_copper
                )
                showChoiceDialog()
            }
            TroubleshootCablingOption.FIXED_WIRELESS -> {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_nav_item_view,
                    R.string.analytics_view_troubleshooting,
                    R.string.analytics_value_cabling_advanced
                )
                notifyFragmentDetached()
            }
        }
    }

    private fun onSecondOptionClick(view: View) {
        val reference =
            when (connectionType) {
                TroubleshootCablingOption.HFC -> R.string.analytics_value_hfc_def
                TroubleshootCablingOption.FTTC, TroubleshootCablingOption.FIXED_WIRELESS -> R.string.analytics_value_troubleshooting
                TroubleshootCablingOption.FTTP -> R.string.analytics_value_fttp_fibre
            }
        BaseAnalytics.logEventWithValues(
            R.string.analytics_nav_item_view,
            R.string.analytics_view_troubleshooting,
            reference
        )

        // HFC, fixed wireless and FTTC open the sheet, and only FTTP goes to
        // notifyFragmentVisible. This mirrors the first header, where FTTP is the only option that
        // opens the sheet.
        if (connectionType == TroubleshootCablingOption.HFC
            || connectionType == TroubleshootCablingOption.FIXED_WIRELESS
            || connectionType == TroubleshootCablingOption.FTTC) {
            showChoiceDialog()
        } else
            notifyFragmentVisible()
    }

    // The sheet opening is logged under analytics_view_more, on top of the event the calling
    // header has already logged, so each opening records two events.
    private fun showChoiceDialog() {
        val titleId =
            when (connectionType) {
                TroubleshootCablingOption.HFC -> R.string.try_these_hfc
                TroubleshootCablingOption.FTTC, TroubleshootCablingOption.FIXED_WIRELESS -> R.string.try_these
                TroubleshootCablingOption.FTTP -> R.string.try_these_fttp
            }
        val reference =
            when (connectionType) {
                TroubleshootCablingOption.HFC -> R.string.analytics_value_hfc_more
                TroubleshootCablingOption.FTTC, TroubleshootCablingOption.FIXED_WIRELESS -> R.string.analytics_value_other
                TroubleshootCablingOption.FTTP -> R.string.analytics_value_setup_guide
            }
        BaseAnalytics.logEventWithValues(
            R.string.analytics_nav_item_view,
            R.string.analytics_view_more,
            reference
        )

        // HFC and FTTP share one menu, and FTTC and fixed wireless share the other, while the
        // title above still differs between HFC and FTTP.
        val menuId =
            when (connectionType) {
                TroubleshootCablingOption.HFC, TroubleshootCablingOption.FTTP -> R.menu.fttp_first_menu_options
                TroubleshootCablingOption.FTTC, TroubleshootCablingOption.FIXED_WIRELESS -> R.menu.fttc_first_menu_options
            }

        // With this as the callback, item taps reach onMenuItemClick, and childFragmentManager
        // ties the sheet to this fragment.
        OptionsMenuSheet
                .createWithOptions(
                        title         = titleId,
                        menu          = menuId,
                        callback      = this,
                        showArrowIcon = false,
                        showDividers  = false
                )
                .showDialog(childFragmentManager)
    }

    // Each handled item logs its own analytics value, then signals navigation; home and faults
    // differ only in that value.
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.troubleshoot_connection_to_hfc -> {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_nav_item_view,
                    R.string.analytics_view_troubleshooting,
                    R.string.analytics_value_hfc
                )
                notifyWindowAttached()
            }
            R.id.troubleshoot_connection_to_dsl -> {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_nav_item_view,
                    R.string.analytics_view_troubleshooting,
                    R.string.analytics_value_cabling
                )
                switchRequested = true
                notifyFragmentDetached()
            }
            R.id.troubleshoot_home -> {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_nav_item_view,
                    R.string.analytics_view_troubleshooting,
                    R.string.analytics_value_home
                )
                notifyFragmentVisible()
            }
            R.id.troubleshoot_faults -> {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_nav_item_view,
                    R.string.analytics_view_troubleshooting,
                    R.string.analytics_value_faults
                )
                notifyFragmentVisible()
            }
        }

        // Returns true for every item id, including ids no branch matches, so each click counts as
        // handled.
        return true
    }

    companion object {
        /**
         * Stores the option as the fragment argument that onViewCreated reads back.
         */
        fun newInstance(connectionType: TroubleshootCablingOption): ConnectionTypeFragment2 {
            return ConnectionTypeFragment2().withArguments(connectionType)
        }
    }
}
