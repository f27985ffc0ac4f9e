package au.com.velnelor.express.common.messaging.model

import java.io.Serializable

/**
 * Holds the identity token that is sent to EvdeDex as the host app JWT. Equality is by identity
 * only.
 */
class LPTokenDetail : Serializable {
    private var identityToken: String? = null

    fun getIdentityToken(): String? {
        return identityToken
    }
}
