/*
 * Shows the first screen of the activation flow: a header image and two buttons on a
 * `ButtonTextBinding3` layout, with no data loaded and a void presenter. Each button logs an event
 * in the activate analytics category and then signals the host. The back button uses
 * `notifyWindowAttached()` and the continue label uses `notifyFragmentDetached()`, so the host
 * chooses the next step.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.flex.FlexUtil
import app.databinding.ButtonTextBinding3
import fragments.BaseFragment

class ActivationIntroFragment : BaseFragment<Void, BaseVoidPresenter, ButtonTextBinding3>() {

    override fun getTitleResId(): Int = R.string.activation_item_intro_title
    override fun getBadgeCount(): Int =
        FlexUtil.getDefaultTitleResId()
    override fun getLayoutResId(): Int = R.layout.fragment_activation_sim_scan

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            icon.image.setImageResource(R.drawable.activation_header)
            // The action button is labelled back in analytics but calls `notifyWindowAttached()`, so the host
            // decides where it leads.
            actionButton.setOnClickListener { onBackClick() }
            // Continue uses `notifyFragmentDetached()`. Both handlers log their event before navigating.
            label.setOnClickListener { onContinueClick() }
        }
    }

    private fun onBackClick() {
        BaseAnalytics.logEventWithValues(
            R.string.analytics_category_activate,
            R.string.analytics_action_button, R.string.analytics_label_back
        )
        notifyWindowAttached()
    }

    private fun onContinueClick() {
        BaseAnalytics.logEventWithValues(
            R.string.analytics_category_activate,
            R.string.analytics_action_open, R.string.analytics_action_continue
        )
        notifyFragmentDetached()
    }

    /**
     * The factory passes no arguments, so this fragment reads nothing from its argument bundle.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance() = ActivationIntroFragment()
    }
}
