/*
 * Runs an automatic account sign-in. It generates an RSA key pair, sends the public key to start a
 * server session, lets a subclass exchange that session for an AuthToken, and then acts on the
 * token's scope. The key pair lives in currentKeyPair: authenticate sets it before requestSession
 * reads it, and subclasses read it through getKeyPair to decrypt server payloads. Progress and
 * errors are reported through Callback. A companion keeps one lazily created instance, chosen by
 * the configured auth variant, plus helpers for auto-account values in account user data.
 */
package au.com.velnelor.express.common.auth.account

import android.util.Base64
import app.session.AppSession
import app.session.StringIds
import app.session2.AccountAuthSession
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.service.AuthService2
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory.enqueue
import au.com.velnelor.express.common.service.model.StartSessionRequest
import au.com.velnelor.express.common.service.model.StartSessionResponse
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import retrofit2.Call

abstract class AutoAccountAuth : Auth() {

    /**
     * Key pair of the latest attempt. It is null until a key pair is generated, and each
     * authenticate call that generates one replaces it.
     */
    private var currentKeyPair: KeyPair? = null

    /**
     * Progress arrives as KEYS_CREATED, then SESSION_RECEIVED, then either SERVICE_AUTH_COMPLETED
     * (through ServiceAuthListenerAdapter) or TOKENS_RECEIVED.
     */
    interface Callback : AccountCallback {

        enum class Progress {
            KEYS_CREATED,
            SERVICE_AUTH_COMPLETED,
            SESSION_RECEIVED,
            TOKENS_RECEIVED
        }

        fun onSessionError(t: Throwable)
        fun onTokenError(t: Throwable)
        fun onProgress(progress: Progress)
        fun onKeysError(t: Throwable)
    }

    abstract fun startSession(startSessionRequest: StartSessionRequest): Call<StartSessionResponse>


    /**
     * Generates encryption keys and sends them to server
     */
    fun authenticate(callback: Callback) {

        // On failure, generateKeyPair has already called onKeysError, so the flow ends here with
        // no further callback.
        val keyPair = generateKeyPair(callback)
        if (keyPair != null) {
            // Must happen before requestSession, which reads currentKeyPair rather than taking the
            // key as a parameter.
            setKeyPair(keyPair)
            callback.onProgress(Callback.Progress.KEYS_CREATED)
            // The session response feeds exchangeSession, and its AuthToken feeds
            // authenticateWithToken. Only the start-session failure goes to onSessionError; later
            // failures are the subclass's to report.
            requestSession({ response ->
                callback.onProgress(Callback.Progress.SESSION_RECEIVED)
                exchangeSession(response, callback, { authToken ->
                    authenticateWithToken(authToken, callback)
                })
            }, callback::onSessionError)
        }
    }

    protected fun getKeyPair(): KeyPair? = currentKeyPair

    /**
     * Requests a session from server
     */
    private fun requestSession(
            success: (StartSessionResponse) -> Unit, error: (Throwable) -> Unit) {
        val startSession = StartSessionRequest(publicKeyToBase64(currentKeyPair))
        enqueue(startSession(startSession), success, error)
    }


    /**
     * Decrypt the response payload using private key
     */
    abstract fun exchangeSession(session: StartSessionResponse, callback: Callback,
                                 success: (AuthToken) -> Unit)


    open fun authenticateWithToken(authToken: AuthToken, callback: Callback) {
        // fromStatus returns null for an unrecognised appScope, which falls through to the else
        // branch and onTokenError.
        when (AccessLevel.fromStatus(authToken.appScope)) {
            AccessLevel.SERVICE_LEVEL -> {
                // ServiceAuthListenerAdapter turns a successful customer fetch into
                // SERVICE_AUTH_COMPLETED and a failure into onAuthError.
                AuthService2.getInstance().fetchCustomer(authToken, ServiceAuthListenerAdapter(callback), authToken.serviceId)
            }
            AccessLevel.AUTO_ACCOUNT -> {
                // Tokens are stored before TOKENS_RECEIVED is reported, so listeners see the
                // completed login.
                storeTokens(callback, authToken)
                callback.onProgress(AutoAccountAuth.Callback.Progress.TOKENS_RECEIVED)
            }
            else -> callback.onTokenError(InvalidScopeError())
        }
    }

    protected fun setKeyPair(keyPair: KeyPair?) {
        this.currentKeyPair = keyPair
    }

    private fun decodeBase64(string: String) = Base64.decode(string, Base64.DEFAULT)
    /**
     * Base64.DEFAULT inserts line breaks, so they are stripped to keep the key on a single line.
     */
    private fun toBase64(encodedBytes: ByteArray) = String(Base64.encode(encodedBytes, Base64.DEFAULT), Charsets.UTF_8).replace("\n", "")

    private fun publicKeyToBase64(keyPair: KeyPair?): String {
        // parsePublicKey drops the algorithm identifier, leaving only the RSA key structure of
        // modulus and exponent to be encoded.
        val info = SubjectPublicKeyInfo.getInstance(keyPair?.public?.encoded).parsePublicKey()
        return toBase64(info.encoded)
    }

    // Decrypt data using a private key.  Not designed to deal with big blocks of data.
    fun decrypt(privateKey: PrivateKey?, encryptedMessage: String): String {
        // With a 2048-bit key, the Base64-decoded input must be a single 256-byte block, which is
        // why large data is out of scope.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val decrypt = cipher.doFinal(decodeBase64(encryptedMessage))
        return String(decrypt, Charsets.UTF_8)
    }

    // Blank or missing messages leave a null at their position in the result.
    fun decryptAll(privateKey: PrivateKey?, vararg messages: String?): Array<String?> {
        val result = arrayOfNulls<String>(messages.size)
        // Example: ("a", null, " ") gives [decrypt of "a", null, null]. Any decrypt exception
        // propagates and no partial array is returned.
        messages.forEachIndexed { index, variable -> if (!variable.isNullOrBlank()) result[index] = decrypt(privateKey, variable) }
        return result
    }

    fun generateKeyPair(callback: Callback): KeyPair? {

        try {
            val sr = SecureRandom()
            val kpg = KeyPairGenerator.getInstance("RSA")
            kpg.initialize(2048, sr)
            return kpg.generateKeyPair()
        } catch (t: Throwable) {
            callback.onKeysError(t)
            // Logs the exception text as detail, with an action id chosen by exception type;
            // unlisted types map to analytics_other_error.
            BaseAnalytics.logEventWithAction(StringIds.analytics_event_key_error, AppUtils.getStringRes(StringIds.analytics_error_details, "$t"),
                               when (t) {
                                   is IllegalBlockSizeException -> StringIds.analytics_illegal_block_size
                                   is InvalidKeyException -> StringIds.analytics_invalid_key
                                   is BadPaddingException -> StringIds.analytics_bad_padding
                                   is NoSuchAlgorithmException -> StringIds.analytics_no_such_algorithm
                                   is NoSuchPaddingException -> StringIds.analytics_no_such_padding
                                   else -> StringIds.analytics_other_error
                               })
            return null
        }

    }

    fun storeTokens(callback: AccountCallback, authToken: AuthToken) {

        // we know we have an auto account now
        Auth.setCurrentUserData(Auth.Key.IS_AUTO_ACCOUNT, true.toString())
        // serviceId is copied from the token onto the session before it is handed to
        // completeLogin.
        AccountAuthSession(authToken.userName, null).apply {
            serviceId = authToken.serviceId
            MyAccountAuth.completeLogin(authToken, callback, this, false)
        }
    }

    /**
     * Error thrown when Auth Token has app scope set to something we're not expecting.
     */
    class InvalidScopeError : Error()

    /**
     * fromStatus matches appScope against these strings exactly, including case.
     */
    enum class AccessLevel(val status: String) {
        SERVICE_LEVEL("SERVICE"),
        AUTO_ACCOUNT("AUTOACCOUNT");

        companion object {
            fun fromStatus(accessLevel: String): AccessLevel? {
                return values().firstOrNull { accessLevel == it.status }
            }
        }

    }

    companion object {
        /**
         * Once created, this instance is reused and the auth variant is not read again.
         */
        private var currentInstance: AutoAccountAuth? = null


        fun getOrCreate(): AutoAccountAuth {
            if (currentInstance == null) {
                // The CHALLENGE variant selects ChallengeAutoAccountAuth; any other variant
                // selects LegacyAutoAccountAuth.
                currentInstance = if (AppSession.getConfigProvider().getAuthVariant() == Auth.Variant.CHALLENGE) ChallengeAutoAccountAuth() else LegacyAutoAccountAuth()

            }
            return currentInstance!!
        }

        @JvmStatic
        fun isAutoAccount(): Boolean {
            // A missing value gives false, and toBoolean gives true only for "true", ignoring
            // case.
            return Auth.getCurrentUserData(Auth.Key.IS_AUTO_ACCOUNT)?.toBoolean() ?: false
        }

        @JvmStatic
        fun getServiceId(): String? {
            return Auth.getCurrentUserData(Auth.Key.AUTO_ACCOUNT_SERVICE_ID)
        }

        @JvmStatic
        fun setServiceId(serviceId: String?) {

            val account = AppSession.getSelectedAccount()
            // If the selected account is not valid, nothing is written and no error is raised.
            if (Auth.isValidAccount(account)) {
                Auth.getAccountManager().setUserData(account, Auth.Key.AUTO_ACCOUNT_SERVICE_ID.name, serviceId)
            }
        }


    }
}
