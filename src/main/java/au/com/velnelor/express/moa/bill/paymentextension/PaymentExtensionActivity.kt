/*
 * Hosts the payment arrangement navigation graph and picks its start screen from sign-in state and
 * any existing arrangement. Amount due and due date come from the launch arguments and are
 * forwarded to the date selection screen. Signed-out users start on the login screen, where a
 * one-time login status observer either moves them on or closes the activity. Successful results
 * and accepted arrangements count an app rater event and set RESULT_OK for the caller.
 */
package au.com.velnelor.express.moa.bill.paymentextension

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.apprater.AppRaterHandler
import au.com.velnelor.express.moa.bill.BillHelper
import app.featureflags.FeatureFlags
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

class PaymentExtensionActivity :
    BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>(),
    AppRaterHandler {

    /**
     * Read lazily from the first launch argument; the non-null cast throws on first use if the
     * argument is absent.
     */
    private val amountDue: String by lazy { getArgument<String>(DataView.Arg.FIRST) as String }

    private val dueDate: String by lazy { getArgument<String>(DataView.Arg.SECOND) as String }

    override fun getTitleResId(): Int = 0

    /**
     * Example: signed in, extension active and amountDue differs from the
     * payment_arrangement_next_view_bill text gives the existing-arrangement screen. If amountDue
     * equals that text, the date screen is used even with an active extension.
     */
    override fun createNavGraph(): NavGraphDetails {

        return when {
            MyAccountAuth.isLoggedIn() -> {
                if (BillHelper.isPaymentExtensionActive() && AppUtils.getStringRes(R.string.payment_arrangement_next_view_bill) != amountDue) {
                    NavGraphDetails(R.navigation.payment_arrangement_graph, R.id.payment_arrangement_existing_arrangement)
                } else {
                    NavGraphDetails(R.navigation.payment_arrangement_graph, R.id.payment_arrangement_select_date_fragment,
                        PaymentExtensionFragmentArgs.PaymentExtensionFragmentArgsBuilder(amountDue, dueDate).build().toBundle())
                }
            }
            else -> {
                // The observer is tied to this activity's lifecycle and removes itself after the
                // first LOGGED_IN, so it navigates only once. Any other status closes the
                // activity.
                AccountTasks.loginStatusLiveData.observe(this, object: Observer<AccountTasks.LoginStatus> {
                    override fun onChanged(status: AccountTasks.LoginStatus) {
                        when(status) {
                            AccountTasks.LoginStatus.LOGGED_IN -> {
                                AccountTasks.loginStatusLiveData.removeObserver(this)
                                navigateTo(
                                    R.id.payment_arrangement_select_date_fragment,
                                    PaymentExtensionFragmentArgs.PaymentExtensionFragmentArgsBuilder(amountDue,
                                        dueDate).build().toBundle())
                            }
                            else -> finish()
                        }
                    }
                })
                // The graph starts at login while the observer waits for a status.
                return NavGraphDetails(R.navigation.payment_arrangement_graph, R.id.payment_arrangement_login_fragment)
            }
        }
    }

    /**
     * Back from the date selection screen leaves the activity instead of going back through the
     * graph.
     */
    override fun onBackPressed() {
        when (currentFragment) {
            is PaymentExtensionSelectDateFragment -> finish()
            else -> super.onBackPressed()
        }
    }

    override fun getAppRaterType(): AppRaterHandler.AppRaterType = AppRaterHandler.AppRaterType.PAYMENT_EXTENSION

    /**
     * Result fragments always reach the base handler; only a success adds the event count and
     * RESULT_OK.
     */
    override fun onFragmentAttached(fragment: Fragment?) {
        if (fragment is ResultFragment) {
            if (Result.ResultType.SUCCESS == fragment.resultType) {
                incrementEventCount()
                setResult(Activity.RESULT_OK)
            }
        }
        super.onFragmentAttached(fragment)
    }

    /**
     * Acceptance always counts an event and sets RESULT_OK. The legacy rater is shown only when
     * the new rater flag is off and shouldShowAppRater agrees; otherwise the fragment goes to the
     * base attach handling.
     */
    fun onFragmentAccepted(fragment: Fragment) {
        incrementEventCount()
        setResult(Activity.RESULT_OK)
        if (!FeatureFlags.isNewAppRaterOn() && shouldShowAppRater()) {
            showAppRater(this)
        } else {
            super.onFragmentAttached(fragment)
        }
    }
}
