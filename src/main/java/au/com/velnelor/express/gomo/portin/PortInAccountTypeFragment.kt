/*
 * Port-in step that lists postpaid and prepaid as menu items. A tap maps the item's tag to a Menu,
 * records the choice as the service type and routes on. Postpaid always moves to the
 * account-number screen. Prepaid copies the port details to the host activity, then either
 * notifies for auto port-in or navigates to the default next step.
 */
package au.com.velnelor.express.gomo.portin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.databinding.ListBinding2
import app.logging.Logger
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.gomo.analytics.GomoAnalytics
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.navigation.Menu

class PortInAccountTypeFragment : BasePortInFragment<Void, BaseVoidPresenter, ListBinding2>() {

    override fun getLayoutResId(): Int = R.layout.fragment_port_in_account_type

    override fun getLayoutId(): Int = R.string.portin_account_type_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two entries are the only values that selectAccountType routes to a screen.
        binding.setAdapter(MenuAdapter(context, listOf(Menu.POSTPAID, Menu.PREPAID)))

        binding.setState(this::onMenuItemClicked)
    }

    private fun onMenuItemClicked(parent: ViewGroup?, view: View, position: Int) {
        // This assumes each row's tag holds a Menu ordinal as an Int; selectAccountType accepts a
        // null Menu from the lookup.
        selectAccountType(Menu.findByOrdinal(view.tag as Int))
    }

    fun selectAccountType(menu: Menu?) {

        // A null menu stores an empty service type rather than keeping the previous value.
        args.portDetails.serviceType = menu?.titleText ?: ""

        // Tracking happens before routing, so the choice is recorded whichever branch runs.
        args.portDetails.serviceType?.let {
            GomoAnalytics.trackEventWithDetails(R.string.analytics_screen_account, R.string.analytics_action_account_type, it,
                    args.portDetails)
        }

        // Any other value, including null, only logs a warning and leaves the user on this screen.
        when (menu) {
            // Postpaid passes the details forward as a navigation argument and does not set them
            // on the activity.
            Menu.POSTPAID -> navigate(PortInAccountTypeDirections.actionToAccountNumber(args.portDetails))
            Menu.PREPAID -> {

                (activity as? PortInActivity)?.portDetails = args.portDetails

                if (args.portDetails.autoPortIn){
                    notifyWindowAttached()
                    // Returning here stops the default navigation below from also running.
                    return
                }


                navigate(PortInAccountTypeDirections.actionToPortInAccountTypeDefault())
            }
            else -> Logger.logWarning("Invalid Menu selection")
        }
    }

    val args by navArgs<PortInAccountTypeFragmentArgs>()

}
