/*
 * Shows a sport add-on for a prepaid service, with a banner value from CMS, an add-on details
 * child fragment and a recharge button. Tapping recharge asks the payment controller to load
 * recharge data for the sport add-on caller; the result returns through showData, which routes to
 * recharge only for a RechargeAppLinkModel. Errors go to the base handling first, and network IO
 * errors are also logged to analytics.
 */
package sport

import android.os.Bundle
import android.view.View
import app.databinding.AddOnBinding5
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.entertainment.TextLinkHandler
import au.com.velnelor.express.moa.recharge.creditcard.RechargeAppLinkModel
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller
import au.com.velnelor.express.moa.recharge.creditcard.RechargeDataLoader
import au.com.velnelor.express.moa.recharge.creditcard.RechargeLauncher
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import fragments.BaseFragment
import au.com.velnelor.express.moa.entertainment.details.AddOnDetailsFragment
import java.io.Serializable

class SportPrepaidFragment : BaseFragment<Serializable, RechargeDataLoader, AddOnBinding5>(), TextLinkHandler
{
	override fun getLayoutId() = R.string.screen_sport

	override fun getLayoutResId() = R.layout.service_activity

	override fun getDefaultMessage() = R.string.empty

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		// Unlike the other sport screens, newInstance stores the add-on info first and the
		// possibly null add-on second.
		val addonInfo: AddonInfo = getArgument(DataView.Arg.FIRST)

		ImageViewUtils.scaleHeightOnLayout(getHostActivity(), binding.iconView, R.dimen.logo_height)

		binding.addOn = getArgument(DataView.Arg.SECOND)
		binding.text = CMS.getValue(Key.ENTERTAINMENT_SPORT_BANNER_URL)
		binding.count = R.plurals.sms_message
		binding.addonInfo = addonInfo

		with(binding.primaryButton) { setOnClickListener(::onRechargeClick) }

		binding.visible = true

		binding.textAttribute = this

		// The child is placed in the bottom_fragment container and receives the same add-on info.
		addFragment(R.id.bottom_fragment, AddOnDetailsFragment.newInstance(addonInfo))
	}

	private fun onRechargeClick(view: View)
	{
		paymentController.loadRechargeData(RechargeCaller.ADDONS_SPORT)
	}

	override fun showData(data: Serializable)
	{
		// Any other data type is ignored.
		if (data is RechargeAppLinkModel)
		{
			// The host activity must be attached here; a null host throws.
			RechargeLauncher.routeRecharge(getHostActivity()!!, 3,
				data.prepaidBalance, data.caller, data.rechargeDiscount)
		}
	}

	override fun onError(throwable: Throwable)
	{
		super.onError(throwable)

		// Only network IO failures are logged; the base onError has already run for every error.
		if (ErrorHandler.isNetworkIoError(throwable))
		{
			BaseAnalytics.logException(R.string.event_category_server,
				R.string.action_endpoint_credit_recharge,
				R.string.regexp_has_credit_recharge_api, throwable)
		}
	}

	companion object
	{
		fun newInstance(addon: AddOn?, addonInfo: AddonInfo): SportPrepaidFragment =
			SportPrepaidFragment().withArguments<SportPrepaidFragment>(addonInfo, addon)
	}
}
