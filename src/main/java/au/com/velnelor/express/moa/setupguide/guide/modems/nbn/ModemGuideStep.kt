/*
 * Lists the NBN guide steps in order. Each step holds string resources for its title, screen name
 * and analytics event action. It also maps a ModemType to the step's text. The modem-specific text
 * has three cases: SAGEMCOM_3864V3, SAGEMCOM_5366TN, and everything else, which shares the LTE
 * text. The power-on instruction and detail exist only for POWER_ON. Every other step gets an
 * empty string.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.nbn

import androidx.annotation.StringRes
import au.com.velnelor.express.R
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType

enum class ModemGuideStep(@StringRes private val title: Int,
                          @StringRes private val screenName: Int,
                          @StringRes private val eventAction: Int) {
    POWER_ON(
            R.string.init_setup_step_power_on_title,
            R.string.nbns_set_up_screen_title_plug_in_modem,
            R.string.media_event_action_set_up_1
    ),
    SET_UP(
            R.string.init_setup_step_set_up_title,
            R.string.nbns_set_up_screen_title_search_modem,
            R.string.media_event_action_set_up_2
    ),
    CONNECT(
            R.string.init_setup_step_connect_title,
            R.string.title_nbn_setup_connect,
            R.string.media_event_action_set_up_3
    ),
    TEST(
            R.string.init_setup_step_test_title,
            R.string.nbns_set_up_screen_title_connect_device,
            R.string.media_event_action_set_up
    );

    /**
     * Ignores the receiver step, so every entry returns the same description for a given modem.
     * SAGEMCOM_WIFI_BOOSTER falls to the LTE text.
     */
    fun getModemDescRes(modemType: ModemType) = when (modemType) {
        ModemType.SAGEMCOM_3864V3 -> R.string.init_setup_hardware_other_desc
        ModemType.SAGEMCOM_5366TN -> R.string.init_setup_hardware_sagemcom_3ntd_desc
        else -> R.string.init_setup_hardware_sagemcom_lte_desc
    }

    fun getTitleRes() = title

    /**
     * Example: POWER_ON with SAGEMCOM_5366LTE returns the LTE instruction text. SET_UP with any
     * modem returns an empty string.
     */
    fun getPowerOnInstruction(modemType: ModemType) = when (this) {
        POWER_ON -> AppUtils.getStringRes(
                when (modemType) {
                    ModemType.SAGEMCOM_3864V3 -> R.string.init_setup_step_power_on_instruction_other
                    ModemType.SAGEMCOM_5366TN -> R.string.init_setup_step_power_on_instruction_sagemcon_3ntd
                    else -> R.string.init_setup_step_power_on_instruction_sagemcom_lte
                }
        )
        else -> ""
    }

    fun getPowerOnDetail(modemType: ModemType) = when (this) {
        POWER_ON -> AppUtils.getStringRes(
                when (modemType) {
                    ModemType.SAGEMCOM_3864V3 -> R.string.init_setup_step_power_on_detail_other
                    ModemType.SAGEMCOM_5366TN -> R.string.init_setup_step_power_on_detail_sagemcon_3ntd
                    else -> R.string.init_setup_step_power_on_detail_sagemcom_lte
                }
        )
        else -> ""
    }

    /**
     * The first two cases format this entry's screenName, but the else case formats the passed
     * step's screenName. For LTE and booster modems the result follows the argument, not the
     * receiver. The suffix argument is V3, TN or LTE.
     */
    fun getScreenName(modemType: ModemType, step: ModemGuideStep): String = when (modemType) {
        ModemType.SAGEMCOM_3864V3 -> AppUtils.getStringRes(screenName, "V3")
        ModemType.SAGEMCOM_5366TN -> AppUtils.getStringRes(screenName, "TN")
        else -> AppUtils.getStringRes(step.screenName, "LTE")
    }

    companion object {
        /**
         * Picks the entry whose ordinal is one past the given one. TEST has ordinal 3 and nothing
         * has ordinal 4, so it returns null.
         */
        @JvmStatic
        fun getNextStep(currentStep: ModemGuideStep) =
                values().firstOrNull { it.ordinal == currentStep.ordinal + 1 }
    }
}
