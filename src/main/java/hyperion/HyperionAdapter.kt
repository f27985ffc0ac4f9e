package hyperion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HyperionBinding
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.model.Hyperion
import swipe.BaseRecyclerAdapter

/**
 * Binds each Hyperion item to the hyperion layout, passing null for both base adapter arguments.
 */
class HyperionAdapter protected constructor()
    : BaseRecyclerAdapter<Hyperion,
        HyperionBinding, RecyclerView.ViewHolder>(null, null) {
    override fun getLayoutId(): Int = R.layout.hyperion

    override fun bindItem(binding: HyperionBinding?, data: Hyperion?, position: Int) {
        binding?.run {
            hyperion = data
            // Badge comes from the item's default colour, falling back to a drawable chosen by
            // position.
            icon = HyperionHelper.getBadgeDrawable(data?.defaultColor, position)
            // Clicks pass the bound item and its position on to onItemClick.
            clickListener = View.OnClickListener { handleClick(data, position, it) }
        }
    }

    private fun handleClick(hyperion: Hyperion?, position: Int, view: View) {
        onItemClick(hyperion, position)
    }

    private lateinit var onItemClick: (hyperion: Hyperion?, position: Int) -> Unit
}
