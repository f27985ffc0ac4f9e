/*
 * Summary screen whose single button logs an analytics event, opens EnrollmentActivity with
 * ReauthAction.MANAGE_ID as an extra, and finishes the current activity.
 */
package au.com.velnelor.express.moa.mids

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.databinding.ThreeRowSummaryBinding
import app.navigation.base.BaseNavFragment

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView

import java.io.Serializable

class MastercardVerifiedStandaloneFragment : BaseNavFragment<Serializable, MastercardViewModel, ThreeRowSummaryBinding>() {

    override fun getLayoutResId() = R.layout.fragment_mastercard_verified_standalone
    override fun getMessageId() = R.string.msg_mastercard_onboarding_verification
    override fun getDefaultMessage() = R.string.msg_mastercard_verified_summary

    override fun getLayoutId() = 2131957731

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(::onManageIdClick)
    }

    private fun onManageIdClick(view: View) {
        BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131955457)
        // The extra is keyed by the name of DataView.Arg.THIRD, so the receiving side must read
        // that same key; setFlags replaces any flags on the intent rather than adding to them.
        Intent(requireContext(), EnrollmentActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .also { it.putExtra(DataView.Arg.THIRD.name, ReauthAction.MANAGE_ID) }
            .let(::startActivity)
        // Finished after startActivity so back does not return to this summary.
        activity?.finish()
    }
}
