/*
 * Wraps a BiometricPrompt for one fragment and reports each outcome to a BiometricCallbacks
 * listener. The constructor builds the prompt on the fragment's main executor. authenticate()
 * shows it with fixed strings. A private adapter forwards each result to the listener and then
 * logs it. If the fragment has no context at construction, no prompt is made and authenticate()
 * does nothing, so build this only after the fragment is attached.
 */
package app.auth.biometric

import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.logging.Logger
import au.com.velnelor.express.general.util.AppUtils

class BiometricAuthenticator(fragment: Fragment, biometricCallbacks: BiometricCallbacks) {

    private var prompt: BiometricPrompt? = null

    init {
        val context = fragment.context
        // A null context, as on a fragment not yet attached, leaves the executor null, and the
        // prompt below is then null too. The main executor delivers callbacks on the UI thread.
        val executor = if (context != null) ContextCompat.getMainExecutor(context) else null
        val callback = createCallback(biometricCallbacks)

        prompt = if (executor != null) BiometricPrompt(fragment, executor, callback) else null
    }

    private fun createCallback(biometricCallbacks: BiometricCallbacks): AuthenticationCallback {
        return BiometricCallbackAdapter(biometricCallbacks)
    }

    /**
     * Creates and returns the prompt info to be used for biometric verification.
     * This includes in its specification basic elements within the authentication prompt, such as the title, the description etc.
     *
     * @return The PromptInfo object.
     */
    private fun createPromptInfo(): PromptInfo {
        // Confirmation is off, so a passive match succeeds without an extra tap. The negative
        // button text is needed because no device credential fallback is set. Pressing that button
        // ends in onAuthenticationError.
        return PromptInfo.Builder()
            .setTitle(AppUtils.getStringRes(R.string.verification_biometric_title))
            .setDescription(AppUtils.getStringRes(R.string.verification_biometric_descr))
            .setNegativeButtonText(AppUtils.getStringRes(R.string.cancel))
            .setConfirmationRequired(false)
            .build()
    }

    fun authenticate() {
        // Calls before a prompt exists are silently ignored. A fresh PromptInfo is built on every
        // call.
        prompt?.authenticate(createPromptInfo())
    }

    /**
     * onBiometricFailed defaults to a no-op, so implementers must supply only error and success.
     */
    interface BiometricCallbacks {
        fun onBiometricError(errorCode: Int)
        fun onBiometricFailed() = Unit
        fun onBiometricSuccess()
    }

    /**
     * Every callback runs the listener first and logs afterwards.
     */
    private class BiometricCallbackAdapter(private val callbacks: BiometricCallbacks) : AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            callbacks.onBiometricError(errorCode)
            Logger.logWarning("$errorCode :: $errString 10 13")
        }

        /**
         * A failure is a rejected attempt, not a terminal event. The prompt stays open, so this
         * may fire several times before success or error.
         */
        override fun onAuthenticationFailed() {
            callbacks.onBiometricFailed()
            Logger.logWarning("Authentication failed for an unknown reason")
        }

        override fun onAuthenticationSucceeded(result: AuthenticationResult) {
            callbacks.onBiometricSuccess()
            Logger.logInfo("Authentication was successful")
        }
    }
}
