/*
 * Shows one repayment or cancellation amount for a device. The data source depends on the service
 * type: broadband loads cancellation details for the device ID, and anything else loads contract
 * charges. Results come back through showData, which checks the runtime type of the data and
 * writes a single text value into the binding.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.navigation.base.BaseNavFragment
import app.databinding.ToggleBinding7
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.ChargeDetail
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractCancellationDetails
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractPenalty
import java.io.Serializable

class PlanDeviceRepaymentsFragment : BaseNavFragment<Serializable, PlanDetailsViewModel, ToggleBinding7>() {

	private val args by navArgs<PlanDeviceRepaymentsFragmentArgs>()

	override fun getTitleResId(): Int =
		0

	override fun getLayoutResId(): Int = R.layout.fragment_plan_device_repayments

	override fun getDefaultMessage(): Int = R.string.error_loading_repayments

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Only one of the two loads is started, so only one type of data is expected in showData.
		if (Service.isBroadband()) {
			viewModel.loadCancelDetail(args.deviceId)
		} else {
			viewModel.loadContractCharges()
		}
	}

	override fun showData(data: Serializable) {
		// Penalty data is only used when a device ID was passed. Without one, nothing is bound.
		if (data is ContractPenalty) {
			args.deviceId?.let {
				binding.enabled = args.isDevice
				// isDevice decides both the enabled state and which cost list is searched, either
				// device costs or accessory costs.
				val penaltyDetail = if (binding.enabled) data.deviceCosts else data.accessoriesCost
				// The first charge whose componentId equals the device ID is used. If none match,
				// the text is left as it was.
				val detail: ChargeDetail? = penaltyDetail.firstOrNull { item -> item.componentId == it }
				detail?.let { item -> binding.text = item.cost }
			}
		} else if (data is ContractCancellationDetails) {
			binding.text = data.totalCancellationCharge
		}
	}
}
