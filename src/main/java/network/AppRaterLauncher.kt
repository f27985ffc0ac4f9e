package network

import android.app.Activity
import android.content.Context
import au.com.velnelor.express.moa.apprater.AppRaterHandler
import au.com.velnelor.express.moa.util.Pref

/**
 * The newer app rater (FeatureFlags.isNewAppRaterOn): counts app launches, and records each rated
 * event a screen reports (bill payment, recharge, ...). The store's in-app review sheet is Play's
 * and is not served here, so a launch records the request (time shown, counters reset) and shows
 * nothing.
 */
object AppRaterLauncher {

    @JvmStatic
    fun onAppLaunched(@Suppress("UNUSED_PARAMETER") context: Context) {
        au.com.velnelor.express.general.util.Pref.setInt(Pref.Key.NUM_OF_APP_RATER_EVENTS,
            au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.NUM_OF_APP_RATER_EVENTS) + 1)
    }

    /** A null type (a screen with nothing to rate) does nothing. */
    @JvmStatic
    fun launch(activity: Activity, type: AppRaterHandler.AppRaterType?) {
        if (type == null || activity.isFinishing) return
        au.com.velnelor.express.general.util.Pref.setLong(Pref.Key.LAST_APP_RATER_SHOWN_TIME, System.currentTimeMillis())
        au.com.velnelor.express.general.util.Pref.setInt(Pref.Key.NUM_OF_APP_RATER_EVENTS, 0)
    }
}
