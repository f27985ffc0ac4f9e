/*
 * Binds each Breakdown into the charges_breakdown_item layout by setting it on
 * BreakdownItemBinding, imported here as GridElementCell. A null binding is skipped.
 */
package au.com.velnelor.express.moa.bill.details

import android.content.Context
import app.databinding.BreakdownItemBinding as GridElementCell
import swipe.ActionListener

class BreakdownAdapter(
    context: Context?,
    dataList: List<Breakdown>
) : ActionListener<Breakdown, GridElementCell>(context, dataList) {

    override fun getLayoutRes() = R.layout.charges_breakdown_item

    override fun bind(binding: GridElementCell?, item: Breakdown?, position: Int) {
        binding?.setBreakdown(item)
    }
}
