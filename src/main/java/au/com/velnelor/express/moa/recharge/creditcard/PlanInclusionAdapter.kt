/*
 * Binds plan inclusions into list items. In crimson mode every item is marked selected; otherwise
 * an optional description is looked up by partition ID. descriptionMap and isCrimson are fixed at
 * construction and shared by all items.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.content.Context
import app.databinding.PlanInclusionBinding5
import app.binding.ViewBindingAdapters
import au.com.velnelor.express.moa.activation.model.PlanInclusion
import swipe.ActionListener

class PlanInclusionAdapter(
    context: Context, list: List<PlanInclusion>,
    private val descriptionMap: Map<String, String>?,
    private val isCrimson: Boolean = false
) : ActionListener<PlanInclusion, PlanInclusionBinding5>(context, list) {
    override fun getLayoutRes(): Int = R.layout.addon_partition_layout

    override fun bind(binding: PlanInclusionBinding5, rechargePartition: PlanInclusion, position: Int) {
        binding.planInclusion = rechargePartition
        binding.isSelected = isCrimson
        // The description is shown and given a subtitle only when not in crimson mode and the map
        // holds the item's partitionID; a null map or a missing key leaves the item untouched.
        if (!isCrimson && descriptionMap != null && descriptionMap.containsKey(rechargePartition.partitionID)) {
            ViewBindingAdapters.setVisible(binding.description, true)
            binding.subtitle = descriptionMap[rechargePartition.partitionID]
        }
    }
}
