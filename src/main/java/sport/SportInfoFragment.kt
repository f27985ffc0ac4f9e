/*
 * Shows an ineligibility info card with a logo scaled to the logo height. The action button logs a
 * help event and opens the included-content link; tapping the title text logs a confirm event and
 * signals the host through notifyWindowAttached.
 */
package sport

import android.os.Bundle
import android.view.View
import app.databinding.ButtonCardBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.ImageViewUtils
import fragments.BaseFragment

class SportInfoFragment : BaseFragment<Void, BaseVoidPresenter, ButtonCardBinding>()
{
	override fun getDefaultMessage() = R.string.empty

	override fun getLayoutId() = R.string.screen_sport_ineligible

	override fun getLayoutResId() = R.layout.fragment_sport_info

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		ImageViewUtils.scaleHeightOnLayout(getHostActivity(), binding.icon, R.dimen.logo_height)

		// The two listeners log under different analytics categories: help under the sport-info
		// category, confirm under the sport category.
		with(binding.actionButton) { setOnClickListener(::onHelpClick) }

		with(binding.titleText) { setOnClickListener(::onConfirmClick) }
	}

	private fun onHelpClick(view: View)
	{
		BaseAnalytics.logEventWithValues(R.string.event_category_sport_info, R.string.action_sport_button,
			R.string.label_sport_action_help)

		AppUtils.openUrl(context, AppUtils.getStringRes(R.string.link_sport_whats_included))
	}

	private fun onConfirmClick(view: View)
	{
		BaseAnalytics.logEventWithValues(R.string.event_category_sport, R.string.action_sport_button,
			R.string.label_sport_info_action_confirm)

		notifyWindowAttached()
	}

	companion object
	{
		fun newInstance() = SportInfoFragment()
	}
}
