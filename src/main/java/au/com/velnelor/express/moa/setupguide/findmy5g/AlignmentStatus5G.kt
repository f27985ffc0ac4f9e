/*
 * Maps an alignment angle in degrees to one of three ratings, each carrying a label and an icon
 * resource, and resolves either one for display.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R

enum class AlignmentStatus5G(
    @StringRes
    val text: Int,
    @DrawableRes
    val icon: Int
) {
    EXCELLENT(R.string.label_excellent, R.drawable.trending_average),
    GOOD(R.string.label_good, R.drawable.trending_up_good),
    POOR(R.string.label_poor, R.drawable.trending_tail);

    companion object {

        /**
         * Upper bounds, exclusive: 4.9 rates EXCELLENT, 5.0 and 14.9 rate GOOD, and 15.0 and above
         * rate POOR.
         */
        private const val EXCELLENT_ANGLE_DEGREES = 5
        private const val GOOD_ANGLE_DEGREES = 15

        @JvmStatic
        fun iconForAngle(angleDegrees: Double): Drawable =
            AppUtils.getDrawable(
                when {
                    // Negative angles also rate EXCELLENT, and NaN fails both comparisons and
                    // rates POOR.
                    angleDegrees < EXCELLENT_ANGLE_DEGREES -> EXCELLENT
                    angleDegrees < GOOD_ANGLE_DEGREES -> GOOD
                    else -> POOR
                }.icon
            )

        /**
         * Uses the same thresholds as iconForAngle, so text and icon always agree for one angle.
         */
        @JvmStatic
        fun textForAngle(angleDegrees: Double): String =
            when {
                angleDegrees < EXCELLENT_ANGLE_DEGREES -> AppUtils.getStringRes(EXCELLENT.text)
                angleDegrees < GOOD_ANGLE_DEGREES -> AppUtils.getStringRes(GOOD.text)
                else -> AppUtils.getStringRes(POOR.text)
            }
    }

}
