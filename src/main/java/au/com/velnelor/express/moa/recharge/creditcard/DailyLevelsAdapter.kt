/*
 * Renders one daily recharge level per list item. The constructor passes the context and list to
 * the base class, and this class overrides only the layout and the per-item binding, which builds
 * a message from the levels.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.content.Context
import app.databinding.RechargeBinding2
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeLevels
import swipe.ActionListener

class DailyLevelsAdapter(context: Context, dailyLevels: List<RechargeLevels>) :
    ActionListener<RechargeLevels, RechargeBinding2>(
        context, dailyLevels
    ) {
    override fun getLayoutRes(): Int = R.layout.recharge_daily_levels_details_item

    override fun bind(binding: RechargeBinding2, rechargeLevel: RechargeLevels, position: Int) {
        binding.rechargeLevels = rechargeLevel
        val builder = StringBuilder(AppUtils.getStringRes(R.string.invoice_recharge_levels))
        // Each display value is followed by the comma string, so values A and B give
        // prefix+A+comma+B+comma. An empty list leaves only the prefix.
        for (partition in rechargeLevel.includedValues) {
            builder.append(partition.displayValue).append(AppUtils.getStringRes(R.string.comma))
        }
        binding.message = builder.toString()
    }
}
