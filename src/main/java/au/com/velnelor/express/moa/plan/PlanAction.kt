/*
 * Lists the plan actions that pick a plan screen. Each action carries a string resource id for its
 * button label. PlanActivity reads an action to choose its start screen, and PlanItem stores one
 * as its type.
 */
package au.com.velnelor.express.moa.plan

import androidx.annotation.StringRes

enum class PlanAction(
    @StringRes val label: Int
) {
    /**
     * A label of 0 is not a valid string resource id, so this entry and the others with 0 have no
     * label text.
     */
    DISABLED(0),
    NONE(0),
    CHANGE_PLAN(R.string.btn_change_plan),
    PLAN_COST_TO_CANCEL(R.string.btn_cost_to_cancel),
    PLAN_NAME(0),
    PLAN_SIMS(R.string.plan_sims_cta_label),
    PLAN_TERM(R.string.btn_remaining_term),
    SERVICE_COST_TO_CANCEL(R.string.btn_service_repayments),
    SERVICE_LEVEL(0),
    SERVICE_MOVING_HOUSE(0),
    ACCESSORIES(R.string.btn_accessories),
    ACCESSORY_TERM(0),
    DEVICE(0),
    DEVICE_COST_TO_CANCEL(R.string.btn_device_repayments),
    DEVICE_INSURANCE (R.string.btn_device_insurance),
    DEVICE_TERM(R.string.btn_device_term),
    DEVICES(R.string.btn_devices)
}
