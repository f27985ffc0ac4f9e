/*
 * Lists the flex plan management actions, each pairing a page title string resource with a
 * resource used when reporting success to analytics.
 */
package au.com.velnelor.express.moa.flex

enum class FlexManageType(
        val pageTitle: Int,
        val pageSuccessAnalytics: Int
) {
    CANCEL_PLAN(R.string.cancel_your_plan, R.string.cancel_plan),
    RENEW_PLAN(R.string.renew_your_plan, R.string.update_plan_renew),
    RESTART_PLAN(R.string.restart_your_plan, R.string.update_plan_restart),
    SETUP_PLAN(R.string.select_a_plan, R.string.order),
    UPDATE_PLAN(R.string.update_plan, 2131954364),
    UPDATE_CREDIT_CARD(R.string.update_credit_card, 2131954365)
}
