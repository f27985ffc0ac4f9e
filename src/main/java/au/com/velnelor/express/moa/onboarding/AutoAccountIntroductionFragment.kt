/*
 * Shows an introduction screen for automatic account setup whose subtitle, label, icon, colour and
 * analytics depend on an IntroductionState passed as the first argument. onAttach reads that state
 * and, in the AUTO_ACCOUNT_AFTER_TOKEN state once the eligibility-checked preference is stored,
 * leaves the screen at once. onViewCreated stores that preference and fills the binding. Network
 * state observed from onResume updates isEligible, which decides whether continuing pops the back
 * stack or notifies the host that the fragment is detached.
 */
package au.com.velnelor.express.moa.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.ImageButtonBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.moa.util.Pref.Key
import network.NetworkState

class AutoAccountIntroductionFragment : BaseNavFragment<Void, BaseVoidPresenter, ImageButtonBinding>() {

    /**
     * Fallback state, used until onAttach reads the argument and also when the argument is absent.
     */
    private var introductionState = IntroductionState.AUTO_ACCOUNT_BEFORE_TOKEN
    /**
     * Written only by onEligibilityChanged; both the early exit in onAttach and onContinueClicked
     * read it.
     */
    private var isEligible = false

    companion object {
        @JvmStatic
        fun newInstance(introductionState: IntroductionState): AutoAccountIntroductionFragment {
            // The state becomes the first argument, which onAttach reads back as
            // DataView.Arg.FIRST.
            return AutoAccountIntroductionFragment()
                .withArguments<AutoAccountIntroductionFragment>(introductionState)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        introductionState = getSerializableArgument(DataView.Arg.FIRST) ?: IntroductionState.AUTO_ACCOUNT_BEFORE_TOKEN

        // onViewCreated sets this preference to true, so the early exit applies to an after-token
        // screen attached after a view of this screen has been created.
        if (introductionState == IntroductionState.AUTO_ACCOUNT_AFTER_TOKEN &&
            Pref.getBoolean(Key.AUTO_ACCOUNT_ELIGIBILITY_CHECKED)) {
            if (isEligible) popBackStack() else notifyFragmentDetached()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each emission is a pair of flags that overwrites isEligible, so onContinueClicked acts
        // on the latest value.
        NetworkStateMonitor.observe(this) { onEligibilityChanged(it) }
    }

    /** Eligible only when both flags are set and the network check passes. */
    private fun onEligibilityChanged(networkState: Pair<Boolean, Boolean>) {
        // The pair's first value is the token flag and its second is the cell-data flag; for
        // example (true, false) gives false whatever the network check returns.
        val (hasToken, cellData) = networkState
        isEligible = hasToken && cellData && NetworkState.isInSandboxNetwork()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.hideKeyboard(activity)

        // Stored before the screen is filled, so a later attach in the after-token state takes the
        // early exit in onAttach.
        Pref.setBoolean(Key.AUTO_ACCOUNT_ELIGIBILITY_CHECKED, true)

        if (introductionState == IntroductionState.AUTO_ACCOUNT_BEFORE_TOKEN) {
            setHostSubtitle(AppUtils.getStringRes(2131956289))
        }

        // Any state other than the two named ones shows the suspended-account label, icon and
        // colour.
        when (introductionState) {
            IntroductionState.AUTO_ACCOUNT_AFTER_TOKEN -> {
                BaseAnalytics.trackScreenView(requireActivity(), getString(R.string.analytics_dashboard))
                BaseAnalytics.logEventWithValues(
                    2131953440,
                    R.string.tealium_category_authentication, 2131952463)
                binding.setLabelRes(2131952463)
                binding.setIconRes(2131952210)
                binding.setColorRes(2131952201)
            }
            IntroductionState.AUTO_ACCOUNT_BEFORE_TOKEN -> {
                BaseAnalytics.trackScreenView(requireActivity(), getString(R.string.authenticated_account))
                BaseAnalytics.logEventWithValues(
                    2131953381,
                    R.string.tealium_category_authentication, R.string.authenticated_account)
                binding.setLabelRes(R.string.authenticated_account)
                binding.setIconRes(2131952209)
                binding.setColorRes(2131952202)
            }
            else -> {
                BaseAnalytics.trackScreenView(requireActivity(), getString(R.string.analytics_dashboard))
                BaseAnalytics.logEventWithValues(
                    2131953440,
                    R.string.tealium_category_authentication, R.string.suspended_account)
                binding.setLabelRes(R.string.suspended_account)
                binding.setIconRes(2131952209)
                binding.setColorRes(2131952203)
            }
        }

        // The action button continues, while the binding's own click listener handles the skip
        // action.
        binding.actionButton.setOnClickListener { onContinueClicked(it) }
        binding.setClickListener(View.OnClickListener { onSkipClicked(it) })
    }

    /** Called when the action button is clicked. */
    private fun onContinueClicked(view: View) {
        if (isEligible) popBackStack() else notifyFragmentDetached()
    }

    /** Called when the skip action is clicked. */
    private fun onSkipClicked(view: View) {
        sendStatusMessage()
    }

    override fun getLayoutResId() = R.layout.fragment_auto_account_introduction

    override fun getMessageId() = R.string.error_set_up_service_label

    override fun getLayoutId() = 0

    override fun getDefaultMessage(): Int = 2131952173
}
