/*
 * Lets the user pick their current mobile provider from a fixed string-array list shown through
 * ProviderAdapter. Tapping a row logs analytics and updates the adapter's selection. The submit
 * button logs an event with the incoming port details, then writes the chosen provider into them.
 * The updated details are then passed to the account-type step. The details arrive as navigation
 * arguments, and the fragment's arguments must be present, or reading them throws.
 */
package au.com.velnelor.express.gomo.portin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.gomo.analytics.GomoAnalytics
import app.databinding.PortInBinding

class PortInCurrentProviderFragment : BasePortInFragment<Void, BlankActivityCardViewModel, PortInBinding>() {

    /**
     * Parses the arguments on first access of args. If the fragment has no arguments bundle, it
     * throws IllegalStateException.
     */
    private val argsLazy: NavArgsLazy<PortInCurrentProviderFragmentArgs> =
        NavArgsLazy(PortInCurrentProviderFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    private val args: PortInCurrentProviderFragmentArgs by argsLazy

    override fun getLayoutId(): Int = 2131957827

    override fun getLayoutResId(): Int = R.layout.fragment_port_in_current_provider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        // The adapter is built from the resource array, so the list order follows that array.
        binding.portIn = ProviderAdapter(
            requireContext(),
            resources.getStringArray(R.array.port_in_current_provider_list).asList()
        )

        binding.setItem { parent, itemView, position -> onProviderSelected(binding, parent, itemView, position) }
        binding.submitButton.setOnClickListener { onNextClicked(it) }
    }

    private fun onProviderSelected(binding: PortInBinding, parent: ViewGroup?, view: View?, position: Int) {
        BaseAnalytics.logEventWithValues(R.string.ut_page_port_in, R.string.ut_param_labels, R.string.ut_value_mobile_service_provider)
        // A null parent throws here. The selection state lives in the adapter, which onNextClicked
        // later reads.
        binding.portIn!!.updateSelection(parent!!, position)
    }

    private fun onNextClicked(view: View) {
        // The port details are tracked before the provider is set, so this event has the provider
        // value the details arrived with.
        GomoAnalytics.trackEventById(
            R.string.ut_page_port_in,
            R.string.ut_param_button,
            R.string.ut_value_port_in_number_next,
            args.portDetails
        )

        // apply changes the argument object in place and returns that same object, so the details
        // passed on share it.
        val updatedDetails = args.portDetails.apply {
            mobileServiceProvider = binding.portIn!!.getSelectedProvider()
        }
        navigate(
            PortInProviderDirections.actionToAccountType(updatedDetails)
        )
    }
}
