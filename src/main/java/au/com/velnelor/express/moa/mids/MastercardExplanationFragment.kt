/*
 * Shows an explanation screen with two clickable views. A help container logs an event and shows
 * an info toast. A continue button logs an event and navigates to enrollment with
 * EnrollmentAction.NONE.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.databinding.RelativeButtonBinding

class MastercardExplanationFragment :
    MastercardFragment<Void, BaseVoidPresenter, RelativeButtonBinding>(), MastercardFragment.MenuIdProvider {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.setOnClickListener(::onHelpClicked)
        binding.actionButton.setOnClickListener(::onContinueClicked)
    }

    private fun onHelpClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131953932
        )

        // requireContext throws if the fragment is detached at click time.
        MastercardUtil.showInfoToast(requireContext())
    }

    private fun onContinueClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131952474
        )
        val action = EnrollmentAction.NONE
        // The directions come from ExplanationFragmentDirections, carrying the same NONE action
        // the error screen uses after sending the user to settings.
        navigate(ExplanationFragmentDirections.actionExplanationToEnrollment(action))
    }

    override fun usesBinding() = true
    override fun getLayoutResId() = R.layout.fragment_mastercard_explanation
    override fun getMessageId() = 2131955629
    override fun getLayoutId() = 2131957728
    override fun getMenuId() = 2131623954
}
