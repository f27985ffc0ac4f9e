/*
 * Shows one device from the navigation arguments in a handset or SIM layout, with actions for
 * repayments, terms and insurance. Repayments and terms pass through navigateDeviceTerm, which
 * signs the user in first when needed and then calls navigateDeviceAction. Insurance asks the view
 * model for insurance details and picks a destination from the result. Each resume sets the host
 * subtitle to the device name.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.DeviceImagesBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import java.io.Serializable

class PlanDeviceFragment : BaseNavFragment<Serializable, PlanDetailsViewModel, DeviceImagesBinding>() {

    override fun getLayoutResId() = R.layout.fragment_plan_device
    /**
     * When isDevice is true this picks the handset layout, and otherwise the SIM one. The same
     * flag is bound as showDevice and later chooses the terms action.
     */
    override fun getLayoutId() = if (args.isDevice) R.layout.device_images_handset_legacy else R.layout.device_images_sim_legacy
    override fun getDefaultMessage() = R.string.message_handset

    private val args: PlanDeviceFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setDevice(args.device)
            setShowDevice(args.isDevice)

            imageOne.setOnClickListener { onRepairClick(this@PlanDeviceFragment, it) }
            imageTwo.setOnClickListener { onTermClick(this@PlanDeviceFragment, it) }
            imageThree.setOnClickListener { onInsuranceClick(this@PlanDeviceFragment, it) }
        }
    }

    companion object {
        private fun onRepairClick(fragment: PlanDeviceFragment, v: View) = fragment.navigateDeviceTerm(false)

        private fun onTermClick(fragment: PlanDeviceFragment, v: View) = fragment.navigateDeviceTerm(true)

        private fun onInsuranceClick(fragment: PlanDeviceFragment, v: View) {
            BaseAnalytics.logEventWithValues(R.string.message_handset,
                R.string.event_handset, R.string.title_handset_insurance)
            // Only an insured entry whose deviceId matches the bound device opens the insurance
            // screen. Null details, an empty or unmatched list, or an uninsured match go to the
            // default destination.
            fragment.viewModel.loadDeviceInsurance { details ->
                val insurance = details?.insuranceDetails?.takeIf { it.size > 0 }?.find {
                    it.deviceId == fragment.binding.device?.deviceId
                }

                if (insurance != null && insurance.isInsured) {
                    fragment.navigate(PlanDeviceDirections2.actionDeviceToInsurance(insurance))
                } else {
                    fragment.navigate(PlanDeviceDirections2.actionDeviceToDefault())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setHostSubtitle(args.device.name)
    }

    // Navigates straight away when signed in, otherwise after sign-in
    private fun navigateDeviceTerm(isDeviceTerm: Boolean) =
        if (MyAccountAuth.isLoggedIn()) {
            navigateDeviceAction(isDeviceTerm)
        } else {
            navigateToLogin({ navigateDeviceAction(isDeviceTerm) })
        }

    /**
     * Reads binding.showDevice, so the view must still exist when this runs, including when it
     * runs as the sign-in callback. Terms use DEVICE_TERM when showDevice is true and
     * ACCESSORY_TERM otherwise.
     */
    fun navigateDeviceAction(isDeviceTerm: Boolean) = navigate(
        if (isDeviceTerm) {
            PlanDeviceDirections2.actionDeviceToTerm(if (binding.showDevice)
                PlanAction.DEVICE_TERM else PlanAction.ACCESSORY_TERM).setDevice(args.device)
        } else {
            PlanDeviceDirections2.actionDeviceToDeviceRepayments(args.device.deviceId, args.isDevice)
        }
    )
}
