/*
 * Hosts the roaming usage screen and picks its main fragment by the roam pass feature flag. Detail
 * fragments are then added as a RoamingUsageFragment reaches each lifecycle callback. On attach it
 * gets PAYG or summary usage, on becoming visible travel pack usage, and on detach roam pass
 * usage. Detaching the travel pack fragment opens the travel pack information screen.
 */
package au.com.velnelor.express.moa.roaming

import android.os.Bundle
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.featureflags.FeatureFlags
import app.usage.UsagePAYGFragment
import app.usage.UsageRoamPassFragment
import app.usage.UsageSummaryFragment
import app.usage.UsageTravelPackFragment
import au.com.velnelor.express.moa.roaming.travelpack.TravelPackInformationActivity
import au.com.velnelor.express.moa.roaming.usage.RoamingUsageFragment
import au.com.velnelor.express.moa.roaming.usage.RoamingUsageLegacyFragment
import fragments.AppBaseActivity

class RoamingUsageActivity : AppBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val newFragment = if (FeatureFlags.isRoamPassEnabled())
            RoamingUsageFragment.create()
        else
            RoamingUsageLegacyFragment.create()

        showFragment(newFragment)
    }

    /**
     * Only a RoamingUsageFragment that has travel pack usage adds a fragment here. Other fragments
     * are ignored and not passed to super.
     */
    override fun onFragmentVisible(fragment: Fragment?) {
        if (fragment is RoamingUsageFragment) {
            fragment.usage?.travelPackUsage?.let {
                showFragment(UsageTravelPackFragment.newInstance(it))
            }
        }
    }

    /**
     * When usage or its PAYG details are null, the summary fragment is shown instead.
     */
    override fun onFragmentAttached(fragment: Fragment?) {
        if (fragment is RoamingUsageFragment) {
            val usage = fragment.usage
            usage?.pAYGUsage?.let {
                showFragment(UsagePAYGFragment.newInstance(it))
            } ?: showFragment(
                UsageSummaryFragment.newInstance()
            )
        }
    }
    
    override fun onFragmentDetached(fragment: Fragment?) {
        when (fragment) {
            is UsageTravelPackFragment -> {
                startActivityWithArgs(TravelPackInformationActivity::class.java)
            }

            is RoamingUsageFragment -> {
                fragment.usage?.roamPassUsage?.let {
                    showFragment(UsageRoamPassFragment.newInstance(it))
                }
            }

            else -> super.onFragmentDetached(fragment)
        }
    }

    @StringRes
    override fun getTitleResId(): Int = 0

    @MenuRes
    override fun getMenuResId(): Int = R.menu.menu_close
}
