/*
 * Serializable request body that carries the new translator status for call translation.
 */
package au.com.velnelor.express.moa.calltranslate.model

import java.io.Serializable

data class CallTranslateUpdateRequest(

    /**
     * translatorStatus of Call Translate
     */
    private var translatorStatus: String

) : Serializable
