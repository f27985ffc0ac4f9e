/*
 * Describes each state of a prepaid Flex plan by the string resources for its card's title,
 * description and badge, a highlight flag, an icon and an analytics label. fromBalance passes the
 * balance and the extra data to FlexPlanHelper.resolveFlexStatus, which picks the state. The text
 * properties then turn the stored resource ids into strings through AppUtils.getStringRes on every
 * read, so no string is stored in the constant.
 */
package au.com.velnelor.express.moa.flex

import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import java.io.Serializable

/**
 * State of a prepaid Flex plan, as FlexPlanHelper.resolveFlexStatus works it out from the balance
 * and the auto-recharge data; each state carries the texts and icon its status card shows.
 */
enum class FlexStatus(
    private val titleRes: Int,
    private val descriptionRes: Int,
    private val badgeRes: Int,
    val isHighlighted: Boolean,
    val iconRes: Int,
    val analyticsValue: String
) {
    /**
     * Only ACTIVE is not highlighted, and only ACTIVE shows the success icon.
     */
    ACTIVE(R.string.flex_status_active_title, R.string.flex_status_active_description, R.string.flex_status_active_badge, false, R.drawable.ic_result_success, "active"),
    PLAN_EXPIRING(R.string.flex_status_expiring_title, R.string.flex_status_expiring_description, R.string.flex_status_expiring_badge, true, R.drawable.ic_result_warning, "expiring"),
    NO_PLAN_SELECTED(R.string.flex_status_no_plan_title, R.string.flex_status_no_plan_description, R.string.flex_status_no_plan_badge, true, R.drawable.ic_result_warning, "no plan"),
    PLAN_EXPIRED(R.string.flex_status_expired_title, R.string.flex_status_expired_description, R.string.flex_status_expired_badge, true, R.drawable.ic_result_failure, "expired");

    val title: String get() = AppUtils.getStringRes(titleRes)
    val description: String get() = AppUtils.getStringRes(descriptionRes)
    /**
     * Subtitle and footnote read the same resource whatever the state.
     */
    val subtitle: String get() = AppUtils.getStringRes(R.string.flex_status_subtitle)
    val badge: String get() = AppUtils.getStringRes(badgeRes)
    val footnote: String get() = AppUtils.getStringRes(R.string.flex_status_footnote)

    companion object {
        // Lets Java callers write FlexStatus.fromBalance instead of going through Companion.
        @JvmStatic
        fun fromBalance(prepaidBalance: PrepaidBalance, data: Serializable): FlexStatus =
            FlexPlanHelper.resolveFlexStatus(prepaidBalance, data)
    }
}
