/*
 * Binds each UsageItem to the count_label layout, showing its count and its label string resource,
 * and passes row taps to the constructor callback with the item and its position.
 */
package au.com.velnelor.express.moa.usage

import android.content.Context
import app.databinding.CountLabelBinding
import au.com.velnelor.express.general.util.AppUtils
import swipe.ActionListener

class UsageItemAdapter(
    context: Context?,
    list: List<UsageItem>,
    itemClickListener: Function2<UsageItem, Int, Unit>
) : ActionListener<UsageItem, CountLabelBinding>(context, list) {

    private val clickListener: (UsageItem, Int) -> Unit = itemClickListener

    override fun getLayoutRes(): Int {
        return R.layout.count_label
    }

    override fun bind(binding: CountLabelBinding, currentItem: UsageItem, position: Int) {
        binding.setCount(currentItem.count)
        binding.setLabel(AppUtils.getStringRes(currentItem.label))
        // Each bind sets a new listener, so a reused row reports the item it was last bound to.
        binding.root.setOnClickListener {
            clickListener(currentItem, position)
        }
    }
}
