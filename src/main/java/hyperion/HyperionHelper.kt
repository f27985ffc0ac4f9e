/*
 * Shared singleton helpers for Hyperion items: picking a badge drawable, opening a Hyperion link
 * with analytics, and remembering one action URL. The action URL is stored in the singleton, so
 * getActionUrl returns null until setActionUrl runs, and the last setActionUrl call wins.
 */
package hyperion

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.featureflags.FeatureFlags
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.model.HyperionUrl
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.general.util.CmsKey

object HyperionHelper {

    private val sheetShown = MutableLiveData<Boolean?>()
    private var actionUrl: String? = null

    @JvmStatic
    fun getBadgeDrawable(defaultColor: String?, position: Int): Drawable {
        // With a null or blank colour, position picks one of three defaults: 0 and 1 each have
        // their own, and any other value, negatives included, gets the third.
        return if (defaultColor.isNullOrBlank()) {
            AppUtils.getDrawable(
                when (position) {
                    0 -> R.drawable.hyperion_badge_default
                    1 -> R.drawable.hyperion_badge_default_1
                    else -> R.drawable.hyperion_badge_default_2
                }
            )
        } else {
            try {
                // For example "#FF0000" gives opaque red, while text that parseColor rejects
                // throws and falls back to the primary colour.
                ColorDrawable(Color.parseColor(defaultColor))
            } catch (ex: Exception) {
                ColorDrawable(AppUtils.getColor(R.color.color_primary))
            }
        }
    }


    @JvmStatic
    fun openHyperionUrl(context: Context, hyperionUrl: HyperionUrl) {

        // The logged value records the browser mode: 2 when the external-browser flag is on, 1
        // otherwise.
        BaseAnalytics.logEventWithLabelAndValue(
            R.string.last_interaction_hyperion,
            R.string.open,
            hyperionUrl.target,
            if (FeatureFlags.isHyperionExternalBrowserOn()) 2L else 1L
        )

        // postValue may be called off the main thread, and observers receive the value later on
        // the main thread.
        sheetShown.postValue(true)
        if (!FeatureFlags.isHyperionExternalBrowserOn()) {
            AppUtils.openUrl(context, hyperionUrl.url)
        } else {
            AppHelper.openUrlMaybeExternal(context, hyperionUrl.url, true)
        }
    }

    @JvmStatic
    fun setActionUrl(url: String?) {
        // Only null triggers the CMS fallback, and the CMS key depends on the custom-view flag at
        // the time of the call.
        actionUrl =
            url ?: CMS.getValue(
                if (FeatureFlags.isHyperionCustomViewEnabled()) CmsKey.HYPERION_CUSTOM_ACTION_SHEET1_BUTTON_URL else CmsKey.HYPERION_GENERIC_ACTION_SHEET1_BUTTON_URL
            )
    }

    fun getActionUrl(): String? {
        return actionUrl
    }

}
