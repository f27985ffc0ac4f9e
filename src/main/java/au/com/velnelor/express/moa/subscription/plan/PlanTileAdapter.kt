/*
 * Shows plan tiles as square cards, each sized to the padSize given at construction and reporting
 * taps along with its tile, which may be null.
 */
package au.com.velnelor.express.moa.subscription.plan

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlanTileBinding
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.subscription.model.PlanTile
import swipe.BaseRecyclerAdapter

/**
 * Adapter for plan tiles, extending [swipe.BaseRecyclerAdapter]
 */
internal class PlanTileAdapter(
    context: Context?,
    dataList: List<PlanTile?>,
    private val padSize: Int,
    private val onTileClick: (PlanTile?) -> Unit,
) : BaseRecyclerAdapter<PlanTile?, PlanTileBinding?, RecyclerView.ViewHolder?>(context, dataList) {
    override fun getLayoutId(): Int = R.layout.plan_tile_item

    override fun bindItem(binding: PlanTileBinding?, data: PlanTile?, position: Int) {
        binding?.run {
            // Edits the card's existing layout params in place so that width and height both equal
            // padSize; for example, 120 gives a 120 by 120 card.
            card.layoutParams.apply {
                width = padSize
                height = padSize
            }
            planTile = data
            card.setOnClickListener(DebouncedClickListener { onTileClick.invoke(data) })
        }
    }
}
