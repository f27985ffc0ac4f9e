/*
 * Holds one row of plan details: an icon, a primary text, a secondary text and the PlanAction it
 * triggers. The secondary constructors resolve string resource ids through AppUtils.getStringRes.
 */
package au.com.velnelor.express.moa.plan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.velnelor.express.general.util.AppUtils

data class PlanItem(
    @param:DrawableRes val icon: Int,
    val primaryText: String?,
    val secondaryText: String?,
    val type: PlanAction = PlanAction.NONE
) {
    constructor(
        @DrawableRes icon: Int,
        @StringRes primaryText: Int,
        @StringRes secondaryText: Int,
        type: PlanAction
    ) : this(icon,
             AppUtils.getStringRes(primaryText),
             if (secondaryText == 0) null else AppUtils.getStringRes(secondaryText),
             type)

    /**
     * For callers that already have the secondary text as a string. type defaults to NONE, as in
     * the primary constructor.
     */
    constructor(
        @DrawableRes icon: Int,
        @StringRes primaryText: Int,
        secondaryText: String?,
        type: PlanAction = PlanAction.NONE
    ) : this(icon, AppUtils.getStringRes(primaryText), secondaryText, type)
}
