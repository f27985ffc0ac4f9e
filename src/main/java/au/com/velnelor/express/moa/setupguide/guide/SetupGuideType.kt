/*
 * Lists the three setup guides, each with string resource ids for title, body, body content
 * description and screen name, resolved through AppUtils on each call.
 */
package au.com.velnelor.express.moa.setupguide.guide

import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType

enum class SetupGuideType(
    private val title: Int,
    private val body: Int,
    private val bodyContentDescription: Int,
    private val screenName: Int,
) {
    /**
     * FIVE_G and NBN reuse the body id as the content description id, so both getters return the
     * same text.
     */
    FIVE_G(
        2131958090,
        2131958089,
        2131958089,
        2131957915,
    ),
    NBN(
        2131958092,
        2131958091,
        2131958091,
        2131957739,
    ),
    WIFI_BOOSTER(
        2131958800,
        2131958798,
        2131958797,
        2131957916
    );

    /**
     * A null lookup falls back to an empty string, so these getters never return null.
     */
    fun getTitle() = AppUtils.getStringRes(title) ?: ""

    fun getBody() = AppUtils.getStringRes(body) ?: ""

    fun getBodyContentDescription() = AppUtils.getStringRes(bodyContentDescription) ?: ""

    // NBN screen names carry a suffix for the modem type
    fun getScreenName(type: SetupGuideType, modemType: ModemType): String{
        // Uses the type argument rather than the receiver, so every constant gives the same answer
        // for the same arguments; any modem besides the two named, Wi-Fi booster included, gets
        // LTE.
        return when(type){
            NBN -> when(modemType){
                ModemType.SAGEMCOM_3864V3 -> AppUtils.getStringRes(type.screenName, "V3")
                ModemType.SAGEMCOM_5366TN -> AppUtils.getStringRes(type.screenName, "TN")
                else -> AppUtils.getStringRes(type.screenName, "LTE")
            }
            else -> AppUtils.getStringRes(type.screenName)
        }
    }
}
