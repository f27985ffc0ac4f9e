/*
 * Navigation action holding Menu entries, an optional title and two string resource ids.
 */
package au.com.velnelor.express.moa.navigation

import androidx.annotation.StringRes

class SubMenuNavAction(
    val subMenus: Array<Menu>,
    val title: String?,
    @field:StringRes
    val gaCategoryRes: Int,
    @field:StringRes
    val screenName: Int
) : NavAction
