/*
 * Hosts the roaming flow. It opens on RoamingSettingBccFragment and routes between fragments when
 * they navigate or attach. The settings screen leads to the upsell screen with its roaming status.
 * The upsell screen goes back, and a result screen returns to the root. It also starts the rate
 * finder and login screens, and reloads the settings once a login returns.
 */
package au.com.velnelor.express.moa.roaming

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import au.com.velnelor.express.general.ui.LoadingDelegate
import au.com.velnelor.express.general.ui.LoadingHost
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.roaming.ratefinder.RateFinderActivity
import fragments.AppBaseActivity

class RoamXActivity : AppBaseActivity(), LoadingHost, RoamingSettingBccFragment.Callback {

    /**
     * Returns 0 here; the content comes from the fragments placed in onCreate.
     */
    override fun getLayoutResId() = 0

    /**
     * The host's refresh indicator serves as the loading display and its refresh switch serves as
     * visibility; the host counts as ready until it starts finishing.
     */
    override fun showHostLoading(loading: Boolean) = setRefreshing(loading)
    override fun setHostVisible(visible: Boolean) = setRefreshEnabled(visible)
    override fun isHostReady() = !isFinishing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(RoamingSettingBccFragment())
    }

    override fun onFragmentNavigate(fragment: Fragment) {
        if (fragment is ResultFragment) {
            popToRootFragment()
        } else if (fragment is RoamUpsellFragment) {
            onBackPressed()
        } else if (fragment is RoamingSettingBccFragment) {
            replaceFragment(RoamUpsellFragment.newInstance(fragment.roamingStatus))
        }
    }

    /**
     * Attaching a fragment takes the same routing as an explicit navigation request.
     */
    override fun onFragmentAttached(fragment: Fragment) = onFragmentNavigate(fragment)

    override fun onBackPressed() {
        // From a result screen, back skips the screens in between and returns to the settings
        // root.
        if (currentFragment is ResultFragment) {
            popToRootFragment()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRateFinderRequested(fragment: Fragment) {
        if (fragment is RoamingSettingBccFragment) {
            startActivityWithArgs(RateFinderActivity::class.java, fragment.roamingStatus)
        }
    }

    override fun onLoginRequested(fragment: Fragment) {
        if (fragment is RoamingSettingBccFragment) {
            // 106 is the request code that onActivityResult checks for.
            startActivityForResultWithArgs(106, LoginActivity::class.java)
        }
    }

    override fun onRefreshRequested(forced: Boolean) {
        val fragment: Fragment = currentFragment
        // Only fragments that implement LoadingDelegate can refresh; for any other fragment a
        // refresh request is ignored.
        fragment.takeIf { it is LoadingDelegate }?.let { it as LoadingDelegate }?.confirm(forced, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the roaming settings once the login started from them returns
        if (requestCode == 106 && resultCode == 101) {
            // Does nothing if the settings fragment is no longer in the stack.
            findFragment(RoamingSettingBccFragment::class.java)?.reloadRoamingStatus()
        }
    }
}
