package network

import au.com.velnelor.express.general.ui.BaseViewActivity
import java.lang.ref.WeakReference

/**
 * The screen that data add-on links are opened from: the navigation activity most recently
 * created.
 */
object DataAddonNavigation {

    private var host: WeakReference<BaseViewActivity<*, *, *>>? = null

    @JvmStatic
    fun init(activity: BaseViewActivity<*, *, *>) {
        host = WeakReference(activity)
    }
}
