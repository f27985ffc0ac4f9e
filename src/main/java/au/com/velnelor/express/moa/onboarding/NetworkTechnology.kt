/*
 * Lists the network technologies, each with the display label it carries in its label field, such
 * as "NBN Cable (HFC)" for NBN_CABLE.
 */
package au.com.velnelor.express.moa.onboarding

enum class NetworkTechnology(val label: String) {
    FIVEG("5G"),
    HWBB("HWBB"),
    NBN_CABLE("NBN Cable (HFC)"),
    NBN_FTTB("NBN FTTB"),
    NBN_FTTC("NBN FTTC"),
    NBN_FTTN("NBN FTTN"),
    NBN_FTTP("NBN FTTP"),
    NBN_WIRELESS("NBN Fixed Wireless"),
    NBN_SATELLITE("NBN Satellite"),
    VELNELOR_HFC("Velnelor HFC"),
    TELSTRA_RESALE("Telstra Resale"),
    ULL("ULL"),
    NBN_GENERAL("NBN")
}
