/*
 * Runs a one-off card payment: a new-card form, then a payment step, then a receipt. Each step is
 * started from onFragmentAttached when the previous fragment attaches. A successful receipt ends
 * the activity, and the new app rater is launched first when its feature flag is on. Back presses
 * and detaches route through the same receipt check.
 */
package au.com.velnelor.express.moa.bill.payment

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.apprater.AppRaterHandler
import cards.NewCardFragment
import app.featureflags.FeatureFlags
import fragments.AppBaseActivity
import fragments.ReceiptFragment
import network.AppRaterLauncher

class PayOtherActivity : AppBaseActivity(), AppRaterHandler {

    override fun getTitleResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation so the restored fragment is not added a second time.
        if (savedInstanceState == null) {
            showFragment(NewCardFragment())
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // A successful receipt closes the activity as soon as it attaches and is never passed to
        // the base handler.
        if (fragment is ReceiptFragment && fragment.resultType == Result.ResultType.SUCCESS) {
            if (FeatureFlags.isNewAppRaterOn()) {
                AppRaterLauncher.launch(this, appRaterType)
            }
            finish()
        } else {
            super.onFragmentAttached(fragment)
            if (fragment is NewCardFragment) {
                // The amount and account number entered on the new-card form are carried into the
                // payment step.
                showFragment(PaymentFragment.newInstanceWithAccount(PaymentFragment.CreditCardType.NEW, fragment.amount,
                        fragment.accountNumber))
                AppUtils.hideKeyboard(this)
            } else if (fragment is PaymentFragment) {
                // The receipt mirrors the payment fragment's result type, title, details and
                // message. Only a success adds the caption and counts an app rater event.
                val builder = ReceiptFragment.Builder(fragment.resultType, fragment.resultTitle)
                        .withReceiptDetails(fragment.receiptDetails)
                if (fragment.resultType === Result.ResultType.SUCCESS) {
                    builder.withCaption(R.string.receipt_details)
                    incrementEventCount()
                }
                showFragment(builder.withContent(fragment.resultMessage).build2())
            }
        }
    }

    /**
     * Any fragment detaching hides the keyboard and is treated as a back press.
     */
    override fun onFragmentDetached(fragment: Fragment) {
        AppUtils.hideKeyboard(this)
        onBackPressed()
    }

    override fun onBackPressed() {

        val fragment = findFragment(ReceiptFragment::class.java)
        // Before a receipt exists, back moves normally between steps. A receipt that is not a
        // success pops back to the root fragment.
        if (fragment == null) {
            super.onBackPressed()
        } else if (fragment.resultType === Result.ResultType.SUCCESS) {
            if (FeatureFlags.isNewAppRaterOn()) {
                AppRaterLauncher.launch(this, appRaterType)
            }
            finish()
        } else {
            popToRootFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The app rater handler gets the first chance to consume the menu item and is given the
        // receipt if one exists; otherwise default handling runs.
        return maybeShowAppRater(item, this,
                findFragment(ReceiptFragment::class.java)) || super.onOptionsItemSelected(item)

    }

    override fun getAppRaterType(): AppRaterHandler.AppRaterType = AppRaterHandler.AppRaterType.BILL_PAYMENT
}
