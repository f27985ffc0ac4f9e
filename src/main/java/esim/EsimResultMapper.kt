/*
 * Turns an EsimError into a neutral Result by resolving its string resources. A zero in any
 * resource field means absent. With no primary resource the primary button is hidden; the
 * secondary button, retry text, icon and tint are just left unset.
 */
package esim

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.onboarding.esim.model.EsimError

fun EsimError.getResult() =
    Result(Result.ResultType.NEUTRAL, titleRes).apply {
        content = AppUtils.getStringRes(contentRest)

        if (primaryBtnRes != 0) {
            primaryButton = AppUtils.getStringRes(primaryBtnRes)
        } else {
            setHidePrimaryButton(true)
        }

        if (secondBtnRes != 0) {
            secondaryButton = AppUtils.getStringRes(secondBtnRes)
        }

        if (retryRes != 0) {
            retryText = AppUtils.getStringRes(retryRes)
        }

        if (errorIcon != 0) {
            setCustomIcon(errorIcon)
        }

        if (iconColor != 0) {
            setIconTint(iconColor)
        }
    }
