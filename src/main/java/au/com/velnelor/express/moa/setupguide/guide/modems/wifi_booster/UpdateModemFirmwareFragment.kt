/*
 * Shows a single-button screen. Pressing the button logs a next-step click and opens the Wi-Fi
 * booster guide at its first step.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R
import app.navigation.base.BaseNavFragment
import app.databinding.SingleButtonBinding2

class UpdateModemFirmwareFragment :
    BaseNavFragment<Void, BaseVoidPresenter, SingleButtonBinding2>() {

    override fun getLayoutId() = R.string.screen_name_update_modem_firmware

    override fun getLayoutResId() = R.layout.single_button

    override fun getDefaultMessage() = R.string.setup_guide

    override fun showBackButton() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.title_modem_setup_guide,
                R.string.action_click,
                R.string.label_next_step
            )
            //Launch Wifi Booster Guide Fragment at its first step
            val action =
                WifiBoosterGuideFragmentDirections.toWifiBoosterGuideStep(WifiBoosterGuideStep.STEP_1)
            // The generated directions action delivers STEP_1 to the guide fragment as its
            // navigation argument, which that fragment reads through navArgs.
            navigate(action)
        }
    }
}
