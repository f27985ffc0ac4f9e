/*
 * Adapts a list of usage charges into rows from the usage_charge layout, giving each row's binding
 * its charge; both usage fragments build one from a charge list.
 */
package au.com.velnelor.express.moa.usage

import android.content.Context
import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge
import app.databinding.UsageChargeBinding
import swipe.ActionListener

class ExcessChargeAdapter(context: Context?, list: List<UsageCharge>) : ActionListener<UsageCharge, 
        UsageChargeBinding>(context, list) {
    override fun getLayoutRes(): Int {
        return R.layout.usage_charge
    }

    override fun bind(binding: UsageChargeBinding, currentItem: UsageCharge, position: Int) {
        binding.usageCharge = currentItem
    }
}
