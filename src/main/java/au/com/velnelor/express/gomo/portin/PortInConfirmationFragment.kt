/*
 * Shows the port-in confirmation screen and logs an analytics event when its view is created.
 * Tapping the binding's label logs a second event and calls the base class's notifyWindowAttached.
 * While this fragment is current, pressing back makes PortInActivity finish with RESULT_OK.
 */
package au.com.velnelor.express.gomo.portin

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import app.navigation.base.BaseNavFragment
import app.databinding.InfoImageBinding

class PortInConfirmationFragment : BaseNavFragment<Void, BlankActivityCardViewModel, InfoImageBinding>() {

    /**
     * The layout id is returned as a raw numeric resource value; getLayoutResId gives the named
     * layout.
     */
    override fun getLayoutId(): Int = 2131957502
    override fun getLayoutResId(): Int = R.layout.fragment_port_in_confirmation

    override fun getDefaultMessage(): Int = R.string.velnelor_mobile

    override fun getMessageId(): Int = R.string.info_port_in_confirmation_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BaseAnalytics.logEventWithValues(2131953486, R.string.ut_param_info, R.string.ut_value_port_in_confirmation_screen)
        // The label serves as the confirm control on this screen.
        binding.label.setOnClickListener(this::onConfirmClicked)
    }

    private fun onConfirmClicked(view: View) {
        BaseAnalytics.logEventWithValues(R.string.ut_page_port_in, 2131953258, R.string.ut_value_go_to_services)
        notifyWindowAttached()
    }

}
