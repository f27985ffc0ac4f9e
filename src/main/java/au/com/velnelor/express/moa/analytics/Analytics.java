/*
 * Static entry points for app analytics. Most methods turn string resource ids into text and send
 * the same event to both GaEventTracker and AnalyticsTracker; some go to only one of them.
 * trackUserProperties also writes Firebase user properties directly, and trackAppData queues a
 * network request. trackScreen stores the screen name in Pref, and trackPageView reads it back, so
 * page views carry whatever screen was last recorded. The Key enum holds the names used for
 * Firebase user properties and the integer ids used on the GA side.
 */
package au.com.velnelor.express.moa.analytics;

import app.session.AppSession;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.text.HtmlCompat;

import api.ApiServiceLocator;

import app.logging.DeviceUtils;
import app.logging.Logger;


import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.analytics.GoogleAnalyticsTracker;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.Pref;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.tmo.TrackMyOrderType;
import au.com.velnelor.express.moa.util.Service;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics extends BaseAnalytics
{

    private static Analytics instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Analytics getInstance()
    {
        if (instance == null)
        {
            instance = new Analytics();
        }
        return instance;
    }

    /**
     * Both category and action are resolved from resources once, and the same five values go to
     * both trackers.
     */
    public static void trackApptimizeEvent(String eventName, String eventValue, com.apptimize.ApptimizeTestInfo experiment, @StringRes int categoryId, @StringRes int actionId)
    {
        String category = AppUtils.getStringRes(categoryId);
        String action = AppUtils.getStringRes(actionId);

        GaEventTracker.sendApptimizeEvent(category, action, eventName, eventValue, experiment);
        AnalyticsTracker.trackApptimizeExperiment(category, action, eventName, eventValue, experiment);
    }

    /**
     * The GA call gets only the key and action; the category reaches AnalyticsTracker alone.
     */
    public static void trackEvent(@NonNull String key, @NonNull String category, @NonNull String action)
    {
        GaEventTracker.sendDeepLinkEvent(key, action);
        AnalyticsTracker.trackDeepLink(key, category, action);
    }

    /**
     * The last argument is the screen name most recently stored by trackScreen, not the screen
     * being viewed now.
     */
    public static void trackPageView(@StringRes int gaScreenId, @StringRes int type, String customType)
    {
        String screenPath = AppUtils.getStringRes(gaScreenId);
        String screenName = AppUtils.getStringRes(type);
        GoogleAnalyticsTracker.sendSimpleEvent(screenPath, screenName, customType, Pref.getString(Pref.GeneralKey.SCREEN_NAME));
    }

    /**
     * The label resource is resolved with an empty string as the second argument and is passed on
     * as the label unchanged; param1 to param3 are not filled into it here but travel separately.
     */
    public static void trackEventWithParam(@StringRes int category, @StringRes int action, @StringRes int lableId
        , String param1, String param2, String param3)
    {
        String template = AppUtils.getStringRes(lableId, "");
        trackEventDetails(category, action, template, param1, param2, param3);
    }

    /**
     * The category uses the one-argument getStringRes and the action the two-argument form with
     * "". The HTML-converted label and all three params go identically to both trackers.
     */
    public static void trackEventDetails(@StringRes int category, @StringRes int action, String label
        , String param1, String param2, String param3)
    {
        String eventCategory = AppUtils.getStringRes(category);
        String eventAction = AppUtils.getStringRes(action, "");
        // HTML is rendered to plain text so markup never reaches the trackers, e.g. "Plan &amp;
        // Extras" becomes "Plan & Extras".
        String eventLabel = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        GaEventTracker.sendEsimEvent(eventCategory, eventAction, eventLabel, param1, param2, param3);
        AnalyticsTracker.trackEsimEvent(eventCategory, eventAction, eventLabel, param1, param2, param3);
    }

    /**
     * Same path as trackEventDetails, except the action is already text and is used as given.
     */
    public static void trackPageEvent(@StringRes int category, String action, String label
        , String param1, String param2, String param3)
    {
        String eventCategory = AppUtils.getStringRes(category);
        String eventLabel = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        GaEventTracker.sendEsimEvent(eventCategory, action, eventLabel, param1, param2, param3);
        AnalyticsTracker.trackEsimEvent(eventCategory, action, eventLabel, param1, param2, param3);
    }

    /**
     * Only AnalyticsTracker receives this screen; GA screen views and the stored screen name come
     * from trackScreen.
     */
    public static void trackFirebaseScreen(Activity activity, String screenName, String param1, String param2, String param3)
    {
        Logger.logInfo("FA screenName " + screenName);
        AnalyticsTracker.trackEsimScreen(activity, screenName, param1, param2, param3);
    }

    /**
     * isVelnelorFlex is unboxed, so it must not be null or a NullPointerException is thrown before
     * anything is sent.
     */
    public static void trackUserProperties(@StringRes int category, @StringRes int action, String label, Boolean isVelnelorFlex
            , String prepaidStatus, String autoRechargeStatus)
    {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppSession.getContext());
        // When isVelnelorFlex is false, the plan type property is not written at all, so this call
        // does not clear a value set earlier.
        if (isVelnelorFlex)
        {
            mFirebaseAnalytics.setUserProperty(Key.FA_PREPAID_PLAN_TYPE.getName(), AnalyticsValue.VELNELOR_FLEX.getValue());
        }

        // The auto-recharge property is skipped for null or empty input, while the prepaid status
        // is written on every call as given.
        if(!TextUtils.isEmpty(autoRechargeStatus) )
        {
            mFirebaseAnalytics.setUserProperty(Key.FA_AUTO_RECHARGE_STATUS.getName(), autoRechargeStatus);
        }

        mFirebaseAnalytics.setUserProperty(Key.FA_PREPAID_SERVICE_STATUS.getName(), prepaidStatus);
        // Here the label is sent as given, without the HTML conversion used by the other event
        // methods.
        AnalyticsTracker.logEventWithLabel(AppUtils.getStringRes(category),AppUtils.getStringRes(action),label);
        // GA
        GaEventTracker.sendPrepaidEvent(AppUtils.getStringRes(category), AppUtils.getStringRes(action), label
                , isVelnelorFlex, prepaidStatus, autoRechargeStatus);
    }

    /**
     * The key is sent to GA first and then saved as SCREEN_NAME, so later trackPageView calls
     * report it until the next trackScreen.
     */
    public static void trackScreen(String key, String param1, String param2, String param3)
    {
        Logger.logInfo("GA screenName " + key);
        GaEventTracker.sendEsimScreenView(key, param1, param2, param3);

        Pref.GeneralKey screen = Pref.GeneralKey.SCREEN_NAME;
        Pref.setString(screen, key);
    }

    public static void trackAppData()
    {
        // An empty or null account id is sent as "N/A". The service id is hashed with
        // AppUtils.sha256 before it leaves the device.
        String usgId = Service.getAccountPid();
        String mobile = Service.getServiceId();

        // Both callbacks are empty, so neither success nor failure of this request has any effect.
        // PLATFORM here comes from BaseAnalytics.Key, not from the Key enum below.
        Factory.enqueue(ApiServiceLocator.provideLexarService()
                .sendLexarData(
                        AppUtils.getStringRes(R.string.secret_code)
                        , AnalyticsValue.APP_DATA.getValue()
                        , AppUtils.sha256(mobile)
                        , "My Velnelor"
                        , TextUtils.isEmpty(usgId) ? "N/A" : usgId
                        , DeviceUtils.getImei()
                        , DeviceUtils.getDeviceModel()
                        , BaseAnalytics.Key.PLATFORM.getValue()), data -> { }, error -> { });

        // The app-manage event is logged right after the request is queued, whatever its outcome.
        logEventWithValues(R.string.analytics_category_app_manage
            , R.string.action_app_manage
            , R.string.analytics_lable_usage_statistics);
    }

    /**
     * Only GA receives this event; the label and value are passed without resource lookup or HTML
     * conversion.
     */
    public static void trackSimpleEvent(@StringRes int category, @StringRes int action, String label, String value)
    {
        GaEventTracker.sendOfferPerkEvent(AppUtils.getStringRes(category), AppUtils.getStringRes(action), label, value);
    }

    /**
     * All three ids are resolved here, and the label resource is HTML-converted before going to
     * both trackers.
     */
    public static void trackCounter(@StringRes int category, @StringRes int action, @StringRes int lableId)
    {
        String eventCategory = AppUtils.getStringRes(category);
        String eventAction = AppUtils.getStringRes(action, "");
        String template = AppUtils.getStringRes(lableId, "");

        String eventLabel = HtmlCompat.fromHtml(template, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();

        GaEventTracker.sendOnboardingEvent(eventCategory, eventAction, eventLabel);
        AnalyticsTracker.trackOnboardingEvent(eventCategory, eventAction, eventLabel);
    }

    public static void trackOrder(@StringRes int category, @StringRes int action, String label, TrackMyOrderType type, String orderType)
    {
        // A null label sends nothing to either tracker. For example, trackOrder(c, a, null, type,
        // "x") returns without any call, while "A &amp; B" is sent as "A & B".
        String eventLabel = label != null ? HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() : null;
        if (eventLabel != null)
        {
            GaEventTracker.sendTrackMyOrderEvent(AppUtils.getStringRes(category), AppUtils.getStringRes(action), eventLabel, type, orderType);
            AnalyticsTracker.trackTmoEvent(AppUtils.getStringRes(category), AppUtils.getStringRes(action), eventLabel, type, orderType);
        }
    }

    /**
     * Each constant is built with either a string or an int, and only one of the two fields gets
     * set.
     */
    public enum Key
    {
        APP_RATER("App Rater")
        , APP_RATER_DETAIL("App Rater Detail")
        , APP_RATER_SHOW("App Rater Show")
        , APP_WIDGET("App Widget")
        , ERROR("Error")
        , EVENT("Event")
        , FA_APP_PRELOAD("preload_status")
        , FA_APPTIMIZE_ANON_USER_ID("apptimize_id")
        , FA_AUTO_RECHARGE_STATUS("usage_auto_recharge_flag")
        , FA_CUSTOMER_SEGMENT("customer_segment")
        , FA_DATA_INSIGHTS_OPTIN_STATUS("usage_data_insights_flag")
        , FA_HASHED_SIM_NUMBER("hashed_sim_number")
        , FA_ID_DOCUMENT_TYPE("id_document_type")
        , FA_MARKETING_PUSH("marketing_push_status")
        , FA_PID("pid")
        , FA_PLAN_NAME("plan_name")
        , FA_SERVICE_PUSH("service_push_status")
        , FA_SERVICE_TYPE("product_type")
        , FA_SIM_TYPE("auth_sim_type")
        , FA_SMB_SERVICES_COUNT("number_of_services")
        , FA_SOURCE_SYSTEM("spring_status")
        , FA_USER_TOKEN("analytics_id")
        , FA_WIDGET_COUNT("usage_widget_count")
        , FA_APPTIMIZE_EXPERIMENT_INFO("apptimize_experiment_info")
        , FA_AUTO_ACCOUNT_AUTH("auto_account_auth")
        , FA_AUTH_ACCOUNT_AUTH_TYPE("auth_account_auth_type")
        , FA_AUTH_MYACCOUNT_AUTH_STATUS("auth_myaccount_auth_status")
        , FA_AUTH_SERVICE_LEVEL_AUTH_STATUS("auth_service_level_auth_status")
        , FA_BUILD_FLAG("build_flag")
        , FA_CONTACT_DOB_STATUS("contact_dob_status")
        , FA_CONTACT_EMAIL_STATUS("contact_email_status")
        , FA_CONTACT_ID("contact_id")
        , FA_CUSTOMER_SUB_TYPE("customer_subcategory")
        , FA_CUSTOMER_TYPE("customer_type")
        , FA_DEEP_LINK("deep_link")
        , FA_DEVELOPER_TRACKING("developer_tracking")
        , FA_DISPLAYED_SERVICE_ANALYTICS_ID("displayed_service_analytics_id")
        , FA_DISPLAYED_SERVICE_TYPE("displayed_service_type")
        , FA_ESIM_COMPATIBILITY("esim_compatible")
        , FA_ESIM_ENTRYTYPE("esim_entrytype")
        , FA_ESIM_PLAN("esim_plan")
        , FA_ESIM_TOKEN("esim_token")
        , FA_MASTERCARD_CHANNEL("MCIDChannel")
        , FA_MASTERCARD_SESSION_ID("MCIDSessionId")
        , FA_NETWORK_CARRIER("network_carrier")
        , FA_NETWORK_DETAILS("network_details")
        , FA_ONBOARDING_FLOW("onboarding_flow")
        , FA_VELNELOR_ONE("velnelor_one")
        , FA_ORDER_NUMBER("order_number")
        , FA_PREPAID_PACK_TYPE("prepaid_pack_type")
        , FA_PREPAID_PLAN_TYPE("prepaid_plan_type")
        , FA_PREPAID_SELECTED_PLAN("prepaid_selected_plan")
        , FA_PREPAID_SERVICE_STATUS("prepaid_service_status")
        , FA_PUSH_NOTIFICATION_STATUS("usage_push_flag")
        , FA_REG_STATUS("registration_status")
        , FA_SIM_ACTIVATION_PREPAID_SESSION_ID("ppa_session_id")
        , FA_SUBSCRIPTION_SERVICE("subscription_service")
        , FA_TMO_TYPE("tmo_type")
        , FA_USAGE_ACCOUNT_LOCK_STATUS("usage_account_lock_status")
        , FA_USAGE_MULTI_SERVICE_USER("usage_multi_service_user")
        , GA_ACCOUNT_AUTH_TYPE(50)
        , GA_ACCOUNT_LOGIN_STATUS(33)
        , GA_APP_PRELOAD(28)
        , GA_APPTIMIZE_EXPERIMENT_INFO(44)
        , GA_APPTIMIZE_ANON_USER_ID(59)
        , GA_AUTH_STATUS(32)
        , GA_AUTO_ACCOUNT_AUTHENTICATION(67)
        , GA_AUTO_RECHARGE_STATUS(21)
        , GA_BUILD_TYPE(15)
        , GA_CONTACT_ID(47)
        , GA_CUSTOMER_SEGMENT(56)
        , GA_CUSTOMER_SUB_TYPE(60)
        , GA_CUSTOMER_TYPE(62)
        , GA_DATA_INSIGHTS_OPTIN_STATUS(19)
        , GA_DISPLAYED_SERVICE_TYPE(48)
        , GA_DEEP_LINK(26)
        , GA_ESIM_COMPATIBILITY(79)
        , GA_ESIM_ENTRY_TYPE(74)
        , GA_ESIM_PLAN(78)
        , GA_ESIM_TOKEN(75)
        , GA_ORDER_NUMBER(30)
        , GA_HASHED_DISPLAYED_MSN(46)
        , GA_HASHED_MSN(12)
        , GA_HASHED_SIM_NUMBER(68)
        , GA_ID_DOCUMENT_TYPE(70)
        , GA_LOCK_STATUS(52)
        , GA_MARKETING_PUSH(16)
        , GA_MULTI_SERVICE_USER(49)
        , GA_MUSIC_STREAMING_ENABLED(23)
        , GA_OFFER_PERK_ID(20)
        , GA_VELNELOR_ONE(61)
        , GA_ONBOARDING_FLOW(31)
        , GA_PID(4)
        , GA_PREPAID_PACK_TYPE(69)
        , GA_PREPAID_PLAN_TYPE(72)
        , GA_PREPAID_SELECTED_PLAN(71)
        , GA_PREPAID_SERVICE_STATUS(73)
        , GA_PLAN_NAME(76)
        , GA_PLATFORM(3)
        , GA_PREPAID_DISCOUNT_STATUS(24)
        , GA_PUSH_NOTIFICATION_STATUS(51)
        , GA_SERVICE_PUSH(17)
        , GA_SERVICE_TYPE(2)
        , GA_SIM_ACTIVATION_PREPAID_SESSION_ID(77)
        , GA_SIM_TYPE(29)
        , GA_SMB_SERVICES_COUNT(57)
        , GA_SOURCE_SYSTEM(27)
        , GA_SUBSCRIBER_REGISTRATION_STATUS(63)
        , GA_SUBSCRIBER_CONTACT_EMAIL_STATUS(64)
        , GA_SUBSCRIBER_CONTACT_DOB_STATUS(65)
        , GA_SVOD_ENABLED(22)
        , GA_TIMESTAMP(7)
        , GA_TMO_TYPE(66)
        , GA_USER_TOKEN(1)
        , GA_WIDGET_COUNT(54)
        , SCENARIO("Scenario")
        , SRV_AUTH("Srv Auth");

        private boolean bool = false;
        private int id;
        private String name;
        private String value;

        /**
         * A constant built from an int, such as GA_PID(4), has getId() 4 and getName() null.
         */
        Key(int identifier)
        {
            this.id = identifier;
        }

        /**
         * A constant built from a string, such as FA_PID("pid"), has getName() "pid" and getId()
         * 0.
         */
        Key(String key)
        {
            this.name = key;
            this.value = null;
        }

        public int getId()
        {
            return this.id;
        }

        public String getName()
        {
            return this.name;
        }
    }
}
