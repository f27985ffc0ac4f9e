/*
 * Routes the my account flow by reacting to fragment lifecycle callbacks. onCreate picks the first
 * screen from its arguments, and onFragmentAttached opens edit screens or follow-up activities.
 * onFragmentDetached and onBackPressed decide where to go when a screen closes. Every login launch
 * uses request code 106 and paperless billing uses 65261, and onActivityResult refreshes tabs,
 * finishes, restarts the app or dismisses dialogs for them. Most decisions test currentFragment or
 * findFragment, so the fragments on screen determine the path.
 */
package au.com.velnelor.express.moa.myaccount

import network.AddonsManager
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.bill.paperless.PaperlessBillingActivity
import au.com.velnelor.express.moa.myaccount.helpers.EditTextType
import au.com.velnelor.express.moa.permissions.AccountPermissionsActivity
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonsStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails
import fragments.AppBaseActivity

/**
 * Hosts the my account screens, where the login ID, password and account details can be changed.
 */
class MyAccountActivity : AppBaseActivity() {

    /**
     * The tab to open, as a string resource ID read from the first argument. The value
     * my_account_your_details opens AccountFragment on its own.
     */
    private var tabId: Int? = null
    /**
     * When set, onCreate opens an edit screen instead of the tabs.
     */
    private var editTextType: EditTextType? = null
    /**
     * The login details passed to the login email editor, which is created only when these are
     * present.
     */
    private var loginProfile: LoginProfileDetails? = null

    override fun getLayoutId(): Int = 0

    /**
     * An edit screen that closes triggers back navigation. The subscriptions or tabs screen goes
     * to the linked services list when logged in, and to login otherwise. The profile screen
     * always goes to login, and a result screen dismisses dialogs.
     */
    override fun onFragmentDetached(fragment: Fragment?) {

        if (fragment is EditTextFragment || fragment is AddressUpdateFragment) onBackPressed()
        else if (fragment is ServiceSettingsFragment || fragment is MyAccountTabsFragment) {
            if (MyAccountAuth.isLoggedIn()) {
                startActivityWithArgs(PaginatedServiceSelectionActivity::class.java, ServiceSelectionUtil.ScreenInfo.LINKED_SERVICES_VIEW)
            } else startActivityForResultWithArgs(106, LoginActivity::class.java)
        } else if (fragment is ProfileFragment) startActivityForResultWithArgs(106, LoginActivity::class.java)
        else if (fragment is ResultFragment) {
            dismissDialogs()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            106 -> {
                val fragment = currentFragment
                when (resultCode) {
                    // Login result 101 refreshes the tabs, or finishes the activity if a result
                    // screen is showing. Result 102 restarts the app only from a result screen,
                    // and any other result code is ignored.
                    101 -> if (fragment is MyAccountTabsFragment) fragment.refreshTabs() else if (fragment is ResultFragment) finish()
                    102 -> if (fragment is ResultFragment) AppUtils.restartApp()
                }
            }
            65261 -> {
                val activity = this@MyAccountActivity
                // Posting to rootView defers the dismissal until after onActivityResult returns.
                rootView.post { closeAfterResult(activity) }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun closeAfterResult(activity: MyAccountActivity) {
        activity.dismissDialogs()
    }

    /**
     * The branches are tested in order. A result screen with a back_to_wallet button dismisses
     * dialogs, and any other non-failure result opens login. A failure result, or no
     * ContractCancellationFragment, takes normal back navigation. That leaves contract
     * cancellation without a result screen, which dismisses dialogs.
     */
    override fun onBackPressed() {
        val fragment = currentFragment
        when {
            (fragment is ResultFragment && fragment.result.primaryButton == AppUtils.getStringRes(R.string.back_to_wallet)) -> dismissDialogs()
            fragment is ResultFragment && fragment.resultType != Result.ResultType.FAILURE ->
                    startActivityForResultWithArgs(106, LoginActivity::class.java, null, true)
            fragment is ResultFragment && fragment.resultType == Result.ResultType.FAILURE || findFragment(ContractCancellationFragment::class.java) == null -> {
                super.onBackPressed()
            }
            else -> dismissDialogs()
        }
    }

    /**
     * Request 106 routes the login result back through onActivityResult.
     */
    private fun openLoginForResult() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(DataView.Arg.FIRST.name, SettingsAction.NONE)
        intent.putExtra(DataView.Arg.SECOND.name,true)
        startActivityForResult(intent, 106)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tabId = getArgument(DataView.Arg.FIRST)
        editTextType = getArgument(DataView.Arg.SECOND)
        loginProfile = getArgument(DataView.Arg.THIRD)

        // An edit type opens an edit screen directly. On restore with no edit type, the fragments
        // restored by the system are kept.
        if (editTextType != null) {

            // Editing needs payments enabled and a non-auto account. Otherwise login opens and
            // this activity finishes.
            if (MyAccountAuth.isPaymentEnabled() && !AutoAccountAuth.isAutoAccount()) {
                var fragment: BaseDataFragment<*, *, *>? = null
                val type = EditTextType.LOGIN_EMAIL
                // LOGIN_EMAIL opens the email editor with loginProfile, and any other edit type
                // opens the password screen.
                if (type == editTextType) {
                    loginProfile?.let { loginDetails ->
                        fragment = EditTextFragment.newInstance(type, loginDetails)
                    }
                } else {
                    fragment = PasswordUpdateFragment.newInstance()
                }
                addContent(fragment, false, false)
            } else {
                openLoginForResult()
                finish()
            }

        } else if (savedInstanceState == null)
            // tabId my_account_your_details shows AccountFragment alone. Any other value,
            // including null, opens the tabs with that ID.
            addContent(
                    if (tabId == R.string.my_account_your_details) AccountFragment.newInstance()
                    else MyAccountTabsFragment.newInstance(tabId)
            )
    }

    override fun onFragmentVisible(fragment: Fragment?) {
        if (fragment is AddressUpdateFragment) {
            // Back is taken unless the service is broadband or fixed line and the update
            // succeeded.
            if (!(Service.isBroadband() || Service.isFixedLine()) || fragment.defaultMessage != R.string.address_update_success) onBackPressed()
            else {
                var contentId = R.string.success_screen_content_no_legal

                val billingInfo: AddonsStatus? = AddonsManager.getInstance().getCurrentValue()
                var isAddonForService = false
                // The addon counts only when subscriptionPlan is true and its serviceId equals the
                // current service ID. A plan for another service gives false.
                if (billingInfo != null && billingInfo.subscriptionPlan != null) {
                    isAddonForService = (billingInfo.subscriptionPlan
                            && billingInfo.serviceId != null
                            && billingInfo.serviceId == Service.getServiceId())
                }
                val showPageLink = isAddonForService || Service.isSubscriptionCustomer()
                if (showPageLink) {
                    contentId = R.string.success_screen_content
                }

                // When showPageLink is true, the content with the page link is used and the
                // back_to_wallet button is hidden.
                showFragment(ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.success)
                        .withContent(contentId)
                        .withPrimaryButton(R.string.back_to_wallet)
                        .withHidePrimaryButton(showPageLink)
                        .withSecondaryButton(R.string.close)
                        .build2())
            }
        } else super.onFragmentVisible(fragment)
    }


    /**
     * For a result screen, contract cancellation dismisses dialogs. A password update opens login
     * on success and goes back on failure, and a back_to_wallet result opens paperless billing
     * with request 65261. Service settings opens account permissions, and every other fragment
     * goes to openEditDialog.
     */
    override fun onFragmentAttached(fragment: Fragment?) {
        when (fragment) {
            is ResultFragment -> {
                if (findFragment(ContractCancellationFragment::class.java) != null) dismissDialogs()
                else {
                    if (findFragment(PasswordUpdateFragment::class.java) != null) {
                        if (fragment.resultType == Result.ResultType.SUCCESS)
                            startActivityForResultWithArgs(106, LoginActivity::class.java, null, true)
                        else
                            super.onBackPressed()
                    } else if (fragment.result.primaryButton == AppUtils.getStringRes(R.string.back_to_wallet)) {
                            startActivityForResultWithArgs(65261, PaperlessBillingActivity::class.java)
                    }
                }
            }
            is ServiceSettingsFragment ->
                startActivityWithArgs(AccountPermissionsActivity::class.java)
            else ->
                openEditDialog(fragment)
        }
    }

    /**
     * Maps the edit type chosen on the account or profile screen to an editor. It returns without
     * change when no type is set or the fragment is another kind. Exceptions while building or
     * adding the editor go to onError.
     */
    fun openEditDialog(fragment: Fragment?) {
        try {
            var editFragment: BaseDataFragment<*, *, *>? = null
            when (fragment) {
                is AccountFragment -> {
                    val type = fragment.editTextType ?: return

                    editFragment = if (EditTextType.ADDRESS == type)
                        AddressUpdateFragment.newInstance(fragment.data, EditTextType.ADDRESS)
                    else
                        EditTextFragment.newInstance(type, fragment.data)

                }
                is ProfileFragment -> {
                    val type = fragment.editTextType ?: return
                    editFragment = if (EditTextType.LOGIN_EMAIL == type) {
                        EditTextFragment.newInstance(type, fragment.profileDetails)
                    } else
                        PasswordUpdateFragment.newInstance()
                }
                else -> return
            }

            addContent(editFragment, false, false)

        } catch (e: Exception) {
            onError(e)
        }

    }

}
