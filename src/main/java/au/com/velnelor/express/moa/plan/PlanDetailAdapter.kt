/*
 * Binds each PlanItem into a plan_row layout for the list base class it extends, and passes taps
 * on actionable rows to the owner's callback. NONE and DISABLED items are only flagged through the
 * binding and get no click handling. Any other type gets a debounced listener that reports the
 * item and its position.
 */
package au.com.velnelor.express.moa.plan

import android.content.Context
import app.databinding.PlanDetailBinding3
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.moa.R
import swipe.ActionListener

class PlanDetailAdapter(
    context: Context?,
    list: List<PlanItem>,
    private val itemClickListener: (PlanItem, Int) -> Unit
) : ActionListener<PlanItem, PlanDetailBinding3>(context, list) {

    override fun getLayoutRes(): Int = R.layout.plan_row

    override fun bind(
        binding: PlanDetailBinding3,
        currentItem: PlanItem,
        position: Int
    ) {
        binding.plan = currentItem
        binding.isSelected = currentItem.type == PlanAction.NONE
        binding.isExpanded = currentItem.type == PlanAction.DISABLED

        if (!binding.isExpanded && !binding.isSelected) {
            // Both branches set the listener, so a binding reused for another item never keeps the
            // callback of the item it showed before.
            binding.root.setOnClickListener(
                DebouncedClickListener {
                    itemClickListener(currentItem, position)
                }
            )
        } else {
            // Clearing the listener marks the view clickable, so that is undone too.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }

        // Reads the texts back through the plan just set on the binding. For example, primary "X"
        // and secondary "Y" give "X, Y".
        binding.planName = "${binding.plan?.primaryText}, ${binding.plan?.secondaryText}"
    }
}
