/*
 * Loads the 5G site list from Firebase Remote Config and copies it into preferences.
 * fetchInBackground moves the work onto the session executor. fetchDefaultConfig sets the fetch
 * interval, registers the bundled asset text as the default, then fetches and activates. On
 * success, onConfigFetched reads the value and stores it.
 */
package au.com.velnelor.express.moa.util

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.logging.Logger
import network.AccountAuthState
import app.session.AppSession

object FirebaseRemoteConfigUtil {

    private fun fetchDefaultConfig() {
        val firebase = FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        val config = builder.setMinimumFetchIntervalInSeconds(AccountAuthState.getFetchInterval()).build()
        firebase.setConfigSettingsAsync(config)
        val defaults = HashMap<String, Any>()
        defaults[FirebaseVars.FIVE_G_SITES.getValue()] = AppHelper.readAssetAsString("fiveg_sites.json").toString()
        firebase.setDefaultsAsync(defaults)

        // This runs only on success; a failed fetch leaves the stored preference as it was.
        firebase.fetchAndActivate().addOnSuccessListener {
            onConfigFetched(firebase, it)
        }
    }

    private fun onConfigFetched(remoteConfig: FirebaseRemoteConfig, activated: Boolean?) {
        try {
            val config = remoteConfig.getString(FirebaseVars.FIVE_G_SITES.getValue())
            // The value is stored whatever the activated flag says, so an unchanged config
            // rewrites the same text.
            au.com.velnelor.express.general.util.Pref.setString(Pref.Key.FIVE_G_TOWERS, config)
        } catch (e: Exception) {
            Logger.logWarning("Error reading default config for 5G towers.")
        }
    }

    fun fetchInBackground() {
        AppSession.getExecutor().execute { fetchDefaultConfig() }
    }

    enum class FirebaseVars(private val value: String) {
        FIVE_G_SITES("fiveg_tower_locations");

        fun getValue(): String {
            return this.value
        }
    }
}
