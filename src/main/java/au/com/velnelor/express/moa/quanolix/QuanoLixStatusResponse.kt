/*
 * Serializable status response carrying an optional translator that defaults to null.
 */
package au.com.velnelor.express.moa.quanolix

import au.com.velnelor.express.moa.calltranslate.model.Translator
import java.io.Serializable

data class QuanoLixStatusResponse(
    private val translator: Translator? = null
) : Serializable
