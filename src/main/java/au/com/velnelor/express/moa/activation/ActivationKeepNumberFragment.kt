/*
 * Shows the keep-number step of activation as a two-item menu, to get a new number or keep the
 * existing one, plus a subtitle that opens a confirmation dialog. A menu tap logs an analytics
 * event, then either calls notifyWindowAttached or passes the stored arguments to
 * PortInNavigator.openPortIn. The dialog's confirm button logs, dismisses and opens a URL taken
 * from a string resource, while cancel only logs and dismisses. The THIRD argument, read as a
 * Boolean, sets the binding's isSelected flag and picks the intro message.
 */
package au.com.velnelor.express.moa.activation

import alert.AlertHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.navigation.Menu
import app.databinding.ListItemBinding2
import fragments.BaseFragment
import app.logging.Logger

class ActivationKeepNumberFragment :
    BaseFragment<Void, BaseVoidPresenter, ListItemBinding2>(),
    ActivationErrorCodeHandling {

    override fun getBadgeCount(): Int = FlexUtil.getDefaultTitleResId()

    override fun getLayoutId(): Int = 2131957500

    override fun getLayoutResId() = R.layout.fragment_activation_keep_number

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            isSelected = getSerializableArgument(DataView.Arg.THIRD) as Boolean
            // The menu lists GET_NEW_NUMBER before KEEP_MY_NUMBER, and every click is routed to
            // onMenuItemClick with the parent, the tapped view and its position.
            setAdapterItem(MenuAdapter(context, listOf(Menu.GET_NEW_NUMBER, Menu.KEEP_MY_NUMBER)))
            setClickListener({ parent, view, i -> onMenuItemClick(parent, view, i) })
            subtitleText.setOnClickListener { showConfirmDialog(it) }
        }
    }

    /**
     * The choice comes from the tapped view's tag, read as an Int ordinal through
     * Menu.findByOrdinal, not from index. Any other result only logs a warning.
     */
    private fun onMenuItemClick(parent: ViewGroup?, view: View, index: Int) {
        when (Menu.findByOrdinal(view.tag as Int)) {
            Menu.GET_NEW_NUMBER -> {
                BaseAnalytics.logEventWithValues(
                    R.string.event_cat_keep_number, R.string.event_label_sim_number,
                    2131951797
                )
                notifyWindowAttached()
            }

            Menu.KEEP_MY_NUMBER -> {
                BaseAnalytics.logEventWithValues(
                    R.string.event_cat_keep_number, R.string.event_label_sim_number,
                    R.string.keep_my_number
                )
                // When baseActivity is null, nothing is opened, but the analytics event above has
                // already been logged. Here the arguments are cast to nullable types, so missing
                // values are passed on as null.
                baseActivity?.let {
                    PortInNavigator.openPortIn(
                        it,
                        getSerializableArgument(DataView.Arg.FIRST) as String?,
                        getSerializableArgument(DataView.Arg.SECOND) as String?,
                        getSerializableArgument(DataView.Arg.THIRD) as Boolean?
                    )
                }
            }
            else -> Logger.logWarning("Invalid Menu selection")
        }
    }

    /**
     * When THIRD is true the eSIM intro string is returned; when it is false the standard intro is
     * returned.
     */
    override fun getDefaultMessage(): Int {
        val hasEsimChange =
            getSerializableArgument(DataView.Arg.THIRD) as Boolean
        return if (hasEsimChange) {
            R.string.sim_number_msg_intro_esim
        } else {
            R.string.sim_number_msg_intro
        }
    }

    companion object {
        @JvmStatic
        /**
         * New instances of [ActivationKeepNumberFragment] should
         * be obtained using this method.
         */
        fun newInstance(
            simNumber: String? = null,
            sessionId: String? = null,
            isEsim: Boolean = false
        ) = ActivationKeepNumberFragment().withArguments(simNumber, sessionId, isEsim) as ActivationKeepNumberFragment
    }

    /**
     * The analytics callback reports popup events for the keep-number category, and each button
     * also logs its own event naming itself.
     */
    private fun showConfirmDialog(view: View) {
        AlertHelper.AlertBuilder(requireContext())
            .setTitle(getString(R.string.port_in_register_number))
            .setMessage(getString(R.string.port_in_register_number_msg))
            .setPositiveButton(R.string.next_string, this::onDialogConfirm)
            .setNegativeButton(R.string.cancel_string, this::onDialogCancel)
            .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.event_cat_keep_number))
            .show()
    }

    private fun onDialogConfirm(dialog: DialogInterface, which: Int) {
        BaseAnalytics.logEventWithValues(
            R.string.event_cat_keep_number,
            R.string.event_action_popup,
            R.string.next_string
        )
        // The dialog is dismissed before the URL is opened, so it does not stay on screen behind
        // whatever handles the link.
        dialog.dismiss()
        AppUtils.openUrlFromResource(requireContext(), R.string.url_hermes)
    }

    private fun onDialogCancel(dialog: DialogInterface, which: Int) {
        BaseAnalytics.logEventWithValues(
            R.string.event_cat_keep_number,
            R.string.event_action_popup,
            R.string.cancel_string
        )
        dialog.dismiss()
    }
}
