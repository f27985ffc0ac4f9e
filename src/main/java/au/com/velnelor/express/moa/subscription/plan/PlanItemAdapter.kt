/*
 * Binds plan rows from PlanItem values into the plan-row layout, attaching a tap handler only to
 * rows marked with a chevron or info icon. The handler passes the item and its bind-time position
 * back to the caller.
 */
package au.com.velnelor.express.moa.subscription.plan

import android.content.Context
import app.databinding.PlanItemBinding6
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.subscription.model.PlanItem
import swipe.ActionListener

/**
 * Class extending [swipe.ActionListener] for the plan item adapter
 */
internal class PlanItemAdapter(
    context: Context?,
    list: List<PlanItem>,
    private val onItemClick: (PlanItem, Int) -> Unit,
) : ActionListener<PlanItem, PlanItemBinding6>(context, list) {
    override fun getLayoutRes(): Int = R.layout.layout_plan_row

    override fun bind(binding: PlanItemBinding6, currentItem: PlanItem, position: Int) {
        binding.run {
            setPlanItem(currentItem)
            when {
                currentItem.chevron || currentItem.infoIcon -> {
                    root.setOnClickListener(
                        DebouncedClickListener {
                            // The position is captured when the row is bound, so it reflects the
                            // list as it was at that moment.
                            onItemClick.invoke(currentItem, position)
                        })
                }
                else -> {}
            }
        }
    }
}
