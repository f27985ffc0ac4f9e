/*
 * Shows the troubleshooting type list and forwards to the internet connection troubleshooter.
 */
package au.com.velnelor.express.moa.setupguide.troubleshooting

import android.os.Bundle
import androidx.fragment.app.Fragment
import fragments.AppBaseActivity
import app.setupguide.troubleshooting.TroubleshootTypeFragment

class TroubleshootingActivity : AppBaseActivity() {

    override fun getDefaultMessage(): Int {
        return 2131954305
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(TroubleshootTypeFragment())
    }

    /**
     * Any fragment attachment starts ICTroubleshootActivity with no arguments and skips the base
     * class handler.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        startActivityWithArgs(ICTroubleshootActivity::class.java)
    }
}
