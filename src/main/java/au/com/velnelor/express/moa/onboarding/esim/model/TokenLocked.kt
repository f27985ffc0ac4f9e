/*
 * Sets only the title, message and primary button for the locked case, leaving the other fields as
 * EsimError initialises them.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import au.com.velnelor.express.moa.onboarding.esim.EsimErrorResources

class TokenLocked : EsimError() {
    init {
        titleRes = R.string.esim_locked_title
        contentRest = R.string.esim_locked_message
        primaryBtnRes = EsimErrorResources.fallbackTitleRes
    }
}
