/*
 * Screen with a single action button; tapping it logs an analytics event and, through
 * MastercardUtil.showExitDialog, asks the user whether to leave the host activity.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View

import app.databinding.ButtonBinding

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter

class MastercardSupportedDocumentFragment : MastercardFragment<Void, BaseVoidPresenter, ButtonBinding>() {

    override fun getLayoutResId() = R.layout.fragment_mastercard_supported_document
    override fun getMessageId() = R.string.msg_mastercard_onboarding_verification
    override fun getDefaultMessage() = R.string.msg_mastercard_requirement_fill

    override fun getLayoutId() = 2131957729

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(::onSupportedDocumentClick)
    }

    private fun onSupportedDocumentClick(view: View) {
        // Logs the same three values that the confirm button of showExitDialog logs.
        BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131955278)
        // activity is null once the fragment is detached, and then no dialog is shown.
        activity?.let { MastercardUtil.showExitDialog(it) }
    }
}
