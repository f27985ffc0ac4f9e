/*
 * Shows each address string as a row in a list. bindItem copies the string, which may be null,
 * into the row binding's title, and the given (String?) -> Unit listener goes to the base adapter.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

import android.content.Context
import app.databinding.TitleBinding
import au.com.velnelor.express.general.ui.ItemViewHolder
import swipe.BaseRecyclerAdapter

class AddressAdapter(
    context: Context,
    list: List<String?>,
    onClickListener: (String?) -> Unit
) : BaseRecyclerAdapter<String?, TitleBinding, ItemViewHolder>(context, list, onClickListener) {
    override fun getLayoutId() = R.layout.profile_address_row

    override fun bindItem(binding: TitleBinding, item: String?, position: Int) {
        binding.title = item
    }
}
