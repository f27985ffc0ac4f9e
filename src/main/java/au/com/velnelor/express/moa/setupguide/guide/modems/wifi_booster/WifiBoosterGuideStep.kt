/*
 * Lists the five Wi-Fi booster guide steps in the order they are shown. Each step carries string
 * resources for its title, page title and screen name, which the guide fragment reads from the
 * navigation argument.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster

import androidx.annotation.StringRes
import au.com.velnelor.express.moa.R

@Suppress("SpellCheckingInspection")
enum class WifiBoosterGuideStep(
    @StringRes val titleResId: Int,
    @StringRes val pageTitleResId: Int,
    @StringRes val screenNameResId: Int
) {
    STEP_1(
        R.string.connect_your_gigawizz_to_the_power_point,
        R.string.page_title_connect_your_gigawizz_to_the_power_point,
        R.string.screen_name_connect_your_gigawizz_to_the_power_point
    ),
    STEP_2(
        R.string.connect_to_your_home_wi_fi,
        R.string.page_title_connect_to_your_home_wi_fi,
        R.string.screen_name_connect_to_your_home_wi_fi
    ),
    STEP_3(
        R.string.go_to_wi_fi_xtnd,
        R.string.page_title_go_to_wi_fi_xtnd,
        R.string.screen_name_go_to_wi_fi_xtnd
    ),
    STEP_4(
        R.string.sign_in_to_the_login_portal,
        R.string.page_title_sign_in_to_the_login_portal,
        R.string.screen_name_sign_in_to_the_login_portal
    ),
    STEP_5(
        R.string.connect_your_extender,
        R.string.page_title_connect_your_extender,
        R.string.screen_name_connect_your_extender
    );

    companion object {
        /**
         * Steps follow declaration order. STEP_3 has ordinal 2, so it returns values()[3], which
         * is STEP_4. STEP_5 has ordinal 4, and 5 is greater than maxIndex 4, so it returns null,
         * which callers treat as the end of the guide.
         */
        @JvmStatic
        fun getNextStep(currentStep: WifiBoosterGuideStep): WifiBoosterGuideStep? {
            val maxIndex = values().size - 1
            val nextIndex = currentStep.ordinal + 1
            return if (nextIndex > maxIndex) null else values()[nextIndex]
        }
    }
}
