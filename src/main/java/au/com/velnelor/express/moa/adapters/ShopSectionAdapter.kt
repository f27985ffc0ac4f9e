/*
 * Renders each ShopCategorySection as a row whose binding gets the section as contractUsage and a
 * nested ShopCategoryAdapter as planAdapterItem. The two adapters form a two-level list in which a
 * tap on any category card reaches the single onItemClickListener given here.
 */
package au.com.velnelor.express.moa.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClickableAdapterBinding
import app.shop.ShopCategory
import app.shop.ShopCategorySection
import swipe.BaseRecyclerAdapter

class ShopSectionAdapter(
    private val context: Context?,
    private val sections: List<ShopCategorySection>,
    private val onItemClickListener: ((ShopCategory) -> Unit)
) : BaseRecyclerAdapter<ShopCategorySection, ClickableAdapterBinding, RecyclerView.ViewHolder>(
    context,
    sections
) {

    override fun getLayoutId(): Int {
        return R.layout.shop_category_section
    }

    override fun bindItem(
        binding: ClickableAdapterBinding,
        data: ShopCategorySection,
        position: Int
    ) {
        binding.contractUsage = data
        // Null items give a null planAdapterItem; otherwise a new child adapter is built on every
        // bind.
        binding.planAdapterItem = data.items?.let {
            ShopCategoryAdapter(context, it, onItemClickListener)
        }
    }
}
