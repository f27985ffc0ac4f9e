/*
 * Maps each string-valued experiment variable to its key and a default value. Most defaults are
 * taken from other enums' values: bonus data variants, messaging button visibility, quick recharge
 * state and messaging variants. The messaging entries come in fixed and mobile groups per topic
 * (billing, sales, technical issues, order tracking), with separate Fleet and SOHO sets.
 */
package au.com.velnelor.express.moa.apptimize

import au.com.velnelor.express.common.messaging.MessagingButtonVisibility
import au.com.velnelor.express.common.messaging.MessagingVariant
import au.com.velnelor.express.moa.cards.BonusDataVariants
import au.com.velnelor.express.moa.recharge.QuickRechargeState

/**
 * dynamicKey strings are used exactly as written, so the mixed-case Fleet and SOHO keys must keep
 * their casing.
 */
enum class ApptimizeStrings(val dynamicKey: String, val defaultValue: String?) {
    BONUS_DATA_OPTION("20gb_bonus_offer_new", BonusDataVariants.DEFAULT_NO_ACTIVITY_CARD.getValue()),
    /**
     * COST_TO_CANCEL_SCREEN and PREPAID_OFFER_TILE_URL have no default, so any reader of
     * defaultValue must handle null.
     */
    COST_TO_CANCEL_SCREEN("cost_to_cancel_screen", null),
    MESSAGING_BUTTON_VISIBILITY("global_button", MessagingButtonVisibility.INVISIBLE.getValue()),
    PREPAID_OFFER_TILE_URL("prepaid_offer_tile_url", null),
    QUICK_RECHARGE("quick_recharge", QuickRechargeState.OFF.value),
    /**
     * The plain fixed and mobile entries default to LP_AGENT, except sales, which defaults to
     * WEB_LIVE_CHAT.
     */
    FIXED_BILLING("fixed_billing", MessagingVariant.LP_AGENT.getValue()),
    FIXED_SALES("fixed_sales", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    FIXED_TECHNICAL_ISSUES("fixed_technical_issues", MessagingVariant.LP_AGENT.getValue()),
    FIXED_TRACK_YOUR_ORDER("fixed_track_your_order", MessagingVariant.LP_AGENT.getValue()),
    MOBILE_BILLING("mobile_billing", MessagingVariant.LP_AGENT.getValue()),
    MOBILE_SALES("mobile_sales", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    MOBILE_TECHNICAL_ISSUES("mobile_technical_issues", MessagingVariant.LP_AGENT.getValue()),
    MOBILE_TRACK_YOUR_ORDER("mobile_track_your_order", MessagingVariant.LP_AGENT.getValue()),
    /**
     * Every Fleet and SOHO entry defaults to WEB_LIVE_CHAT, whatever the topic.
     */
    SMB_FLEET_FIXED_BILLING("Fleet_Fixed_Billing", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_FLEET_FIXED_SALES("Fleet_Fixed_Sales", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_FLEET_FIXED_TECHNICAL_ISSUES("Fleet_Fixed_Technical_Issues", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_FLEET_FIXED_TRACK_YOUR_ORDER("Fleet_Fixed_Track_My_Order", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_FLEET_MOBILE_BILLING("Fleet_Mobile_Billing", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_FLEET_MOBILE_SALES("Fleet_Mobile_Sales", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_FLEET_MOBILE_TECHNICAL_ISSUES("Fleet_Mobile_Technical_Issues", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_FLEET_MOBILE_TRACK_YOUR_ORDER("Fleet_Mobile_Track_My_Order", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_SOHO_FIXED_BILLING("SOHO_Fixed_Billing", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_SOHO_FIXED_SALES("SOHO_Fixed_Sales", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_SOHO_FIXED_TECHNICAL_ISSUES("SOHO_Fixed_Technical_Issues", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_SOHO_FIXED_TRACK_YOUR_ORDER("SOHO_Fixed_Track_Your_Order", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_SOHO_MOBILE_BILLING("SOHO_Mobile_Billing", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_SOHO_MOBILE_SALES("SOHO_Mobile_Sales", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_SOHO_MOBILE_TECHNICAL_ISSUES("SOHO_Mobile_Technical_Issues", MessagingVariant.WEB_LIVE_CHAT.getValue()),
    SMB_SOHO_MOBILE_TRACK_YOUR_ORDER("SOHO_Mobile_Track_Your_order", MessagingVariant.WEB_LIVE_CHAT.getValue())
}
