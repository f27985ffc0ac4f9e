package app.auth.biometric

import androidx.biometric.BiometricManager
import au.com.velnelor.express.general.util.AppUtils

/**
 * Checks whether biometric authentication is available.
 */
object BiometricHelper {
    /**
     * Created once, from the app context, on first use of this object.
     */
    private val biometricManager = BiometricManager.from(AppUtils.getContext())

    /*region Methods*/
    @JvmStatic
    fun isBiometricAvailable(): Boolean {
        // Any result other than BIOMETRIC_SUCCESS counts as unavailable.
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }
    /*endregion*/
}
