/*
 * Loads payment history pages and receipt breakdowns for the current customer and turns them into
 * flat lists for the two adapters. customerId is resolved once, at construction, and is passed
 * with the billing account number to every request. Fetched results go to postData.
 * buildPaymentHistoryList is then given each page's details and the list built so far; it adds a
 * header whenever the date changes, and lastHeaderDate carries that date from one page to the
 * next. Receipt PDFs download through FileUtil, with loading hidden in both callbacks.
 */
package au.com.velnelor.express.moa.bill.paymenthistory

import items.PaymentHistoryItem
import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryDetails
import au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptChargeType
import au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptDetailsItem
import au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptItem
import au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptType
import au.com.velnelor.express.moa.bill.paymenthistory.model.SubHubInfo
import au.com.velnelor.express.moa.bill.paymenthistory.model.Type
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import java.io.File
import java.io.Serializable

/**
 * ViewModel class for PaymentHistory screen.
 */
class PaymentHistoryViewModel : BaseViewModel<Serializable>() {

    /**
     * Rows per page; it also turns a page number into an offset in loadPaymentHistory.
     */
    private val pageSize = 10
    /**
     * Date of the last header added, kept between calls so that a page starting on the same day as
     * the previous page's last row does not repeat the header.
     */
    private var lastHeaderDate: String? = null
    private var customerId: String? = null

    /**
     * isUploadComplete compares status strings against the names of these constants.
     */
    enum class RequestStatus { NEW, SUCCESS,UPLOAD_SUCCESS, UPLOADED }

    init {
        // The customer's own number is tried first, then the customer id of the service found by
        // the current service id; if neither exists, it stays null and is sent as null.
        customerId = Service.getCustomer()?.customerNumber ?: MultiServiceUtil.findServiceById(Service.getServiceId())?.customerId
    }

    /**
     * Compares payType with localized labels in order; null or any unmatched value falls back to
     * the cash icon.
     */
    fun getPaymentTypeIcon(payType: String?): Int {
        return when {
            payType == AppUtils.getStringRes(R.string.direct_debit_payment_bank_account) -> R.drawable.si_payments_bank
            payType == AppUtils.getStringRes(R.string.direct_debit_payment_credit_card) -> R.drawable.si_payment_credit_card
            payType == AppUtils.getStringRes(R.string.apple_pay_payment) -> R.drawable.si_pay_with_apple_pay
            payType == AppUtils.getStringRes(R.string.google_pay_payment) -> R.drawable.si_pay_with_google_pay
            else -> R.drawable.si_payment_cash
        }
    }

    fun loadReceiptBreakdown(receiptId: String?) {
        fetch(
            ApiServiceLocator.provideBillService().getReceiptBreakdown(customerId, Service.getBillingAccountNumber(), receiptId),
            ::postData
        )
    }

    fun getLastHeaderDate(): String? {
        return lastHeaderDate
    }


    /**
     * The offset is pageSize*pageNum, so page 0 starts at 0 and page 2 at 20.
     */
    fun loadPaymentHistory(pageNum: Int) {
        fetchWithDefaults(
            ApiServiceLocator.provideBillService().getPaymentHistory(customerId, Service.getBillingAccountNumber(),
                pageSize*pageNum, DateUtil.formatActivationDateThreeDaysBack(), pageSize), ::postData, false)
    }

    fun downloadReceiptPdf(invoiceId: String?, documentId: String?, date:String?, onSuccess: (File) -> Unit, onError: (Throwable) -> Unit) {
        // Slashes are removed from the date before it goes into the filename, so a dd/MM/yyyy
        // value becomes eight digits; a null date is passed through as null.
        val filename = AppUtils.getStringRes(R.string.receipt_pdf_filename_format, date?.replace("/", ""))
        val request = ApiServiceLocator.provideBillService().getReceiptPDF(customerId, Service.getBillingAccountNumber(), documentId, invoiceId)
        showLoadingFor(request)
        FileUtil.downloadFile(filename, request, {
            hideLoading()
            onSuccess(it)
        }, {
            hideLoading()
            onError(it)
        })
    }

    fun isUploadComplete(status:String?): Boolean {
        // Either upload status counts as complete; null or any other name gives false.
        return status == RequestStatus.UPLOAD_SUCCESS.name || status == RequestStatus.UPLOADED.name
    }

    /**
     * Appends to the list passed in and returns that same list. Details without a paymentDate are
     * skipped. Payments on days A, A, B produce header A, data, data, header B, data.
     */
    fun buildPaymentHistoryList(paymentHistoryDetails: List<PaymentHistoryDetails>, paymentHistoryList: ArrayList<PaymentHistoryItem>): ArrayList<PaymentHistoryItem> {
        paymentHistoryDetails.forEach {
            it.paymentDate?.let { paymentDate ->
                val date = DateUtil.reformatServiceDateAsPaymentDetails(paymentDate)
                // The isEmpty check forces a header at the start of a new list even when
                // lastHeaderDate still holds a matching date from an earlier load.
                if (paymentHistoryList.isEmpty() || lastHeaderDate != date) {
                    setLastHeaderDate(date)
                    it.paymentHeader = date
                    paymentHistoryList.add(PaymentHistoryItem(it, Type.HEADER))
                }
                // The header date above is computed from the original value first; this then
                // overwrites paymentDate on the shared details object, which also backs the header
                // item.
                it.paymentDate = DateUtil.reformatServiceDateAsDate(paymentDate)
                paymentHistoryList.add(PaymentHistoryItem(it, Type.DATA))
            }
        }
        return paymentHistoryList
    }

    /**
     * Items whose planRCInd equals the plans short code go under a PLAN header, and all others go
     * under EXTRAS. Each group is left out when it is empty. SUB_TOTAL is always appended, even
     * when receiptItemList is null.
     */
    fun buildReceiptDetails(receiptItem: ReceiptItem): List<ReceiptDetailsItem> {
        val list = mutableListOf<ReceiptDetailsItem>()
        receiptItem.receiptItemList?.apply {
            filter { it.planRCInd == AppUtils.getStringRes(R.string.short_code_plans) }
                .takeIf { it.isNotEmpty() }?.apply {
                    list.add(ReceiptDetailsItem(ReceiptType.HEADER, ReceiptChargeType.PLAN))
                    forEach { list.add(ReceiptDetailsItem(ReceiptType.ITEM, receiptItemDetails = it)) }
                }
        }

        receiptItem.receiptItemList?.apply {
            filter { it.planRCInd != AppUtils.getStringRes(R.string.short_code_plans) }
                .takeIf { it.isNotEmpty() }?.apply {
                    list.add(ReceiptDetailsItem(ReceiptType.HEADER, ReceiptChargeType.EXTRAS))
                    forEach { list.add(ReceiptDetailsItem(ReceiptType.ITEM, receiptItemDetails = it)) }
                }
        }
        list.add(ReceiptDetailsItem(ReceiptType.SUB_TOTAL, subTotal = receiptItem.receiptsSubTotalAmountDisplay))
        return list
    }

    /**
     * Returns an empty list when subHubInfo is null or has no items; otherwise returns a header,
     * every item, and then a subtotal row.
     */
    fun buildSubHubDetails(subHubInfo: SubHubInfo?): List<ReceiptDetailsItem> {
        val list = mutableListOf<ReceiptDetailsItem>()
        subHubInfo?.apply {
            subHubItemList?.takeIf { it.isNotEmpty() }?.apply {
                list.add(ReceiptDetailsItem(ReceiptType.HEADER, ReceiptChargeType.SUB_HUB))
                forEach { list.add(ReceiptDetailsItem(ReceiptType.ITEM, receiptItemDetails = it)) }
                list.add(ReceiptDetailsItem(ReceiptType.SUB_TOTAL, subTotal = totalSubHubSubscriptionAmountDisplay))
            }
        }
        return list
    }

    /**
     * Also called by buildPaymentHistoryList; being public lets callers set or clear the tracked
     * header date from outside.
     */
    fun setLastHeaderDate(date: String?) {
        lastHeaderDate = date
    }
}
