/*
 * Hosts the bill details flow and opens the PDF of a bill. It shows either the business or the
 * standard detail fragment first, then reacts to fragment callbacks. These callbacks can start
 * payment, swap between the service charge breakdown and its error screen, or start a PDF
 * download. Opening a PDF needs a logged-in, non-auto account and a network connection. If the
 * user is not logged in, login is started for a result, and the bill kept by setCurrentBills is
 * retried when it returns.
 */
package au.com.velnelor.express.moa.bill.details

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.navigation.navArgs
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.bill.BillHelper
import au.com.velnelor.express.moa.bill.PdfDownloadError
import au.com.velnelor.express.moa.bill.PdfNotFoundError
import au.com.velnelor.express.moa.bill.payment.PaymentActivity
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills
import app.logging.DeviceUtils
import fragments.AppBaseActivity
import java.io.File

class BillingDetailActivity : AppBaseActivity() {
    private val navArgs : BillingDetailArgs by navArgs()
    override fun getTitleResId() = R.string.bill_details_account_bill_details

    override fun getMenuResId() = 0

    /**
     * Only set through setCurrentBills; it is what onActivityResult retries after login, so it
     * stays null until onFragmentVisible records a bill.
     */
    private var currentBills: CurrentBills? = null

    fun setCurrentBills(b: CurrentBills?) {
        this.currentBills = b
    }

    /**
     * Dispatches on fragment type. The detail fragments open the PDF of the navigation bill and
     * finish afterwards, while the breakdown and error fragments replace each other with the same
     * billNumber and serviceId.
     */
    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is BillDetailFragment || fragment is SmbBillDetailFragment) {
            navArgs.currentBill?.let {
                openBillPdf(it,true)
            }
        } else if (fragment is ServiceChargesBreakdownFragment) {
            showFragment(
                ServiceChargesErrorFragment.newInstance(
                    fragment.billNumber,
                    fragment.serviceId
                )
            )
        } else if (fragment is ServiceChargesErrorFragment) {
            showFragment(
                ServiceChargesBreakdownFragment.newInstance(
                    fragment.billNumber,
                    fragment.serviceId
                )
            )
        }
    }

    /**
     * Leaves early for other fragments, or when the fragment has no bills, so nothing is recorded
     * or downloaded.
     */
    override fun onFragmentVisible(fragment: Fragment) {
        var bills: CurrentBills?
        if (fragment is BillDetailFragment) {
            bills = fragment.bills ?: return
        } else if (fragment is SmbBillDetailFragment) {
            bills = fragment.bills ?: return
        } else {
            return
        }
        // Recorded before opening so a login redirect inside openBillPdf can retry this bill.
        setCurrentBills(bills)
        openBillPdf(bills)
    }

    /**
     * The standard detail fragment starts payment for its serviceId, falling back to the general
     * string when it is null.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is BillDetailFragment) {
            startActivityWithArgs(PaymentActivity::class.java, fragment.serviceId ?: AppUtils.getStringRes(R.string.general))
        } else if (fragment is SmbBillDetailFragment) {
            showFragment(ServiceChargesBreakdownFragment.newInstance(fragment.bills?.billNumber, fragment.serviceId))
        } else if (fragment is ServiceChargesErrorFragment) {
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The bill is reopened only when the returned result code equals LOGIN_REQUEST_CODE
            // and a bill was recorded.
            LOGIN_REQUEST_CODE -> if (resultCode == LOGIN_REQUEST_CODE) {
                currentBills?.let {
                    openBillPdf(it)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * When moveBack is true, the activity finishes once the PDF has been handed off.
     */
    fun openBillPdf(currentBill: CurrentBills,moveBack:Boolean = false) {
        // Auth is checked before connectivity, so a logged-out user offline is sent to login, not
        // shown the network snackbar.
        if (!MyAccountAuth.isLoggedIn() || AutoAccountAuth.isAutoAccount()) {
            launchLogin()
            return
        }

        if (!DeviceUtils.isNetworkConnected()) {
            SnackbarHelper.Builder(rootView,
                R.string.pdf_view_bill_failure_title,
                R.string.pdf_view_bill_failure_subtitle).show()
            return
        }

        val billDate = BillHelper.formatBillDate(currentBill)
        // With no formatted bill date there is nothing to request, so it stops without any
        // message.
        if (TextUtils.isEmpty(billDate)) return
        // The loading dialog stays up until one of the two callbacks below dismisses it.
        showInfo(R.string.loading_message)
        BillHelper.downloadPdfBill(billDate, currentBill.billNumber, {
            openPdfAndMaybeFinish(moveBack, it)
        }, {
            showPdfError(currentBill, it)
        })
    }

    /**
     * Dismisses the loading dialog first, then maps the error type to a title. Unknown errors pass
     * a null date instead of the bill date.
     */
    private fun showPdfError(currentBill: CurrentBills, e: Throwable) {
        dismissDialogs()
        when (e) {
            is PdfDownloadError -> BillHelper.showWaiverDate(rootView,
                R.string.error_dialog_bill_fail_to_download_title,
                currentBill.billDate)
            is PdfNotFoundError -> BillHelper.showWaiverDate(rootView,
                R.string.error_dialog_pdf_not_found_title,
                currentBill.billDate)
            else -> BillHelper.showWaiverDate(rootView,
                R.string.error_dialog_waiver_old_pdf_not_found_title,
                null)
        }
    }

    override fun onBackPressed() {
        val fragment = currentFragment
        // The detail fragments are the first screen here, so back closes the activity instead of
        // popping them.
        if (fragment is SmbBillDetailFragment || fragment is BillDetailFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Extras are keyed by DataView.Arg names, and the answer comes back through onActivityResult.
     */
    private fun launchLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(DataView.Arg.FIRST.name, SettingsAction.NONE)
        intent.putExtra(DataView.Arg.SECOND.name, true)
        startActivityForResult(intent, LOGIN_REQUEST_CODE)
    }

    private fun openPdfAndMaybeFinish(moveBack: Boolean, file: File) {
        dismissDialogs()
        AppHelper.openPdfFile(this, file, FileUtil.FileType.PDF.mime)

        if (moveBack) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment is already restored, so adding it again would stack a
        // duplicate.
        if (savedInstanceState == null) {
            showFragment(if (Service.isBusinessCustomer())
                SmbBillDetailFragment.newInstance( navArgs.currentBill, navArgs.totalAmount, navArgs.billType as BillHelper.BillType) else
                BillDetailFragment.newInstance(navArgs.currentBill, navArgs.totalAmount, navArgs.directDebitType, navArgs.billType as BillHelper.BillType))
        }
    }

    companion object {
        /**
         * Request code used for launchLogin and matched in onActivityResult.
         */
        private const val LOGIN_REQUEST_CODE = 101
    }
}
