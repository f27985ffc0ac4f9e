/*
 * Shows provider names as radio-button rows and keeps one selected index. bind and updateSelection
 * both use that index, so exactly one visible row stays checked.
 */
package au.com.velnelor.express.gomo.portin

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RadioButtonBinding
import swipe.ActionListener

class ProviderAdapter(context: Context, providers: List<String>) :
    ActionListener<String, RadioButtonBinding>(context, providers) {

    private var selectedPosition = 0

    override fun getLayoutRes(): Int = R.layout.item_current_provider

    override fun bind(binding: RadioButtonBinding?, data: String, position: Int) {
        binding?.radioButton?.isChecked = position == selectedPosition
        binding?.setLabel(data)
    }

    /**
     * On an empty provider list this lookup throws, because the index starts at 0.
     */
    fun getSelectedProvider(): String = list[selectedPosition]

    fun updateSelection(parent: ViewGroup, position: Int) {
        selectedPosition = position

        // Rechecks only the rows already shown; rows bound later pick up the choice through bind.
        for (i in 0 until parent.childCount)
            DataBindingUtil.findBinding<RadioButtonBinding>(parent.getChildAt(i))?.radioButton?.isChecked =
                i == selectedPosition
    }
}
