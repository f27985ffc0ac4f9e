/*
 * Lists the three plan tiles, each of which pairs a drawable icon id with a string title id.
 */
package au.com.velnelor.express.moa.subscription.model

import au.com.velnelor.express.R

enum class PlanTile(val icon: Int, val title: Int) {
    DEVICE_ACCESSORIES(R.drawable.ic_usage_green_phone, R.string.device_and_accessories),
    COST_TO_CANCEL(R.drawable.ic_bill_payment_green_banknote, R.string.cost_to_cancel),
    CHANGE_PLAN(R.drawable.ic_change_plan_green_star, R.string.change_plan)
}
