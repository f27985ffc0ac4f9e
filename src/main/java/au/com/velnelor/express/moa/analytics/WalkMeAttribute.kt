package au.com.velnelor.express.moa.analytics

/**
 * Attribute names as sent to WalkMe API.
 */
enum class WalkMeAttribute constructor(val title: String) {

    /**
     * Single value.
     */
    ACCOUNT_NUMBER("id2"),

    /**
     * Each title is the exact key the WalkMe API receives; renaming a constant is fine, changing
     * its string is not.
     */
    ANDROID_FEEDBACK("androidfeedback"),

    /**
     * Single value.
     */
    CUSTOMER_NAME("id4"),

    /**
     * Single value.
     */
    CUSTOMER_SEGMENT("customerSegment"),

    DIRECT_DEBIT_STATUS("directDebitStatus"),

    /**
     * Single value.
     */
    FOR_YOU_SCREEN_SHOWING("forYouScreenShowing"),

    HAS_NBN_BROADBAND("hasBroadbandNBN"),

    /**
     * Single value.
     */
    LOGGED_IN_STATUS("loggedInStatus"),

    /**
     * Single value.
     */
    MATADOR("matador"),

    /**
     * Single value.
     */
    OS_TYPE("osType"),

    /**
     * Single value.
     */
    PLAN_NAME("planName"),

    /**
     * Multiple values.
     */
    PRODUCT_HOLDINGS("productHoldings"),

    /**
     * Like ACCOUNT_NUMBER and CUSTOMER_NAME, sent under a short id key rather than a descriptive
     * one.
     */
    POST_CODE("id3"),

    /**
     * Single value.
     */
    RANDOM("Random"),

    /**
     * Single value.
     */
    SERVICE_ID("ServiceID"),

    /**
     * Single value.
     */
    SERVICE_MESSAGES_PUSH_ENABLED("serviceMessagesPushEnabled"),

    /**
     * Single value.
     */
    SERVICE_TYPE("serviceType"),

    /**
     * Single value.
     */
    SOURCE_SYSTEM("sourceSystem"),

    /**
     * Single value.
     */
    YES_MARKETING_ENABLED("yesMessagingEnabled"),
}
