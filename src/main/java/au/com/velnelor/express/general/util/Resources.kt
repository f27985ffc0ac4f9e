package au.com.velnelor.express.general.util

/**
 * The string of resource resId, formatted with formatArgs.
 */
fun getStringRes(resId: Int, vararg formatArgs: Any): String = AppUtils.getStringRes(resId, *formatArgs)

/**
 * The integer of the resource id this Int names (R.integer.x.getInteger()).
 */
fun Int.getInteger(): Int = AppUtils.getInteger(this)
