/*
 * Maps menu item ids to navigation actions and builds the ordered menu lists that each screen
 * shows. A static initializer fills the shared navActions map once, when the class loads, and
 * picks some entries from the service type and feature flags it reads at that moment. The
 * get...Menu methods each build a fresh list on every call from Service, FeatureFlags,
 * FeatureGates and CMS checks. navigate later looks up a tapped item's id in the same map and
 * dispatches on the action's runtime type to the hosting activity. Two methods write shared state
 * as they build lists: getMainMenu replaces the ACTIVATE_PREPAID_SIM action, and getRechargeMenu
 * sets the credit card badge.
 */
package app.menu3;

import static au.com.velnelor.express.moa.navigation.Menu.*;

import insights.BillCycleUtils;

import android.app.Activity;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.activation.SimActivationActivity;
import au.com.velnelor.express.moa.activity.FeedbackActivity;
import au.com.velnelor.express.moa.apptimize.ApptimizeVars;
import au.com.velnelor.express.moa.bill.payment.PayOtherActivity;
import au.com.velnelor.express.moa.calltranslate.CallTranslateActivity;
import au.com.velnelor.express.moa.dcb.DcbActivity;
import au.com.velnelor.express.moa.entertainment.datareset.FixedDataResetActivity;
import au.com.velnelor.express.moa.launchpad.LaunchPadType;
import au.com.velnelor.express.moa.mids.EnrollmentAction;
import au.com.velnelor.express.moa.mids.EnrollmentActivity;
import au.com.velnelor.express.moa.mids.MastercardUtil;
import au.com.velnelor.express.moa.mids.ReauthAction;
import au.com.velnelor.express.moa.myaccount.MyAccountActivity;
import au.com.velnelor.express.moa.navigation.ActivityNavAction;
import au.com.velnelor.express.moa.navigation.ApptimizeCrimsonNavAction;
import au.com.velnelor.express.moa.navigation.BrowserNavAction;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.navigation.NavAction;
import au.com.velnelor.express.moa.navigation.SubMenuNavAction;
import au.com.velnelor.express.moa.onboarding.PendingServicesUI;
import au.com.velnelor.express.moa.onboarding.esim.EsimActivity;
import au.com.velnelor.express.moa.optuspause.VelnelorPauseActivity;
import au.com.velnelor.express.moa.plan.PlanActivity;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller;
import au.com.velnelor.express.moa.recharge.creditcard.RechargeSelectionActivity;
import au.com.velnelor.express.moa.recharge.favourite.RechargeFavouriteActivity;
import au.com.velnelor.express.moa.recharge.favourite.RequestFavouriteActivity;
import au.com.velnelor.express.moa.recharge.voucher.VoucherActivity;
import au.com.velnelor.express.moa.roaming.RoamXActivity;
import au.com.velnelor.express.moa.roaming.RoamingUsageActivity;
import au.com.velnelor.express.moa.roaming.ratefinder.RateFinderActivity;
import au.com.velnelor.express.moa.service.SmartCallAction;
import au.com.velnelor.express.moa.settings.AppSettingsActivity;
import au.com.velnelor.express.moa.settings.ServiceSettingsActivity;
import au.com.velnelor.express.moa.settings.ServiceSettingsType;
import au.com.velnelor.express.moa.settings.SettingsType;
import au.com.velnelor.express.moa.setupguide.guide.BroadbandSetupGuidesActivity;
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType;
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech;
import au.com.velnelor.express.moa.setupguide.overview.OverviewActivity;
import au.com.velnelor.express.moa.subscription.payments.PaymentsActivity;
import au.com.velnelor.express.moa.support.SupportActivity;
import au.com.velnelor.express.moa.tmo.TrackMyOrderActivity;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;

import app.feature.FeatureGate;
import app.featureflags.FeatureFlags;
import app.featureflags.FeatureGates;
import app.logging.DeviceUtils;

import com.apptimize.ApptimizeVar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members and is never instantiated here. Every menu list and every navigation
 * lookup goes through these statics.
 */
public class MenuRegistry {

    /**
     * Boolean experiment variable whose key and default both come from ApptimizeVars.ROAMING.
     * getServiceSettingsMenu reads it, together with the RoamX feature flag, to choose between the
     * RoamX and legacy roaming entries.
     */
    public static final ApptimizeVar<Boolean> internationalRoamingFlag = ApptimizeVar.createBoolean(ApptimizeVars.ROAMING.getDynamicKey(), ApptimizeVars.ROAMING.getValue());

    /**
     * Keyed by Menu.getId(), which is the same int that navigate receives. A put with an id
     * already present replaces the earlier action, so the last put for an id wins.
     */
    protected static final Map<Integer, NavAction> navActions = new HashMap<>();

    private static final Menu[] addOnsMenus = {ADD_ONS_BY_CREDIT_CARD, ADD_ONS_BY_RETAIL_VOUCHER};
    /**
     * Submenu showing both add-on payment options. The static initializer maps ADD_ONS to it
     * unless isPrepaidRechargeAvailable() is true.
     */
    public static final SubMenuNavAction addOnsNav = new SubMenuNavAction(addOnsMenus, ADD_ONS.getTitleText(), R.layout.sub_menu_view_titlebar, R.string.add_ons);

    private static final Menu[] addOnsFlexMenus = {ADD_ONS_BY_CREDIT_CARD};
    /**
     * Same title and layout as addOnsNav but lists only the credit card option. ADD_ONS_FLEX is
     * mapped to it without any flag check.
     */
    public static final SubMenuNavAction addOnsFlexNav = new SubMenuNavAction(addOnsFlexMenus, ADD_ONS.getTitleText(), R.layout.sub_menu_view_titlebar, R.string.add_ons);

    /**
     * postpaidRechargeMenus backs the RECHARGE_PREPAID_MOBILE submenu, and prepaidRechargeMenus
     * backs rechargeOtherNav below. The ids in both arrays map to the same three actions, so the
     * two submenus open the same screens.
     */
    private static final Menu[] postpaidRechargeMenus = {POSTPAID_RECHARGE_BY_CREDIT_CARD, POSTPAID_RECHARGE_BY_RETAIL_VOUCHER, POSTPAID_RECHARGE_BY_PAY_PAL};
    private static final Menu[] prepaidRechargeMenus = {PREPAID_RECHARGE_BY_CREDIT_CARD, PREPAID_RECHARGE_BY_RETAIL_VOUCHER, PREPAID_RECHARGE_BY_PAY_PAL};
    public static final SubMenuNavAction rechargeOtherNav = new SubMenuNavAction(prepaidRechargeMenus, RECHARGE_OTHER_MOBILE.getTitleText(), R.layout.sub_menu_view_titlebar, R.string.recharge_for_someone_else_title);
    /**
     * A single instance is shared by both the postpaid and the prepaid credit card ids. Any change
     * made to it affects both entries.
     */
    private static final ActivityNavAction creditCardRechargeNav  = new ActivityNavAction(RechargeFavouriteActivity.class, RechargeFavouriteActivity.PaymentType.CREDIT_CARD);
    private static final ActivityNavAction voucherRechargeNav = new ActivityNavAction(RechargeFavouriteActivity.class, RechargeFavouriteActivity.PaymentType.VOUCHER);
    /**
     * Filled in the static initializer with USAGE then DISCOUNT. The same list object is passed to
     * all three RechargeSelectionActivity actions.
     */
    static final List<SmartCallAction.Type> smartCallTypes;

    /**
     * True only for a postpaid service with crimson recharge switched on. It is evaluated once, in
     * the static initializer, so a flag change after class load does not re-route the five entries
     * that depend on it.
     */
    private static boolean isPrepaidRechargeAvailable() {
        return Service.isPostpaid() && FeatureFlags.isCrimsonRechargeOn();
    }

    //static initializer to ensure the code runs only ones
    static {
        // The list must be assigned here because the field is final. It is filled before the three
        // actions further down receive it.
        smartCallTypes = new ArrayList<>();
        smartCallTypes.add(SmartCallAction.Type.USAGE);
        smartCallTypes.add(SmartCallAction.Type.DISCOUNT);

        // Three browser actions, each built only from string and layout resource ids. payPalNav is
        // reused for four different menu ids.
        final BrowserNavAction payPalNav = new BrowserNavAction(R.string.paypal_contact_url, R.string.paypal_top_up, R.layout.paypal_titlebar, R.string.back);
        final BrowserNavAction yesBizNav = new BrowserNavAction(R.string.yes_biz_benefits_native, R.string.menu_yes_biz, R.layout.yes_biz_titlebar, R.string.back);
        final BrowserNavAction rateFinderNav = new BrowserNavAction(R.string.urlRateFinder, R.string.roaming_fees_tab, R.layout.yes_biz_titlebar, R.string.back);

        // one shared action for every menu item routed to the prepaid usage refresh
        final ApptimizeCrimsonNavAction crimsonNav = new ApptimizeCrimsonNavAction();

        navActions.put(Menu.MY_ACCOUNT.getId(), new ActivityNavAction(MyAccountActivity.class));
        navActions.put(Menu.PROFILE.getId(), new ActivityNavAction(MyAccountActivity.class));
        // The result of setRequestCode is stored in the map, so the call returns an action and can
        // be chained like this. Other entries below set the code in a separate statement instead.
        navActions.put(Menu.VELNELOR_PAUSE.getId(), new ActivityNavAction(VelnelorPauseActivity.class).setRequestCode(2000));
        navActions.put(Menu.FIXED_ORDER.getId(), new ActivityNavAction(TrackMyOrderActivity.class));
        navActions.put(Menu.FIXED_DATA_RESET.getId(), new ActivityNavAction(FixedDataResetActivity.class));
        navActions.put(Menu.FEEDBACK.getId(), new ActivityNavAction(FeedbackActivity.class));
        navActions.put(Menu.APP_SETTINGS.getId(), new ActivityNavAction(AppSettingsActivity.class, SettingsType.APP));
        navActions.put(Menu.PAY_OTHER_ACCOUNT.getId(), new ActivityNavAction(PayOtherActivity.class));
        navActions.put(Menu.SUPPORT.getId(), new ActivityNavAction(SupportActivity.class));

        // Prepaid mobile with crimson recharge on maps to crimsonNav. Every other case, for
        // example a postpaid service or crimson off, maps to a submenu built from
        // postpaidRechargeMenus.
        navActions.put(Menu.RECHARGE_PREPAID_MOBILE.getId(), ((FeatureFlags.isCrimsonRechargeOn() && Service.isPrepaidMobile()) ? crimsonNav : new SubMenuNavAction(postpaidRechargeMenus, RECHARGE_PREPAID_MOBILE.getTitleText(), R.layout.sub_menu_view_titlebar, R.string.check_balance_heading)));

        // Read once into a local so that all five conditional entries below take the same branch.
        boolean isPrepaidRechargeAvailable = isPrepaidRechargeAvailable();
        // Postpaid with crimson on goes to crimsonNav; otherwise this id opens the
        // rechargeOtherNav submenu.
        navActions.put(Menu.RECHARGE_OTHER_MOBILE.getId(), (isPrepaidRechargeAvailable) ? crimsonNav : rechargeOtherNav);
        navActions.put(Menu.REQUEST_A_RECHARGE.getId(), new ActivityNavAction(RequestFavouriteActivity.class));

        // These three ids are the entries listed in postpaidRechargeMenus, so the
        // RECHARGE_PREPAID_MOBILE submenu resolves through them.
        navActions.put(POSTPAID_RECHARGE_BY_CREDIT_CARD.getId(), creditCardRechargeNav);
        navActions.put(POSTPAID_RECHARGE_BY_RETAIL_VOUCHER.getId(), voucherRechargeNav);
        navActions.put(POSTPAID_RECHARGE_BY_PAY_PAL.getId(), payPalNav);

        // Same actions as the postpaid ids above, mapped for the ids listed in
        // prepaidRechargeMenus.
        navActions.put(PREPAID_RECHARGE_BY_CREDIT_CARD.getId(), creditCardRechargeNav);
        navActions.put(PREPAID_RECHARGE_BY_RETAIL_VOUCHER.getId(), voucherRechargeNav);
        navActions.put(PREPAID_RECHARGE_BY_PAY_PAL.getId(), payPalNav);

        // RechargeSelectionActivity is opened with the smart-call types and a caller value. That
        // caller value is the only thing that distinguishes this entry from the recharge and
        // auto-recharge entries further down.
        ActivityNavAction addonsRechargeNav = new ActivityNavAction(RechargeSelectionActivity.class, smartCallTypes, RechargeCaller.ADDONS);
        addonsRechargeNav.setRequestCode(3);
        navActions.put(Menu.ADD_ONS_BY_CREDIT_CARD.getId(), addonsRechargeNav);

        // Request code 3 here matches the code on the other recharge actions in this block.
        ActivityNavAction topupRechargeNav = new ActivityNavAction(VoucherActivity.class);
        topupRechargeNav.setRequestCode(3);
        navActions.put(Menu.ADD_ONS_BY_RETAIL_VOUCHER.getId(), topupRechargeNav);

        // Like the next four entries, this one becomes crimsonNav when isPrepaidRechargeAvailable
        // is true; otherwise it keeps its own action.
        navActions.put(Menu.RECHARGE_BY_RETAIL_VOUCHER.getId(), (isPrepaidRechargeAvailable) ? crimsonNav : new ActivityNavAction(VoucherActivity.class));

        navActions.put(Menu.RECHARGE_BY_PAY_PAL.getId(), (isPrepaidRechargeAvailable) ? crimsonNav : payPalNav);
        navActions.put(Menu.ADD_ONS.getId(), (isPrepaidRechargeAvailable) ? crimsonNav : addOnsNav);
        navActions.put(Menu.ADD_ONS_FLEX.getId(), addOnsFlexNav);

        navActions.put(Menu.ACTIVATE_PREPAID_SIM.getId(), new ActivityNavAction(SimActivationActivity.class));

        // The same activity and types as addonsRechargeNav, but with the RECHARGE_USER caller.
        ActivityNavAction myRechargeNav = new ActivityNavAction(RechargeSelectionActivity.class, smartCallTypes, RechargeCaller.RECHARGE_USER);
        myRechargeNav.setRequestCode(3);
        // The action is built even when crimsonNav is chosen; in that case it is simply not
        // stored.
        navActions.put(Menu.RECHARGE_BY_CREDIT_CARD.getId(), (isPrepaidRechargeAvailable) ? crimsonNav : myRechargeNav);

        // The RECHARGE_AUTO caller has no crimson alternative, so AUTO_RECHARGE always opens
        // RechargeSelectionActivity.
        ActivityNavAction smartCallractionAutoRechargeNav = new ActivityNavAction(RechargeSelectionActivity.class, smartCallTypes, RechargeCaller.RECHARGE_AUTO);
        smartCallractionAutoRechargeNav.setRequestCode(3);
        navActions.put(Menu.AUTO_RECHARGE.getId(), smartCallractionAutoRechargeNav);

        // ROAMING_FEES opens RateFinderActivity. The rateFinderNav browser action built above is
        // not stored under any id.
        navActions.put(Menu.ROAMING_FEES.getId(), (new ActivityNavAction(RateFinderActivity.class)));
        navActions.put(Menu.ROAMING_SPEND.getId(), new ActivityNavAction(RoamingUsageActivity.class));
        navActions.put(Menu.YES_BIZ.getId(), yesBizNav);

        // The RoamX and legacy roaming entries are both registered. getServiceSettingsMenu decides
        // which of the two is shown.
        navActions.put(Menu.INTERNATIONAL_ROAMING.getId(), new ActivityNavAction(RoamXActivity.class).setRequestCode(57069));
        navActions.put(Menu.INTERNATIONAL_ROAMING_LEGACY.getId(), new ActivityNavAction(ServiceSettingsActivity.class, ServiceSettingsType.ROAMING_LEGACY));
        // Several entries share ServiceSettingsActivity and differ only in the ServiceSettingsType
        // extra.
        navActions.put(Menu.CALL_DIVERSION.getId(), new ActivityNavAction(ServiceSettingsActivity.class, ServiceSettingsType.CALL_DIVERSION).setRequestCode(65261));
        navActions.put(Menu.CALL_TRANSLATE.getId(), new ActivityNavAction(CallTranslateActivity.class).setRequestCode(5000));
        navActions.put(Menu.PREMIUM_SMS.getId(), new ActivityNavAction(DcbActivity.class));
        navActions.put(Menu.AMAZON_ALEXA.getId(), new ActivityNavAction(ServiceSettingsActivity.class, ServiceSettingsType.AMAZON_ALEXA));
        navActions.put(Menu.FIVE_G.getId(), new ActivityNavAction(ServiceSettingsActivity.class, ServiceSettingsType.FIVE_G));
        navActions.put(Menu.DATA_BREAKDOWN.getId(), new ActivityNavAction(ServiceSettingsActivity.class, ServiceSettingsType.DATA_BREAKDOWN));
        navActions.put(PLAN.getId(), new ActivityNavAction(PlanActivity.class));
        navActions.put(PAYMENT.getId(), new ActivityNavAction(PaymentsActivity.class));
        navActions.put(Menu.MODEM_INSTALLATION_GUIDE.getId(), new ActivityNavAction(BroadbandSetupGuidesActivity.class));
        // Opens the setup-guide overview with two extras: the 5G guide type and the FiveG
        // connection tech instance.
        navActions.put(Menu.FIVE_G_SUPPORT.getId(), new ActivityNavAction(OverviewActivity.class, SetupGuideType.FIVE_G, ConnectionTypeTech.FiveG.INSTANCE));
        navActions.put(Menu.E_SIM.getId(), new ActivityNavAction(EsimActivity.class));
        // Extras are passed as a Serializable array whose first element is null, followed by the
        // enrollment and reauth actions.
        navActions.put(Menu.MASTERCARD_ID.getId(), new ActivityNavAction(EnrollmentActivity.class, new Serializable[]{null, EnrollmentAction.STANDALONE_ENROLLMENT, ReauthAction.MANAGE_ID}));
    }

    /**
     * Get the Menu Id for the main menu item.
     *
     * @return An arraylist of main menu for post-paid or pre-paid customer
     */
    public static ArrayList<Menu> getMainMenu() {
        // Entries are added in display order, so the order of the checks below is the order on
        // screen.
        ArrayList<Menu> menu_ids = new ArrayList<>();

        // Subscription customers get PAYMENT, other non-prepaid customers get PLAN, and prepaid
        // customers get neither. For prepaid, getServiceSettingsMenu adds PLAN instead.
        if (Service.isSubscriptionCustomer()) {
            menu_ids.add(PAYMENT);
        } else if (!Service.isPrepaid()) {
            menu_ids.add(PLAN);
        }
        menu_ids.add(MY_SERVICES);
        menu_ids.add(ACTIVATE_PREPAID_SIM);
        // When the gate is on, every call writes a new SimActivationActivity action into the
        // shared map, replacing the entry from the static initializer. navigate uses the new
        // instance from then on.
        if (FeatureGates.isActivatePrepaidSimOn()) {
            NavAction bundleNav = new ActivityNavAction(SimActivationActivity.class);
            MenuRegistry.getNavActions().put(ACTIVATE_PREPAID_SIM.getId(), bundleNav);
        }

        if (MyAccountAuth.isAccountEmailType()) {
            menu_ids.add(E_SIM);
        }

        if (FeatureFlags.isShopMoreMenuItemOn()) {
            menu_ids.add(VELNELOR_SHOP);
        }
        menu_ids.add(FIXED_ORDER);

        // Prepaid mobile is checked first. A service that is neither prepaid mobile nor postpaid
        // gets no recharge entry.
        if (Service.isPrepaidMobile()) {
            menu_ids.add(RECHARGE_PREPAID_MOBILE);
            menu_ids.add(REQUEST_A_RECHARGE);
        } else if (Service.isPostpaid()) {
            menu_ids.add(RECHARGE_OTHER_MOBILE);
        }

        // The entry is hidden only when the flag is on and the customer is a subscription
        // customer. For example, flag on and subscription gives false || false, so the entry is
        // hidden; flag off shows it for everyone.
        if(!FeatureFlags.isHidePayOtherAccountOn()
                || !Service.isSubscriptionCustomer()) {
            menu_ids.add(PAY_OTHER_ACCOUNT);
        }

        if (FeatureGate.isEnabled()) {
            menu_ids.add(VELNELOR_PAUSE);
        }

        //Add Mastercard ID Menu
        if (FeatureFlags.isMastercardIdEnabled() && (FeatureFlags.isMastercardIdEnrollmentEnabled() || MastercardUtil.isUserIdCreated())) {
            menu_ids.add(MASTERCARD_ID);
        }
        // SUPPORT is added unconditionally and always comes last.
        menu_ids.add(SUPPORT);

        return menu_ids;
    }

    /**
     * Get the Menu Id for the prepaid recharge menu
     *
     * @return An arraylist of prepaid recharge menu for the customer
     */
    public static List<Menu> getRechargeMenu(String product_id, RechargeUtil.RechargeDiscount eligibility) {
        ArrayList<Menu> recharge_menu = new ArrayList<>();

        // Writes to the shared RECHARGE_BY_CREDIT_CARD value, so the badge state stays set for any
        // other list holding it until the next call. Any eligibility other than ELIGIBLE,
        // including null, hides the badge.
        RECHARGE_BY_CREDIT_CARD.setBadgeVisible(eligibility == RechargeUtil.RechargeDiscount.ELIGIBLE);
        recharge_menu.add(RECHARGE_BY_CREDIT_CARD);
        recharge_menu.add(RECHARGE_BY_RETAIL_VOUCHER);
        recharge_menu.add(RECHARGE_BY_PAY_PAL);

        // The three payment entries are always present; AUTO_RECHARGE is added fourth only for a
        // product that is not exempt.
        if (AutoRechargeUtil.isNotExemptFromAutoRecharge(product_id)) {
            recharge_menu.add(AUTO_RECHARGE);
        }
        return recharge_menu;
    }

    /**
     * Get the Menu Id for the subscription menu
     *
     * @return An arraylist of subscription menu for the customer
     */
    public static List<Menu> getPaymentMenu() {
        // A fixed list of five entries with no checks.
        List<Menu> payment_menu = new ArrayList<>();

        payment_menu.add(REQUEST_EXTENSION);
        payment_menu.add(REPORT_PAYMENT);
        payment_menu.add(DIRECT_DEBIT);
        payment_menu.add(PAPERLESS_BILLING);
        payment_menu.add(PAYMENT_HISTORY);

        return payment_menu;
    }

    /**
     * Get the Menu Id for the contact us menu
     *
     * @return An arraylist of contact us menu for the customer
     */
    public static List<Menu> getContactUsMenu() {
        List<Menu> contact_us_menu = new ArrayList<>();

        // The 5G check is read once and used to gate the three case and concierge entries below.
        boolean isFiveG = Service.isFiveG();

        if (MultiServiceUtil.isCallUsEnabled()) {
            contact_us_menu.add(CALL_US);
        }

        contact_us_menu.add(MESSAGE_US);

        // On a 5G service LOG_A_CASE, MY_CASES and NBN_CONCIERGE are all left out, whatever their
        // flags say.
        if (!isFiveG) {
            if (FeatureFlags.isShowLogACaseEnabled()) {
                contact_us_menu.add(LOG_A_CASE);
            }

            if (FeatureFlags.isMyCaseOn()) {
                contact_us_menu.add(Menu.MY_CASES);
            }

            contact_us_menu.add(NBN_CONCIERGE);
        }

        // FEEDBACK needs both feedback flags to be on.
        if (FeatureFlags.isFeedbackEnabled() && FeatureFlags.isInAppFeedbackEnabled()) {
            contact_us_menu.add(FEEDBACK);
        }
        return contact_us_menu;
    }

    /**
     * Get the Menu Id for the get support menu
     *
     * @return An arraylist of get support menu for the customer
     */
    public static List<Menu> getSupportMenu() {
        List<Menu> get_support_menu = new ArrayList<>();

        // SUPPORT_ARTICLES is always first; each later entry depends on its own independent check.
        boolean isFiveG = Service.isFiveG();
        get_support_menu.add(SUPPORT_ARTICLES);

        if (FeatureFlags.isDeviceGuideEnabled()) {
            get_support_menu.add(DEVICE_GUIDE);
        }

        if (Service.isPostpaid()) {
            get_support_menu.add(WELCOME_HUB);
        }

        // QUICK_START_GUIDE_5G needs both a 5G service and its flag.
        if (isFiveG && FeatureFlags.isFivgGStartGuideOn()) {
            get_support_menu.add(QUICK_START_GUIDE_5G);
        }
        // cyber education menu
        if (Service.isCyberEducationEligible()) {
            get_support_menu.add(CYBER_EDUCATION);
        }

        if (Service.isBusinessCustomer()) {
            get_support_menu.add(YES_BIZ);
        }

        // COVID information
        if (FeatureGates.isCovidInformationOn()) {
            get_support_menu.add(COVID_INFORMATION);
        }

        return get_support_menu;
    }

    /**
     * Get the Menu Id for the network menu
     *
     * @return An arraylist of network menu for the customer
     */
    public static List<Menu> getNetworkMenu() {
        List<Menu> network_menu = new ArrayList<>();

        if (FeatureFlags.isSpeedTestOn()) {
            network_menu.add(SPEED_TEST);
        }

        network_menu.add(CHECK_NETWORK_STATUS);
        network_menu.add(TROUBLESHOOTING);
        network_menu.add(MODEM_INSTALLATION_GUIDE);
        network_menu.add(FIVE_G_SUPPORT);
        return network_menu;
    }

    /**
     * Get the Menu Id for the service settings menu
     *
     * @return An arraylist of service settings menu for the customer
     */
    public static ArrayList<Menu> getServiceSettingsMenu() {
        // Fixed-line and prepaid services skip the whole block below. They can only get PLAN
        // (prepaid, non-subscription) and CALL_TRANSLATE.
        ArrayList<Menu> setting_menu = new ArrayList<>();

        if (!Service.isFixedLine() && !Service.isPrepaid()) {
            if(! Service.isSubscriptionCustomer()) {
                final Menu roamingMenu;
                // INTERNATIONAL_ROAMING needs both the RoamX flag and the experiment variable to
                // be true; otherwise the legacy entry is used. Subscription customers get neither.
                if(FeatureFlags.isRoamXEnabled() && internationalRoamingFlag.value()) {
                    roamingMenu = INTERNATIONAL_ROAMING;
                } else {
                    roamingMenu = INTERNATIONAL_ROAMING_LEGACY;
                }

                setting_menu.add(roamingMenu);
            }

            if (!Service.isDataOnly()) {
                setting_menu.add(CALL_DIVERSION);
            }

            if (!Service.isSubscriptionCustomer()) {
                setting_menu.add(PREMIUM_SMS);
            }

            if (!Service.isMobileBroadband()) {
                if (CMS.getFlag(CmsKey.ALEXA_ENABLED)) {
                    setting_menu.add(AMAZON_ALEXA);
                }
            }

            // Needs the switch flag and a non-broadband service, and then either the CMS device
            // check disabled or the device's preferred-network flag. The == comparison means a
            // null device flag counts as false.
            if (FeatureFlags.isShowActivate5gSwitchOn()
                    && !Service.isMobileBroadband()
                    && (CMS.getFlag(CmsKey.SETTING_5G_DEVICE_CHECK_DISABLED) || ((DeviceUtils.getPreferredNetworkFlag() == Boolean.TRUE)))) {
                setting_menu.add(FIVE_G);
            }

            // The unbraced if guards only the single add on the next line.
            if (BillCycleUtils.isInsightsEnabled() && !Service.isDataBreakdownExcluded())
                setting_menu.add(DATA_BREAKDOWN);
        }

        // merge plan menu for prepaid in service settings
        if (Service.isPrepaid() && !Service.isSubscriptionCustomer()) {
            setting_menu.add(PLAN);
        }

        // call translate
        if (LaunchPadType.CALL_TRANSLATE.isAvailable()) {
            setting_menu.add(CALL_TRANSLATE);
        }

        return setting_menu;
    }

    /**
     * Get the Menu Id for the app settings menu
     *
     * @return An arraylist of app settings menu for the customer
     */
    public static List<Menu> getAppSettingsMenu() {
        // LOGIN_EMAIL always comes first and MANAGE_PREFERENCES always comes last.
        List<Menu> setting_menu = new ArrayList<>();

        // 1. always show email
        setting_menu.add(LOGIN_EMAIL);

        // 2. show password and app pin for account email type
        if (MyAccountAuth.isAccountEmailType()) {
            setting_menu.add(LOGIN_PASSWORD);
            setting_menu.add(APP_PIN);
        }

        setting_menu.add(Menu.PUSH_NOTIFICATION);
        if (Service.isPrepaidMobile()) {
            setting_menu.add(Menu.ACCOUNT_PERMISSIONS);
        }
        setting_menu.add(Menu.MANAGE_PREFERENCES);
        return setting_menu;
    }

    /**
     * Get the Menu Id for roaming menu.
     *
     * @return List of roaming menu
     */
    public static List<Menu> getRoamingMenu() {
        // ROAMING_FEES is always listed; ROAMING_SPEND is added only for prepaid mobile.
        ArrayList<Menu> roaming_menu = new ArrayList<>();

        roaming_menu.add(ROAMING_FEES);
        if (Service.isPrepaidMobile()) {
            roaming_menu.add(ROAMING_SPEND);
        }

        return roaming_menu;
    }

    /**
     * Get the Menu Id for message centre.
     *
     * @param pending_services Bean object which has information about what service is pending for (claim/menu).
     *
     * @return List of pending menu.
     */
    public static List<Menu> getPendingMenu(PendingServicesUI pending_services) {
        // pending_services must not be null. Entries appear in this fixed order, and the list is
        // empty when nothing is pending and logout is not shown.
        ArrayList<Menu> recharge_menu = new ArrayList<>();

        if (pending_services.hasPendingOrder()) {
            recharge_menu.add(TRACK_ORDER);
        }
        if (pending_services.hasPendingMessages()) {
            recharge_menu.add(MESSAGES);
        }
        if (pending_services.hasPendingCases()) {
            recharge_menu.add(CASES);
        }
        if (pending_services.hasPendingNbnOrder()) {
            recharge_menu.add(MY_NBN_ORDER);
        }
        if (pending_services.showLogout()) {
            recharge_menu.add(LOGOUT);
        }
        return recharge_menu;
    }

    /**
     * Get the Menu Id for Direct Debit Menu (the Credit Card option is left out when the flag is set).
     *
     * @return List of Direct Debit Menu.
     */
    public static List<Menu> getDirectDebitMenu(boolean is_mpp_ineligible) {
        // Passing true drops the credit card entry, leaving only the bank account entry.
        ArrayList<Menu> direct_debit_menu = new ArrayList<>();
        if (!is_mpp_ineligible) {
            direct_debit_menu.add(DIRECT_DEBIT_CREDIT_CARD);
        }
        direct_debit_menu.add(DIRECT_DEBIT_BANK_ACCOUNT);
        return direct_debit_menu;
    }

    /**
     * Get the Menu Id for fixed data breakdown and data reset.
     *
     * @return List of fixed data menu.
     */
    public static List<Menu> getFixedDataMenu(boolean is_data_breakdown_enabled, boolean is_current_df) {
        // Each flag independently adds one entry, so two false arguments return an empty list.
        ArrayList<Menu> direct_debit_menu = new ArrayList<>();
        if (is_data_breakdown_enabled) {
            direct_debit_menu.add(FIXED_DATA_BREAKDOWN);
        }
        if (is_current_df) {
            direct_debit_menu.add(FIXED_DATA_RESET);
        }
        return direct_debit_menu;
    }


    /**
     * Get the Menu Id for 5G Coverage Map Menu
     *
     * @return List of 5G Coverage Map Menu.
     */
    public static List<Menu> getCoverageMapMenu() {
        // Always a single-entry list.
        ArrayList<Menu> coverage_map_menu = new ArrayList<>();
        coverage_map_menu.add(COVERAGE_MAP_5G);
        return coverage_map_menu;
    }

    /**
     * activity must implement NavActionHandler, or the cast throws ClassCastException. An id with
     * no map entry, or an action of any other type, does nothing.
     */
    public static void navigate(Activity activity, int menuItemId) {
        // Uses the live map, so any replacement made by getMainMenu is seen here.
        NavAction actionProvider = getNavActions().get(menuItemId);
        if (actionProvider instanceof ActivityNavAction) {
            ((NavActionHandler) activity).navigateActivity((ActivityNavAction) actionProvider);
        } else if (actionProvider instanceof BrowserNavAction) {
            ((NavActionHandler) activity).openBrowser((BrowserNavAction) actionProvider);
        } else if (actionProvider instanceof SubMenuNavAction) {
            ((NavActionHandler) activity).showSubMenu((SubMenuNavAction) actionProvider);
        } else if (actionProvider instanceof ApptimizeCrimsonNavAction) {
            ((NavActionHandler) activity).refreshPrepaidUsage();
        }
    }

    /**
     * Returns the map itself rather than a copy, so puts through it, such as the one in
     * getMainMenu, change what navigate dispatches.
     */
    public static Map<Integer, NavAction> getNavActions() {
        return navActions;
    }
}
