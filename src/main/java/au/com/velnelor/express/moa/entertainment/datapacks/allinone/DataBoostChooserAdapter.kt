/*
 * Renders each DataItem in the data boost chooser as a checkable row and writes the user's choice
 * back onto the item. bind fills the row from whichever of dataLimited or dataUnlimited is set. An
 * ACTIVE add-on is shown checked and disabled, with no price. Tapping a row flips its checkbox,
 * stores the new state in item.selected, and only then calls notifyItemsChanged on the shared
 * DataBoostChooserViewModel.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone

import android.content.Context
import android.view.View
import app.databinding.CheckBoxBinding3
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.DataItem
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import swipe.ActionListener

class DataBoostChooserAdapter(
    context: Context?,
    data: List<DataItem>?,
    private val viewModel: DataBoostChooserViewModel
) : ActionListener<DataItem, CheckBoxBinding3>(context, data) {

    override fun getLayoutRes(): Int = R.layout.datapacks_item

    override fun bind(binding: CheckBoxBinding3, item: DataItem?, position: Int) {

        // dataLimited is tested first, so an item carrying both kinds is shown as a limited pack.
        // An item with neither leaves the binding's values untouched.
        when {
            item?.dataLimited != null   -> {

                val data  = item.dataLimited

                binding.flagOne = data?.bonusOffer
                binding.flagTwo = false
                binding.labelTwo.text = data?.name
                binding.dataItemCost.text = data?.priceWithGST

                binding.dataItemCost.visibility = if (data?.status == AddonStatusEnum.ACTIVE) View.GONE else View.VISIBLE

                // An ACTIVE add-on is forced to checked whatever item.selected holds. Any other
                // status shows the stored selection.
                binding.checkBox.isChecked = if (data?.status == AddonStatusEnum.ACTIVE) true else item.selected
                binding.checkBox.isEnabled = data?.status != AddonStatusEnum.ACTIVE
            }
            item?.dataUnlimited != null -> {

                val data  = item?.dataUnlimited

                binding.flagTwo = true
                binding.labelTwo.text = data?.name
                binding.dataItemCost.text = data?.pricingInfo?.finalPrice
                binding.dataItemCost.visibility = if (data?.status == AddonStatusEnum.ACTIVE) View.GONE else View.VISIBLE
                binding.checkBox.isChecked = if (data?.status == AddonStatusEnum.ACTIVE) true else item.selected
                binding.checkBox.isEnabled = data?.status != AddonStatusEnum.ACTIVE
            }
        }

        // The row copies the checkbox's enabled state, so touches on an ACTIVE add-on's row don't
        // run the click listener.
        binding.root.isEnabled = binding.checkBox.isEnabled

        binding.root.setOnClickListener(View.OnClickListener { view ->
            onRowClicked(binding, item, view)
        })
    }

    /**
     * Toggles from the checkbox's current state, not from item.selected. For example, an unchecked
     * row becomes checked and item.selected becomes true before the view model is told.
     */
    private fun onRowClicked(binding: CheckBoxBinding3, item: DataItem?, view: View) {
        binding.checkBox.isChecked = !binding.checkBox.isChecked
        item?.selected = binding.checkBox.isChecked

        // Let the view model react to the changed selection
        viewModel.notifyItemsChanged()
    }
}
