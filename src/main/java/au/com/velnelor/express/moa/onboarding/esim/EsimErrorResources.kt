/*
 * Holds fixed drawable, string and action values for the eSIM error screen, with the same drawable
 * for every icon.
 */
package au.com.velnelor.express.moa.onboarding.esim

import au.com.velnelor.express.moa.onboarding.esim.model.ErrorAction

object EsimErrorResources {
    val errorIconRes = R.drawable.ic_esim_format

    val primaryIconRes = R.drawable.ic_esim_format

    val secondaryIconRes = R.drawable.ic_esim_format

    val tertiaryIconRes = R.drawable.ic_esim_format

    /**
     * The three text fields are 0, unlike the titles, which all name string resources.
     */
    val errorTextRes = 0

    val primaryTextRes = 0

    val secondaryTextRes = 0

    val errorTitleRes = R.string.star_pattern

    val primaryTitleRes = R.string.star_pattern

    val secondaryTitleRes = R.string.contact_us

    val primaryAction = ErrorAction.MESSAGE

    val secondaryAction = ErrorAction.MESSAGE

    /**
     * The fallback pair reuses the error title together with the general unknown-error message.
     */
    val fallbackTitleRes = R.string.star_pattern

    val fallbackMessageRes = R.string.global_error_message_unknown
}
