package au.com.velnelor.express.moa.settings

/** Types of service related settings. */
enum class ServiceSettingsType {
    /**
     * AMAZON_ALEXA opens an external link instead of showing a fragment.
     */
    AMAZON_ALEXA,
    CALL_DIVERSION,
    DATA_BREAKDOWN,
    FIVE_G,
    ROAMING_LEGACY
}
