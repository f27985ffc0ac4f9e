/*
 * Binds a list of rate rows, using the header layout for position 0 and the item layout for every
 * later position. The fragment's lists put their title row first, so that row is drawn as the
 * header. Only item rows receive the tooltip click listener.
 */
package au.com.velnelor.express.moa.roaming.ratefinder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.general.ui.ItemViewHolder
import app.databinding.RateFinderBinding
import app.databinding.RateFinderHeaderBinding
import swipe.BaseRecyclerAdapter

/*
*  RoamX Rate Item Adapter
*  This Adapter drives all the contents in Roam X Rate View
*
 */
class RateItemAdapter(context: Context, dataList: List<RoamXRateItem>, private val tooltipClickListener: View.OnClickListener) : BaseRecyclerAdapter<RoamXRateItem?, ViewDataBinding?, RecyclerView.ViewHolder?>(context, dataList) {
    override fun getHeaderCount(): Int {
        return 0
    }

    /**
     * Row 0 returns type 0, which onCreateViewHolder maps to the header layout; any later position
     * returns 1, so a five-row list gives one header and four items.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val layout = if (type == 0) R.layout.roaming_rate_finder_header else R.layout.roaming_rate_finder_item
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
        return ItemViewHolder(binding.root)
    }

    override fun bindItem(binding: ViewDataBinding?, item: RoamXRateItem?, position: Int) {
        if (binding != null) {
            // Item rows get the rate and the tooltip listener, while header rows get the rate
            // only, so clicking a header cannot open a dialog.
            if (binding is RateFinderBinding) {
                binding.setRate(item)
                binding.setClickListener(tooltipClickListener)
            } else if (binding is RateFinderHeaderBinding) {
                binding.setRate(item)
            }
        }
    }
}
