/*
 * Shows a device insurance screen built from the insurance object passed as a navigation argument,
 * and turns three rows into links to web pages. onViewCreated binds the data first and then sets
 * up the rows. Each row handler logs an analytics event tagged with this screen and a widget name,
 * then opens a URL held in string resources. The view passed to the handlers is not read.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.navigation.base.BaseNavFragment
import app.databinding.DeviceInsuranceBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils

class PlanDeviceInsurance : BaseNavFragment<Void, BaseVoidPresenter, DeviceInsuranceBinding>() {

	private val args by navArgs<PlanDeviceInsuranceArgs>()

	override fun getTitleResId(): Int =
		R.string.title_plan_device_insurance

	override fun getLayoutResId(): Int = R.layout.fragment_plan_device_insurance

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The layout's data must be set here because the binding reads everything it shows from
		// this insurance object.
		binding.insurance = args.insurance
		setClickListeners()
	}

	private fun onFirstButtonClick(view: View) {
		BaseAnalytics.logEventWithValues(
				R.string.analytics_screen_id_plan,
				R.string.analytics_screen_name_plan_device_insurance,
				R.string.analytics_widget_name_capture_claim
		)
		AppUtils.openUrlFromResource(context, R.string.contact_capture_new_claim_url)
	}

	private fun onSecondButtonClick(view: View) {
		BaseAnalytics.logEventWithValues(
				R.string.analytics_screen_id_plan,
				R.string.analytics_screen_name_plan_device_insurance,
				R.string.analytics_widget_name_capture_cancel_cover
		)
		AppUtils.openUrlFromResource(context, R.string.contact_capture_cancel_cover_url)
	}

	private fun onThirdButtonClick(view: View) {
		BaseAnalytics.logEventWithValues(
				R.string.analytics_screen_id_plan,
				R.string.analytics_screen_name_plan_device_insurance,
				R.string.analytics_widget_name_capture_upgrade_cover
		)
		AppUtils.openUrlFromResource(context, R.string.contact_capture_upgrade_cover_url)
	}

	override fun getDefaultMessage(): Int = R.string.error_message_general

	private fun setClickListeners() {
		// Rows and handlers are paired in reverse order: thirdRow opens the new-claim page,
		// secondRow the cancel-cover page, and firstRow the upgrade-cover page.
		binding.thirdRow.setOnClickListener(::onFirstButtonClick)
		binding.secondRow.setOnClickListener(::onSecondButtonClick)
		binding.firstRow.setOnClickListener(::onThirdButtonClick)
	}
}
