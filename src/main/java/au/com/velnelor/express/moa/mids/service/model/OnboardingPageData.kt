/*
 * Describes one onboarding page: hero image, title and description resources, optional button
 * texts, an optional title drawable, click handlers for both buttons, and whether it is the last
 * page.
 */
package au.com.velnelor.express.moa.mids.service.model

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import java.io.Serializable

data class OnboardingPageData(
    @DrawableRes val heroImage: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val primaryButtonText: Int = 0,
    @StringRes val secondaryButtonText: Int = 0,
    val titleDrawable: Drawable? = null,
    val isLastPage: Boolean = false,
    val primaryAction: View.OnClickListener? = null,
    val secondaryAction: View.OnClickListener? = null,
) : Serializable
