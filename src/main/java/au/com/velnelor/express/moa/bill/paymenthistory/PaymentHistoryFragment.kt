package au.com.velnelor.express.moa.bill.paymenthistory

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.DisplayedActionElement
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryResponse
import au.com.velnelor.express.moa.bill.paymenthistory.model.Type
import app.databinding.RecyclerBinding
import items.PaymentHistoryItem
import app.navigation.base.BaseNavFragment
import java.io.Serializable

class PaymentHistoryFragment : BaseNavFragment<Serializable, PaymentHistoryViewModel, RecyclerBinding>() {
    private val detailsList: RecyclerView
        get() = binding.itemList

    /**
     * A LOADER or ERROR placeholder, when present, is the last item. The removeAt(size - 1) calls
     * below rely on this.
     */
    private var items = ArrayList<PaymentHistoryItem>()
    /**
     * Holds the next page to request. It stays 0 until a non-empty first page arrives, and the
     * empty-state and error branches test that.
     */
    private var pageNumber = 0
    private var hasMore = false

    protected override fun getLayoutResId(): Int = R.layout.fragment_payment_history

    override fun getDefaultMessage(): Int = R.string.payment_history_list

    override fun usesBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int =
        R.string.payment_history_list

    /**
     * method to add listener for scroll view
     */
    private fun setupScrollListener() {
        binding.itemList.isNestedScrollingEnabled = true
         binding.itemList.setHasFixedSize(true)
        // Retrieve the NestedScrollView from layout
        val scrollView = findViewByIdOrNull(rootView, R.id.scroll_parent) as NestedScrollView?
        // load the next page once scrolled to the bottom
        scrollView?.viewTreeObserver?.addOnScrollChangedListener {
            // The bottom is reached when the last child's bottom equals viewport height plus
            // scroll offset, for example 2000 - (800 + 1200) = 0. A request is made only while
            // hasMore is set.
            if (scrollView.getChildAt(scrollView.childCount - 1).bottom - (scrollView.height +
                            scrollView.scrollY) == 0 && hasMore) {
                hasMore = false
                viewModel.loadPaymentHistory(pageNumber)
            }
        }
    }

    private fun setItemClickListener(adapter: PaymentHistoryAdapter) {
        adapter.retryClickListener = View.OnClickListener {
            BaseAnalytics.logEventWithValues(
                    R.string.app_event_view_screen,
                    R.string.app_prop_screen_name,
                    R.string.payment_history_list_erroneous)
            // Retry swaps the trailing ERROR row for a LOADER and re-requests the same page, since
            // pageNumber was not advanced on failure.
            items.removeAt(items.size - 1) // removing error item
            items.add(PaymentHistoryItem(Type.LOADER)) // add loader item
            viewModel.loadPaymentHistory(pageNumber) // make server call
            // notify data set changes in RecyclerView adapter
            val adapter = detailsList.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    /*
    Basic Data Binding of the base view/body of the fragment
    corresponding MVVM of viewmodel.
    Initial data loading
     */
    private fun initUi() {
        binding.header.button.setOnClickListener {
            BaseAnalytics.logInteractionClick(
                    R.string.payment_history_list_screen, InteractionClickElement.BUTTON_TAPPED,
                    R.string.ok)
            baseActivity?.finish()
        }
        setupScrollListener()
        val adapter = PaymentHistoryAdapter(context, items) { item: PaymentHistoryItem ->
            val details = item.paymentHistoryDetails
            if (details != null) {
                BaseAnalytics.logInteractionClickWithText(
                        R.string.payment_history_list_screen,
                        InteractionClickElement.TABLE_ROW_TAPPED,
                        AppUtils.getStringRes(R.string.payment_history_table_row_tapped_receipt_number, details.receiptNo))
                navigate(PaymentHistoryDirections.actionListToDetail(details))
            }
        }
        setItemClickListener(adapter)
        detailsList.adapter = adapter
        // load the 1st page
        if (items.isEmpty()) {
            items.add(PaymentHistoryItem(Type.LOADER))
            viewModel.loadPaymentHistory(pageNumber)
        }
    }

    // renders a loaded page of payment history
    override fun showData(data: Serializable) {
        if (data is PaymentHistoryResponse) {
            val response = data
            // no entries on the first page: show the empty state
            val historyDetails = response.paymentHistoryDetails
            // An empty first page shows the expanded empty state and keeps the loader. An empty
            // later page still advances and only drops the loader.
            if ((historyDetails == null || historyDetails.isEmpty()) && pageNumber == 0) {
                binding.expanded = true
                //Log the Displayed Text Element
                val displayText = AppUtils.getStringRes(R.string.payment_history_no_activity, R.string.protection_no_protection)
                BaseAnalytics.logDisplayedActionWithText(R.string.payment_history_empty_list_screen,
                        DisplayedActionElement.DISPLAYED_TEXT, displayText)
            } else {
                pageNumber++
                hasMore = response.hasMore
                // remove loading item
                items.removeAt(items.size - 1)
                items = viewModel.buildPaymentHistoryList(response.paymentHistoryDetails, items)
                // add loading item :cursor
                if (hasMore) {
                    items.add(PaymentHistoryItem(Type.LOADER))
                }
                // notify data set changes in RecyclerView adapter
                val adapter = detailsList.adapter
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * A REST failure on page 0 replaces the whole screen. Any other failure turns the trailing
     * LOADER into an ERROR row that the retry listener can turn back.
     */
    override fun onError(throwable: Throwable) {
        //main throwable for loading payment history for first page
        if (throwable is RestException && pageNumber == 0) {
            //overall screen is not loading
            showFragment(ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.WARNING, R.string.payment_history_no_record)
                    .withContent(R.string.payment_history_cant_load_payment_receipt_for_this_payment)
                    .withScreenName(R.string.payment_history_erroneous_list)
                    .withPrimaryButton(R.string.ok).build2())
            //error handling on loading second+ pages
        } else {
            //remove cursor from scrollview
            items.removeAt(items.size - 1)
            // add error item
            items.add(PaymentHistoryItem(Type.ERROR))
            // notify data set changes in RecyclerView adapter
            val adapter = detailsList.adapter
            adapter?.notifyDataSetChanged()
            super.onError(throwable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on a fresh creation. After state restore, the listeners, adapter and first
        // load are not set up here.
        if (savedInstanceState == null) {
            initUi()
        }
    }
}
