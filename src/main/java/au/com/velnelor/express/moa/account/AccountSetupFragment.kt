/*
 * Fragment that shows a titled screen with a single button. Tapping the button logs an analytics
 * event and then calls notifyWindowAttached().
 */
package au.com.velnelor.express.moa.account

import app.databinding.ButtonImageBinding

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R
import fragments.BaseFragment

class AccountSetupFragment : BaseFragment<Void, BaseVoidPresenter, ButtonImageBinding>() {
    override fun getTitleResId(): Int = R.string.everything_accessible_all_in_one
    override fun getSubtitleResId(): Int = R.string.account_setup_title
    @LayoutRes override fun getLayoutResId() = R.layout.content_button_image

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every tap repeats both steps: one event built from three fixed values is logged, and
        // then the notify call runs.
        binding.button.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                2131953411,
                2131953209,
                2131952463
            )

            notifyWindowAttached()
        }
    }
}
