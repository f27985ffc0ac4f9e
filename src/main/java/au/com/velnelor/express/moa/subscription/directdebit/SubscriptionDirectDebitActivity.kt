/*
 * Hosts the subscription direct debit navigation flow, started with up to four positional
 * arguments: amount due, invoice id, and soft and hard failure flags. A logged-in user starts
 * directly at the direct debit fragment. Otherwise the flow starts at the login fragment, and a
 * one-shot login status observer either navigates on to the direct debit fragment with the same
 * arguments or finishes the activity. Pressing back on either card screen closes the whole
 * activity.
 */
package au.com.velnelor.express.moa.subscription.directdebit

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.AccountTasks.LoginStatus
import au.com.velnelor.express.moa.account.AccountTasks.LoginStatus.LOGGED_IN
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import app.request.TimedLiveData

class SubscriptionDirectDebitActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun onBackPressed() {
        // On the card screens, back finishes the activity instead of returning to the previous
        // destination in the graph.
        when(currentFragment) {
            is SubscriptionNewCardPaymentFragment, is SubscriptionAddCardFragment -> finish()
            else -> super.onBackPressed()
        }
    }

    override fun createNavGraph(): NavGraphDetails {
        return when {
            MyAccountAuth.isLoggedIn() -> {
                // Arguments are read by position: FIRST is the amount, SECOND the invoice id,
                // THIRD and FOURTH the failure flags. Each is nullable, and a missing flag
                // defaults to false.
                NavGraphDetails(R.navigation.subscription_direct_debit_flow_nav, R.id.subscription_direct_debit_fragment,
                        SubscriptionDirectDebitFragmentArgs.SubscriptionDirectDebitFragmentArgsBuilder()
                                .setAmountDue(getArgument(DataView.Arg.FIRST) as String?)
                                .setInvoiceId(getArgument(DataView.Arg.SECOND) as String?)
                                .isSoftFailure(getArgument(DataView.Arg.THIRD) as Boolean? ?: false)
                                .setHardFailure(getArgument(DataView.Arg.FOURTH) as Boolean? ?: false)
                                .build()
                                .toBundle())
            }
            else -> {
                // user not logged in
                // get login status
                AccountTasks.loginStatusLiveData.observe(this, object : TimedLiveData.TimestampedObserver<LoginStatus>() {
                    // Only LOGGED_IN continues the flow; any other status finishes the activity.
                    override fun onChanged(value: LoginStatus) {
                        when (value) {
                            LOGGED_IN -> {
                                // successfully logged in
                                navigateTo(R.id.subscription_direct_debit_fragment,
                                        SubscriptionDirectDebitFragmentArgs.SubscriptionDirectDebitFragmentArgsBuilder()
                                                .setAmountDue(getArgument(DataView.Arg.FIRST) as String?)
                                                .setInvoiceId(getArgument(DataView.Arg.SECOND) as String?)
                                                .isSoftFailure(getArgument(DataView.Arg.THIRD) as Boolean? ?: false)
                                                .setHardFailure(getArgument(DataView.Arg.FOURTH) as Boolean? ?: false)
                                                .build()
                                                .toBundle())
                            }
                            else -> {
                                finish()
                            }
                        }
                        // The observer removes itself after the first value it handles, so later
                        // login changes cannot navigate again or finish the activity.
                        AccountTasks.loginStatusLiveData.removeObserver(this)
                    }
                })

                // This is the start destination when logged out; the observer above moves on once
                // a login status arrives.
                NavGraphDetails(R.navigation.subscription_direct_debit_flow_nav, R.id.account_login_fragment)
            }
        }
    }
}
