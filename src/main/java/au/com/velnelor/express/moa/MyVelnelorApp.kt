/*
 * Application start-up. After the base class runs, it sets up the app session, analytics, the
 * Branch client, feature flags and a process lifecycle observer. It then adjusts debugging tools
 * according to the configured build mode.
 */
package au.com.velnelor.express.moa

import app.MainApplication
import app.config.AppConfigImpl
import app.featureflags.FeatureFlags
import app.session.AppSession

import android.webkit.WebView

import androidx.lifecycle.ProcessLifecycleOwner

import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.analytics.AnalyticsSetup
import au.com.velnelor.express.moa.analytics.AppAnalyticsReporter

import com.facebook.stetho.Stetho

import io.branch.referral.Branch

open class MyVelnelorApp : MainApplication() {


    /**
     * Open so a subclass can change how the session is set up; onCreate calls it before any later
     * step reads AppSession.
     */
    protected open fun initSdk() {
        AppSession.initialize(AppConfigImpl(),applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        initSdk()
        //Initialize Analytics
        AnalyticsSetup.initialize(this)

        //Initialize branch
        Branch.setPlayStoreReferrerCheckTimeout(1000)
        Branch.setAPIUrl("https://api.example/")
        Branch.getAutoInstance(this)
        Analytics.getInstance().initialize(AppAnalyticsReporter())
        FeatureFlags.initApptimize()
        // Registers the listener that drives the logout timer and token refresh whenever the whole
        // app moves between foreground and background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())

        //Initialize Stetho
        if (AppSession.getConfigProvider().isDebugMode) Stetho.initializeWithDefaults(this)
        // In production, WebView content debugging is switched off unless isEnabled() returns
        // true.
        if (AppSession.getConfigProvider().isProduction && !isEnabled()) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

}
