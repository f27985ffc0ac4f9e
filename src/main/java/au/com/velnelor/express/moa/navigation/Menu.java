/*
 * Fixed set of menu entries, each holding resource ids for its title, subtitle, icon, icon tint
 * and subtext, plus an external-link flag and an optional analytics label. Every constructor
 * funnels into the seven-argument one, filling unset slots with 0 or the default tint 2131100336.
 * Entries also carry mutable UI state changed through setters: enabled, badge, switch, checked
 * state, listener, tag and a string subtitle. Each constant is a single shared instance, so these
 * changes are seen by every user of it. A constant's ordinal doubles as its id and is turned back
 * into a constant by findByOrdinal.
 */
package au.com.velnelor.express.moa.navigation;

import android.annotation.SuppressLint;
import android.widget.CompoundButton;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.mids.MastercardUtil;
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil;

import java.util.Arrays;

import app.featureflags.FeatureGates;
import app.logging.CollectionUtils;

public enum Menu {

//  Catchall
    GET_NEW_NUMBER(R.string.menu_get_new_number),
    KEEP_MY_NUMBER(R.string.menu_keep_my_number),

//   Icloud verify
    AUSTRALIAN_PASSPORT(R.string.australian_passport, R.drawable.ic_passport_icloud),
    DRIVERS_LICENCE(R.string.drivers_licence, R.drawable.ic_drivers_licence_icloud),
    INTERNATIONAL_PASSPORT(R.string.international_passport, R.drawable.ic_international_passport_icloud),

//  Drivers licence activation
    DRIVERS_LICENCE_ACT_ACTIVATION(R.string.title_drivers_licence_verification_act),
    DRIVERS_LICENCE_NSW_ACTIVATION(R.string.title_drivers_licence_verification_nsw),
    DRIVERS_LICENCE_NT_ACTIVATION(R.string.title_drivers_licence_verification_nt),
    DRIVERS_LICENCE_QLD_ACTIVATION(R.string.title_drivers_licence_verification_qld),
    DRIVERS_LICENCE_SA_ACTIVATION(R.string.title_drivers_licence_verification_sa),
    DRIVERS_LICENCE_TAS_ACTIVATION(R.string.title_drivers_licence_verification_tas),
    DRIVERS_LICENCE_VIC_ACTIVATION(R.string.title_drivers_licence_verification_vic),
    DRIVERS_LICENCE_WA_ACTIVATION(R.string.title_drivers_licence_verification_wa),

//  Dashboard
    ACTIVATE_SIM(R.string.act_sim, R.drawable.icon_activate),
    TRACK_MY_ORDER(R.string.track_my_order, R.drawable.icon_services),

//    Profile
    DIRECT_DEBIT(R.string.direct_debit, R.drawable.ic_direct_debit),
    PAPERLESS_BILLING(R.string.menu_paperless_billing, R.drawable.ic_paperless_billing),
    PAYMENT_HISTORY(R.string.menu_payment_history, R.drawable.ic_billing),
    REPORT_PAYMENT(R.string.menu_report_payment, R.drawable.ic_report_payment),
    REQUEST_EXTENSION(R.string.menu_payment_extension, R.drawable.ic_extension),
    APP_SETTINGS(R.string.settings, R.drawable.ic_settings),
    /**
     * Goes through the (title, external, icon) constructor, so it is flagged as an external link;
     * its icon is given as a raw resource id.
     */
    COVID_INFORMATION(R.string.menu_covid_information, true, 2131231569),
    FEEDBACK(R.string.menu_feedback, R.drawable.ic_contact_us_launcher),
    /**
     * Title is a raw resource id, the same one TRACK_ORDER uses, so both entries show the same
     * title text.
     */
    FIXED_ORDER(2131956046, R.drawable.icon_services),
    FIXI(R.string.fixi, R.drawable.ic_menu_fix),
    PROFILE(R.string.profile, R.drawable.ic_profile),
    MY_ACCOUNT(R.string.my_account, R.drawable.ic_profile),
    /**
     * The four-argument form puts the raw id in the subtitle slot and marks the entry as not
     * external.
     */
    VELNELOR_PAUSE(R.string.menu_pause_data, 2131956312, false, R.drawable.ic_velnelor_pause),
    VELNELOR_SHOP(R.string.menu_velnelor_shop, R.drawable.icon_handset),
    SERVICE_SETTINGS(R.string.manage_service, R.drawable.ic_settings),
    /**
     * With two ints the second is the icon, here the same raw id SUPPORT_ARTICLES uses.
     */
    SUPPORT(R.string.menu_support, 2131231570),

//  DDe
    DIRECT_DEBIT_BANK_ACCOUNT(R.string.menu_bank_account, R.drawable.ic_bank_acc),
    DIRECT_DEBIT_CREDIT_CARD(R.string.menu_credit_card, R.drawable.ic_credit_card),

//  Navigation
    CHECK_NETWORK_STATUS(R.string.menu_check_network_status, true, R.drawable.ic_network_status),
    FIVE_G_SUPPORT(R.string.menu_5G_support, R.drawable.ic_5g),
    MODEM_INSTALLATION_GUIDE(R.string.menu_modem_installation_guide, R.drawable.ic_modem_install_guide),
    TROUBLESHOOTING(R.string.menu_troubleshooting, R.drawable.icon_troubleshoot),
    SPEED_TEST(R.string.menu_speed_test, R.drawable.ic_speed_test),
    FIXED_DATA_BREAKDOWN(R.string.fixed_data_breakdown),
    FIXED_DATA_RESET(R.string.fixed_data_reset),
    FETCH_CHANNEL_PACKS(R.string.fetch_channel_packs, R.drawable.ic_fetch),
    /**
     * The three-int form sets the icon tint explicitly instead of the default.
     */
    COVERAGE_MAP_5G(R.string.title_5g_coverage, R.drawable.ic_5g_coverage, android.R.color.black),

    /**
     * These entries take an explicit white tint through the three-int constructor.
     */
    CASES(R.string.my_cases, R.drawable.icon_cases, R.color.colorWhite),
    LOGOUT(R.string.logout, R.drawable.ic_profile, R.color.colorWhite),
    MESSAGES(2131956055, R.drawable.ic_messages, R.color.colorWhite),
    MY_NBN_ORDER(2131956061, R.drawable.ic_nbn, R.color.colorWhite),
    TRACK_ORDER(2131956046, R.drawable.icon_services, R.color.colorWhite),

    // Payment
    PAY_OTHER_ACCOUNT(R.string.pay_other_account, R.drawable.ic_payment),
    RECHARGE_PREPAID_MOBILE(R.string.recharge_prepaid_mobile,R.drawable.ic_recharge_phone),
    PAYMENT(R.string.label_payment,R.drawable.ic_credit_card),

//    Dashboard
    ADD_ONS(R.string.mnu_add_ons, R.drawable.ic_add_ons),
    /**
     * Shares title and icon with ADD_ONS but is a separate constant, with its own ordinal and its
     * own mutable state.
     */
    ADD_ONS_FLEX(R.string.mnu_add_ons, R.drawable.ic_add_ons),
    RECHARGE_OTHER_MOBILE(R.string.recharge_other_mobile,R.drawable.ic_recharge_phone),
    REQUEST_A_RECHARGE(R.string.request_a_recharge,R.drawable.ic_request_recharge),

//    Services
    AMAZON_ALEXA(R.string.menu_alexa, R.drawable.ic_amazon_alexa),
    CALL_DIVERSION(R.string.menu_call_diversion, R.drawable.ic_call_divert),
    CALL_TRANSLATE(R.string.menu_call_translate, R.drawable.ic_call_translate),
    DATA_BREAKDOWN(R.string.mnu_data_breakdown, R.drawable.ic_data_breakdown),
    FIVE_G(R.string.menu_5g, R.drawable.ic_5g_connected),
    INTERNATIONAL_ROAMING(R.string.international_roaming, R.drawable.ic_international_roaming),
    /**
     * Same title and icon as INTERNATIONAL_ROAMING; only the constant and its ordinal differ.
     */
    INTERNATIONAL_ROAMING_LEGACY(R.string.international_roaming, R.drawable.ic_international_roaming),
    PLAN(R.string.mnu_plan, R.drawable.ic_plan),
    PREMIUM_SMS(R.string.menu_premium_sms, R.drawable.ic_premium_sms),
    YES_BIZ(R.string.yes_biz, R.drawable.ic_yes_biz),

    // Payment
    ADD_ONS_BY_CREDIT_CARD(R.string.pay_by_credit_card),
    /**
     * The pay-by entries reuse a few title strings, so only the constant tells them apart.
     */
    ADD_ONS_BY_RETAIL_VOUCHER(R.string.pay_by_retail_voucher),
    POSTPAID_RECHARGE_BY_CREDIT_CARD(R.string.pay_by_credit_card),
    POSTPAID_RECHARGE_BY_PAY_PAL(R.string.pay_by_paypal),
    POSTPAID_RECHARGE_BY_RETAIL_VOUCHER(R.string.pay_by_retail_voucher),
    PREPAID_RECHARGE_BY_CREDIT_CARD(R.string.pay_by_credit_card),
    PREPAID_RECHARGE_BY_PAY_PAL(R.string.pay_by_paypal),
    PREPAID_RECHARGE_BY_RETAIL_VOUCHER(R.string.pay_by_retail_voucher),

    //Bills
    ROAMING_FEES(R.string.mnu_roaming_fees, R.drawable.ic_roaming_fee, 2131100509),
    /**
     * Tint is a raw resource id shared with ROAMING_FEES.
     */
    ROAMING_SPEND(R.string.mnu_roaming_spend, R.drawable.ic_roaming_spend, 2131100509),

    AUTO_RECHARGE(R.string.auto_recharge, 2131231344, android.R.color.black),
    RECHARGE_BY_CREDIT_CARD(R.string.pay_by_credit_card, R.drawable.ic_credit_card, android.R.color.black),
    RECHARGE_BY_PAY_PAL(R.string.pay_by_paypal, R.drawable.ic_paypal, android.R.color.black),
    RECHARGE_BY_RETAIL_VOUCHER(R.string.pay_by_retail_voucher, 2131231569, android.R.color.black),

    /**
     * The title is picked once, when the enum class initializes. It uses the new prepaid SIM text
     * only if eSIM is supported and either eSIM prepaid activation gate is on, and otherwise the
     * old text. Later changes to those checks do not reach it unless setTitle is called.
     */
    ACTIVATE_PREPAID_SIM(
            EsimUtil.isEsimSupported() &&
                    (FeatureGates.isEsimPrepaidActivationOn() || FeatureGates.isEsimGomoPrepaidActivationOn()) ?
            R.string.menu_activate_prepaid_sim : R.string.menu_old_activate_prepaid_sim, R.drawable.icon_activate),

//   In app nav
    CALL_US(R.string.menu_call_us, R.drawable.ic_call),
    CYBER_EDUCATION(R.string.menu_cyber_education_portal, true, R.drawable.ic_cyber),
    /**
     * Title uses the same raw id as MESSAGES; the online chat string fills the subtitle slot.
     */
    MESSAGE_US(2131956055, R.string.velnelor_online_chat, false, R.drawable.ic_online_chat),
    DEVICE_GUIDE(R.string.menu_device_guide, true, R.drawable.ic_devices_launcher),
    LOG_A_CASE(R.string.menu_log_a_case, R.drawable.ic_contact_us_launcher),
    MY_CASES(R.string.my_cases, R.drawable.icon_cases),
    /**
     * Title uses the same raw id as MY_NBN_ORDER, and the (title, external, icon) constructor
     * flags it as an external link.
     */
    NBN_CONCIERGE(2131956061, true, R.drawable.ic_nbn),
    QUICK_START_GUIDE_5G(R.string.title_quick_start_guide, true, 2131231355),
    SUPPORT_ARTICLES(R.string.check_knowledge_base, true, 2131231570),
    WELCOME_HUB(R.string.title_welcome_hub, true, 2131231630),

//   Catch all
    E_SIM(R.string.use_esim, R.drawable.ic_esim),

//   Dynamic setting
    FAQS(R.string.terms_link_faqs, true, R.drawable.ic_contact_us_launcher),
    MARKETING_PREFERENCES(R.string.menu_marketing_preferences, R.drawable.ic_marketing_preferences),
    POSTPAID(R.string.menu_postpaid),
    PREPAID(R.string.menu_prepaid),
    PRIVACY_POLICY(R.string.terms_link_privacy_policy, true, R.drawable.ic_policy),

//   Settings
    LOGIN_EMAIL(R.string.account_settings_name),
    LOGIN_PASSWORD(R.string.account_settings_password),
    APP_PIN(R.string.account_settings_appPin),
    BIOMETRICS(R.string.account_settings_biometrics),
    ACCOUNT_PERMISSIONS(R.string.account_settings_permissions, 2131955996, false, 0),
    /**
     * Passes an analytics label but no subtitle, icon, tint or subtext, so getAnalyticsLabelText
     * returns that label rather than the title text.
     */
    PUSH_NOTIFICATION(R.string.push_notification_settings, 0, false, 0, 0, 0, 2131956089),
    /**
     * The four-argument form leaves the icon at 0, flags the entry as external and puts a string
     * id in the subtitle slot.
     */
    MANAGE_PREFERENCES(R.string.menu_manage_preferences, R.string.password, true, 0),
    NETWORK_PERFORMANCE(R.string.menu_network_improvement, 2131958044, false, 0),

    APP_VERSION(R.string.label_setting_app_version),

//   Myaccount
    MY_SERVICES(R.string.menu_my_services, R.drawable.icon_activate),

    /**
     * The subtitle is chosen from MastercardUtil.isUserIdCreated() when the enum class
     * initializes, so it reflects that state at load time only; the tint is transparent.
     */
    MASTERCARD_ID(R.string.mastercard_id, MastercardUtil.isUserIdCreated() ? R.string.label_identity_verified : R.string.label_identity_not_verified, false, R.drawable.ic_mastercard_id, android.R.color.transparent, 0, 0);

    /**
     * Resource ids; a title of 0 makes getTitleText return null instead of looking up a string.
     */
    private int title, subTitle, subText;
    private int icon;
    private int iconTint;
    private String stringSubTitle;
    private boolean isExternalLink;
    /**
     * Entries start enabled, with badge, switch, checked state and chevron hiding all off.
     */
    private boolean enabled = true;
    private boolean badgeVisible;
    private boolean showSwitch = false, isChecked = false, forceHideChevron = false;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
    private Object tag;
    /**
     * When 0, analytics text falls back to the title.
     */
    private int analyticsLabel;

    Menu(int title) {
        // Uses the (title, external, icon, tint) overload with no icon, no external link and the
        // default tint.
        this(title, false, 0, 2131100336);
    }

    Menu(int title, int icon) {
        // Icon-only entries get no subtitle, no external link and the default tint.
        this(title, 0, false, icon, 2131100336, 0, 0);
    }

    Menu(int title, int icon, int iconTint) {
        this(title, 0, false, icon, iconTint, 0, 0);
    }

    Menu(int title, int subTitle, boolean isExternalLink, int icon) {
        this(title, subTitle, isExternalLink, icon, 2131100336, 0, 0);
    }

    /**
     * Every other constructor delegates here; none of them sets the mutable UI fields, so those
     * keep their initial values.
     */
    Menu(int title, int subTitle, boolean isExternalLink, int icon, int iconTint, int subText, int analyticsLabel) {
        this.title = title;
        this.subTitle = subTitle;
        this.icon = icon;
        this.iconTint = iconTint;
        this.isExternalLink = isExternalLink;
        this.subText = subText;
        this.analyticsLabel = analyticsLabel;
    }

    Menu(int title, boolean isExternalLink, int icon) {
        this(title, 0, isExternalLink, icon, 2131100336, 0, 0);
    }

    Menu(int title, boolean isExternalLink, int icon, int iconTint) {
        this(title, 0, isExternalLink, icon, iconTint, 0, 0);
    }

    /**
     * Scans values() in declaration order and returns the first constant whose ordinal matches, so
     * findByOrdinal(1) gives KEEP_MY_NUMBER. Ordinals follow declaration order, so inserting or
     * reordering constants changes which entry a stored id resolves to.
     */
    public static Menu findByOrdinal(int ordinal) {
        return CollectionUtils.findFirst(Arrays.asList(values()), menu -> matchesOrdinal(ordinal, menu));
    }

    private static boolean matchesOrdinal(int ordinal, Menu menu) {
        return menu.ordinal() == ordinal;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Replaces the resource id on the shared constant, affecting every later caller of
     * getTitleText.
     */
    public void setTitle(int title) {
        this.title = title;
    }

    @SuppressLint("ResourceType")
    public String getTitleText() {
        return title > 0 ? AppUtils.getStringRes(title) : null;
    }

    @SuppressLint("ResourceType")
    public String getAnalyticsLabelText() {
        // Prefers the analytics label, then the title, and otherwise returns null.
        // PUSH_NOTIFICATION yields its label, while ADD_ONS, whose label is 0, yields its title
        // text.
        return analyticsLabel > 0 ? AppUtils.getStringRes(analyticsLabel) : title > 0 ? AppUtils.getStringRes(title) : null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public String getStringSubTitle() {
        return stringSubTitle;
    }

    public int getSubText() {
        return subText;
    }

    public int getSubTitle() {
        return subTitle;
    }

    public Object getTag() {
        return tag;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconTint() {
        return iconTint;
    }

    /**
     * The ordinal is the zero-based declaration position, so GET_NEW_NUMBER is 0.
     */
    public int getOrdinal() {
        return this.ordinal();
    }

    /**
     * The menu entry's id in MenuRegistry's actions: its ordinal.
     */
    public int getId() {
        return getOrdinal();
    }

    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isExternalLink() {
        return isExternalLink;
    }

    public boolean isForceHideChevron() {
        return forceHideChevron;
    }

    public boolean isShowSwitch() {
        return showSwitch;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setForceHideChevron(boolean forceHideChevron) {
        this.forceHideChevron = forceHideChevron;
    }

    public void setShowSwitch(boolean showSwitch) {
        this.showSwitch = showSwitch;
    }

    /**
     * Held apart from the int subtitle id; setting this does not change getSubTitle.
     */
    public void setStringSubTitle(String stringSubTitle) {
        this.stringSubTitle = stringSubTitle;
    }

    /**
     * Overrides the subtext passed to the constructor, and the change is shared like all other
     * mutable state.
     */
    public void setSubText(int subText) {
        this.subText = subText;
    }
}
