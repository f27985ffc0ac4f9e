/*
 * Hosts the call-translate navigation graph, which opens on its loading fragment, and uses the
 * unexpected-error string as its default message. Pressing back on the result or web fragment
 * closes the screen. Pausing on a postpaid service hides the new badge on the call-translate tile.
 */
package au.com.velnelor.express.moa.calltranslate

import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.launchpad.LaunchPadType
import au.com.velnelor.express.moa.launchpad.LaunchPadTileManager
import au.com.velnelor.express.moa.util.Service

class CallTranslateActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    companion object {}

    override fun createNavGraph() = NavGraphDetails(
        R.navigation.navigation_calltranslate,
        R.id.callTranslateLoadingFragment
    )

    override fun getDefaultMessage(): Int {
        return R.string.error_unexpected_error_msg
    }

    /**
     * On a ResultFragment or CallTranslateWebFragment, back ends the activity; any other fragment
     * gets the default back handling.
     */
    override fun onBackPressed() {

        getCurrentFragment<Fragment>().let {
            when (it) {
                is ResultFragment,
                is CallTranslateWebFragment -> finish()
                else -> super.onBackPressed()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Only postpaid services touch the badge, and the check first skips the write when the
        // badge is already hidden.
        if (Service.isPostpaid()) {
            with(LaunchPadType.CALL_TRANSLATE) {
                if (!LaunchPadTileManager.isNewBadgeHidden(this))
                    LaunchPadTileManager.setNewBadgeHidden(this, true)
            }
        }

    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
        onBackPressed()
    }
}
