/*
 * Final confirmation screen with a single done button, which logs an analytics event and finishes
 * the host activity, ending the flow.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View

import app.databinding.VerifiedTprpBinding
import app.navigation.base.BaseNavFragment

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter

class MastercardVerifiedTprpFragment : BaseNavFragment<Void, BaseVoidPresenter, VerifiedTprpBinding>() {

    override fun getLayoutResId() = R.layout.fragment_mastercard_verified_tprp
    override fun getMessageId() = R.string.msg_mastercard_onboarding_verification
    override fun getDefaultMessage() = R.string.msg_mastercard_verified_summary

    override fun getLayoutId() = 2131957705

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneButton.setOnClickListener(::onDoneClick)
    }

    private fun onDoneClick(view: View) {
        BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131952460)
        // activity is null if the fragment is already detached, and then nothing is finished.
        activity?.finish()
    }
}
