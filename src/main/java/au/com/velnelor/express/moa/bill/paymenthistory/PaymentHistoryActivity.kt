/*
 * Hosts the payment navigation graph and picks its start point from the login state: the history
 * list when logged in, otherwise the login screen. In the logged-out case, a one-shot observer
 * moves to the list on LOGGED_IN and finishes the activity on any other status. Result screens
 * whose screen name is the erroneous-detail string are popped back to the list, both when they
 * attach and on back press.
 */
package au.com.velnelor.express.moa.bill.paymenthistory

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.account.AccountTasks
import app.request.TimedLiveData
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

class PaymentHistoryActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    /**
     * Only result fragments log an OK tap here; the erroneous-detail one pops to the list and
     * returns without the default back handling.
     */
    override fun onBackPressed() {
        val fragment = currentFragment
        if (fragment is ResultFragment) {
            if (fragment.result.screenName == AppUtils.getStringRes(R.string.payment_history_erroneous_detail)) {
                BaseAnalytics.logInteractionClick(
                        R.string.payment_history_erroneous_detail_screen,
                        InteractionClickElement.BUTTON_TAPPED,
                        R.string.ok)
                popBackStackTo(R.id.payment_history_list)
                return
            } else {
                BaseAnalytics.logInteractionClick(
                        R.string.payment_history_activity,
                        InteractionClickElement.BUTTON_TAPPED,
                        R.string.ok)
            }
        }
        // Other result screens and all non-result fragments get the default back behaviour.
        super.onBackPressed()
    }

    override fun createNavGraph(): NavGraphDetails {
        val graphDetails: NavGraphDetails
        if (MyAccountAuth.isLoggedIn()) {
            graphDetails = NavGraphDetails(
                    R.navigation.payment_nav_graph,
                    R.id.payment_history_list)
        } else {
            // Unlike the detail fragment's observer, this one removes itself after the first
            // status it receives, whatever that status is.
            AccountTasks.loginStatusLiveData.observe(this, object : TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>() {
                override fun onChanged(value: AccountTasks.LoginStatus) {
                    if (value == AccountTasks.LoginStatus.LOGGED_IN) {
                        navigateTo(R.id.payment_history_list)
                    } else {
                        finish()
                    }
                    AccountTasks.loginStatusLiveData.removeObserver(this)
                }
            })
            graphDetails = NavGraphDetails(
                    R.navigation.payment_nav_graph,
                    R.id.login_fragment)
        }
        return graphDetails
    }

    /**
     * An attaching result fragment with the erroneous-detail screen name triggers a pop back to
     * the list, and the base attach handling is skipped for it.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is ResultFragment &&
                fragment.result.screenName == AppUtils.getStringRes(R.string.payment_history_erroneous_detail)) {
           popBackStackTo(R.id.payment_history_list)
        } else {
            super.onFragmentAttached(fragment)
        }
    }
}
