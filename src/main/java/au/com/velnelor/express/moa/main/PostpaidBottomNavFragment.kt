/*
 * Configures the postpaid bottom navigation by supplying its navigation graph and default tab. On
 * each resume it sets the fetch tab's icon and title from Service.isFetchTv(). It then adds or
 * removes the loyalty tab based on business status and login state.
 */
package au.com.velnelor.express.moa.main

import android.view.Menu
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.util.Service

class PostpaidBottomNavFragment : MainNavFragment<Void, BaseVoidPresenter>() {
    override fun getNavGraphResId(): Int {
        return 2131755038
    }

    /*-----------------------------------------------------------------------------------------------------------------
    Update the TV tab based on Fetch status
    Hide the loyalty tab for business customers who are not logged in
    -----------------------------------------------------------------------------------------------------------------*/
    override fun onResume() {
        super.onResume()
        // Icon and title are rewritten on every resume, so a change in fetch status shows up when
        // the user returns to the screen.
        binding.primaryNav.menu.findItem(R.id.menuItemId_fetch_tab)
            .setIcon(if (Service.isFetchTv()) 2131231256 else 2131231575)
        binding.primaryNav.menu.findItem(R.id.menuItemId_fetch_tab)
            .setTitle(if (Service.isFetchTv()) 2131952424 else 2131952431)
        val item = binding.primaryNav.menu.findItem(R.id.menuItemId_loyalty_tab)
        // Business customers who are not logged in lose the loyalty tab. In every other case the
        // tab is added back only when it is missing, so repeated resumes never duplicate it.
        if (Service.isBusinessCustomer() && !MyAccountAuth.isLoggedIn()) {
            item?.let {
                binding.primaryNav.menu.removeItem(R.id.menuItemId_loyalty_tab)
            }
        } else if (item == null) {
            binding.primaryNav.menu.add(Menu.NONE,
                R.id.menuItemId_loyalty_tab,
                binding.primaryNav.menu.findItem(R.id.menuItemId_fetch_tab).order + 1,
                2131952423)
                .setIcon(2131231175)
        }
    }

    override fun getDefaultTabIdValue(): Int {
        return 2131623956
    }
}
