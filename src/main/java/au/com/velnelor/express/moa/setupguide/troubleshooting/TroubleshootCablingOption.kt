/*
 * Holds, for each access technology, a cabling question, its two answer labels and a screen-name
 * resource. The texts are resolved from resources on every read.
 */
package au.com.velnelor.express.moa.setupguide.troubleshooting

import au.com.velnelor.express.general.util.AppUtils

enum class TroubleshootCablingOption(
    private val questionRes: Int,
    private val optionOneRes: Int,
    private val optionTwoRes: Int,
    private val screenNameRes: Int
) {
    FTTP(
        2131954147,
        2131954145,
        2131954146,
        2131957664
    ),
    HFC(
        2131954164,
        2131954162,
        2131954163,
        2131957666
    ),
    FTTC(
        2131954130,
        2131954128,
        2131954129,
        2131957663
    ),
    FIXED_WIRELESS(
        2131954107,
        2131954105,
        2131954106,
        2131957668
    );

    /**
     * Each text getter falls back to an empty string when the resource lookup returns null.
     */
    val optionOne: String
        get() = AppUtils.getStringRes(optionOneRes)?:""
    val optionTwo: String
        get() = AppUtils.getStringRes(optionTwoRes)?:""
    val question: String
        get() = AppUtils.getStringRes(questionRes)?:""
    val screenName: Int
        get() = screenNameRes
}
