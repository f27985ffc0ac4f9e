/*
 * Lists the sections of the service switcher, each pairing an icon with a title string, and maps a
 * service group to its section.
 */
package au.com.velnelor.express.moa.serviceswitcher

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil.ServiceGroup

enum class DisplayType(@DrawableRes val iconId: Int, @StringRes private val titleId: Int) {
    ACCOUNT(
        R.drawable.ic_account,
        R.string.title_accounts
    ),
    PENDING_SERVICES(R.drawable.ic_pending_services, R.string.title_pending_services),
    PREPAID_SERVICES(R.drawable.ic_prepaid, R.string.text_linked_services_title);

    /**
     * A zero title id means no title, so null is returned instead of a string lookup.
     */
    fun getTitle(): String? = (if (titleId != 0) AppUtils.getStringRes(titleId) else null)

    companion object {
        // Only PREPAID and PENDING have their own sections; every other group shows under ACCOUNT.
        fun fromServiceGroup(serviceGroup: ServiceGroup): DisplayType = when (serviceGroup) {
            ServiceGroup.PREPAID -> PREPAID_SERVICES
            ServiceGroup.PENDING -> PENDING_SERVICES
            else -> ACCOUNT
        }
    }
}
