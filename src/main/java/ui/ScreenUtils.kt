package ui

import au.com.velnelor.express.general.util.AppUtils

/**
 * Size of the screen the app runs on.
 */
object ScreenUtils {

    /**
     * The screen's width and height in pixels, in that order.
     */
    @JvmStatic
    fun screenSize(): IntArray {
        val metrics = AppUtils.getContext().resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
