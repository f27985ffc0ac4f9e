/*
 * Lists data packs as tappable rows showing the price with GST and the pack name, and reports each
 * tap through the selectedDataPacks callback.
 */
package au.com.velnelor.express.moa.entertainment.managedata

import android.content.Context
import android.view.View
import app.databinding.CheckBoxRowBinding
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks
import swipe.ActionListener

class DataPacksSelectionAdapter(context: Context, list: List<DataPacks>, private val selectedDataPacks: (Boolean, DataPacks) -> Unit): ActionListener<DataPacks, CheckBoxRowBinding>(context, list) {
    private val context = context
    override fun getLayoutRes() = R.layout.view_mange_data_row

    override fun bind(binding: CheckBoxRowBinding, packs: DataPacks, position: Int) {
        binding.setLabel(packs.priceWithGST)
        binding.setHint(packs.name)
        binding.root.setOnClickListener { onItemClicked(binding, packs, it) }
    }

    private fun onItemClicked(binding: CheckBoxRowBinding, item: DataPacks, view: View) {
        // Flips the checkbox and passes the new state with the pack, so the owner gets true for a
        // tick and false for an untick.
        val checked = !binding.checkBox.isChecked
        binding.checkBox.isChecked = checked
        selectedDataPacks(checked, item)
    }
}
