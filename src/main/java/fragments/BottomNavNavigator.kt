/*
 * Lets a screen change the main bottom navigation, either by opening an app-link string or by
 * selecting a menu item, through an enclosing MainNavFragment found by walking up the parent
 * fragments.
 */
package fragments

import androidx.annotation.StringRes

import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.main.MainNavFragment

import app.navigation.base.BaseNavFragment

interface BottomNavNavigator {
    fun changeBottomNav(menuId: Int, @StringRes appLink: Int? = null) {


        var mainNavFragment: MainNavFragment<*, *>? = null
        // Only BaseNavFragment implementers search, trying two, three, then four levels up;
        // otherwise the call does nothing.
        if (this is BaseNavFragment<*, *, *>) {
            mainNavFragment = parentFragment?.parentFragment as? MainNavFragment<*, *>
            if (mainNavFragment == null) {
                //maybe within async error reporting
                mainNavFragment = parentFragment?.parentFragment?.parentFragment as? MainNavFragment<*, *>
                if(mainNavFragment == null){
                    //maybe within BaseNavFragment->popup menu->OrderFragment
                    mainNavFragment = parentFragment?.parentFragment?.parentFragment?.parentFragment as? MainNavFragment<*, *>
                }
            }
        }

        // When appLink is given, menuId is ignored.
        if (appLink != null) {
            if (mainNavFragment != null) {
                mainNavFragment.handleDeepLink(AppUtils.getStringRes(appLink), "", null)

            }

        } else {
            if (mainNavFragment != null)
                mainNavFragment.selectMenuItem(menuId)
        }
    }
}
