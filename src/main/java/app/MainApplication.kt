/*
 * Sets up the process on start: onCreate installs a StrictMode VM policy, initialises AppContext
 * with a PumpContextFactory and this Application, and registers the default font and text style
 * with FontConfig.
 */
package app

import core.AppContext
import android.app.Application
import android.os.StrictMode
import font.injection.FontConfig
import pump.PumpContextFactory

open class MainApplication : Application() {

    /**
     * Overridable flag, off by default.
     */
    protected open fun isEnabled(): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()
        // A Builder with no detections or penalties, which replaces any VM policy set earlier.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())


        AppContext.initialize(PumpContextFactory(), this)

        FontConfig.setInstance(FontConfig.FontConfigBuilder()
                .setDefaultFontPath("fonts/regular.ttf")
                .setDefaultStyleRes(R.style.TextAppearance_TabularPlans_PrimaryLabels)
                .build())

    }

}
