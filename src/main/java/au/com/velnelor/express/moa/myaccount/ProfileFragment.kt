/*
 * Shows the signed-in account's login profile and lets the user change the login email, password
 * or PIN, or log out. refresh loads LoginProfileDetails from the view model, binds them, shows any
 * email verification notice and passes them to handleResult. onViewCreated sets display flags from
 * MyAccountAuth and AutoAccountAuth and wires the title, subtitle and secondary click listeners.
 * Email and password taps first record the chosen field in editTextType and then call
 * notifyWindowAttached, so whatever reacts to that call can read the choice. When payment is
 * disabled or the account is an auto account, these taps open LoginActivity instead.
 */
package au.com.velnelor.express.moa.myaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.account.AccountCallbackListener
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.myaccount.helpers.EditTextType
import au.com.velnelor.express.moa.myaccount.helpers.VerificationNotificationHelper
import au.com.velnelor.express.moa.settings.PinActivity
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.moa.tmo.TmoOrderHelper
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.widget.AppWidgetHelper
import au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails
import app.databinding.ProfileHeaderBinding
import app.account.callback.AccountResultListener
import alert.AlertHelper
import network.AuthLockUtil

class ProfileFragment : ProfileSharedFragment<
        LoginProfileDetails, ProfileSharedViewModel, ProfileHeaderBinding>() {

    /**
     * Set only by onDataReady; starts as an empty LoginProfileDetails, so it is never null.
     * refresh binds its data straight to the views and does not update this field.
     */
    var profileDetails: LoginProfileDetails = LoginProfileDetails()
    /**
     * Null until the user taps the email or password row, and it keeps the last choice afterwards;
     * the private setter leaves it read-only outside this class.
     */
    var editTextType: EditTextType? = null
        private set

    override fun onDataReady(data: LoginProfileDetails) {
        profileDetails = data
    }

    override fun getTitleResId(): Int = 0

    override fun getLayoutResId(): Int = R.layout.fragment_my_account_login

    override fun getDefaultMessage(): Int = R.string.no_profile_data

    override fun refresh() {
        // The observer is tied to viewLifecycleOwner, so it stops receiving values once the view
        // is destroyed. Null values are skipped and the previous binding stays on screen.
        viewModel.loadLoginProfileData().observe(
            viewLifecycleOwner,
            { loginProfileDetails ->
                if (loginProfileDetails != null) {
                    binding.setProfile(loginProfileDetails)
                    // Applies the new profile to the views now rather than on the next frame, so
                    // the notice and handleResult below run against views that already show the
                    // data.
                    binding.executePendingBindings()

                    VerificationNotificationHelper.showVerificationNotice(
                        loginProfileDetails, getRootView())

                    handleResult(loginProfileDetails, this)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

        // Read on every resume, so a PIN enabled in PinActivity is reflected when the user comes
        // back to this screen.
        binding.setShowDetails(AuthLockUtil.isPinEnabled())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These flags are set only once per view; refreshLoginViews updates the badge later
        // without recreating the view.
        binding.setShowBadge(MyAccountAuth.isLoggedIn())
        binding.setShowPrice(AutoAccountAuth.isAutoAccount())

        binding.setPrimaryClickListener(View.OnClickListener { openLoginActivity() })

        // The same payment-enabled, non-auto-account test gates the email and password edits
        // below. When it fails, a placeholder message is bound and applied at once.
        if (MyAccountAuth.isPaymentEnabled() && !AutoAccountAuth.isAutoAccount()) {
            binding.setMessage(" ")
        } else {
            binding.setMessage(AccountResultListener.placeholderText)
            binding.executePendingBindings()
        }

        binding.titleView.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                2131953433,
                2131953209,
                2131956010
            )
            // Each listener logs its analytics event before acting, so the event is recorded even
            // if navigation leaves this screen.
            notifyFragmentDetached()
        }

        binding.subtitleView.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                2131953433,
                2131953209,
                2131955991
            )
            // Logout runs only from the dialog's positive button; the negative button and
            // dismissal log through the popup callback and change nothing.
            AlertHelper.AlertBuilder(it.context)
                .setTitle(R.string.message_account_logout_title)
                .setMessage(R.string.message_account_logout)
                .setPositiveButton(R.string.action_logout) { _, _ ->
                    BaseAnalytics.logEventWithValues(
                        2131953433,
                        2131953284,
                        2131955991
                    )
                    // The info message stays visible while logout is in progress; onComplete
                    // removes it with dismissDialogs.
                    showInfo(2131956999)
                    MyAccountAuth.logout(object : AccountCallbackListener {
                        override fun onComplete() {
                            dismissDialogs()
                            TmoOrderHelper.clearStoredOrderNumber()
                            // If a cached customer remains, the code clears the service selection
                            // and closes this activity. Otherwise it removes the account,
                            // refreshes widgets for the new auth state and restarts the app.
                            if (CustomerCache.hasCustomer()) {
                                MultiServiceUtil.clearSelection()
                                // activity is null if the fragment has already been detached when
                                // logout completes; finishing is then skipped.
                                activity?.finish()
                            } else {
                                Auth.removeCurrentAccount()
                                AppWidgetHelper.refreshWidgetsForAuth()
                                AppUtils.restartAppWith(true, false)
                            }
                        }
                    })
                }.setNegativeButton(2131952454).setPopupCallback(BaseAnalytics.popupCallback(2131953433))
                .show()
        }

        binding.setSecondaryClickListener(View.OnClickListener { v ->
            if (isErrorShown()) {
                // While an error is shown, any secondary tap retries the load and ignores the
                // tapped row's tag.
                refresh()
            } else {
                // A missing or non-Int tag gives null, which falls through to the empty else
                // branch.
                when (v.getTag(R.id.tag_1) as? Int) {
                    R.id.action_details_profile_email -> {
                        BaseAnalytics.logEventWithValues(
                            2131953433,
                            2131953348,
                            2131956925
                        )
                        // Set before choosing the route, so it holds the choice even when
                        // LoginActivity opens instead.
                        editTextType = EditTextType.LOGIN_EMAIL

                        if (MyAccountAuth.isPaymentEnabled()
                            && !AutoAccountAuth.isAutoAccount()
                        ) {
                            notifyWindowAttached()
                        } else {
                            openLoginActivity()
                        }
                    }
                    R.id.action_details_profile_password -> {
                        BaseAnalytics.logEventWithValues(
                            2131953433,
                            2131953348,
                            2131956930
                        )
                        editTextType = EditTextType.LOGIN_PASSWORD

                        if (MyAccountAuth.isPaymentEnabled()
                            && !AutoAccountAuth.isAutoAccount()
                        ) {
                            notifyWindowAttached()
                        } else {
                            openLoginActivity()
                        }
                    }
                    R.id.action_details_profile_pin -> {
                        // Unlike the email and password rows, the PIN row checks only whether
                        // payment is enabled; auto accounts are not excluded here.
                        if (MyAccountAuth.isPaymentEnabled()) {
                            // An existing PIN leads to CHANGE_PIN, and no PIN leads to ENABLE_PIN.
                            // Both open the same PinActivity.
                            if (AuthLockUtil.isPinEnabled()) {
                                BaseAnalytics.logEventWithValues(
                                    2131953433,
                                    2131953348,
                                    2131958028
                                )
                                // With no attached activity the listener returns without launching
                                // anything.
                                val activity = activity as MyAccountActivity? ?: return@OnClickListener
                                activity.startActivityWithArgs(
                                    PinActivity::class.java,
                                    SettingsAction.CHANGE_PIN
                                )
                            } else {
                                BaseAnalytics.logEventWithValues(
                                    2131953433,
                                    2131953348,
                                    2131958035
                                )
                                val activity = activity as MyAccountActivity? ?: return@OnClickListener
                                activity.startActivityWithArgs(
                                    PinActivity::class.java,
                                    SettingsAction.ENABLE_PIN
                                )
                            }
                        } else {
                            openLoginActivity()
                        }
                    }
                    else -> {
                    }
                }//no-op
            }
        })
    }

    /**
     * The login screen receives SettingsAction.NONE as FIRST and true as SECOND. It is started for
     * result with request code 106 through baseActivity, so the host activity receives the result.
     * Nothing is launched when baseActivity is null.
     */
    private fun openLoginActivity() {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra(DataView.Arg.FIRST.name, SettingsAction.NONE)
        intent.putExtra(DataView.Arg.SECOND.name, true)
        baseActivity?.startActivityForResult(intent, 106)
    }

    /**
     * Re-reads login state for the badge and always hides the price, whereas onViewCreated derives
     * the price flag from the auto-account state.
     */
    fun refreshLoginViews() {
        binding.setShowBadge(MyAccountAuth.isLoggedIn())
        binding.setShowPrice(false)
    }

    companion object {

        @JvmStatic
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
