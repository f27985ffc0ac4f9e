/*
 * Shows an action sheet of SIM activation choices and sends the chosen item to
 * SimActivationActivity. showMenu builds the sheet from a menu resource, the caller's title and
 * two string resources. It wires one lambda for item selection and one for a view click, which
 * only forwards to the caller's optional callback.
 */
package au.com.velnelor.express.moa.activation

import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentManager
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import app.menu.ActionMenuSheet

object ActivationMenuHelper {
    fun showMenu(dataActivity: BaseViewActivity<*, *, *>?,
                 childFragmentManager: FragmentManager, title: Int, onClickListener: (() -> Unit)? = null) {
        ActionMenuSheet
                .create(title, R.menu.menu_sim_activation,
                        R.string.manage_my_plan_change_sim,
                        R.string.link_device,
                        { item -> onMenuItemSelected(dataActivity, item) },
                        { invokeOnClick(onClickListener, it) })
                .showDialog(childFragmentManager)
    }

    /**
     * Both known items log an analytics event and then open SimActivationActivity. plan_change
     * passes an extra true argument and link_device does not. Any other item id does nothing. A
     * null activity skips navigation, but the event is still logged.
     */
    private fun onMenuItemSelected(dataActivity: BaseViewActivity<*, *, *>?, item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.plan_change -> {
                BaseAnalytics.logEventWithValues(2131953453, 2131953209, 2131953532)
                dataActivity?.startActivityWithArgs(SimActivationActivity::class.java, true)
            }

            R.id.link_device -> {
                BaseAnalytics.logEventWithValues(2131953453, 2131953209, 2131953533)
                dataActivity?.startActivityWithArgs(SimActivationActivity::class.java)
            }
        }

        // Returns false whatever item was picked. What the sheet does with that value is up to
        // ActionMenuSheet.
        return false
    }

    /**
     * The clicked view is ignored, and a null listener makes the click a no-op.
     */
    private fun invokeOnClick(onClickListener: (() -> Unit)?, action: View) {
        onClickListener?.invoke()
    }
}
