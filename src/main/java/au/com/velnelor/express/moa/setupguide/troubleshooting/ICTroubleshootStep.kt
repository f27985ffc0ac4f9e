/*
 * Lists the troubleshooting steps in the order the guide walks them. Each step carries a string
 * id, a description resource and a screen-name resource. Declaration order matters, because
 * findNextStep moves forward by ordinal.
 */
package au.com.velnelor.express.moa.setupguide.troubleshooting

import au.com.velnelor.express.general.util.AppUtils

enum class ICTroubleshootStep(
    private val stepId: String,
    private val descRes: Int,
    private val screenNameRes: Int
) {
    CHECK_NETWORK_STATUS("1", 2131954229, 2131957659),
    RESTART_MODEM("2", 2131954230, 2131957660),
    RESTART_DEVICES(
        "3",
        2131954231,
        2131957661
    ),
    CHECK_CABLING("4", 2131954232, 2131957662),
    CHECK_ETHERNET_CONNECTION(
        "5",
        2131954233,
        2131957669
    ),
    CHECK_WIFI_CONNECTION(
        "6",
        2131954234,
        2131957670
    );

    val description: String
        get() = AppUtils.getStringRes(descRes)?: ""
    val screenName: Int
        get() = screenNameRes

    fun getStepId(): String {
        return stepId
    }

    companion object {
        // The step declared right after currentStep, or null after the last one
        @JvmStatic
        fun findNextStep(currentStep: ICTroubleshootStep): ICTroubleshootStep? {
            // For example, CHECK_CABLING has ordinal 3 and returns CHECK_ETHERNET_CONNECTION with
            // ordinal 4; reordering entries changes the flow.
            for (step in values()) {
                if (step.ordinal == (currentStep.ordinal + 1)) {
                    return step
                }
            }
            return null
        }
    }
}
