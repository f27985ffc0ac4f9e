/*
 * Hosts the recurring data selection graph and picks its start screen from the login state. A
 * logged-in user starts at the chooser, with the DataAddOn argument passed as its navigation
 * arguments. Otherwise the graph starts at login and a one-shot observer waits for the login
 * status.
 */
package au.com.velnelor.express.moa.entertainment.managedata

import androidx.databinding.ViewDataBinding
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import app.request.TimedLiveData
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.model.DataAddOn

class ManageAutoRenewDataActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {
    override fun getDefaultMessage() = R.string.no_data_address
    override fun createNavGraph(): NavGraphDetails {
        return if (MyAccountAuth.isLoggedIn()) {
            // The first argument must be a DataAddOn; the cast throws if it is missing or of
            // another type.
            val addon: DataAddOn = getArgument<DataAddOn>(DataView.Arg.FIRST) as DataAddOn
            val args = ManageDataChooserFragmentArgs.Builder(addon).build().toBundle()
            NavGraphDetails(R.navigation.recurring_data_selection, R.id.manageDataChooserFragment, args)
        } else {
            AccountTasks.loginStatusLiveData.observe(this, object: TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>() {
                override fun onChanged(value: AccountTasks.LoginStatus) {
                    // Any status other than LOGGED_IN closes the activity instead of showing the
                    // chooser.
                    if (value == AccountTasks.LoginStatus.LOGGED_IN) {
                        val addon: DataAddOn = getArgument<DataAddOn>(DataView.Arg.FIRST) as DataAddOn
                        val args = ManageDataChooserFragmentArgs.Builder(addon).build().toBundle()
                        navigateTo(R.id.manageDataChooserFragment, args)
                    } else finish()

                    // The observer removes itself after its first callback, so only the first
                    // status it receives decides between navigating and finishing.
                    AccountTasks.loginStatusLiveData.removeObserver(this)
                }
            })

            // Start at the login screen until the user has logged in
            NavGraphDetails(R.navigation.recurring_data_selection,R.id.loginFragment)
        }
    }

}
