/*
 * Shows an add-on with activate and cancel buttons, reading the add-on and its info from the
 * arguments set by newInstance. Each button logs an analytics event before signalling the host:
 * activate through notifyWindowAttached, cancel through notifyFragmentDetached. After the view is
 * built, a direct debit prompt is shown on a later pass of the root view's message queue.
 */
package sport

import android.os.Bundle
import android.view.View
import app.databinding.AddOnBinding3
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import fragments.BaseFragment

class SportActivateOrBuyFragment : BaseFragment<Void, BaseVoidPresenter, AddOnBinding3>()
{
	override fun getLayoutId() = R.string.screen_sport

	override fun getLayoutResId() = R.layout.sport_activate_buy_fragment

	override fun getDefaultMessage() = R.string.empty

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		ImageViewUtils.scaleHeightOnLayout(getHostActivity(), binding.iconImage, R.dimen.logo_height)

		val addon: AddOn = getArgument(DataView.Arg.FIRST)
		binding.addOn = addon
		binding.addonInfo = getArgument(DataView.Arg.SECOND)
		// A price that parses to zero marks the add-on as subscribed; an unparseable price leaves
		// this false.
		binding.subscribed = addon.isFree()

		with(binding.primaryButton) { setOnClickListener(::onActivateClick) }

		with(binding.secondaryButton) { setOnClickListener(::onCancelClick) }

		// Posting defers the prompt until after onViewCreated returns, so it appears once this
		// screen is in place.
		binding.root.post(::onPosted)
	}

	private fun onActivateClick(view : View)
	{
		BaseAnalytics.logEventWithValues(R.string.event_category_sport,
			R.string.action_sport_button,
			R.string.label_sport_add_action_activate)

		notifyWindowAttached()
	}

	private fun onCancelClick(view : View)
	{
		BaseAnalytics.logEventWithValues(R.string.event_category_sport, R.string.action_sport_button,
			R.string.label_sport_add_action_cancel)

		notifyFragmentDetached()
	}

	private fun onPosted()
	{
		AddOnHelper2.showDirectDebitPrompt(getHostActivity())
	}

	companion object
	{
		fun newInstance(addon: AddOn, addonInfo: AddonInfo): SportActivateOrBuyFragment =
			SportActivateOrBuyFragment().withArguments<SportActivateOrBuyFragment>(addon, addonInfo)
	}
}
