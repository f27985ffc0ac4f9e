/*
 * Shows a list of strings, one per row in the cross_sell_paragraph layout, by setting each string
 * as the binding's value.
 */
package au.com.velnelor.express.moa.adapters

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import app.databinding.StringValueBinding
import swipe.BaseRecyclerAdapter

class ParagraphAdapter(context: Context?, paragraphList: List<String>) :
        BaseRecyclerAdapter<String, StringValueBinding, RecyclerView.ViewHolder>(context, paragraphList) {

    override fun getLayoutId() = R.layout.cross_sell_paragraph

    override fun bindItem(binding: StringValueBinding, data: String, position: Int) {
        binding.value = data
    }
}
