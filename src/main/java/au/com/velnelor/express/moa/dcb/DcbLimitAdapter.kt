/*
 * Adapter for the spend limit radio list. A row is checked when its amount equals the selected
 * amount, with both parsed by NumberFormatUtils. Picking a row stores its value as selected and
 * sets each item's userSelected flag. It then redraws every row so only the picked one stays
 * checked.
 */
package au.com.velnelor.express.moa.dcb

import android.content.Context
import app.databinding.RadioGroupBinding
import java.io.Serializable
import app.logging.NumberFormatUtils
import swipe.ActionListener

class DcbLimitAdapter(
    context: Context?,
    selected: String?,
    dataList: List<DcbLimitAdapter.DcbItem>
) : ActionListener<DcbLimitAdapter.DcbItem, RadioGroupBinding>(context, dataList) {

    /**
     * Starts as the constructor parameter of the same name.
     */
    @JvmField
    var selected: String? = selected

    data class DcbItem(
        val value: String,
        var userSelected: Boolean
    ) : Serializable

    override fun getLayoutRes(): Int = R.layout.dcb_limit_item

    override fun bind(data: RadioGroupBinding?, item: DcbItem, position: Int) {
        data?.let { viewHolder ->
            viewHolder.selectedValue = item.value
            // Selection is cleared first, so the row shows as checked only when this item matches.
            viewHolder.radioGroup.clearSelection()
            // Compared as parsed amounts, not raw text.
            if (NumberFormatUtils.parseAmount(this.selected) ==
                NumberFormatUtils.parseAmount(
                    item.value
                )
            ) {
                viewHolder.radioGroup.select(viewHolder.radioView)
            }
            data.radioGroup.setSelectionListener {
                this.selected = item.value

                for (i in list.indices) {
                    val dcbItem = list[i]
                    dcbItem.userSelected = dcbItem.value == this.selected
                }

                // The full redraw unchecks whichever row was checked before.
                notifyDataSetChanged()
            }
        }
    }

    fun getSelected(): String? {
        return selected
    }

    fun setSelected(selected: String?) {
        this.selected = selected
    }

    init {
        this.selected = selected
    }

}
