/*
 * Shows AccountActivity items in a RecyclerView: the base adapter holds the list and inflates the
 * row layout, bindItem hands each item to the data binding, and a tap on a row passes that item to
 * the owner's callback.
 */
package au.com.velnelor.express.moa.mids

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.AccountActivityBinding
import au.com.velnelor.express.moa.mids.service.model.AccountActivity
import swipe.BaseRecyclerAdapter

class AccountActivityAdapter(
    context: Context,
    activities: ArrayList<AccountActivity>,
    private val onActivityClicked: (AccountActivity) -> Unit
) : BaseRecyclerAdapter<AccountActivity, AccountActivityBinding, RecyclerView.ViewHolder>(context, activities) {

    override fun getLayoutId() = R.layout.item_mastercard_manage_id_activity

    override fun bindItem(binding: AccountActivityBinding, data: AccountActivity, position: Int) {
        binding.accountActivity = data
        // The listener is set again on every bind, so a recycled row always reports the item it
        // currently shows, not an earlier one.
        binding.root.setOnClickListener { view: View -> onActivityItemClick(data, view) }
    }

    private fun onActivityItemClick(data: AccountActivity, view: View) {
        onActivityClicked.invoke(data)
    }
}
