/*
 * Shows a sport add-on removal screen with the add-on, its info and, when known, the billing end
 * date as subtitle. Help opens the included-content link, contact opens the chat link, and confirm
 * logs an event and signals the host through notifyWindowAttached. Arguments come from newInstance
 * in the order add-on, add-on info, offering id; this screen reads only the first two.
 */
package sport

import android.os.Bundle
import android.view.View
import app.databinding.AddOnBinding4
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import fragments.BaseFragment

class SportRemoveFragment : BaseFragment<Void, BaseVoidPresenter, AddOnBinding4>()
{
	override fun getLayoutId(): Int = R.string.screen_sport

	override fun getLayoutResId(): Int = R.layout.sport_remove_fragment

	override fun getDefaultMessage(): Int = R.string.empty

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		val addOnParam : AddOn = getArgument(DataView.Arg.FIRST)
		val addonInfo : AddonInfo = getArgument(DataView.Arg.SECOND)

		binding.addOn = addOnParam
		binding.addonInfo = addonInfo
		// Selected is true only when the price parses to zero.
		binding.selected = addOnParam.isFree()

		ImageViewUtils.scaleHeightOnLayout(getHostActivity(), binding.iconView, R.dimen.logo_height)

		val serviceId = Service.getServiceId()

		// With no billing end date for the current service the subtitle stays unset; otherwise the
		// full-format date is parsed and reformatted for display.
		MultiServiceUtil.getBillingEndDate(serviceId)?.also {

			binding.subtitle = DateUtil.formatDate(DateUtil.parseFull(it))
		}

		with(binding.primaryButton) { setOnClickListener(::onHelpClick) }

		with(binding.secondaryButton) { setOnClickListener(::onConfirmClick) }

		// Bound as a layout variable rather than set on a view, so the layout decides which view
		// opens the contact link.
		with(binding) { clickListener = View.OnClickListener{onContactClick(it) } }
	}

	private fun onHelpClick(view: View)
	{
		BaseAnalytics.logEventWithValues(R.string.event_category_sport_remove, R.string.action_sport_button,
			R.string.label_sport_action_help)

		AppUtils.openUrl(context, AppUtils.getStringRes(R.string.link_sport_whats_included))
	}

	private fun onConfirmClick(view: View)
	{
		BaseAnalytics.logEventWithValues(R.string.event_category_sport, R.string.action_sport_button,
			R.string.label_sport_remove_action_confirm)

		notifyWindowAttached()
	}

	private fun onContactClick(view: View)
	{
		AppUtils.openUrl(context, AppUtils.getStringRes(R.string.shop_chat_bot))
	}

	companion object
	{
		fun newInstance(addon: AddOn, addonInfo: AddonInfo, offeringId: String): SportRemoveFragment =
			SportRemoveFragment().withArguments<SportRemoveFragment>(addon, addonInfo, offeringId)
	}
}
