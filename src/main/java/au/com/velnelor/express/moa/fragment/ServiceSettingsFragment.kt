/*
 * Shows the service settings menu from MenuRegistry and rebinds it whenever MultiServiceUtil
 * reports a service change.
 */
package au.com.velnelor.express.moa.fragment

import android.os.Bundle
import au.com.velnelor.express.moa.navigation.Menu
import au.com.velnelor.express.moa.util.MultiServiceUtil
import app.menu3.MenuRegistry

class ServiceSettingsFragment : MenuFragment() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getMenus(): ArrayList<Menu> = MenuRegistry.getServiceSettingsMenu()

    override fun getDefaultMessage(): Int =
        R.string.loading_setting

    override fun getScreenId(): Int = R.string.settings_title

    private fun onMenuChanged(refresh: Boolean?) {
        bindMenu(menus, binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not its view, is the owner, so one observer is registered per fragment
        // instance. Each emission rebinds the menu, and its value is ignored.
        MultiServiceUtil.serviceChanged.observe(this, { r -> onMenuChanged(r) })
    }

    companion object {
        @JvmStatic
        fun create(): ServiceSettingsFragment {
            return ServiceSettingsFragment()
        }
    }
}
