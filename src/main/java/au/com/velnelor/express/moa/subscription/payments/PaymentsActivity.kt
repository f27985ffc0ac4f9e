/*
 * Picks the start destination of the main navigation graph from the login state. A logged-in user
 * starts straight at the payments main fragment. Otherwise the graph starts on a blank fragment
 * while an observer waits for a login status. That observer then navigates to the main fragment on
 * LOGGED_IN or finishes the activity on any other status.
 */
package au.com.velnelor.express.moa.subscription.payments

import androidx.databinding.ViewDataBinding
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import app.request.TimedLiveData
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.AccountTasks.LoginStatus

class PaymentsActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun createNavGraph(): NavGraphDetails {
        val extraArgs: NavGraphDetails
        if (MyAccountAuth.isLoggedIn()) {
            extraArgs = NavGraphDetails(R.navigation.main_graph, R.id.payments_main_fragment)
        } else {
            // The observer is tied to this activity's lifecycle. Only the first status it receives
            // is acted on, because it removes itself after handling that status.
            AccountTasks.loginStatusLiveData.observeNewer(this, object : TimedLiveData.TimestampedObserver<LoginStatus>() {
                override fun onChanged(value: LoginStatus) {
                    if (value === LoginStatus.LOGGED_IN) {
                        navigateTo(R.id.payments_main_fragment)
                    } else {
                        finish()
                    }
                    // Removing the observer here makes it a one-shot listener, so a later status
                    // change can't trigger a second navigation or a finish.
                    AccountTasks.loginStatusLiveData.removeObserver(this)
                }
            })
            extraArgs = NavGraphDetails(R.navigation.main_graph, R.id.blank_fragment)
        }

        return extraArgs
    }
}
