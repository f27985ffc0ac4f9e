package au.com.velnelor.express.general.util

/**
 * The string of resource resId, formatted with formatArgs.
 */
fun getStringRes(resId: Int, vararg formatArgs: Any): String = AppUtils.getStringRes(resId, *formatArgs)
