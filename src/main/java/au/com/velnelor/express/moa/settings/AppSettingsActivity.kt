/*
 * Hosts a SettingsFragment chosen by a SettingsType extra and pops any ResultFragment off the back
 * stack as soon as it attaches or detaches. If a request 301 came back RESULT_OK in the meantime,
 * leaving the settings screen returns RESULT_OK to the caller.
 */
package au.com.velnelor.express.moa.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment

import fragments.AppBaseActivity

class AppSettingsActivity : AppBaseActivity() {
    /**
     * Set only by onActivityResult, and read by onBackPressed to decide whether to finish with
     * RESULT_OK.
     */
    private var changed: Boolean = false

    private var settingsType: SettingsType? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is ResultFragment) {
            popBackStackByCount(1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            changed = true
        }
    }

    override fun onBackPressed() {
        val fragment = currentFragment
        // When a ResultFragment is on top, back pops one entry instead of running the default
        // handling.
        if (fragment is ResultFragment) {
            popBackStackByCount(1)
        } else if (fragment is SettingsFragment && changed) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsType = getExtra(DataView.Arg.FIRST) as SettingsType?
        if (savedInstanceState == null) {
            showFragment(SettingsFragment.newInstance(settingsType, getExtra(DataView.Arg.SECOND) as String?))
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is ResultFragment) {
            popBackStackByCount(1)
        }
    }

}
