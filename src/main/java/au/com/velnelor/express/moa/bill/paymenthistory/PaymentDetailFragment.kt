/*
 * Shows one payment receipt. When the view is created, it asks the view model to load the receipt
 * breakdown for the receipt number in the navigation arguments. showData then binds the first
 * receipt item into two detail adapters and the binding, keeps its ECM document id and logs a view
 * event. A missing receipt number, an empty receipt list or a RestException all end in
 * showWarning's warning result screen. The download button fetches the PDF at once for a
 * logged-in, non-auto account. Otherwise it opens login and waits on the login status to download
 * after sign-in.
 */
package au.com.velnelor.express.moa.bill.paymenthistory

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.DisplayedActionElement
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.LoginFragmentArgs
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentDetailResponse
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentStatus
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Service
import app.databinding.PaymentHistoryReceiptBinding
import app.request.TimedLiveData
import app.navigation.base.BaseNavFragment
import java.io.File
import java.io.Serializable

class PaymentDetailFragment :
    BaseNavFragment<Serializable, PaymentHistoryViewModel, PaymentHistoryReceiptBinding>() {
    protected override fun getLayoutResId(): Int = R.layout.fragment_payment_detail

    /**
     * Taken from the first receipt item in showData and null until a receipt has been bound;
     * downloadReceiptPdf does nothing while it is null, so a download before the breakdown loads
     * is a no-op.
     */
    private var ecmDocumentId: String? = null

    /**
     * Held so a second tap on the button while login is still pending removes the earlier observer
     * first, rather than leaving two observers that would each start a download.
     */
    private var loginObserver: TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>? = null


    override fun usesBinding(): Boolean {
        return true
    }

    /**
     * Despite the name, this returns a string resource: the mobile postpaid variant for
     * subscription customers, otherwise the generic detail string.
     */
    override fun getLayoutId(): Int =
        if (Service.isSubscriptionCustomer()) R.string.payment_history_detail_mobile_postpaid else R.string.payment_history_detail

    @StringRes
    override fun getDefaultMessage(): Int = if (Service.isSubscriptionCustomer()) R.string.disconnected_default_error else R.string.payment_history_detail

    /**
     * paymentDetails here supplies the receiptNo, invoiceId, paymentDate and cardType read further
     * down.
     */
    private val args: PaymentDetailFragmentArgs by navArgs()

    /**
     * Responses of any other type are ignored silently.
     */
    override fun showData(data: Serializable) {
        if (data is PaymentDetailResponse) {
            val model = data.receiptItems
            // A null or empty list shows the warning; otherwise only the first item is used and
            // any further items are not shown.
            if (model == null || model.isEmpty()) {
                showWarning()
            } else {
                val receiptResponse = model.first()
                ecmDocumentId = receiptResponse.ecmDocumentId
                val binding = binding
                // Two adapters built by the view model: one from the receipt itself, one from its
                // subHubInfo.
                binding.selectedMethod =
                    ReceiptDetailsAdapter(context, viewModel.buildReceiptDetails(receiptResponse))
                binding.methodOption =
                    ReceiptDetailsAdapter(context, viewModel.buildSubHubDetails(receiptResponse.subHubInfo))
                binding.receiptItem = receiptResponse
                binding.paymentDetails = args.paymentDetails
                binding.viewModel = viewModel
                binding.paymentStatus = PaymentStatus.getPaymentStatus(receiptResponse.cyclePaymentStatus)

                // log the receipt view event
                val bundle = Bundle()
                // Keys come from string resources; the receipt values are read back through
                // binding.receiptItem, which was just set, and the bank comes from the navigation
                // argument's cardType.
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_receipt_id), binding.receiptItem?.paymentReceiptId)
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_date), binding.receiptItem?.paymentDateTime)
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_amount), binding.receiptItem?.paymentAmountDisplay)
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_bank), args.paymentDetails.cardType)
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_issue_date), binding.receiptItem?.issueDateTime)
                // The variant is whatever text dateView holds at this moment.
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_variant), binding.dateView.text.toString())
                BaseAnalytics.logEventById(R.string.fwa_event_payment_history_receipt_view, bundle)
            }
        }
    }

    /**
     * Any REST failure while loading the breakdown shows the warning screen; other throwables go
     * to the base handling.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is RestException) {
            showWarning()
        } else {
            super.onError(throwable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty receipt number skips the network call and goes straight to the warning.
        val paymentReceiptNo = args.paymentDetails.receiptNo
        if (!paymentReceiptNo.isNullOrEmpty()) {
            viewModel.loadReceiptBreakdown(paymentReceiptNo)
        } else {
            showWarning()
        }
        binding.actionButton.setOnClickListener {
            BaseAnalytics.logInteractionClick(
                    R.string.payment_history_detail_screen,
                    InteractionClickElement.BUTTON_TAPPED,
                    R.string.payment_history_button_download_receipt)
            // A logged-in auto account is sent to login the same way as a logged-out user.
            if (MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount()) {
                downloadReceiptPdf()
            } else {
                navigateTo(R.id.login_fragment, LoginFragmentArgs.Builder(true).build().toBundle())
                // Removes the observer from any earlier tap before a new one is registered.
                loginObserver?.let { AccountTasks.loginStatusLiveData.removeObserver(it) }
                val observer = object : TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>() {
                    override fun onChanged(status: AccountTasks.LoginStatus) {
                        // Other statuses are ignored and the observer stays registered; it removes
                        // itself only after LOGGED_IN has triggered the download.
                        if (status == AccountTasks.LoginStatus.LOGGED_IN) {
                            downloadReceiptPdf()
                            AccountTasks.loginStatusLiveData.removeObserver(this)
                        }
                    }
                }
                loginObserver = observer
                // Observed with the fragment as lifecycle owner, so the observer is also dropped
                // when the fragment's lifecycle ends.
                AccountTasks.loginStatusLiveData.observe(this, observer)
            }
        }
    }

    private fun downloadReceiptPdf() {
        if (ecmDocumentId != null) {
            // The first callback gets the downloaded file, logs a download event with the same
            // receipt fields as the view event (minus the variant), then opens it as a PDF.
            viewModel.downloadReceiptPdf(args.paymentDetails.invoiceId, ecmDocumentId!!, args.paymentDetails.paymentDate, { file: File ->
                val bundle = Bundle()
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_receipt_id), binding.receiptItem?.paymentReceiptId)
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_date), binding.receiptItem?.paymentDateTime)
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_amount), binding.receiptItem?.paymentAmountDisplay)
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_bank), args.paymentDetails.cardType)
                bundle.putString(AppUtils.getStringRes(R.string.fwa_prop_payment_history_receipt_view_issue_date), binding.receiptItem?.issueDateTime)
                BaseAnalytics.logEventById(R.string.fwa_event_payment_history_receipt_download, bundle)
                //opening file code
                if (safeContext != null) {
                    AppHelper.openPdfFile(requireActivity(), file, FileUtil.FileType.PDF.mime)
                }
            },{
                // The failure callback logs a displayed toaster and shows a snackbar with the
                // download-failed text and a warning icon.
                BaseAnalytics.logDisplayedAction(
                        R.string.payment_history_detail_screen,
                        DisplayedActionElement.DISPLAYED_TOASTER,
                        R.string.payment_history_downloading_receipt_failed)
                SnackbarHelper.Builder(requireView(), 0, R.string.payment_history_downloading_receipt_failed)
                        .setDuration(0)
                        .setImage(R.drawable.warning_circle)
                        .show()
            })
        }
    }

    /**
     * The screen name set here is the one PaymentHistoryActivity compares against to pop back to
     * the payment history list.
     */
    private fun showWarning() {
        showFragment(ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.WARNING, R.string.payment_history_no_record)
                .withContent(R.string.payment_history_cant_load_payment_receipt_for_this_payment)
                .withScreenName(R.string.payment_history_erroneous_detail)
                .withPrimaryButton(R.string.ok).build2())
    }
}
