/*
 * Runs the direct debit flow as one activity, with the screen-to-screen routing held in its
 * fragment callbacks. Input comes lazily from four arguments: the current detail, amount due, due
 * date and overdue flag. On first creation it opens ManageDirectDebitFragment when payments are
 * enabled, and the login screen otherwise. After that, onFragmentAttached, onFragmentVisible and
 * onFragmentDetached pick the next fragment by its type. Setup fragments end in a success
 * DirectDebitResultFragment, and when that result fragment detaches the activity returns RESULT_OK
 * with the pay extra.
 */
package au.com.velnelor.express.moa.bill.directdebit

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.logging.NumberFormatUtils
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.moa.util.GlobalLiveData
import au.com.velnelor.express.moa.util.Service
import fragments.AppBaseActivity

class DirectDebitActivity : AppBaseActivity() {

    private val directDebitDetail: DirectDebitDetail? by lazy { getArgument(DataView.Arg.FIRST) as DirectDebitDetail? }
    private val currentAmountDue: String? by lazy { getArgument(DataView.Arg.SECOND) as String? }
    private val dueDate: String? by lazy { getArgument(DataView.Arg.THIRD) as String? }
    private val isOverdue: Boolean? by lazy { getArgument(DataView.Arg.FOURTH) as Boolean? }

    private var isPayNow = false

    override fun getTitleResId(): Int = 0

    override fun onFragmentDetached(fragment: Fragment) = when (fragment) {
        is DirectDebitTermsFragment,
        is DirectDebitBankAccountFragment,
        is CreditCardSetupFragment -> {
            // A payment is still expected when the type being set up differs from the current one
            // and an amount is due. For example, a current BANK debit, a new CC setup and a
            // positive parsed amount give the next-bill message and the complete title.
            val expectedPayment = directDebitDetail?.directDebit?.paymentType != fragment.directDebitType &&
                NumberFormatUtils.parseAmount(currentAmountDue) > 0

            GlobalLiveData.postDirectDebitStatus(GlobalLiveData.DirectDebitStatus(status = true))
            val message = AppUtils.getStringRes(
                if (expectedPayment) R.string.direct_debit_next_bill else R.string.direct_debit_success,
                AppUtils.getStringRes(if (fragment.directDebitType == DirectDebitType.CC) R.string.credit_card_number_placeholder else R.string.bank_account_number_placeholder, fragment.directDebitNumber)
            )

            showResult(expectedPayment, message)
        }
        is DirectDebitResultFragment -> {
            setResult(RESULT_OK, Intent().putExtra("pay", true))
            finish()
        }
        is ManageDirectDebitFragment -> {
            GlobalLiveData.postDirectDebitStatus(GlobalLiveData.DirectDebitStatus(status = false))
            showResult(false, AppUtils.getStringRes(R.string.direct_debit_cancel, Service.getAccountLabel()))
        }
        is DirectDebitCreditCardFragment -> showFragment(DirectDebitTermsFragment.newInstance(isPayNow, isOverdue, fragment.getCreditCard()))
        else -> Unit
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the login screen
        if (requestCode == 101 && resultCode == 101) {
            replaceFragment(ManageDirectDebitFragment.newInstance(isPayNow, isOverdue, directDebitDetail), true)
        } else {
            finish()
        }
    }


    override fun onBackPressed() = when (val fragment = currentFragment) {
        is ManageDirectDebitFragment -> {
            // Reports RESULT_OK when an expired card was requested, while still going back
            // normally.
            if (fragment.isExpiredCardRequested()) {
                setResult(RESULT_OK)
            }
            super.onBackPressed()
        }
        is DirectDebitResultFragment -> if (fragment.result.type == Result.ResultType.SUCCESS) {
            setResult(RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
        else -> super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val paymentType = directDebitDetail?.directDebit?.paymentType
        // For example, a null detail or an unset payment type gives false.
        isPayNow = paymentType == DirectDebitType.BANK || paymentType == DirectDebitType.CC

        // Runs only on first creation, so recreation does not reopen the first screen or relaunch
        // login.
        if (savedInstanceState == null) {
            if (MyAccountAuth.isPaymentEnabled()) {
                showFragment(ManageDirectDebitFragment.newInstance(isPayNow, isOverdue, directDebitDetail))
            } else {
                startActivityForResultWithArgs(101, LoginActivity::class.java)
            }
        }
        // Shared by every instance through the companion object and not cleared in this class.
        isActivityResumed = true
    }

    override fun onFragmentVisible(fragment: Fragment) = when (fragment) {
        is CreditCardSetupFragment,
        is DirectDebitTermsFragment,
        is DirectDebitBankAccountFragment -> onBackPressed()
        is ManageDirectDebitFragment -> showFragment(DirectDebitBankAccountFragment.newInstance(isPayNow, isOverdue,  (directDebitDetail?.paymentMeans?.bankAccountList?.let { if (it.isEmpty()) null else it }?.get(0))))
        else -> Unit
    }


    override fun onFragmentAttached(fragment: Fragment) {
       showFragment(when (fragment) {
            is ManageDirectDebitFragment -> {
                val paymentMeans = directDebitDetail?.paymentMeans
                // Stored cards lead to the card picker, while no detail, no paymentMeans or an
                // empty card list opens the setup form.
                if (paymentMeans != null && paymentMeans.creditCardList?.isNotEmpty() == true) {
                    DirectDebitCreditCardFragment.newInstance(isPayNow, isOverdue, paymentMeans)
                } else {
                    CreditCardSetupFragment.create(isPayNow, isOverdue)
                }
            }

            is DirectDebitCreditCardFragment -> CreditCardSetupFragment.create(isPayNow, isOverdue)
            is CreditCardSetupFragment, is ResultFragment -> {
                // The return leaves the method, so showFragment is skipped for these cases and for
                // any other fragment.
                onBackPressed()
                return
            }
            else -> return
        })
    }

    /**
     * The isPayNow parameter shadows the field, so the title follows the value from the caller
     * rather than the activity's own flag.
     */
    private fun showResult(isPayNow: Boolean, message: String) {
        showFragment(DirectDebitResultFragment.newInstance(Result.ResultType.SUCCESS, AppUtils.getStringRes(if (isPayNow) R.string.directDebitCompleteTitle else R.string.direct_debit_setup_done_title), message, isPayNow, currentAmountDue,dueDate))
    }

    companion object {
        @JvmStatic
        var isActivityResumed: Boolean = false
    }
}
