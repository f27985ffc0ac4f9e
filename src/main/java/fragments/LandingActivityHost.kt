/*
 * Gives implementers a way to reach the host LandingActivity, whether they are that activity or a
 * fragment inside it.
 */
package fragments

import androidx.fragment.app.Fragment

import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.moa.main.LandingActivity

interface LandingActivityHost {

    /**
     * Throws ClassCastException when the implementer is not a BaseViewActivity.
     */
    fun asBaseUi(): BaseViewActivity<*, *, *> {
        return this as BaseViewActivity<*, *, *>
    }

    fun getLandingActivity(): LandingActivity? {
        if (this is LandingActivity) {
            return this
        }
        // The nullable check also passes for a detached fragment, which then returns null.
        if (this is Fragment && this.activity is LandingActivity?) {
            return this.activity as LandingActivity?
        }
        return null
    }

}
