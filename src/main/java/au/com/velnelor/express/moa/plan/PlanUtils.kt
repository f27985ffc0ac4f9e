/*
 * Helpers shared by the plan screens. getFirstDevice gives PlanActivity the device for the
 * repayments and term screens. showCtcDialog shows a cost to cancel alert whose title and message
 * depend on the CTCArgs flags.
 */
package au.com.velnelor.express.moa.plan

import android.content.Context
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.moa.plan.model.CTCArgs
import au.com.velnelor.portal.express.mobileapi.model.profile.Device
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails
import alert.AlertHelper

object PlanUtils {
    fun getFirstDevice(contractDetails: ProfileContractDetails?): Device? {
        var device: Device? = null
        // Returns null for null details, a null device list or an empty one. Otherwise it returns
        // element 0.
        if (null != contractDetails && contractDetails.devices?.isEmpty() == false) {
            device = contractDetails.devices!![0]
        }
        return device
    }

    fun showCtcDialog(safeContext: Context?, ctcArgs: CTCArgs) {
        // With a null context nothing is shown and the call does nothing.
        if (null != safeContext) {
            // Title and message test the flags in the same order: isFamilyParent, isFamilyChild,
            // isBusinessConnectPrimary, isBusinessConnectSim, then isBusinessTeamPlan. The first
            // true flag wins, so the two texts always belong to the same case. With both
            // isFamilyParent and isBusinessConnectSim set, the parent texts are shown. With no
            // flag set, the generic texts are used.
            AlertHelper.AlertBuilder(safeContext)
                .setTitle(
                    if (ctcArgs.isFamilyParent) R.string.alt_heading_plan_cost_to_cancel_parent else if (ctcArgs.isFamilyChild) R.string.alt_heading_plan_cost_to_cancel_child else if (ctcArgs.isBusinessConnectPrimary) R.string.heading_business_plan_cost_to_cancel_primary else if (ctcArgs.isBusinessConnectSim) R.string.heading_business_plan_cost_to_cancel_sim else if (ctcArgs.isBusinessTeamPlan) R.string.alt_heading_business_team_plan_cost_to_cancel else R.string.alt_heading_plan_cost_to_cancel
                )
                .setMessage(
                    if (ctcArgs.isFamilyParent) R.string.description_plan_cost_to_cancel_parent else if (ctcArgs.isFamilyChild) R.string.description_plan_cost_to_cancel_child else if (ctcArgs.isBusinessConnectPrimary) R.string.description_business_plan_cost_to_cancel_owner else if (ctcArgs.isBusinessConnectSim) R.string.description_business_plan_cost_to_cancel_sim else if (ctcArgs.isBusinessTeamPlan) R.string.description_business_team_plan_cost_to_cancel_owner else R.string.description_plan_cost_to_cancel
                )
                .setPositiveButton(R.string.button_ok)
                .setPopupCallback(BaseAnalytics.popupCallback(2131953452))
                .show()
        }
    }
}
