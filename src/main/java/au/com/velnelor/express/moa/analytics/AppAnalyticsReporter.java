/*
 * Gathers user-level analytics attributes from app state and hands them to three services:
 * Firebase user properties in onStart, Apptimize user attributes in onEnd, Google Analytics custom
 * dimensions on a hit builder in configure, and a Firebase parameter Bundle in createExtras. Each
 * callback reads shared state afresh on every call: the cached Customer, the My Account login
 * flag, stored preferences, the current Service and the SIM-activation session held by
 * SimActivationActivity. So each report reflects that state at call time. All four callbacks split
 * the same way: with no cached customer and no My Account login, only fixed unauthenticated
 * placeholder values are sent; otherwise identity and account fields are reported. The class keeps
 * no fields of its own.
 */
package au.com.velnelor.express.moa.analytics;

import network.AuthLockUtil;

import app.session.AppSession;

import app.session2.AnalyticsTokenManager;
import app.session2.ProfileCache;

import android.os.Bundle;
import android.text.TextUtils;

import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.activation.SimActivationActivity;
import au.com.velnelor.express.moa.apptimize.ApptimizeUserAttr;
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper;
import au.com.velnelor.express.moa.mids.MastercardUtil;
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil;
import au.com.velnelor.express.moa.push.PushHelper;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.moa.widget.AppWidgetHelper;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus;

import com.apptimize.Apptimize;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import app.logging.CollectionUtils;

public class AppAnalyticsReporter extends HitBuilders implements BaseAnalytics.HitListener {
    /**
     * Starts from a string resource and appends " | PIN" when a PIN lock is on, then " |
     * Biometric" only inside that check, so biometric without PIN adds nothing. Example: PIN and
     * biometric both on gives "<resource> | PIN | Biometric"; only biometric gives "<resource>".
     * Both configure and createExtras use it, so GA and Firebase receive the same text.
     */
    private String getAccountAuthType() {
        StringBuilder sb = new StringBuilder(AppUtils.getStringRes(2131952093));
        if (AuthLockUtil.isPinEnabled()) {
            sb.append(" | PIN");
            if (AuthLockUtil.isBiometricEnabled()) {
                sb.append(" | Biometric");
            }
        }

        return sb.toString();
    }


    /**
     * Sets a dimension only for an add-on kind the customer actually has, so a customer with no
     * music add-on gets no music dimension at all, rather than "NO Music Streaming". Any status
     * other than ACTIVE reports the "NO ..." text. A null entertainment status sets nothing.
     */
    private void setAddOnDimensions(HitBuilder builder) {
        EntertainmentStatus entertainmentStatus = AddOnHelper.getEntertainmentStatus();
        if (entertainmentStatus != null) {
            // Each lookup keeps only the first matching add-on; the null checks below cover the
            // case where none matches.
            AddOn svod = CollectionUtils.findFirst(entertainmentStatus.getAddOns(), AppAnalyticsReporter::isSvodAddOn);
            AddOn music = CollectionUtils.findFirst(entertainmentStatus.getAddOns(), AppAnalyticsReporter::isMusicAddOn);

            if (svod != null)
                builder.setCustomDimension(Analytics.Key.GA_SVOD_ENABLED.getId(),
                        svod.getStatus() == AddonStatusEnum.ACTIVE ? "SVOD Enabled" : "NO SVOD");

            if (music != null)
                builder.setCustomDimension(Analytics.Key.GA_MUSIC_STREAMING_ENABLED.getId(),
                        music.getStatus() == AddonStatusEnum.ACTIVE ? "Music Streaming Enabled" : "NO Music Streaming");
        }
    }


    /**
     * Used as a predicate for findFirst; the enum is compared by identity, so an add-on with a
     * null tag never matches.
     */
    private static boolean isSvodAddOn(AddOn addOn) {
        return addOn.getTag() == AddOnTag.SVOD;
    }


    private static boolean isMusicAddOn(AddOn addOn) {
        return addOn.getTag() == AddOnTag.MUSIC;
    }

    @Override
    public void onStart() {
        // The instance is obtained from the application context held by AppSession, not from an
        // activity.
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(AppSession.getContext());

        Customer customer = CustomerCache.getCustomer();
        // Either a cached customer or a My Account login is enough to enter. With a login but no
        // cached customer, service type and contact id are passed as null, which clears those
        // properties in Firebase.
        if (customer != null || MyAccountAuth.isLoggedIn()) {
            firebase.setUserProperty(Analytics.Key.FA_USER_TOKEN.getName(), TokenManager.getAnalyticsId());
            firebase.setUserProperty(Analytics.Key.FA_SERVICE_TYPE.getName(), customer != null ? customer.getServiceType() : null);
            firebase.setUserProperty(Analytics.Key.FA_PID.getName(), Service.getAccountPid());
            // Marketing push counts as ON only when the preference has been stored and is true. A
            // preference that was never set reports OFF, the same as false.
            firebase.setUserProperty(Analytics.Key.FA_MARKETING_PUSH.getName(), au.com.velnelor.express.general.util.Pref.getBooleanOrNull(Pref.Key.MARKETING_NOTIFICATION) != null && au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MARKETING_NOTIFICATION) ? AnalyticsValue.ON.getValue() : AnalyticsValue.OFF.getValue());
            firebase.setUserProperty(Analytics.Key.FA_SERVICE_PUSH.getName(), Pref.getServiceNotification());
            firebase.setUserProperty(Analytics.Key.FA_DATA_INSIGHTS_OPTIN_STATUS.getName(),
                    au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.DATA_INSIGHTS_OPTED) ? AnalyticsValue.YES.getValue() : AnalyticsValue.NO.getValue());
            firebase.setUserProperty(Analytics.Key.FA_AUTO_RECHARGE_STATUS.getName(), au.com.velnelor.express.general.util.Pref.getString(Pref.Key.AUTO_RECHARGE_STATUS));
            firebase.setUserProperty(Analytics.Key.FA_SOURCE_SYSTEM.getName(), AnalyticsValue.BCC.getValue());
            // Preload is always reported as the text "false", whatever the install.
            firebase.setUserProperty(Analytics.Key.FA_APP_PRELOAD.getName(), String.valueOf(false));
            firebase.setUserProperty(Analytics.Key.FA_CONTACT_ID.getName(), customer != null ? customer.getContactId() : null);

            // Keep the value within 36 characters
            String pushStatus = PushHelper.describeAllChannels();
            // Example: a 50-character channel description is sent as its first 36 characters.
            // configure sends the same description untruncated.
            pushStatus = pushStatus.length() > 36 ? pushStatus.substring(0, 36) : pushStatus;
            firebase.setUserProperty(Analytics.Key.FA_PUSH_NOTIFICATION_STATUS.getName(), pushStatus);

            firebase.setUserProperty(Analytics.Key.FA_APPTIMIZE_ANON_USER_ID.getName(), Apptimize.getApptimizeAnonUserId());
        }

        // The Mastercard values do not depend on login state. They are set only when non-null, so
        // a null value leaves the earlier property in place instead of clearing it.
        if (MastercardUtil.channel != null) {
            firebase.setUserProperty(Analytics.Key.FA_MASTERCARD_CHANNEL.getName(), MastercardUtil.channel);
        }
        if (MastercardUtil.sessionId != null) {
            firebase.setUserProperty(Analytics.Key.FA_MASTERCARD_SESSION_ID.getName(), MastercardUtil.sessionId);
        }

        // SIM type, widget count and customer segment are set for every user, including anonymous
        // ones.
        firebase.setUserProperty(Analytics.Key.FA_SIM_TYPE.getName(), AnalyticsValue.getSimStatus());

        firebase.setUserProperty(Analytics.Key.FA_WIDGET_COUNT.getName(), Integer.toString(AppWidgetHelper.getWidgetCount()));
        firebase.setUserProperty(Analytics.Key.FA_CUSTOMER_SEGMENT.getName(), Service.isBusinessCustomer() ? AnalyticsValue.SMB.getValue() : AnalyticsValue.NON_SMB.getValue());

        // The SMB service count is sent only for business customers with a non-zero stored count.
        // For a stored count of 0, nothing is set. configure applies the same rule.
        if (Service.isBusinessCustomer() && au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.SMB_TEMP_SERVICES_COUNT) != 0) {
            firebase.setUserProperty(Analytics.Key.FA_SMB_SERVICES_COUNT.getName(), Integer.toString(au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.SMB_TEMP_SERVICES_COUNT)));
        }
    }

    @Override
    public void onEnd() {
        // The customer is read once, so both branches below see the same snapshot.
        Customer customer = CustomerCache.getCustomer();

        String userToken = TokenManager.getAnalyticsId();
        // An empty analytics id is skipped. A non-empty one is used both as an attribute and as
        // the pilot targeting id.
        if (!TextUtils.isEmpty(userToken)) {
            Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_USER_TOKEN.getAttrName(), userToken);
            Apptimize.setPilotTargetingId(userToken);
        }

        // Same anonymous test as the other callbacks, so Apptimize gets the same placeholders as
        // GA and Firebase.
        if (customer == null && !MyAccountAuth.isLoggedIn()) {
            Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_AUTH_STATUS.getAttrName(), AnalyticsValue.UNAUTHENTICATED.getValue());
            Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_SOURCE_SYSTEM.getAttrName(), AnalyticsValue.UNKNOWN.getValue());
            Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_CUSTOMER_TYPE.getAttrName(), AnalyticsValue.NON_SIM.getValue());
            Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_ACCOUNT_LOGIN_STATUS.getAttrName(), AnalyticsValue.NOT_LOGGED_IN.getValue());
        } else {

            String serviceType = customer != null ? customer.getServiceType() : null;
            String pid = Service.getAccountPid();

            // Empty service type or pid is not sent, so these attributes are never set to a blank
            // string.
            if (!TextUtils.isEmpty(serviceType)) {
                Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_CUSTOMER_TYPE.getAttrName(), serviceType);
            }
            if (!TextUtils.isEmpty(pid)) {
                Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_PID.getAttrName(), pid);
            }
            Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_SOURCE_SYSTEM.getAttrName(), AnalyticsValue.BCC.getValue());

            // Auth status and login status are set separately. A user logged into My Account with
            // no cached customer gets UNAUTHENTICATED together with LOGGED_IN.
            Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_AUTH_STATUS.getAttrName(), (customer != null? AnalyticsValue.AUTHENTICATED : AnalyticsValue.UNAUTHENTICATED).getValue());
            Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_ACCOUNT_LOGIN_STATUS.getAttrName(), (MyAccountAuth.isLoggedIn()? AnalyticsValue.LOGGED_IN : AnalyticsValue.NOT_LOGGED_IN).getValue());
        }

        // Attributes from here on are sent for every user. Recharge and discount status pass the
        // stored preference strings through unchanged.
        Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_AUTO_RECHARGE_STATUS.getAttrName(), au.com.velnelor.express.general.util.Pref.getString(Pref.Key.AUTO_RECHARGE_STATUS));
        Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_PREPAID_DISCOUNT_STATUS.getAttrName(), au.com.velnelor.express.general.util.Pref.getString(Pref.Key.PREPAID_DISCOUNT_STATUS));
        Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_SIM_TYPE.getAttrName(), AnalyticsValue.getSimStatus());
        Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_CUSTOMER_SEGMENT.getAttrName(),
                Service.isBusinessCustomer() ? AnalyticsValue.SMB.getValue() : AnalyticsValue.NON_SMB.getValue());
        // A null customer subtype falls back to UNKNOWN, whereas configure and createExtras simply
        // omit it.
        Apptimize.setUserAttribute(ApptimizeUserAttr.APPTIMIZE_CUSTOMER_SUBTYPE.getAttrName(), Service.getCustomerSubType() != null ?
                Service.getCustomerSubType() : AnalyticsValue.UNKNOWN.getValue());

    }

    @Override
    public void configure(HitBuilder builder, Tracker tracker) {
        Customer customer = CustomerCache.getCustomer();
        // Anonymous hits carry only these four placeholder dimensions before the shared ones added
        // further down.
        if (customer == null && !MyAccountAuth.isLoggedIn()) {
            builder.setCustomDimension(Analytics.Key.GA_AUTH_STATUS.getId(), AnalyticsValue.UNAUTHENTICATED.getValue())
                    .setCustomDimension(Analytics.Key.GA_SOURCE_SYSTEM.getId(), AnalyticsValue.UNKNOWN.getValue())
                    .setCustomDimension(Analytics.Key.GA_SERVICE_TYPE.getId(), AnalyticsValue.NON_SIM.getValue())
                    .setCustomDimension(Analytics.Key.GA_ACCOUNT_LOGIN_STATUS.getId(), AnalyticsValue.NOT_LOGGED_IN.getValue());
        } else {
            // The tracker's "&uid" user id is filled only while empty. Once set, later calls keep
            // the first id even if the analytics id changes.
            if (TextUtils.isEmpty(tracker.get("&uid"))) {
                tracker.set("&uid", TokenManager.getAnalyticsId());
            }

            // The hashed MSN is the sha256 of the cached customer's service id, or null without a
            // customer. Build type is DEV in debug mode and PROD otherwise. Lock status is
            // UNLOCKED when payment is enabled. The push status here is not cut to 36 characters
            // as in onStart.
            builder.setCustomDimension(Analytics.Key.GA_USER_TOKEN.getId(), TokenManager.getAnalyticsId())
                    .setCustomDimension(Analytics.Key.GA_SERVICE_TYPE.getId(), customer != null ? customer.getServiceType() : null)
                    .setCustomDimension(Analytics.Key.GA_PLATFORM.getId(), BaseAnalytics.Key.PLATFORM.getValue())
                    .setCustomDimension(Analytics.Key.GA_PID.getId(), Service.getAccountPid())
                    .setCustomDimension(Analytics.Key.GA_HASHED_MSN.getId(), customer != null ? AppUtils.sha256(customer.getServiceId()) : null)
                    .setCustomDimension(Analytics.Key.GA_BUILD_TYPE.getId(), (AppSession.getConfigProvider().isDebugMode() ? AnalyticsValue.DEV : AnalyticsValue.PROD).getValue())
                    .setCustomDimension(Analytics.Key.GA_MARKETING_PUSH.getId(), au.com.velnelor.express.general.util.Pref.getBooleanOrNull(Pref.Key.MARKETING_NOTIFICATION) != null && au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MARKETING_NOTIFICATION) ? AnalyticsValue.ON.getValue() : AnalyticsValue.OFF.getValue())
                    .setCustomDimension(Analytics.Key.GA_SERVICE_PUSH.getId(), Pref.getServiceNotification())
                    .setCustomDimension(Analytics.Key.GA_DATA_INSIGHTS_OPTIN_STATUS.getId(),
                            au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.DATA_INSIGHTS_OPTED) ? AnalyticsValue.YES.getValue()
                                    : AnalyticsValue.NO.getValue())
                    .setCustomDimension(Analytics.Key.GA_AUTO_RECHARGE_STATUS.getId(), au.com.velnelor.express.general.util.Pref.getString(Pref.Key.AUTO_RECHARGE_STATUS))
                    .setCustomDimension(Analytics.Key.GA_PREPAID_DISCOUNT_STATUS.getId(), au.com.velnelor.express.general.util.Pref.getString(Pref.Key.PREPAID_DISCOUNT_STATUS))
                    .setCustomDimension(Analytics.Key.GA_PUSH_NOTIFICATION_STATUS.getId(), PushHelper.describeAllChannels())
                    .setCustomDimension(Analytics.Key.GA_SOURCE_SYSTEM.getId(), AnalyticsValue.BCC.getValue())
                    .setCustomDimension(Analytics.Key.GA_APP_PRELOAD.getId(), String.valueOf(false))
                    .setCustomDimension(Analytics.Key.GA_AUTH_STATUS.getId(), (customer != null ? AnalyticsValue.AUTHENTICATED : AnalyticsValue.UNAUTHENTICATED).getValue())
                    .setCustomDimension(Analytics.Key.GA_ACCOUNT_LOGIN_STATUS.getId(), (MyAccountAuth.isLoggedIn() ? AnalyticsValue.LOGGED_IN : AnalyticsValue.NOT_LOGGED_IN).getValue())
                    .setCustomDimension(Analytics.Key.GA_AUTO_ACCOUNT_AUTHENTICATION.getId(), (AutoAccountAuth.isAutoAccount() ? AnalyticsValue.AUTO_ACCOUNT_AUTHENTICATED : AnalyticsValue.NOT_AUTO_ACCOUNT_AUTHENTICATED).getValue())
                    .setCustomDimension(Analytics.Key.GA_HASHED_DISPLAYED_MSN.getId(), AnalyticsTokenManager.getAnalyticsTokenForService(Service.getServiceId()))
                    .setCustomDimension(Analytics.Key.GA_DISPLAYED_SERVICE_TYPE.getId(), Service.getServiceDescription())
                    .setCustomDimension(Analytics.Key.GA_LOCK_STATUS.getId(), (MyAccountAuth.isPaymentEnabled() ? AnalyticsValue.UNLOCKED : AnalyticsValue.LOCKED).getValue())
                    .setCustomDimension(Analytics.Key.GA_ACCOUNT_AUTH_TYPE.getId(), getAccountAuthType())
                    .setCustomDimension(Analytics.Key.GA_APPTIMIZE_ANON_USER_ID.getId(), Apptimize.getApptimizeAnonUserId())
                    .setCustomDimension(Analytics.Key.GA_VELNELOR_ONE.getId(), (MultiServiceUtil.isEliteCustomer() ? AnalyticsValue.YES : AnalyticsValue.NO).getValue())
                    .setCustomDimension(Analytics.Key.GA_CONTACT_ID.getId(), ProfileCache.getContactId());

            // Add-on dimensions are added only for identified users, after the main chain.
            setAddOnDimensions(builder);
        }
        // Registration details are sent only while a registration status is stored and the user is
        // not logged in. The email and DOB statuses go along even if their own preferences are
        // empty. createExtras applies the same rule.
        if (!TextUtils.isEmpty(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.REGISTRATION_STATUS)) && !MyAccountAuth.isLoggedIn()) {
            builder.setCustomDimension(Analytics.Key.GA_SUBSCRIBER_REGISTRATION_STATUS.getId(),
                    au.com.velnelor.express.general.util.Pref.getString(Pref.Key.REGISTRATION_STATUS))
                    .setCustomDimension(Analytics.Key.GA_SUBSCRIBER_CONTACT_EMAIL_STATUS.getId(),
                            au.com.velnelor.express.general.util.Pref.getString(Pref.Key.CONTACT_EMAIL_STATUS))
                    .setCustomDimension(Analytics.Key.GA_SUBSCRIBER_CONTACT_DOB_STATUS.getId(),
                            au.com.velnelor.express.general.util.Pref.getString(Pref.Key.CONTACT_DOB_STATUS));
        }

        // These dimensions are set on every hit. The timestamp is taken when configure runs.
        // SIM-activation session values are passed as they are, including null or empty when no
        // activation is in progress; createExtras filters those out.
        builder.setCustomDimension(Analytics.Key.GA_SIM_TYPE.getId(), AnalyticsValue.getSimStatus())
                .setCustomDimension(Analytics.Key.GA_TIMESTAMP.getId(), DateUtil.formatAnalyticsDate(new Date()))
                .setCustomDimension(Analytics.Key.GA_MULTI_SERVICE_USER.getId(),
                        au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MULTI_SERVICE_USER) ? AnalyticsValue.MULTI_SERVICE_USER.getValue()
                                : AnalyticsValue.NON_MULTI_SERVICE_USER.getValue())
                .setCustomDimension(Analytics.Key.GA_WIDGET_COUNT.getId(), Integer.toString(AppWidgetHelper.getWidgetCount()))
                .setCustomDimension(Analytics.Key.GA_CUSTOMER_SEGMENT.getId(), Service.isBusinessCustomer() ? AnalyticsValue.SMB.getValue() : AnalyticsValue.NON_SMB.getValue())
                .setCustomDimension(Analytics.Key.GA_HASHED_SIM_NUMBER.getId(), SimActivationActivity.getSessionMsisdn())
                .setCustomDimension(Analytics.Key.GA_PREPAID_SELECTED_PLAN.getId(), SimActivationActivity.getSessionPlanCode())
                .setCustomDimension(Analytics.Key.GA_PREPAID_PACK_TYPE.getId(), SimActivationActivity.getSessionSource())
                .setCustomDimension(Analytics.Key.GA_ID_DOCUMENT_TYPE.getId(), SimActivationActivity.getSessionChannel())
                .setCustomDimension(Analytics.Key.GA_ORDER_NUMBER.getId(), SimActivationActivity.getSessionOrderId())
                .setCustomDimension(Analytics.Key.GA_ESIM_COMPATIBILITY.getId(), Boolean.toString(EsimUtil.isEsimSupported()))
                .setCustomDimension(Analytics.Key.GA_SIM_ACTIVATION_PREPAID_SESSION_ID.getId(), SimActivationActivity.getSessionCustomerId());

        // Same SMB count rule as onStart: business customers with a non-zero stored count only.
        if (Service.isBusinessCustomer() && au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.SMB_TEMP_SERVICES_COUNT) != 0) {
            builder.setCustomDimension(Analytics.Key.GA_SMB_SERVICES_COUNT.getId(), Integer.toString(au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.SMB_TEMP_SERVICES_COUNT)));
        }

        // Subtype, customer type and plan name are each added only when non-null. An empty string
        // still passes and is sent.
        String subTypes = Service.getCustomerSubType();
        if (subTypes != null) {
            builder.setCustomDimension(Analytics.Key.GA_CUSTOMER_SUB_TYPE.getId(), subTypes);
        }

        String customerType = Service.getCustomerType();
        if (customerType != null) {
            builder.setCustomDimension(Analytics.Key.GA_CUSTOMER_TYPE.getId(), customerType);
        }

        String planName = Service.getServicePlanName();
        if (planName != null) {
            builder.setCustomDimension(Analytics.Key.GA_PLAN_NAME.getId(), planName);
        }
    }

    @Override
    public Bundle createExtras() {
        // A new Bundle is built on every call, so values from earlier calls never carry over.
        Bundle reports = new Bundle();
        Customer customer = CustomerCache.getCustomer();
        // Anonymous users get only the two auth keys here, plus the shared keys added after the
        // branch.
        if (customer == null && !MyAccountAuth.isLoggedIn()) {
            reports.putString(Analytics.Key.FA_AUTH_SERVICE_LEVEL_AUTH_STATUS.getName(), AnalyticsValue.UNAUTHENTICATED.getValue());
            reports.putString(Analytics.Key.FA_AUTH_MYACCOUNT_AUTH_STATUS.getName(), AnalyticsValue.NOT_LOGGED_IN.getValue());
        } else {
            // The build flag is reported only for identified users, unlike GA, where it is
            // likewise inside the identified branch.
            reports.putString(Analytics.Key.FA_BUILD_FLAG.getName(), (AppSession.getConfigProvider().isDebugMode() ? AnalyticsValue.DEV : AnalyticsValue.PROD).getValue());
            reports.putString(Analytics.Key.FA_AUTH_SERVICE_LEVEL_AUTH_STATUS.getName(), (customer != null ? AnalyticsValue.AUTHENTICATED : AnalyticsValue.UNAUTHENTICATED).getValue());
            reports.putString(Analytics.Key.FA_AUTH_MYACCOUNT_AUTH_STATUS.getName(), (MyAccountAuth.isLoggedIn() ? AnalyticsValue.LOGGED_IN : AnalyticsValue.NOT_LOGGED_IN).getValue());
            reports.putString(Analytics.Key.FA_DISPLAYED_SERVICE_ANALYTICS_ID.getName(), AnalyticsTokenManager.getAnalyticsTokenForService(Service.getServiceId()));
            reports.putString(Analytics.Key.FA_DISPLAYED_SERVICE_TYPE.getName(), Service.getServiceDescription());
            reports.putString(Analytics.Key.FA_AUTH_ACCOUNT_AUTH_TYPE.getName(), getAccountAuthType());
            reports.putString(Analytics.Key.FA_USAGE_ACCOUNT_LOCK_STATUS.getName(), (MyAccountAuth.isPaymentEnabled() ? AnalyticsValue.UNLOCKED : AnalyticsValue.LOCKED).getValue());
            reports.putString(Analytics.Key.FA_VELNELOR_ONE.getName(), (MultiServiceUtil.isEliteCustomer() ? AnalyticsValue.YES : AnalyticsValue.NO).getValue());
            // Auto account auth
            reports.putString(Analytics.Key.FA_AUTO_ACCOUNT_AUTH.getName(), (AutoAccountAuth.isAutoAccount() )? AnalyticsValue.AUTO_ACCOUNT_AUTHENTICATED.getValue() : AnalyticsValue.NOT_AUTO_ACCOUNT_AUTHENTICATED.getValue());


        }
        // From here on, keys are added regardless of login state.
        reports.putString(Analytics.Key.FA_USAGE_MULTI_SERVICE_USER.getName(), au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MULTI_SERVICE_USER) ? AnalyticsValue.MULTI_SERVICE_USER.getValue() : AnalyticsValue.NON_MULTI_SERVICE_USER.getValue());
        reports.putString(Analytics.Key.FA_ESIM_COMPATIBILITY.getName(), Boolean.toString(EsimUtil.isEsimSupported()));
        String subType = Service.getCustomerSubType();
        if (subType != null) {
            reports.putString(Analytics.Key.FA_CUSTOMER_SUB_TYPE.getName(), subType);
        }
        String customerType = Service.getCustomerType();
        if (customerType != null) {
            reports.putString(Analytics.Key.FA_CUSTOMER_TYPE.getName(), customerType);
        }
        if (!TextUtils.isEmpty(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.REGISTRATION_STATUS)) && !MyAccountAuth.isLoggedIn()) {
            reports.putString(Analytics.Key.FA_REG_STATUS.getName(), au.com.velnelor.express.general.util.Pref.getString(Pref.Key.REGISTRATION_STATUS));
            reports.putString(Analytics.Key.FA_CONTACT_EMAIL_STATUS.getName(), au.com.velnelor.express.general.util.Pref.getString(Pref.Key.CONTACT_EMAIL_STATUS));
            reports.putString(Analytics.Key.FA_CONTACT_DOB_STATUS.getName(), au.com.velnelor.express.general.util.Pref.getString(Pref.Key.CONTACT_DOB_STATUS));
        }

        String planName = Service.getServicePlanName();
        if (planName != null) {
            reports.putString(Analytics.Key.FA_PLAN_NAME.getName(), planName);
        }

        // Unlike configure, each SIM-activation session value is put only when non-empty, so an
        // empty or absent session adds none of these keys.
        if (!TextUtils.isEmpty(SimActivationActivity.getSessionPlanCode())) {
            reports.putString(Analytics.Key.FA_PREPAID_SELECTED_PLAN.getName(), SimActivationActivity.getSessionPlanCode());
        }

        if (!TextUtils.isEmpty(SimActivationActivity.getSessionSource())) {
            reports.putString(Analytics.Key.FA_PREPAID_PACK_TYPE.getName(), SimActivationActivity.getSessionSource());
        }
        if (!TextUtils.isEmpty(SimActivationActivity.getSessionChannel())) {
            reports.putString(Analytics.Key.FA_ID_DOCUMENT_TYPE.getName(), SimActivationActivity.getSessionChannel());
        }
        if (!TextUtils.isEmpty(SimActivationActivity.getSessionOrderId())) {
            reports.putString(Analytics.Key.FA_ORDER_NUMBER.getName(), SimActivationActivity.getSessionOrderId());
        }
        if (!TextUtils.isEmpty(SimActivationActivity.getSessionMsisdn())) {
            reports.putString(Analytics.Key.FA_HASHED_SIM_NUMBER.getName(), SimActivationActivity.getSessionMsisdn());
        }

        if (!TextUtils.isEmpty(SimActivationActivity.getSessionCustomerId())) {
            reports.putString(Analytics.Key.FA_SIM_ACTIVATION_PREPAID_SESSION_ID.getName(), SimActivationActivity.getSessionCustomerId());
        }
        // Prepaid customer will not get this field in FA
        if (!Service.isPrepaid()) {
            // Non-prepaid users get "Y" for a subscription customer and "N" otherwise.
            reports.putString(Analytics.Key.FA_SUBSCRIPTION_SERVICE.getName(), (Service.isSubscriptionCustomer() ? "Y" : "N"));
        }
        // The caller receives the filled Bundle. Only keys whose conditions held are present.
        return reports;
    }
}
