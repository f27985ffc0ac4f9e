package au.com.velnelor.express.moa.account

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.common.messaging.WelcomeSlideType
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.EmailMasker
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.R
import fragments.LoginExemptFragment

/**
 * Sign in with My Account, for a first login and a re-login (locked out, token expired): hosts
 * the login graph's LoginFragment and ForgotPasswordFragment. Its arguments are the
 * SettingsAction that asked for it (FIRST), whether this is a re-login (SECOND) and the welcome
 * slide type (THIRD, optional). It finishes
 * with 101 once signed in, and with 102 when left without signing in.
 */
class LoginActivity : BaseNavActivity<Void, BlankActivityCardViewModel, ViewDataBinding>(),
    LoginFragment.LoginAction, LoginExemptFragment, Marker2, UiMarker {

    /** The login screen's own first argument is the slide type, which a caller gives third. */
    override fun createNavGraph() = NavGraphDetails(R.navigation.navigation_login, 0,
        getArgument<WelcomeSlideType>(DataView.Arg.THIRD)?.let { android.os.Bundle().apply { putSerializable(DataView.Arg.FIRST.ordinal.toString(), it) } })

    override fun getLayoutId() = 0

    /**
     * The login screen reports a signed-in account (its login tasks have run): the caller gets 101.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is LoginFragment) {
            setResult(RESULT_LOGGED_IN, Intent().putExtra(DataView.Arg.FIRST.name, fragment.username)
                    .putExtra(DataView.Arg.SECOND.name, fragment.password))
            finish()
        } else if (fragment is ForgotPasswordFragment) {
            // The reset e-mail is sent: check your inbox, as the reset-password flow says it.
            showFragment(ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.INFO_TITLE_CHECK_YOUR_INBOX)
                    .withContent(AppUtils.getStringRes(R.string.msg_check_your_inbox, EmailMasker.maskEmailWith(fragment.getTrimmedEmail(), "*")))
                    .withPrimaryButton(R.string.okay_got_it)
                    .build2())
        } else {
            super.onFragmentAttached(fragment)
        }
    }

    override fun onBackPressed() {
        if (getCurrentFragment<Fragment>() is LoginFragment) {
            AccountTasks.cancelAll()
            setResult(RESULT_CANCELLED)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun showLinkedAccount() = showFailureResource(R.string.title_warning, R.string.error_message_linked_account)

    override fun showResetPassword() = navigateTo(R.id.action_loginFragment_to_forgotPasswordFragment)

    override fun showMyAccount() = AppUtils.openUrl(this, getString(R.string.url_my_account))

    override fun showRegister() = startActivity(Intent(this, ManualRegisterActivity::class.java))

    override fun showNoService() = showFailureResource(R.string.title_warning, R.string.error_message_no_service)

    override fun showNotAuthorized() = showFailureResource(R.string.title_warning, R.string.error_message_not_authorized)

    companion object {
        const val RESULT_LOGGED_IN = 101
        const val RESULT_CANCELLED = 102
    }
}
