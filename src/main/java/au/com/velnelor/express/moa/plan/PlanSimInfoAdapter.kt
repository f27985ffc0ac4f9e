/*
 * Binds each SimInfo to the sim_info layout. It sets the item and a heading string resource chosen
 * from the SIM's plan variant.
 */
package au.com.velnelor.express.moa.plan

import android.content.Context
import androidx.annotation.LayoutRes
import app.databinding.SimInfoBinding
import au.com.velnelor.express.moa.model.PlanVariant
import au.com.velnelor.portal.express.mobileapi.model.profile.SimInfo
import swipe.ActionListener

class PlanSimInfoAdapter(context: Context?, list: List<SimInfo>) :
    ActionListener<SimInfo, SimInfoBinding>(context, list) {

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.sim_info
    }

    override fun bind(binding: SimInfoBinding, currentItem: SimInfo, position: Int) {
        binding.simInfo = currentItem

        // The result is compared by identity against PlanVariant entries below. A value that
        // matches none of them falls to the child heading.
        val isOwner = PlanVariant.matches(currentItem.planVariant)
        val isFamilyParent = isOwner === PlanVariant.BUSINESS_CONNECT_PRIMARY ||
                isOwner === PlanVariant.PARENT
        val isBusinessSim = isOwner === PlanVariant.BUSINESS_CONNECT_SIM || isOwner === PlanVariant.COMPANION_TEAM

        // PARENT or BUSINESS_CONNECT_PRIMARY gives the primary heading. BUSINESS_CONNECT_SIM or
        // COMPANION_TEAM gives the business heading, and anything else gives the child heading.
        val index = if (isFamilyParent) {
            R.string.heading_sim_primary
        } else if (isBusinessSim) {
            R.string.heading_sim_business
        } else {
            R.string.heading_sim_child
        }
        // simIndex receives a string resource id, not the adapter position.
        binding.simIndex = index
    }
}
