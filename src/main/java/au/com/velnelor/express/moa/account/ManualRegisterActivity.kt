/*
 * Hosts the register navigation graph. When the register fragment attaches, this activity logs an
 * event and opens a web page named by a string resource. When that fragment detaches, it logs
 * another event, starts the login screen for a result and closes itself.
 */
package au.com.velnelor.express.moa.account

import android.view.Menu
import android.view.MenuItem

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.onboarding.OnboardingUtil
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.moa.util.Pref

class ManualRegisterActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated only when the stored reminder flag and the onboarding setting are
        // both true. In every case the base class supplies the return value.
        if(au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.LOGIN_REMINDER_NEEDED) && OnboardingUtil.isLoginReminderEnabled)
            menuInflater.inflate(R.menu.menu_possible_account, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
        // Attaching any other fragment only runs the base handler.
        if (fragment is ManualRegisterFragment) {
            BaseAnalytics.logEventWithValues(
                2131953411,
                2131953258,
                2131952481
            )

            AppUtils.openUrlFromResource(this, R.string.brightstar_page)
        }
    }

    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is ManualRegisterFragment) {

            BaseAnalytics.logEventWithValues(
                2131953411,
                2131953259,
                2131955168
            )
            // Starts the login screen with request code 106 and the LOGIN action. Calling finish()
            // afterwards keeps the register screen off the back stack.
            startActivityForResultWithArgs(106, LoginActivity::class.java, SettingsAction.LOGIN, true)
            finish()
        }
        // The super call runs after the login launch, for every fragment.
        super.onFragmentDetached(fragment)
    }


    override fun createNavGraph() = NavGraphDetails(R.navigation.register)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the Up arrow, this logs a back event and finishes the activity. Super still handles
        // the item afterwards, and its result is returned.
        if (item.itemId == android.R.id.home) {
            BaseAnalytics.logEventWithValues(
                2131953411,
                2131953209,
                2131952510
            )
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
