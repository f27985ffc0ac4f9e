/*
 * Shows the introduction screen and handles its ways out. A back view pops the navigation stack,
 * and an explanation link moves to the explanation screen. Exit, continue and the system back
 * press all finish the host activity, and continue resets the session first. A long press on the
 * continue button clears app data and, by returning false, lets the normal click also run.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import au.com.velnelor.express.general.analytics.BaseAnalytics
import app.databinding.BarrierLayoutBaseBinding
import app.logging.Logger
import java.io.Serializable

class MastercardIntroductionFragment :
    MastercardFragment<Serializable, MastercardViewModel, BarrierLayoutBaseBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logDebug("MastercardIntroductionFragment onViewCreated")
        binding.frame.setOnClickListener(::onBackClicked)
        binding.textTwo.setOnClickListener(::onExplanationClicked)
        binding.textOne.setOnClickListener(::onExitClicked)
        binding.button.setOnClickListener(::onContinueClicked)
        binding.button.setOnLongClickListener(::onLongClicked)

        // Registered with viewLifecycleOwner, so it is removed with the view. It finishes the
        // activity instead of popping back, unlike the back view in onBackClicked.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
    }

    private fun onBackClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131952474
        )

        findNavController().popBackStack()
    }

    private fun onExplanationClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955313
        )

        navigate(ActionOnlyFragmentDirections.actionIntroductionToExplanation())
    }

    private fun onExitClicked(view: View) {
        activity?.finish()
    }

    private fun onContinueClicked(view: View) {
        // resetSession(true) runs before finish, matching the reset done by the error screen's
        // start-over path.
        viewModel.resetSession(true)
        activity?.finish()
    }

    private fun onLongClicked(view: View): Boolean {
        // requireActivity throws if no activity is attached when the long press arrives.
        MastercardUtil.clearAppData(requireActivity())
        return false // False allows onContinueClicked to also handle click
    }

    override fun usesBinding() = true
    override fun getLayoutResId() = R.layout.fragment_mastercard_introduction
    override fun getMessageId() = 2131955629
    override fun getDefaultMessage() = 2131956334
    override fun getLayoutId() = 2131957706
    override fun isFragmentScopedViewModel() = false
}
