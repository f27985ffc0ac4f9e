/*
 * Binds a list of add-on packs as single-choice radio rows and turns each pick into calls on the
 * selector view model. The current pick lives in selectedPack. Each bind checks only the row equal
 * to it, and every change ends with notifyDataSetChanged so all rows redraw from that field. When
 * a radio becomes checked, the listener chooses activatePack, selectPack or switchPack according
 * to what the current pick is. Moving to the no-selection entry can open a confirmation dialog,
 * and only confirming moves selectedPack.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import alert.AlertHelper
import app.databinding.AddonPackBinding
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import swipe.BaseRecyclerAdapter

@Suppress("SameParameterValue")
class AddonPacksAdapter(context: Context?, dataList: List<AddonPacks>, private val viewModel: IntlTalkTextSelectorViewModel) : BaseRecyclerAdapter<AddonPacks, AddonPackBinding, RecyclerView.ViewHolder>(context, dataList) {
    private val context = context
    /**
     * Throws if dataList is empty while the view model reports no active pack, so the list needs
     * at least one entry.
     */
    private var selectedPack: AddonPacks = viewModel.getActivePack() ?: dataList.last()  // Defaults to the last entry when no pack is active
    /**
     * A row counts as the no-selection entry when its name equals this resource string; its status
     * is not checked.
     */
    private val noSelectionName = AppUtils.getStringRes(R.string.meaning_of_life)

    override fun getLayoutId() = R.layout.addon_pack


    override fun bindItem(binding: AddonPackBinding, item: AddonPacks, position: Int) {

        binding.setAddonPacks(item)
        // The old listener is cleared before setting isChecked, so rebinding a recycled row cannot
        // fire a handler and change packs.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = item == selectedPack
        binding.root.setOnClickListener { onRowClicked(binding, it) }

        binding.radioButton.setOnCheckedChangeListener { button, checked ->
            if (checked) {
                // Example: with an ACTIVE pack picked, tapping another pack runs selectPack. If
                // that pack is not ACTIVE, tapping a further pack then runs switchPack.
                when {
                    // Current selection is the no-selection entry
                    selectedPack.name == noSelectionName -> activatePack(item)
                    // Current selection is the active pack
                    selectedPack.status == AddonStatusEnum.ACTIVE -> selectPack(item)
                    // Current selection is not the active pack
                    else -> switchPack(item)
                }
            }
        }
    }

    private fun onRowClicked(binding: AddonPackBinding, view: View) {
        // The listener fires only when the radio was unchecked, so clicking the row that is
        // already picked changes nothing.
        binding.radioButton.isChecked = true
    }

    private fun selectPack(item: AddonPacks) {
        if (item.name == noSelectionName) {
            // Choosing no selection needs a confirmation
            AlertHelper.showConfirmDialog(context, R.string.addonpack_msg, R.string.addonpack_title,
                    { onSelectPackConfirmed(item, null) },
                    { onSelectPackCancelled(null) })
        } else {
            viewModel.selectPack(item)
            // The active pack being left is handed to addPending before selectedPack moves on.
            viewModel.addPending(selectedPack)
            selectedPack = item
            notifyDataSetChanged()
        }
    }

    private fun onSelectPackConfirmed(item: AddonPacks, view: View?) {
        viewModel.addPending(selectedPack)
        selectedPack = item
        notifyDataSetChanged()
    }

    private fun onSelectPackCancelled(view: View?) {
        // Rebinding from the unchanged selectedPack unchecks the row the user tapped.
        notifyDataSetChanged()
    }

    private fun activatePack(item: AddonPacks) {
        if (item.status == AddonStatusEnum.ACTIVE) viewModel.removePending(item) else viewModel.selectPack(item)
        selectedPack = item
        notifyDataSetChanged()
    }

    private fun switchPack(item: AddonPacks) {
        if (item.name == noSelectionName) {           // If choosing no selection
            if (viewModel.hasActivePack()) {
                // While a pack is active, the user must confirm or cancel the request
                AlertHelper.showConfirmDialog(context, R.string.addonpack_msg, R.string.addonpack_title,
                        { onSwitchConfirmed(item, null) },
                        { onSwitchCancelled(null) })
                return
            }
        } else {
            if (item.status == AddonStatusEnum.ACTIVE) viewModel.removePending(item) else viewModel.selectPack(item)
        }
        // Reached for a regular pack, or for the no-selection entry when no pack is active; in
        // both cases the old pick is deselected without a dialog.
        viewModel.deselectPack(selectedPack)
        selectedPack = item
        notifyDataSetChanged()
    }

    private fun onSwitchConfirmed(item: AddonPacks, view: View?) {
        viewModel.deselectPack(selectedPack)
        selectedPack = item
        notifyDataSetChanged()
    }

    private fun onSwitchCancelled(view: View?) {
        notifyDataSetChanged()
    }
}
