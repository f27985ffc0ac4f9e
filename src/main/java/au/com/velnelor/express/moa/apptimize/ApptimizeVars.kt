/*
 * Pairs each boolean experiment flag with its key and a fixed default value.
 */
package au.com.velnelor.express.moa.apptimize

/**
 * Only ADD_ON_FIRST and AVAILABLE_ADD_ONS_ON_TOP default to true; all other entries default to
 * false. Keys are used exactly as written, including the digit-led "5g_cta_information" and the
 * mixed-case "dyd_10GB_billing_cycle_limit".
 */
enum class ApptimizeVars(val dynamicKey: String, val value: Boolean) {
    ACTIVITY_CARDS_VIEW("activity_cards_new", false),
    ADD_ON_FIRST("add_on_first", true),
    AVAILABLE_ADD_ONS_ON_TOP("addons_available_top", true),
    DEVICE_GUIDE("device_guide_boolean", false),
    DONATE_UPDATED_DONUT("switch_to_updated_donation_donut", false),
    DYD_BILLING_CYCLE_LIMIT("dyd_10GB_billing_cycle_limit", false),
    FIVEG_CTA_INFORMATION("5g_cta_information", false),
    HYPERION_CUSTOM_VIEW("hyperion_custom_view", false),
    LOGIN_REMINDER("login_reminder", false),
    OFFLINE_MODE_ACTIVATED("offline_mode_activated", false),
    PAY_NOW_BILLING_CARD("pay_now_button_billing_card", false),
    PAY_NOW_ON_RIGHT("pay_now_button_on_right", false),
    PREPAID_ACTIVATION("prepaid_activation_button", false),
    ROAMING("international_roaming_boolean_july", false),
    SET_FORGET_POST_RECHARGE("set_forget_post_recharge", false),
    SHOW_CAROUSEL_TEXT_VALUES("show_carousel_text_values", false),
    SHOW_INCLUDED_DATA("show_roam_pass_included_data", false),
    SHOW_LOG_A_CASE("show_log_a_case", false),
    VIEW_BILL_DETAIL("view_bill_detail", false)
}
