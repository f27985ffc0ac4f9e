/*
 * Screen with a tappable container and a confirm button, each logging its own analytics event. The
 * container opens the learn-more link through MastercardUtil.showInfoToast; the confirm button
 * then calls the base class's canPopBackStack.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View

import app.databinding.ButtonLayoutBinding

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter

class MastercardVideoFragment : MastercardFragment<Void, BaseVoidPresenter, ButtonLayoutBinding>() {

    override fun getLayoutResId() = R.layout.fragment_mastercard_video
    override fun getMessageId() = R.string.msg_mastercard_onboarding_verification
    override fun getDefaultMessage() = R.string.msg_mastercard_requirement_fill

    override fun getLayoutId() = 2131957722

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.setOnClickListener(::onVideoClick)
        binding.confirmButton.setOnClickListener(::onContinueClick)
    }

    /**
     * Uses the tapped view's context to open the link.
     */
    private fun onVideoClick(view: View) {
        BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131953932)
        MastercardUtil.showInfoToast(view.context)
    }

    /**
     * The Boolean result of canPopBackStack is not used here.
     */
    private fun onContinueClick(view: View) {
        BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131955489)
        canPopBackStack()
    }
}
