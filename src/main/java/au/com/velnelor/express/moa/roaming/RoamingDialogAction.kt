/*
 * Callback run when a roaming dialog is cancelled: it logs a cancel event under the given
 * analytics category, then hands the fragment to the settings screen's cancel handling.
 */
package au.com.velnelor.express.moa.roaming

import app.R
import au.com.velnelor.express.general.analytics.BaseAnalytics

class RoamingDialogAction internal constructor(
        private val category: Int,
        private val fragment: RoamingSettingBccFragment) : Function0<Unit> {

    override fun invoke() {
        BaseAnalytics.logEventWithValues(category, R.string.event_roaming, R.string.cancel)
        RoamingSettingBccFragment.onDialogCancelled(fragment)
    }
}
