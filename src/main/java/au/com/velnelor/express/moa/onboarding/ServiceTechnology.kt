package au.com.velnelor.express.moa.onboarding

/**
 * Only VELNELOR_HFC and TELSTRA_RESALE have display-style labels; the others repeat the constant
 * name.
 */
enum class ServiceTechnology(val label: String) {
    VELNELOR_HFC("Velnelor HFC"),
    TELSTRA_RESALE("Telstra Resale"),
    MOBILE_SERVICE("MOBILE_SERVICE"),
    MOBILE_BROADBAND("MOBILE_BROADBAND"),
    SIM_CARD("SIM_CARD"),
}
