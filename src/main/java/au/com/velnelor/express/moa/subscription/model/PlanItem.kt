/*
 * Defines the fixed rows of the plan details list. Each constant stores an icon, resolved text,
 * chevron and info-icon flags, text styles and an optional PlanAction. Two secondary constructors
 * turn string resource ids into text before they delegate to the primary constructor.
 */
package au.com.velnelor.express.moa.subscription.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import au.com.velnelor.express.R
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.plan.PlanAction

/**
 * secondaryText, tertiaryText and both text appearances are var. Each enum constant exists only
 * once, so a write to one of these fields is seen by every reader of that constant.
 */
enum class PlanItem(
    @DrawableRes val icon: Int,
    val primaryText: String,
    var secondaryText: String?,
    val chevron: Boolean = true,
    var primaryTextAppearance: Int = R.style.ExpressTextAppearance_Plan_Details,
    var secondaryTextAppearance: Int = R.style.ExpressTextAppearance_Plan_Content,
    val deepLink: PlanAction? = null,
    val infoIcon: Boolean = false,
    var tertiaryText: String? = null,
    @StyleRes val tertiaryTextAppearance: Int = R.style.ExpressTextAppearance_Plan_Details
) {
    /**
     * These entries give one string id, so they go to the second secondary constructor. MY_SERVICE
     * passes null text and no chevron, and MY_SERVICE_FAMILY also sets infoIcon.
     */
    MY_SERVICE(R.drawable.ic_menu_reverse_phone, R.string.my_service, null, false),
    MY_SERVICE_FAMILY(R.drawable.ic_menu_reverse_phone, R.string.my_service, null, false, infoIcon = true),
    FAMILY_SIMS(R.drawable.ic_sim, R.string.family_sims, null),
    DEVICE_DETAILS(R.drawable.ic_details, R.string.device_details, null, false),
    DEVICE_COST_TO_CANCEL(R.drawable.ic_bill_payment_green_banknote, R.string.device_cost_to_cancel, null, true, PlanAction.DEVICE_COST_TO_CANCEL),
    DEVICE_TERM(R.drawable.ic_menu_term, R.string.term, null, true, PlanAction.DEVICE_TERM),
    INSURANCE(R.drawable.ic_menu_insurance, R.string.insurance, null, true, PlanAction.DEVICE_INSURANCE),
    /**
     * Two string ids plus a PlanAction select the first secondary constructor.
     */
    DEVICES(R.drawable.ic_details, R.string.device, R.string.device_and_accessories_content, PlanAction.DEVICES),
    ACCESSORIES(R.drawable.ic_accessories, R.string.accessories, R.string.device_and_accessories_content, PlanAction.ACCESSORIES);

    /**
     * Resolves both ids once, when the enum initialises, and keeps the defaults, such as chevron
     * true.
     */
    constructor(@DrawableRes icon: Int,
                @StringRes primaryText: Int,
                @StringRes secondaryText: Int,
                deepLink: PlanAction?): this(icon, AppUtils.getStringRes(primaryText), AppUtils.getStringRes(secondaryText), deepLink = deepLink)
    /**
     * Resolves only the primary text id. For example, DEVICE_TERM gets null secondary text,
     * chevron true and the DEVICE_TERM deep link.
     */
    constructor(@DrawableRes icon: Int,
                @StringRes primaryText: Int,
                secondaryText: String? = null,
                chevron: Boolean = true,
                deepLink: PlanAction? = null,
                infoIcon: Boolean = false
    ): this(
        icon,
        AppUtils.getStringRes(primaryText),
        secondaryText,
        chevron,
        deepLink = deepLink,
        infoIcon = infoIcon
    )

}
