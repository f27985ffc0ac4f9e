/*
 * Adds an optional biometric shortcut to the PIN screen. During view setup, if biometrics are
 * available, enabled and not locked, it creates a BiometricAuthenticator with itself as listener,
 * logs a display event and clears PIN auto focus. Each onResume then shows the prompt again,
 * including on returning to the screen. Success calls notifyWindowAttached, and every error puts
 * focus back on the PIN field.
 */
package app.auth.biometric

import android.os.Bundle
import android.view.View
import app.logging.Logger
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.settings.PinData
import au.com.velnelor.express.moa.settings.PinFragment
import network.AuthLockUtil

class BiometricSettingsFragment : PinFragment(), BiometricAuthenticator.BiometricCallbacks {

    /*region Fields*/
    private var authenticator: BiometricAuthenticator? = null

    /*endregion*/

    /*region Ignore*/

    override fun getTitleResId(): Int {
        return R.string.pin_title
    }

    override fun onBiometricError(errorCode: Int) {
        // Only codes 10 and 13 show a snackbar, and only while the view exists. Every other code
        // skips straight to refocusing.
        if (10 == errorCode || 13 == errorCode) {
            val view = view
            if (view != null) {
                SnackbarHelper.Builder(view, R.string.biometric_failed_title, R.string.biometric_failed).show()
            }
            Logger.logInfo("onBiometricError requestFocus")
        }

        // Send focus back to the PIN field after error.
        binding.pinLayout.requestFocus()
    }

    override fun onBiometricSuccess() {
        notifyWindowAttached()
    }

    override fun getMessageId(): Int {
        return R.string.pin_message
    }

    override fun onResume() {
        super.onResume()

        // The authenticator stays null when the biometric checks in onViewCreated fail, so resume
        // then shows no prompt.
        if (authenticator != null) {
            authenticator?.authenticate()
        }
    }

    /*endregion*/

    /*region Methods*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setLoading(true)

        // All three conditions must hold. Otherwise authenticator stays null and the screen is PIN
        // only.
        if (BiometricHelper.isBiometricAvailable() && AuthLockUtil.isBiometricEnabled() && !AuthLockUtil.isBiometricLocked()) {
            /*
          Initialise biometric authentication details for use, if biometric device I/O is ready.
         */
            authenticator = BiometricAuthenticator(this, this)
            BaseAnalytics.logEventWithValues(R.string.auth_biometric_event_id, R.string.view_display_event_type, R.string.auth_biometric_event_desc)

            // Cleared only on the biometric path. On the PIN-only path, auto focus keeps whatever
            // setting the base fragment gives it.
            autoFocus = false
        }
    }

    /*endregion*/

    class Factory(mode: PinData.Mode) : PinFragment.Builder<BiometricSettingsFragment>(BiometricSettingsFragment::class.java, mode)
}
