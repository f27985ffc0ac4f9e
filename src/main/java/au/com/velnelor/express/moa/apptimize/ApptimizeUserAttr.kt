/*
 * Holds user attribute names for experiment targeting as fixed strings. attrName is the exact
 * spelling, including the space in "Customer Segment" and the mixed casing, so these names must
 * not be normalised.
 */
package au.com.velnelor.express.moa.apptimize

/**
 * Names of the custom attributes associated with the current user.
 * */
enum class ApptimizeUserAttr(val attrName: String) {
    APPTIMIZE_ACCOUNT_LOGIN_STATUS("AccountLoginStatus"),
    APPTIMIZE_AUTO_RECHARGE_STATUS("AutoRechargeStatus"),
    APPTIMIZE_AUTH_STATUS("AuthStatus"),
    APPTIMIZE_CUSTOMER_SEGMENT("Customer Segment"),
    APPTIMIZE_CUSTOMER_SUBTYPE("CustomerSubType"),
    APPTIMIZE_CUSTOMER_TYPE("customerType"),
    APPTIMIZE_PERSONALISED_STATUS("personalisedStatus"),
    APPTIMIZE_PID("PID"),
    APPTIMIZE_PREPAID_DISCOUNT_STATUS("PrepaidDiscountStatus"),
    APPTIMIZE_SIM_TYPE("SIMType"),
    APPTIMIZE_SOURCE_SYSTEM("SourceSystem"),
    APPTIMIZE_USER_TOKEN("userToken")
}
