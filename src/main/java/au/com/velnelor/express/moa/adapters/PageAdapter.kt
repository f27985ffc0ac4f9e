/*
 * Binds Page items into PhotoPageBinding rows through BaseRecyclerAdapter, which also receives the
 * PageClickListener. Each bind first sets a fresh placeholder drawable, so a reused view drops its
 * previous image before ImageLoaderHelper loads the new one, and then hands the Page to the
 * binding.
 */
package au.com.velnelor.express.moa.adapters

import android.content.Context
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.portal.express.mobileapi.model.content.Page
import app.databinding.PhotoPageBinding
import app.menu3.ImageLoaderHelper
import network.BackgroundFactory
import swipe.BaseRecyclerAdapter
import swipe.PageClickListener

class PageAdapter
(
    context: Context,
    list: List<Page>,
    onClickListener: PageClickListener<Page>
) : BaseRecyclerAdapter<Page, PhotoPageBinding, ItemViewHolder>(context, list, onClickListener) {

    private val pageImageHelper = BackgroundFactory()

    override fun getLayoutId(): Int {
        return R.layout.for_you_item
    }

    override fun bindItem(
        binding: PhotoPageBinding,
        page: Page,
        position: Int
    ) {
        binding.image.setImageDrawable(pageImageHelper.createDrawable())
        // The index comes from an equality lookup in items, not from position, so equal duplicates
        // all get the index of the first match.
        page.index = items.indexOf(page)
        binding.page = page
        ImageLoaderHelper.loadImage(binding.image, page)
    }
}
