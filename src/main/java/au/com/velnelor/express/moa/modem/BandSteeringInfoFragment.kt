/*
 * Shows a fixed band-steering information page: the binding passes each copy tap with its URL
 * here, and the tap is logged and the URL opened.
 */
package au.com.velnelor.express.moa.modem

import app.navigation.base.BaseNavFragment
import app.databinding.TextAttributeBinding2
import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils

class BandSteeringInfoFragment : BaseNavFragment<Void, BaseVoidPresenter, TextAttributeBinding2>()
{
    override fun getLayoutId(): Int
    {
        return 2131957890
    }

    override fun getDefaultMessage(): Int
    {
        return R.string.back_band_steering_info
    }

    override fun getLayoutResId(): Int
    {
        return R.layout.modem_band_steering_info
    }

    override fun onViewCreated(aV : View, aSavedInstanceState: Bundle?)
    {
        super.onViewCreated(aV, aSavedInstanceState)

        // The binding calls this lambda with the tapped view and its URL, which may be null, and
        // onCopyClicked receives both unchanged.
        binding.setAdapter { v, p -> this.onCopyClicked(v, p) }
    }

    private fun onCopyClicked(aV: View, aUrl: String?)
    {
        // Track the tap.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_label_share_to_friend, R.string.event_value_5)
        // The analytics event is logged before the URL opens, so the tap is recorded even if
        // opening fails.
        AppUtils.openUrl(requireContext(), aUrl)
    }
}
