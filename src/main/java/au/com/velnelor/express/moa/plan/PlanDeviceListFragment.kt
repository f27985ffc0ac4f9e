/*
 * Lists devices or accessories that arrive as a JSON string in the navigation arguments, and opens
 * the detail screen for whichever one is tapped. The isDevice flag picks the error message and is
 * passed on to the detail screen.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.navigation.base.BaseNavFragment
import app.databinding.PlanBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.portal.express.mobileapi.model.profile.Device
import com.google.gson.Gson

class PlanDeviceListFragment : BaseNavFragment<Void, BaseVoidPresenter, PlanBinding>() {

	private val args by navArgs<PlanDeviceListFragmentArgs>()

	/**
	 * Must be filled in onViewCreated before the adapter is built, because the click handler reads
	 * it later.
	 */
	private lateinit var devices: List<Device>

	override fun getTitleResId(): Int =
		R.string.title_plan_device_list

	override fun getLayoutResId(): Int = R.layout.fragment_plan_device_list

	override fun getDefaultMessage(): Int = if (args.isDevice) R.string.error_loading_device else R.string.error_loading_accessory

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		devices = Gson().fromJson<List<Device>>(args.deviceList, DeviceListTypeToken().type)
		with(binding) {
			setPlan(createAdapter(buildDeviceItems()))
		}
	}

	/**
	 * Makes one PlanItem per device, in the same order as devices, so an adapter position also
	 * indexes devices. For example, tapping position 2 opens devices[2].
	 */
	private fun buildDeviceItems() = mutableListOf<PlanItem>().apply {
		for (device in devices) {
			add(PlanItem(0, device.name, null, PlanAction.DEVICE))
		}		
	}
	
	private fun createAdapter(planItems: List<PlanItem>): PlanDetailAdapter {
		// The clicked view is ignored. Only the position is used to look up the device.
		return PlanDetailAdapter(context, planItems) { _, position ->
			val direction = PlanDeviceDirections.toDevice(devices[position], args.isDevice)
			navigate(direction)
		}
	}
}
