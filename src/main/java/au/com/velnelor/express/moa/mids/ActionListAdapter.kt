/*
 * Binds each action string from the list into a TextBinding7 row inflated from the Mastercard
 * error action item layout by setting the binding's text.
 */
package au.com.velnelor.express.moa.mids

import android.content.Context
import app.databinding.TextBinding7
import swipe.ActionListener

class ActionListAdapter(context: Context, actions: List<String>) :
    ActionListener<String, TextBinding7>(context, actions) {
    override fun getLayoutRes() = R.layout.item_mastercard_error_action

    override fun bind(binding: TextBinding7, data: String, position: Int) {
        binding.text = data
    }
}
