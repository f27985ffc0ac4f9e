/*
 * Holds one process-wide session token in a singleton, with static accessors that Java code can
 * call.
 */
package au.com.velnelor.express.moa.activation

object ActivationSessionHolder {
    private var sessionToken: String? = null

    @JvmStatic
    fun getSessionToken(): String? {
        return sessionToken
    }

    @JvmStatic
    fun setSessionToken(sessionToken: String?) {
        this.sessionToken = sessionToken
    }
}
