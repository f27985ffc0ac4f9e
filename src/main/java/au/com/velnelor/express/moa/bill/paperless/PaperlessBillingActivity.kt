/*
 * Hosts the paperless billing flow, starting with PaperlessBillingBccFragment and routing its
 * sign-in and value edits. When that fragment attaches, a signed-in, non-auto account goes
 * straight to onLogin; otherwise LoginActivity is launched and its result is fed back into
 * onLogin. Editor fragments report their value when shown, and the address editor also reports it
 * when detached. The value is then passed to the paperless fragment's pendingValues after back is
 * pressed.
 */
package au.com.velnelor.express.moa.bill.paperless

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.myaccount.AddressUpdateFragment
import au.com.velnelor.express.moa.myaccount.EditTextFragment
import fragments.AppBaseActivity

class PaperlessBillingActivity : AppBaseActivity(), BaseDataFragment.FragmentHost {

    override fun getTitleResId(): Int = R.string.paperless_billing_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showFragment(PaperlessBillingBccFragment())
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is PaperlessBillingBccFragment) {
            // An auto account is sent to login even when a session exists.
            if (MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount()) {
                // Any validation fragment that onLogin produces is shown in place.
                fragment.onLogin(success = true) { validateFragment -> showFragment(validateFragment) }
            } else {
                startActivityForResultWithArgs(1, LoginActivity::class.java, null, true)
            }
        }
        else
            super<AppBaseActivity>.onFragmentAttached(fragment)
    }

    override fun onFragmentVisible(fragment: Fragment) {
        val value = when (fragment) {
            is EditTextFragment -> fragment.text
            is AddressUpdateFragment -> fragment.searchText
            else -> {
                // Any other fragment falls back to the default visibility handling and
                // returns, so no value is submitted.
                super<AppBaseActivity>.onFragmentVisible(fragment)
                return
            }
        }
        submitUpdatedValue(value)
    }

    /**
     * Only the address editor submits on detach; every other fragment uses the FragmentHost
     * default, so an EditTextFragment submits only through onFragmentVisible.
     */
    override fun onFragmentDetached(fragment: Fragment) {
        when (fragment) {
            is AddressUpdateFragment -> submitUpdatedValue(fragment.searchText)
            else -> super<BaseDataFragment.FragmentHost>.onFragmentDetached(fragment)
        }
    }

    /**
     * Back is pressed first so the editor is dismissed before the paperless fragment is looked up.
     * If the current fragment is then not a PaperlessBillingBccFragment, the value is dropped.
     */
    private fun submitUpdatedValue(value: String) {
        onBackPressed()
        (currentFragment as? PaperlessBillingBccFragment)?.pendingValues?.setValue(value)
    }

    /**
     * A login result counts as success only when resultCode is exactly 101. This path passes
     * refresh = true, unlike the already-signed-in path in onFragmentAttached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the LoginActivity launch from onPrimaryAction
        if (requestCode == 1) {
            (currentFragment as? PaperlessBillingBccFragment)?.onLogin(success = resultCode == 101, refresh = true)
            { validateFragment -> showFragment(validateFragment) }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back from a ResultFragment closes the whole activity rather than returning to earlier steps.
     */
    override fun onBackPressed() {
        when (currentFragment) {
            is ResultFragment -> finish()
            else -> super.onBackPressed()
        }
    }
}
