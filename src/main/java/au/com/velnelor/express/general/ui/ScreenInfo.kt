package au.com.velnelor.express.general.ui

/**
 * A screen that names its own title.
 */
interface ScreenInfo {
    fun getScreenTitle(): Int
}
