/*
 * Shows BillServiceModel rows in the billing_detail_item layout. bindItem sets each item, which
 * may be null, on the ServiceTextBinding and skips a null binding.
 */
package au.com.velnelor.express.moa.bill.details

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ServiceTextBinding
import swipe.BaseRecyclerAdapter

class BillServiceAdapter(
    context: Context?,
    dataList: List<BillServiceModel>
) : BaseRecyclerAdapter<BillServiceModel, ServiceTextBinding, RecyclerView.ViewHolder>(context, dataList) {

    override fun getLayoutId() = R.layout.billing_detail_item

    override fun bindItem(binding: ServiceTextBinding?, item: BillServiceModel?, position: Int) {
        binding?.setModel(item)
    }
}
