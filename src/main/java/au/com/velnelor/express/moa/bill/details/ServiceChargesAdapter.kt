/*
 * Lists ServiceChargesBreakdownDetails rows in the service_charge_breakdown_item layout.
 * ServiceChargesBreakdownFragment sorts the list by description before building this adapter.
 * bindItem only sets each item, which may be null, on the binding.
 */
package au.com.velnelor.express.moa.bill.details

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdownDetails
import app.databinding.ServiceChargesBreakdownBinding
import swipe.BaseRecyclerAdapter

class ServiceChargesAdapter(
    context: Context?,
    dataList: List<ServiceChargesBreakdownDetails>
) : BaseRecyclerAdapter<ServiceChargesBreakdownDetails, ServiceChargesBreakdownBinding, RecyclerView.ViewHolder>(
    context,
    dataList
) {

    override fun getLayoutId() = R.layout.service_charge_breakdown_item

    override fun bindItem(
        binding: ServiceChargesBreakdownBinding?,
        item: ServiceChargesBreakdownDetails?, position: Int
    ) {
        binding?.setBreakdownDetails(item)
    }
}
