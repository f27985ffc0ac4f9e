/*
 * Shows shop categories as cards from shop_categories_item. Each bind sets the ShopCategory on the
 * binding, loads its image through ImageLoaderHelper, and wires a click that calls the caller's
 * onItemClickListener with that category.
 */
package au.com.velnelor.express.moa.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.general.ui.DebouncedClickListener
import app.databinding.CardItemBinding
import app.menu3.ImageLoaderHelper
import app.shop.ShopCategory
import swipe.BaseRecyclerAdapter

class ShopCategoryAdapter(
    context: Context?,
    shopCategoriesList: List<ShopCategory>,
    private val onItemClickListener: ((ShopCategory) -> Unit)
) : BaseRecyclerAdapter<ShopCategory, CardItemBinding, RecyclerView.ViewHolder>(
    context,
    shopCategoriesList
) {

    override fun getLayoutId(): Int {
        return R.layout.shop_categories_item
    }

    override fun bindItem(binding: CardItemBinding, data: ShopCategory, position: Int) {
        binding.item = data
        // A new listener is made on every bind and captures this row's data, so a reused row
        // reports the category it shows now.
        binding.clickListener = DebouncedClickListener { onItemClickListener(data) }
        ImageLoaderHelper.showCategoryImage(binding.imageView, data)
    }
}
