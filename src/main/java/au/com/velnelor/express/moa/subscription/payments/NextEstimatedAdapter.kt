/*
 * Renders the rows built by EstimatedItemBuilder in a RecyclerView. Each row's Type ordinal serves
 * as its view type, and getLayoutId maps that ordinal back to a layout. bindItem then fills the
 * view according to which binding class was inflated for it.
 */
package au.com.velnelor.express.moa.subscription.payments

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DrawableTextBinding
import app.databinding.SingleTextBinding4
import app.databinding.TextValuesBinding
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.subscription.model.ChargeType
import au.com.velnelor.express.moa.subscription.model.NextEstimatedAdapterItem
import au.com.velnelor.express.moa.subscription.model.Type
import swipe.BaseRecyclerAdapter

class NextEstimatedAdapter(context: Context?, dataList: List<NextEstimatedAdapterItem>) : BaseRecyclerAdapter<NextEstimatedAdapterItem?, ViewDataBinding?, RecyclerView.ViewHolder?>(context, dataList) {

    override fun getLayoutId(viewType: Int): Int {
        // Inverts getItemViewType, which returns the Type ordinal, so the two must agree; a view
        // type outside the enum's range throws here.
        return when (Type.values()[viewType]) {
            Type.HEADER -> 2131559214
            Type.ITEM -> 2131559215
            Type.SUB_TOTAL -> 2131559216
        }
    }

    /**
     * No footer rows follow the data rows.
     */
    override fun getFooterCount(): Int {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return items[position]!!.type.ordinal
    }

    override fun bindItem(binding: ViewDataBinding?, item: NextEstimatedAdapterItem?, position: Int) {
        // For header rows, both the title and the icon follow headerType, and a null or unmatched
        // type falls back to the same pair as PLAN.
        if (binding is DrawableTextBinding) {
            binding.setDrawableTitle(
                AppUtils.getStringRes(
                    when (item?.headerType) {
                        ChargeType.DEVICE_AND_ACCESSORY -> 2131956520
                        ChargeType.PLAN -> 2131956524
                        ChargeType.OTHERS -> 2131956523
                        ChargeType.SUB_HUB -> 2131956525
                        else -> 2131956524
                    }
                )
            )
            binding.setDrawable(
                AppUtils.getDrawable(
                    when(item?.headerType) {
                        ChargeType.DEVICE_AND_ACCESSORY -> 2131231408
                        ChargeType.PLAN -> 2131231407
                        ChargeType.OTHERS -> 2131231484
                        ChargeType.SUB_HUB -> 2131231526
                        else -> 2131231407
                    }
                )
            )
        } else if (binding is TextValuesBinding) {
            var amount: String?
            if (item?.estimatedCharges != null) {
                binding.setText(item.estimatedCharges.chargeDescription)
                amount = item.estimatedCharges.amount
            } else {
                binding.setText(item?.hyperionCharges?.subscriptionName)
                amount = item?.hyperionCharges?.amount
            }
            binding.setHint(amount)
            // The flag is true when the binding's value text ends in CR in any letter case, and
            // null when that value is null.
            binding.setFlag(binding.value?.endsWith("CR", ignoreCase = true))
        } else if (binding is SingleTextBinding4) {
            // Subtotal rows show the subtotal text unchanged.
            binding.setText(item?.subTotal)
        }
    }
}
