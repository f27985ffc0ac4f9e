package au.com.velnelor.express.moa.usage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the usage menu sheet: its icon and its label, by which a tap is told apart.
 */
data class UsageItem(@param:DrawableRes val count: Int, @param:StringRes val label: Int)
