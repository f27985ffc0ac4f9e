/*
 * Binds data packs to checkable rows and reports each tap through the selectedDataPacks callback.
 * A row's checked and enabled state comes from the pack and from its matching SelectAddon in
 * selectedAddons. The adapter only reads that list, so the owner must update it for a rebind to
 * show the change.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import android.content.Context
import android.view.View
import app.databinding.CheckableTextBinding3
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.model.SelectAddon
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks
import swipe.ActionListener

class DataPackAdapter(
    context: Context,
    list: ArrayList<DataPacks>?,
    val selectedAddons: ArrayList<SelectAddon>,
    private val selectedDataPacks: (add: Boolean, data: DataPacks) -> Unit
) : ActionListener<DataPacks, CheckableTextBinding3>(context, list) {

    private val context = context

    override fun getLayoutRes(): Int = R.layout.checkable_text

    override fun bind(binding: CheckableTextBinding3, packs: DataPacks, position: Int) {
        if (packs.priceWithGST.isNullOrEmpty()) {
            binding.root.isEnabled = false
            binding.checkBox.isEnabled = false
        } else
            binding.secondaryText = packs.priceWithGST

        binding.primaryText = packs.name
        binding.setChecked(packs.isOnceOff)

        // A pack counts as already added only when it is ACTIVE and once-off; such rows stay
        // checked, are disabled and lose their price text.
        val isAdded = packs.status == AddonStatusEnum.ACTIVE && packs.isOnceOff

        val status = selectedAddons.find { it.specID == packs.specID }?.status

        // ADDED and REMOVED selections both show as checked; a pack with no selection entry that
        // is not already added is unchecked.
        binding.checkBox.isChecked = isAdded
                || status == DataPackStatusEnum.ADDED
                || status == DataPackStatusEnum.REMOVED

        binding.checkBox.isEnabled = !isAdded && !packs.priceWithGST.isNullOrEmpty()
        binding.root.isEnabled = binding.checkBox.isEnabled

        if (isAdded) {
            binding.secondaryText = null
        }

        binding.root.setOnClickListener { toggleCheckbox(binding, packs, it) }
    }

    private fun toggleCheckbox(binding: CheckableTextBinding3, packs: DataPacks, view: View?) {

        // Flips the checkbox first, then passes the new state to the owner as the add flag.
        val checked = !binding.checkBox.isChecked
        binding.checkBox.isChecked = checked
        selectedDataPacks(checked, packs)

    }
}
