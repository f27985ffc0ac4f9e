/*
 * Shows a list of UsagePartitionPaginated entries and chooses each row's kind from the entry's
 * footerType. DATA gets the inflated itemLayout, LOADER gets a ProgressBar, and ERROR gets a
 * clickable "load more" TextView. The view type is the enum ordinal, which onCreateViewHolder maps
 * back to a FooterType. Binding fills the label, value and usage bar of any entry that carries a
 * usage partition, either animating the bar or setting its percentage directly.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.usage.model.FooterType
import au.com.velnelor.express.moa.usage.model.UsagePartitionPaginated
import au.com.velnelor.express.views.chart.UsageBar
import au.com.velnelor.express.views.chart.UsageBarAnim

/**
 * The shared usage list: one usage bar row (itemLayout) per partition, then a loader row while a
 * page loads or a "load more" row after a failed page. The list is read as it is when notified.
 */
class UsagePartitionAdapter(
    private val context: Context?,
    private val items: List<UsagePartitionPaginated>,
    @LayoutRes private val itemLayout: Int,
    private val animate: Boolean,
    private val direction: UsageBarAnim.Direction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time, so a listener set after the rows were created still receives the clicks.
     */
    private var onLoadMoreClickListener: ((View) -> Unit)? = null

    fun setOnLoadMoreClickListener(listener: (View) -> Unit) {
        onLoadMoreClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ordinals give each footer kind its own view type, so RecyclerView only reuses a view for a
     * row of the same kind.
     */
    override fun getItemViewType(position: Int): Int = items[position].footerType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (FooterType.values()[viewType]) {
            FooterType.DATA -> LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
            FooterType.LOADER -> ProgressBar(parent.context)
            FooterType.ERROR -> TextView(parent.context).apply {
                text = AppUtils.getStringRes(R.string.load_more)
                // A null listener makes the click do nothing.
                setOnClickListener { v -> onLoadMoreClickListener?.invoke(v) }
            }
        }
        // A plain anonymous holder is enough, because binding looks up views by id on itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An entry with no usage partition returns here, leaving its view as it was created.
        val partition = items[position].usagePartitionWithServiceStatus?.usagePartition ?: return
        val view = holder.itemView
        // The safe calls skip views that itemLayout lacks, so a layout may omit the label, value
        // or bar.
        view.findViewById<TextView>(R.id.label)?.text = partition.label
        view.findViewById<TextView>(R.id.value)?.text = partition.value
        // A color of 0 keeps the bar's current color; any other value is resolved as a color
        // resource id.
        view.findViewById<UsageBar>(R.id.usageBar)?.let { bar ->
            if (partition.color != 0) bar.setBarColor(ContextCompat.getColor(view.context, partition.color))
            // With animate set, every bind starts a new animation, so a rebound row animates
            // again.
            if (animate) {
                bar.startAnimation(UsageBarAnim(bar, partition.percentage,
                    AppUtils.getInteger(R.integer.details_animation_milli), 0, direction))
            } else {
                bar.setPercent(partition.percentage)
            }
        }
    }
}
