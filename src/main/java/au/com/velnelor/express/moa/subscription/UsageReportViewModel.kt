/*
 * Loads a customer's usage summary and downloads single usage documents as files, both through the
 * subscription payment service. The loaded summary goes to postData. A download shows loading for
 * its call, then hides it before passing the file to the caller or posting the error.
 */
package au.com.velnelor.express.moa.subscription

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.moa.subscription.model.DocumentItem
import au.com.velnelor.express.moa.subscription.model.UsageSummary
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import java.io.File

class UsageReportViewModel : BaseViewModel<UsageSummary>() {

    /**
     * This is resolved once, when the view model is created. It is the customer's number if
     * present, otherwise the customer id of the service found for Service.getServiceId(). It may
     * be null.
     */
    private val customerId =
        Service.getCustomer()?.customerNumber
            ?: MultiServiceUtil.findServiceById(Service.getServiceId())
                ?.customerId

    /**
     * Returns null unless the item and both of its dates are non-null. Otherwise both dates are
     * reformatted and placed into the start-end string resource.
     */
    fun formatDateRange(documentItem: DocumentItem?): String? {
        return documentItem?.let { item ->
            val start = item.startDate
            val end = item.endDate
            start?.let { s ->
                end?.let { e ->
                    val startDate = DateUtil.reformatUsageHistoryDate(s)
                    val endDate = DateUtil.reformatUsageHistoryDate(e)
                    AppUtils.getStringRes(R.string.file_start_end_date, startDate, endDate)
                }
            }
        }
    }

    fun loadUsageSummary() {
        fetch(
            ApiServiceLocator
                .provideSubscriptionPaymentService()
                .usageSummary(customerId, Service.getBillingAccountNumber()),
            ::postData
        )
    }

    fun downloadDocument(item: DocumentItem, onSuccess: (File) -> Unit) {
        // Hyphens are removed from each date, so a start of YYYY-MM-DD becomes YYYYMMDD. A null
        // date is inserted as the text null by the string template.
        val fileName = AppUtils.getStringRes(
            R.string.velnelor_file_start_end_date,
            "${item.startDate?.replace("-", "")}-${item.endDate?.replace("-", "")}"
        )

        val call = ApiServiceLocator
            .provideSubscriptionPaymentService()
            .downloadUsage(
                customerId,
                Service.getBillingAccountNumber(),
                item.documentId
            ).also {
                showLoadingFor(it)
            }

        FileUtil.downloadFile(
            fileName,
            call,
            {
                // Loading is hidden before either callback runs, so the indicator clears whether
                // the download succeeds or fails.
                hideLoading()
                onSuccess(it)
            },
            {
                hideLoading()
                postError(it)
            })
    }
}
