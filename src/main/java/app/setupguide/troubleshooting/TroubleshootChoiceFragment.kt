/*
 * Screen laid out from fragment_ic_get_started with two tap targets, each logging an analytics
 * event and then calling a base-class method. The confirm button calls notifyWindowAttached and
 * the description text calls notifyFragmentDetached, so the two taps are told apart only by which
 * of those methods they call.
 */
package app.setupguide.troubleshooting

import android.os.Bundle
import android.view.View
import app.databinding.ButtonTextBinding4
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R

class TroubleshootChoiceFragment : BaseNavFragment<Void, BaseVoidPresenter, ButtonTextBinding4>() {

    override fun getLayoutId(): Int {
        return 2131957656
    }

    protected override fun getLayoutResId(): Int {
        return R.layout.fragment_ic_get_started
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.confirmButton.setOnClickListener {
            // The event is logged before the notify call, so it is recorded before control passes
            // to the base class.
            BaseAnalytics.logEventWithValues(2131953405, 2131953209, 2131954095)
            notifyWindowAttached()
        }
        binding.descriptionText.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953259, 2131953710)
            notifyFragmentDetached()
        }
    }

    override fun getDefaultMessage(): Int {
        return 2131954304
    }
}
