/*
 * Shows each entertainment add-on as a clickable row with a title and subtitle. The overrides name
 * the row layout and fill each binding. Data add-ons get fixed text and a CMS image key, while
 * others get their own name and a key from the shared add-ons adapter.
 */
package au.com.velnelor.express.moa.subscription.plan

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSubtitleBinding5
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.adapters.EntertainmentAddonAdapter as AddonsAdapter
import au.com.velnelor.express.moa.model.EntertainmentAddon
import au.com.velnelor.express.general.util.CmsKey as Key
import swipe.BaseRecyclerAdapter

/**
 * Adapter for entertainment add-ons, extending [swipe.BaseRecyclerAdapter]
 */
internal class EntertainmentAddonAdapter(
    context: Context?,
    dataList: MutableList<EntertainmentAddon>,
    private val onAddonClick: (EntertainmentAddon) -> Unit,
) : BaseRecyclerAdapter<EntertainmentAddon, TitleSubtitleBinding5, RecyclerView.ViewHolder?>(
    context, dataList
) {
    override fun getLayoutId(): Int = R.layout.plan_addon_item

    override fun bindItem(binding: TitleSubtitleBinding5?, data: EntertainmentAddon, position: Int) {
        binding?.run {
            // The value of the chosen branch becomes the title, and each branch also sets the
            // subtitle; a null dataAddOn selects the non-data path.
            title = if (data.dataAddOn == null) {
                subtitle = data.addonInfo?.name
                AddonsAdapter.getAddonImageKey(data)
            } else {
                subtitle = AppUtils.getStringRes(R.string.ent_addon_data)
                CMS.getValue(Key.ENTERTAINMENT_ADDON_IMAGE_DATA)
            }
            // Set on every bind, so a reused row always reports the item it currently shows.
            root.setOnClickListener(DebouncedClickListener { onAddonClick(data) })
        }
    }
}
