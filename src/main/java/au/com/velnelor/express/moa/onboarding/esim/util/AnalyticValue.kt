/*
 * Pairs each constant with the string EsimUtil sends to analytics, using NONE when nothing is set.
 */
package au.com.velnelor.express.moa.onboarding.esim.util

enum class AnalyticValue(val value: String) {
    DEEP_LINK("email"),
    MORE_MENU("menu"),
    SERVICE_LIST("switcher"),
    NONE("none");
}
