/*
 * Shows the landing screen, sets the host background, and wires each button to analytics events
 * and navigation or activation flows. NetworkStateMonitor values feed autoAccountReady, which,
 * together with the first-launch argument, decides what the right button does. That button starts
 * auto account login through WelcomeViewModel, opens the next page, or shows an account choice
 * menu. Each path that picks an account route stores it in autoAccountState before calling
 * notifyFragmentVisible, and getAutoAccountState exposes that value.
 */
package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.activation.ActivationMenuHelper
import au.com.velnelor.express.moa.activation.SimActivationActivity
import au.com.velnelor.express.moa.mids.EnrollmentAction
import au.com.velnelor.express.moa.mids.EnrollmentActivity
import au.com.velnelor.express.moa.mids.MastercardUtil
import au.com.velnelor.express.moa.mids.ReauthAction
import au.com.velnelor.express.moa.onboarding.WelcomeViewModel.AutoAccountState
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import app.databinding.ToggleButtonsBinding
import app.featureflags.FeatureFlags
import app.featureflags.FeatureGates
import app.navigation.base.BaseNavFragment
import network.NetworkState
import app.session.AppSession

/**
 * Provides enrollment action & sim activation.
 * Shows available actions.
 */
class WelcomeNewFragment :
    BaseNavFragment<Void, WelcomeViewModel, ToggleButtonsBinding>() {

    override fun getMessageId(): Int =
        2131957673

    override fun getDefaultMessage(): Int =
        2131955629

    override fun getLayoutId(): Int = 2131956334

    override fun getLayoutResId(): Int =
        R.layout.view_landing_page_new

    /**
     * Keeps SERVICE_TOKEN_RECEIVED until the menu choice or the view model callback replaces it.
     */
    private var autoAccountState: AutoAccountState = AutoAccountState.SERVICE_TOKEN_RECEIVED

    /**
     * Stays false until NetworkStateMonitor delivers a value, so a first-launch tap before then
     * goes to the account choice menu.
     */
    private var autoAccountReady: Boolean = false

    fun getAutoAccountState(): AutoAccountState {
        return autoAccountState
    }

    /**
     * Ignores the caller's allowBack and transparentBackground, always passing false and true,
     * while keeping the message and its arguments.
     */
    override fun showDialog(
        allowBack: Boolean,
        transparentBackground: Boolean?,
        message: Int,
        vararg args: Any
    ) {
        super.showDialog(false, true, message, *args)
    }

    /**
     * With the config flag off, no menu is shown and MOBILE_NUMBER is chosen directly; with it on,
     * the state changes only when the user picks one of the two menu items.
     */
    private fun showAccountChoice() {
        if (AppSession.getConfigProvider().isSetForgetPostRechargeEnabled) {
            BottomMenuDialog.newInstance(2131952174, R.menu.login_options_menu) { item ->
                when (item.itemId) {
                    // Handle choose from Mobile Number.
                    R.id.mobile -> {
                        BaseAnalytics.logEventWithValues(
                            2131953440,
                            2131953209,
                            2131953552
                        )
                        autoAccountState = AutoAccountState.MOBILE_NUMBER
                        notifyFragmentVisible()
                    }

                    // Handle choose from My Account.
                    R.id.myAccount -> {
                        BaseAnalytics.logEventWithValues(
                            2131953440,
                            2131953209,
                            2131953551
                        )
                        autoAccountState = AutoAccountState.MY_ACCOUNT_LOGIN
                        notifyFragmentVisible()
                    }
                }

                false
            }.showDialog(childFragmentManager)
        } else {
            autoAccountState = AutoAccountState.MOBILE_NUMBER
            notifyFragmentVisible()
        }
    }

    /**
     * Clears the background drawable set in onViewCreated so the host activity does not keep
     * showing it after this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Reset host background.
        getHostActivity<BaseViewActivity<*, *, *>>()?.setBackgroundDrawable2(null)
    }

    /**
     * The flag is true only when a network is connected, that network counts as metered cellular,
     * and the sandbox network check passes. For example Wi-Fi alone gives metered false, so the
     * flag stays false.
     */
    override fun onResume() {
        super.onResume()
        // Observe network state to decide whether auto account login is available.
        NetworkStateMonitor.observe(this, { (connected, metered) ->
            autoAccountReady =
                (connected && metered && NetworkState.isInSandboxNetwork())
        })
    }

    /**
     * A missing FIRST argument counts as not first launch, which picks the non-first-launch screen
     * name and the direct next page on the right button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Track first time launch mode for screen view event.
        val isFirstLaunch = getSerializableArgument<Boolean>(DataView.Arg.FIRST) ?: false
        // Set the screen view analytics.
        BaseAnalytics.trackScreenView(
            requireActivity(),
            if (isFirstLaunch) AppUtils.getStringRes(2131957952) else AppUtils.getStringRes(2131957951)
        )
        // Update background image into UI.
        getHostActivity<BaseViewActivity<*, *, *>>()?.setBackgroundDrawable2(
            AppUtils.getDrawable(
                if (FeatureGates.isLandingScreenBackgroundOn()) R.drawable.welcome_background else R.drawable.welcome_background_white
            )
        )

        binding.run {
            setLocked(FeatureGates.isLandingScreenBackgroundOn())
            setExpanded(EsimUtil.isEsimSupported)
            rightButton.setOnClickListener {
                BaseAnalytics.logEventWithValues(
                    2131953440,
                    2131953209,
                    if (FeatureGates.isLandingScreenBackgroundOn()) {
                        2131952477
                    } else {
                        2131952474
                    }

                )


                // Three cases: first launch with a ready network runs auto account; any later
                // launch goes straight to the next page; first launch without a ready network
                // shows the account choice. For example a first launch on Wi-Fi has
                // autoAccountReady false and ends in showAccountChoice.
                if (isFirstLaunch && autoAccountReady) {
                    // The view model calls back for token success states and for session and
                    // specific token errors; for a plain TOKEN_ERROR it posts the error without
                    // calling back, so autoAccountState keeps its previous value.
                    viewModel.startAutoAccount { state ->
                        autoAccountState = state
                        notifyFragmentVisible()
                    }
                } else if (!isFirstLaunch) {
                    // Directly invokes the next option page.
                    notifyWindowAttached()
                } else {
                    // Invoke picker dialog.
                    showAccountChoice()
                }
            }
            // Leads to the same next page as fifthButton, but logs a different second analytics
            // value.
            footer.setOnClickListener {
                // Invoke the next page.
                BaseAnalytics.logEventWithValues(
                    2131953440,
                    2131953259,
                    2131952514
                )
                notifyFragmentDetached()
            }
            // The analytics value depends on eSIM support, and for supported devices also on the
            // landing background gate.
            leftButton.setOnClickListener {
                BaseAnalytics.logEventWithValues(
                    2131953440,
                    2131953209,
                    if (EsimUtil.isEsimSupported) {
                        if (FeatureGates.isLandingScreenBackgroundOn()) {
                            2131952472
                        } else {
                            2131952473
                        }
                    } else {
                        2131952444
                    }
                )

                // The result is not used.
                FeatureGates.isActivatePrepaidSimOn()
                // The eSIM menu needs device support plus either eSIM activation gate. Otherwise
                // the physical SIM activation screen opens, and a supported device whose gates are
                // off also logs a second event with the value used for unsupported devices.
                if (EsimUtil.isEsimSupported && (FeatureGates.isEsimPrepaidActivationOn() || FeatureGates.isEsimGomoPrepaidActivationOn())) {
                    // Display menu for sim card or esim activation.
                    ActivationMenuHelper.showMenu(getHostActivity<BaseViewActivity<*, *, *>>(), childFragmentManager, 2131951837) {
                        // Switch to the activation fragment.
                        (activity as? AutoAccountActivity)?.showActivationFragment()
                    }
                } else {
                    if (EsimUtil.isEsimSupported) {
                        BaseAnalytics.logEventWithValues(
                            2131953440,
                            2131953209,
                            2131952444
                        )
                    }
                    // Launch existing physical sim activation screen
                    getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityWithArgs(SimActivationActivity::class.java)
                }
            }
            fourthButton.setOnClickListener {
                // Runs nothing when there is no host activity.
                getHostActivity<BaseViewActivity<*, *, *>>()?.let { AppSession.getConfigProvider().createRunnable(it).run() }
            }

            fifthButton.setOnClickListener {
                // Invoke the next page.
                BaseAnalytics.logEventWithValues(
                    2131953440,
                    2131953209,
                    2131952514
                )
                notifyFragmentDetached()
            }
            // Highlighted only when the all-users entry flag is on and either the no-ID flag is on
            // or a user ID already exists.
            setHighlighted(
                FeatureFlags.isMcidEntryPointGetStartedAllOn() &&
                        (
                                FeatureFlags.isMcidEntryPointGetStartedNoIdOn()
                                        || MastercardUtil.isUserIdCreated()
                                )
            )
            caption.setOnClickListener {
                getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityWithArgs(
                    EnrollmentActivity::class.java,
                    null,
                    EnrollmentAction.STANDALONE_ENROLLMENT,
                    ReauthAction.MANAGE_ID
                )
            }

            // Opens the given URL using the context of the target view; the target may be null.
            setMode { target, message ->
                AppUtils.openUrl(
                    target?.context,
                    message
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(hasBottomSheet: Boolean): WelcomeNewFragment =
            WelcomeNewFragment().withArguments<WelcomeNewFragment>(hasBottomSheet)
    }


}
