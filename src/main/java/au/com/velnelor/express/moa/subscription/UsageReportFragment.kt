/*
 * Lists up to three downloadable usage report documents and opens the chosen one as a PDF. When
 * the view is created, it asks the view model to load the usage summary. When showData gets the
 * summary, it labels each card with a date range from the view model and sets each card's click to
 * call downloadDocument. A download logs the tap, asks the view model for the file and opens it in
 * the success callback. A document with no id goes to the unknown error handler instead.
 */
package au.com.velnelor.express.moa.subscription

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.DisplayedActionElement
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.moa.subscription.model.DocumentItem
import au.com.velnelor.express.moa.subscription.model.UsageSummary
import au.com.velnelor.express.moa.util.AppHelper
import app.databinding.ImageCardBinding3
import app.navigation.base.BaseNavFragment

class UsageReportFragment : BaseNavFragment<UsageSummary, UsageReportViewModel, ImageCardBinding3>() {

    override fun getLayoutId(): Int {
        return R.string.screen_usage
    }

    override fun showData(data: UsageSummary?) {
        data?.run {
            // The badge flag records whether any documents exist and decides which branch runs.
            // With a null or empty list, only the analytics event is logged.
            binding.badge = !documentList.isNullOrEmpty()
            if (binding.badge == true) {
                // Each label is null when the list has no item at that index or the item lacks a
                // start or end date.
                binding.titleText = viewModel.formatDateRange(documentList?.getOrNull(0))
                binding.subtitleText = viewModel.formatDateRange(documentList?.getOrNull(1))
                binding.imageUrl = viewModel.formatDateRange(documentList?.getOrNull(2))
                binding.cardOne.setOnClickListener {
                    downloadDocument(documentList?.get(0), binding.titleText)
                }
                binding.cardTwo.setOnClickListener {
                    downloadDocument(documentList?.get(1), binding.subtitleText)
                }
                binding.cardThree.setOnClickListener {
                    downloadDocument(documentList?.get(2), binding.imageUrl)
                }
            } else {
                BaseAnalytics.logDisplayedActionWithText(
                    R.string.screen_usage, DisplayedActionElement.DISPLAYED_TEXT, String.format(
                        "%s.%s",
                        AppUtils.getStringRes(R.string.pdf_file),
                        AppUtils.getStringRes(R.string.app_download)
                    )
                )
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_usage_report

    override fun getDefaultMessage(): Int = R.string.screen_usage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadUsageSummary()
    }

    private fun downloadDocument(documentItem: DocumentItem?, title: String?) {
        BaseAnalytics.logInteractionClick(
            R.string.screen_usage,
            InteractionClickElement.TABLE_ROW_TAPPED,
            R.string.app_download_documents
        )

        if (documentItem?.documentId != null) {
            viewModel.downloadDocument(documentItem) {
                // The callback may run after the fragment has left its activity. This check stops
                // requireActivity from throwing in that case.
                if (activity != null) {
                    // String resource ids of the download event and its month parameter
                    val bundle = Bundle()
                    bundle.putString(AppUtils.getStringRes(2131952789), title)
                    BaseAnalytics.logEventById(2131952788, bundle)
                    AppHelper.openPdfFile(
                        requireActivity(),
                        it,
                        FileUtil.FileType.PDF.mime
                    )
                }
            }
        } else {
            // Reached when the item or its document id is null, so no download request is made.
            handleUnknownError(null)
        }
    }
}
