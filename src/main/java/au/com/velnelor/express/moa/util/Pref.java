/*
 * Typed front end over the app's SharedPreferences: each Key maps an enum constant to the string
 * actually stored, and the static helpers read or write specific entries through the inherited
 * prefs. Service notification state falls back to a string resource when nothing was saved, and
 * sync timestamps are kept per user by appending the user name to a fixed key prefix.
 */
package au.com.velnelor.express.moa.util;

import android.content.SharedPreferences;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;

/**
 * A handy wrapper on top of {@link SharedPreferences} that allows
 * for convenient storing and retrieving various primitive data.
 */
public final class Pref extends au.com.velnelor.express.general.util.Pref {

    /**
     * Implements the base PrefKey interface so these constants can be passed to inherited helpers
     * such as setString and getBoolean; value(), not the constant name, is what is stored.
     */
    public enum Key implements au.com.velnelor.express.general.util.Pref.PrefKey {
        ANALYTICS_UPDATE_DATE,
        APP_OPENED,
        AUTO_ACCOUNT_FAILED,
        AUTO_ACCOUNT_PERMISSION_ASKED_AT_LEAST_ONCE,
        AUTO_ACCOUNT_ELIGIBILITY_CHECKED,
        AUTO_RECHARGE_STATUS,
        BILL_MESSAGE_US_TOAST_SHOWN,
        BRANCH_DATA,
        CALL_TRANSLATE_LANGUAGE_PREF,
        CONTACT_DOB_STATUS,
        CONTACT_EMAIL_STATUS,
        CONTACT_ID,
        CROSS_SELL_OFFER_BADGE,
        CROSS_SELL_OFFER_DISMISSED,
        CROSS_SELL_OFFER_HIDDEN,
        CUSTOMER_NAME,
        CUSTOMER_MIGRATION_STATE,
        DATA_ADDON_VISITED,
        DATA_INSIGHTS_OPTED,
        DONATE_DATA_COUNTER,
        DONATE_DATA_DISMISS,
        DONATE_DATA_REMINDER,
        DONATE_DATA_REMINDER_RECURRING,
        DONATE_DATA_TIME,
        ENTERTAINMENT_APPLE_MUSIC_DISMISS,
        ENTERTAINMENT_VELNELOR_SPORT_DISMISS,
        ENTERTAINMENT_SETTING_WITH_TIME,
        ENTERTAINMENT_STATUS,
        ESIM_COMPLETED_SERVICES,
        FIVE_G_TOWERS,
        FIXI_ONBOARDING,
        GAME_PATH_HIDE_NEW_BADGE,
        GEO_FENCE_OPT_OUT,
        GEO_FENCE_REGISTERED,
        IS_FINGERPRINT_PIN_SET_UP,
        HYPERION_BADGE,
        LANDING_CAROUSEL,
        LANDING_CAROUSEL_MARKETING_OPT_IN,
        LANDING_STORED_CAROUSEL,
        LANDING_STORED_NAV_RESPONSE,
        LANDING_NAV_ITEMS_TRACKING,
        LAST_APP_RATER_SHOWN_TIME,
        LAST_RECHARGE_AMOUNT,
        LAUNCHER_CHECKS_PASSED,
        LAUNCHPAD_DASHBOARD_TILES,
        LAUNCHPAD_TILE_ROTATION_MAP,
        LAUNCHPAD_TILES_BANK,
        /**
         * A constant given an explicit string keeps that string as its storage key, so the
         * constant can be renamed without losing stored data, but the string itself must stay
         * unchanged.
         */
        LEGACY_CUSTOMER("cIn"),
        LEGACY_DB_MERGED,
        LEGACY_MY_ACCOUNT("profile"),
        LOGIN_RECOMMENDATION_SHOWN,
        LOGIN_REMINDER_NEEDED,
        LOGIN_REMINDER_SHOWN,
        MASTERCARD_ONBOARDING_CAROUSEL_DONT_SHOW_AGAIN,
        MASTERCARD_ONBOARDING_FACE_SCAN_DONT_SHOW_AGAIN,
        MASTERCARD_SESSION_LOCKED,
        MASTERCARD_USER_COUNTRY_OR_STATE,
        MASTERCARD_USER_ID_CREATED,
        MASTERCARD_USER_SELECTED_DOCUMENT,
        MARKETING_NOTIFICATION("PushNotification"),
        MARKETING_NOTIFICATION_RECEIVED,
        MODEM_WIFI_BOOSTER_NEW,
        MULTI_SERVICE_ORDER,
        MULTI_SERVICE_USER,
        MY_ACCOUNT_CREATION_STATUS,
        NAME_CONFIRMED,
        NBA_CLOSE,
        NEW_BADGE,
        NOTIFICATION_ID,
        NUM_OF_APP_RATER_BILL_PAYMENT_EVENTS,
        NUM_OF_APP_RATER_EVENTS,
        NUM_OF_APP_RATER_PAYMENT_EXTENSION_EVENTS,
        NUM_OF_APP_RATER_RECHARGE_EVENTS,
        OFFLINE_PUSH_OPTION,
        OFFLINE_PUSH_REQUESTED_DATE_TIME,
        ONBOARDING_STATUS,
        VELNELOR_PAUSE_ROUTINE_STATUS,
        ORDER_NUMBER,
        PAYMENT_EXTENSION_DUE_DATE,
        /**
         * Permission reads this flag, or the auto-account variant, to decide whether a permission
         * was asked before.
         */
        PERMISSIONS_ASKED_AT_LEAST_ONCE,
        PIN_SETUP_TIMEOUT,
        PLAN_NAME,
        PREPAID_DISCOUNT_STATUS,
        PREVIOUS_ADDRESS,
        PRODUCT_ID,
        PROFILE_EMAIL_HAS_CHANGED,
        PROFILE_EMAIL_NOT_VERIFIED_SHOWN_DELAY,
        PROFILE_EMAIL_TO_VERIFIED,
        PROFILE_EMAIL_TO_VERIFY_SHOWN,
        PROFILE_EMAIL_VERIFIED_SHOWN,
        PROXY_HOST,
        PROXY_PORT,
        RANDOM_ATTRIBUTE,
        RECOMMEND_CLOSE,
        RECOMMEND_DATA,
        RECOMMEND_TARGET_CLICKED,
        REGISTRATION_STATUS,
        REQUEST_RECHARGE_SMS_COUNT,
        REQUEST_RECHARGE_SMS_INIT_TIME,
        ROAMING_ENABLED_WITH_TIME,
        ROAMING_SETTING_TITLE,
        ROAMING_SETTING_WITH_TIME,
        ROAMING_WARNING_DISABLED,
        ROOTED_TAMPERED_DEVICE_SHOWN,
        SCREEN_NAME,
        SERVICE_NOTIFICATION("ServicePushNotification"),
        SERVICE_NOTIFICATION_RECEIVED,
        SHOULD_GET_CUSTOMER_STATE,
        SHOWN_LOCATION_NEVER_ASK,
        SMB_TEMP_SERVICES_COUNT,
        STORE_LOCATOR_SHOW_BUSINESS_CENTRES,
        STORE_LOCATOR_SHOW_PARTNERS,
        STORE_LOCATOR_SHOW_YES_VELNELOR,
        SUBSCRIPTION_PAYMENT_TIME,
        /**
         * Used only as a prefix: getSyncTimestamp and setSyncTimestamp append a dot and the user
         * name.
         */
        SYNC_TIMESTAMP,
        SWITCHED_OFF_WIFI,
        TERMS_ACCEPTED("isEULAAcceptedV6"),
        TMO_ORDER_NUMBER_WITH_TIME,
        TMO_TOKEN_ID,
        TOKEN_EXPIRED,
        TOUCH_ACTIVATION_UID,
        TOUCH_APPLICATION_UID,
        TOUCH_LAST_TRACE_ID,
        UDD_ACTIVATION,
        USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED,
        USAGE_TOOLTIP,
        VERSION_CODE("VersionCode"),
        WIDGET_MAP
        ;

        private String value;

        /**
         * Without an argument the storage key is the constant name itself, so renaming or removing
         * such a constant orphans what was stored under the old name; all values must stay
         * distinct or two constants would share one entry.
         */
        Key() {
            this.value = name();
        }

        Key(String value) {
            this.value = value;
        }

        @Override
        public String value() {
            return value;
        }

    }

    public static String getServiceNotification() {
        // Reads with Key.SERVICE_NOTIFICATION.value() as the key; if nothing was stored, the
        // disabled string resource in the current locale is returned.
        return prefs.getString(Key.SERVICE_NOTIFICATION.value(), AppUtils.getStringRes(R.string.service_notification_disabled));
    }

    /**
     * Stores the string as given; nothing here restricts it to the enabled or disabled texts.
     */
    public static void setServiceNotification(String isEnabled) {
        setString(Key.SERVICE_NOTIFICATION, isEnabled);
    }

    /**
     * The key is the prefix, a dot and the user name, e.g. user "user1" reads
     * "SYNC_TIMESTAMP.user1"; 0 means no timestamp was stored. A null userName formats as "null",
     * so all null callers share one entry.
     */
    public static long getSyncTimestamp(String userName) {
        return prefs.getLong(String.format("%s.%s", Key.SYNC_TIMESTAMP.value(), userName), 0);
    }

    public static void setSyncTimestamp(String userName, long timestamp) {
        // apply() updates the in-memory prefs at once and writes to disk asynchronously, so a
        // following getSyncTimestamp already sees the new value.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(String.format("%s.%s", Key.SYNC_TIMESTAMP.value(), userName), timestamp);
        editor.apply();
    }
}
