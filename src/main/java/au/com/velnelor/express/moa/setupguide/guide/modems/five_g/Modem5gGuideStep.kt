/*
 * Lists the 5G guide steps in display order. Each step holds string resources for its step title,
 * page title, screen name and analytics event action. Declaration order is the step sequence,
 * because getNextStep advances by ordinal, so reordering or inserting entries changes the guide's
 * flow.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.five_g

import androidx.annotation.StringRes
import au.com.velnelor.express.R

enum class Modem5gGuideStep(@StringRes private val title: Int,
                            @StringRes private val pageTitle: Int,
                            @StringRes private val screenName: Int,
                            @StringRes private val eventAction: Int) {
    /**
     * Must stay first, because the activity and the fragment both start the guide here.
     */
    MODEM_AND_WIFI(
        R.string.init_setup_step_5g_modem_and_wifi_title,
        R.string.init_setup_step_5g_modem_and_wifi_page_title,
        R.string.fivegs_set_up_screen_title_modem_powered_on,
        R.string.media_event_action_set_up_2
    ),

    POWER_ON(
        R.string.init_setup_step_5g_power_on_title,
        R.string.init_setup_step_5g_power_on_page_title,
        R.string.fivegs_set_up_screen_title_plug_in_modem,
        R.string.media_event_action_set_up_2
    ),

    WAIT_SEARCH_FINISH(
        R.string.init_setup_step_5g_wait_search_finish_title,
        R.string.init_setup_step_5g_wait_search_finish_page_title,
        R.string.fivegs_set_up_screen_title_search_modem,
        R.string.media_event_action_set_up_2
    ),

    CHECK_STATUS(
        R.string.init_setup_step_5g_check_status_title,
        R.string.init_setup_step_5g_check_status_page_title,
        R.string.fivegs_set_up_screen_title_check_status,
        R.string.media_event_action_set_up_3
    ),

    CONNECT_DEVICES(
        R.string.init_setup_step_5g_connect_title,
        R.string.init_setup_step_5g_connect_page_title,
        R.string.fivegs_set_up_screen_title_connect_device,
        R.string.media_event_action_set_up
    ),

    /**
     * Must stay last: the fragment treats it as the closing step and finishes the activity when
     * its title is tapped.
     */
    CONNECTION(
        R.string.init_setup_step_5g_connection_title,
        R.string.init_setup_step_5g_connection_page_title,
        R.string.fivegs_set_up_screen_title_connection,
        R.string.media_event_action_set_up
    );

    fun getPageTitleRes() = pageTitle

    fun getScreenNameRes() = screenName

    fun getTitleRes() = title

    /**
     * Example with six entries: POWER_ON (ordinal 1) gives values()[2], WAIT_SEARCH_FINISH. For
     * CONNECTION (ordinal 5), the check 6 > 5 is true.
     */
    companion object {
        // Returns null once the last step has been reached
        @JvmStatic
        fun getNextStep(currentStep: Modem5gGuideStep): Modem5gGuideStep? =
            if (currentStep.ordinal + 1 > values().size -1) null else values()[currentStep.ordinal + 1]
    }
}
