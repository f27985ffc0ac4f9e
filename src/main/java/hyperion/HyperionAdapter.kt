/*
 * Binds Hyperion items into list rows: each row gets the item, a badge chosen from its colour and
 * position, and a debounced click handler that passes the item and position to the onItemClick
 * lambda.
 */
package hyperion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HyperionBinding3
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.model.Hyperion
import swipe.BaseRecyclerAdapter

class HyperionAdapter protected constructor()
    : BaseRecyclerAdapter<Hyperion,
        HyperionBinding3, RecyclerView.ViewHolder>(null, null) {
    override fun getLayoutId(): Int = R.layout.hyperion_item

    override fun bindItem(binding: HyperionBinding3?, data: Hyperion?, position: Int) {
        binding?.run {
            setHyperion(data)
            // A null item or a blank colour falls back to a default drawable picked by row
            // position.
            setIcon(HyperionHelper.getBadgeDrawable(data?.defaultColor, position))
            setContentState(DebouncedClickListener { handleClick(data, position, it) })
        }
    }

    private fun handleClick(hyperion: Hyperion?, position: Int, view: View) {
        onItemClick(hyperion, position)
    }

    /**
     * Must be assigned before any row is clicked, otherwise handleClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClick: (hyperion: Hyperion?, position: Int) -> Unit
}
