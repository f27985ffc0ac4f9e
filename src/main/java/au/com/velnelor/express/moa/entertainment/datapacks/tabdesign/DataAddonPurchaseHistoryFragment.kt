/*
 * Lists once-off data pack purchases. onViewCreated asks the view model to load history, and
 * showData receives the result as a Set. It sorts the entries by start date and appends one
 * inflated row per entry to binding.container, showing the allocated usage and the formatted start
 * date.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.RateValueBinding
import app.databinding.TwoLabelBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.portal.express.mobileapi.model.usage.OnceOffDataUsage

class DataAddonPurchaseHistoryFragment : BaseNavFragment<Set<OnceOffDataUsage>, DataAddonPurchaseHistoryViewModel,
        TwoLabelBinding>() {
    override fun getLayoutId() = R.string.fap_current_data_pack_offers
    override fun getDefaultMessage() = R.string.fap_data_pack_purchase_history

    override fun showData(data: Set<OnceOffDataUsage>?) {
        // Sorts ascending by parsed start time; entries without a startDate get 0L and so come
        // first.
        data?.toList()?.sortedBy { it.startDate?.let { date -> DateUtil.parseFull(date).time } ?: 0L }?.forEach {
            // With attachToParent true, each row is added to the container as it is inflated,
            // keeping the sorted order.
            val view = DataBindingUtil.inflate<RateValueBinding>(
                layoutInflater,
                R.layout.item_single_label_value,
                binding.container,
                true
            )
            view.rateView.setLabel(AppUtils.getStringRes(R.string.du_allocated_usage, it.allocatedUsageDisplay))
            // A missing startDate gives an empty value rather than null.
            view.rateView.setValue(
                it.startDate?.let { date -> DateUtil.formatDate(DateUtil.parseFull(date)) }.orEmpty())
        }
    }

    override fun getLayoutResId() = R.layout.two_label
    override fun usesBinding() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadHistory()
    }
}
