/*
 * Defines one-off upgrade steps for the app's Android account store and preferences. Each step is
 * a BooleanTask constant that points at a private static method returning a boolean result. The
 * current-format account and the legacy account are built from string resources, share one account
 * type and differ only by name. getActiveAccount picks whichever of them is valid, preferring the
 * current one. Some steps move user data and tokens between the two accounts by caching every
 * Auth.Key and UserDataKey value, removing one account and recreating the other, while others copy
 * or clear preferences, caches, notification channels and messaging data. The steps share state
 * only through AccountManager, Pref and the app's caches, so the order a caller runs them in
 * decides which account each one reads and writes.
 */
package au.com.velnelor.express.moa.legacy;

import network.AuthLockUtil;

import app.session.AppSession;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.common.messaging.Mode;
import au.com.velnelor.express.common.messaging.util.MessagingUtil;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.common.UserDataKey;
import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.express.moa.push.PushChannel;
import au.com.velnelor.express.moa.push.PushHelper;
import au.com.velnelor.express.moa.recharge.RechargeStorage;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.moa.util.PeriodicSyncSetup;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge;
import au.com.velnelor.portal.express.mobileapi.model.geofence.GeofenceContent;

import com.google.gson.GsonBuilder;
import com.evdedex.infra.managers.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import config.BuildFlags;

import app.logging.DeviceUtils;
import app.logging.JsonUtils;
import app.logging.Logger;

import task.BooleanTask;

import kotlin.Unit;

/** Migration tasks that move data between the new and the legacy account formats */
@SuppressLint("NewApi")
interface LegacyAccountMigrator {
    /**
     * Every account this code touches uses this one type, so the current and legacy accounts are
     * told apart only by their names.
     */
    String accountType = AppUtils.getStringRes(2131956295);
    String initMarker = BuildFlags.enabled ? "" : "";
    /**
     * Name of the current-format account, read from a string resource once, when the interface's
     * constants are initialised.
     */
    String accountName = "" + AppUtils.getStringRes(2131954741);
    String legacyAccountName = "" + AppUtils.getStringRes(2131956293);

    /**
     * Both Account objects are built once at initialisation; whether either is usable is checked
     * each time through Auth.isValidAccount rather than assumed.
     */
    Account newAccount = new Account(accountName, accountType);
    Account legacyAccount = new Account(legacyAccountName, accountType);

    String logTag = LegacyAccountMigrator.class.getSimpleName();

    /**
     * Each constant wraps a private interface method through a method reference, so code outside
     * the interface can run a step without access to the method itself.
     */
    BooleanTask refreshAuthStateTask = LegacyAccountMigrator::refreshAuthState;
    BooleanTask updateLegacyAccountDataTask = LegacyAccountMigrator::updateLegacyAccountData;
    BooleanTask copyMultiServiceProfileTask = LegacyAccountMigrator::copyMultiServiceProfile;
    BooleanTask migrateUserDataTask = LegacyAccountMigrator::migrateUserData;
    BooleanTask moveAccountDataTask = LegacyAccountMigrator::moveAccountData;
    BooleanTask migrateAuthTokensTask = LegacyAccountMigrator::migrateAuthTokens;
    BooleanTask clearGeofenceCacheTask = LegacyAccountMigrator::clearGeofenceCache;
    BooleanTask deleteNotificationChannelsTask = LegacyAccountMigrator::deleteNotificationChannels;
    BooleanTask resetProfileSavedTimeTask = LegacyAccountMigrator::resetProfileSavedTime;
    BooleanTask migrateLegacyPrefsTask = LegacyAccountMigrator::migrateLegacyPrefs;
    BooleanTask refreshServiceDataTask = LegacyAccountMigrator::refreshServiceData;
    BooleanTask postResetLpCacheTask = LegacyAccountMigrator::postResetLpCache;
    BooleanTask migrateLegacyAccountTask = LegacyAccountMigrator::migrateLegacyAccount;
    BooleanTask migrateLastRechargeTask = LegacyAccountMigrator::migrateLastRecharge;
    BooleanTask migrateUnreadLiveMessagesTask = LegacyAccountMigrator::migrateUnreadLiveMessages;
    BooleanTask clearEvdeDexDataTask = LegacyAccountMigrator::clearEvdeDexData;
    BooleanTask restoreFingerprintPinTask = LegacyAccountMigrator::restoreFingerprintPin;
    BooleanTask syncMultiServiceCustomerTask = LegacyAccountMigrator::syncMultiServiceCustomer;
    BooleanTask resetAutoAccountEligibilityTask = LegacyAccountMigrator::resetAutoAccountEligibility;
    BooleanTask handleImsiAuthTask = LegacyAccountMigrator::handleImsiAuth;

    /**
     * Copies the legacy my-account preference string into the MULTI_SERVICE_PROFILE user data of
     * whichever account getActiveAccount picks, and reports true whatever value was read.
     */
    private static boolean copyMultiServiceProfile() {
        Auth.getAccountManager().setUserData(
                getActiveAccount(),
                Auth.Key.MULTI_SERVICE_PROFILE.name(),
                au.com.velnelor.express.general.util.Pref.getString(Pref.Key.LEGACY_MY_ACCOUNT)
        );

        return true;
    }

    /**
     * The EvdeDex reset runs on the main thread after this task returns, so true here only
     * means it was scheduled.
     */
    private static boolean postResetLpCache() {

        // Reset live person later through the main handler
        AppSession.getMainHandler().post(LegacyAccountMigrator::resetEvdeDexCache);

        return true;
    }

    /**
     * Converts the legacy-named account into the account AppSession.getAccountFor builds from the
     * stored customer's service id, carrying over both tokens and every Auth.Key and UserDataKey
     * value. When no legacy account is valid nothing changes and the step reports true. It reports
     * false only when the legacy CUSTOMER data gives no customer, and in that case the legacy
     * account is removed without migrating anything.
     */
    private static boolean migrateLegacyAccount() {
        if (Auth.isValidAccount(legacyAccount)) {

            final AccountManager accountManager = Auth.getAccountManager();
            // Sized for the Auth.Key entries only; the UserDataKey entries added below grow the
            // list past that capacity.
            final List<DataValue> oldUserData = new ArrayList<>(Auth.Key.values().length);
            String oldCustomerJson = null;
            Customer oldCustomer = null;

            // Cache up the existing account data
            for (Auth.Key key : Auth.Key.values()) {
                // Values are read through Auth.getUserData here, whereas moveAccountData reads
                // them with AccountManager.getUserData by key name.
                String value = Auth.getUserData(legacyAccount, key);
                oldUserData.add(new DataValue(key, value));

                // The customer JSON is parsed while it is read because its service id is needed to
                // name the recreated account.
                if (key == Auth.Key.CUSTOMER) {
                    oldCustomerJson = value;

                    oldCustomer = JsonUtils.fromJsonOrNull(
                            oldCustomerJson,
                            Customer.class
                    );
                }
            }

            // UserDataKey values are cached in the same list, so both key sets are restored in the
            // single loop below.
            for (UserDataKey key : UserDataKey.values()) {
                oldUserData.add(new DataValue(key, Auth.getUserData(legacyAccount, key)));
            }

            // Without a customer there is no service id to name the new account, so the legacy
            // account is dropped and the step reports failure.
            if (oldCustomer == null) {
                accountManager.removeAccount(legacyAccount, null, null);
                return false;
            }

            // Extract the current tokens from the old account so they can be migrated
            final String serviceToken = accountManager.peekAuthToken(
                    legacyAccount,
                    TokenManager.Type.SERVICE.name()
            );
            // Both tokens are peeked before removeAccount below because they are stored on the
            // account that is about to be removed.
            final String accountToken = accountManager.peekAuthToken(
                    legacyAccount,
                    TokenManager.Type.ACCOUNT.name()
            );

            // Remove the legacy account so it can be recreated in the new format
            accountManager.removeAccount(legacyAccount, null, null);

            // Recreate the new account
            Auth.addAccount(AppSession.getAccountFor(oldCustomer.getServiceId()));

            // Migrate the tokens
            TokenManager.setServiceToken(serviceToken);
            // Tokens go through TokenManager here, unlike moveAccountData, which sets them
            // directly on a named Account.
            TokenManager.setToken(accountToken, TokenManager.Type.ACCOUNT);

            // Migrate the user data
            for (DataValue data : oldUserData) {
                // Keys that had no value on the legacy account are written back as null. The cast
                // serves both Auth.Key and UserDataKey entries, since both are stored as
                // Auth.NamedKey.
                Auth.setCurrentUserData((Auth.NamedKey) data.getFirst(), (String) data.getSecond());
            }
        }

        return true;
    }

    /**
     * Writes the device subscriber id and the best available customer JSON onto the active
     * account. It returns true only when both writes happen. For example, if reading the
     * subscriber id throws SecurityException but a customer is found, the customer is still
     * written, yet the result is false.
     */
    private static boolean updateLegacyAccountData() {
        boolean result = false;
        boolean imsiUpdated;

        // Get the IMSI for updating login param
        try {
            // If reading the subscriber id throws SecurityException, the error is logged and the
            // customer update below still runs.
            final String imsi = DeviceUtils.getSubscriberId();
            Auth.getAccountManager().setUserData(
                    getActiveAccount(),
                    Auth.Key.IMSI.name(),
                    imsi
            );

            imsiUpdated = true;
        } catch (SecurityException se) {
            Logger.logError("Failed to read device data", se);
            imsiUpdated = false;
        }

        // Update the current account
        final Customer oldCustomer = getLegacyCustomer();
        // Gson serialises a null customer to the text null, so the null check below, not the empty
        // check, is what rejects a missing customer.
        final String json = new GsonBuilder().create().toJson(oldCustomer);
        if (oldCustomer == null || TextUtils.isEmpty(json)) {
            Logger.logWarning("Could not update legacy account");
        } else {
            Auth.getAccountManager().setUserData(
                    getActiveAccount(),
                    Auth.Key.CUSTOMER.name(),
                    json
            );

            // Success also depends on the earlier subscriber id write.
            result = imsiUpdated;
        }

        return result;
    }

    /**
     * The switch to AUTH mode is handed to logOutEvdeDex as its callback rather than run here.
     */
    private static void resetEvdeDexCache() {
        Logger.logInfo("resetLPCache");

        // Trigger the messaging unit to reset the live person cache
        MessagingUtil.logOutEvdeDex(LegacyAccountMigrator::sendAuthMessagingMode);
    }

    /**
     * Turns on the default periodic sync settings only when a cached customer exists; otherwise
     * nothing changes. It reports true either way.
     */
    private static boolean refreshAuthState() {
        if (CustomerCache.hasCustomer()) {
            PeriodicSyncSetup.enableSyncDefaults();
        }

        return true;
    }

    /**
     * Returns Unit so it fits the Kotlin function type that logOutEvdeDex takes.
     */
    private static Unit sendAuthMessagingMode() {
        MessagingUtil.switchMode(Mode.AUTH);
        return Unit.INSTANCE;
    }

    /**
     * Moves the old single-service name, plan name and product id from their own preference keys
     * into MultiServiceUtil's per-service storage, keyed by the current service id. Each key is
     * removed only after its value is copied, and empty values are left in place. Nothing happens
     * without a cached customer.
     */
    private static boolean migrateLegacyPrefs() {
        if (CustomerCache.hasCustomer()) {
            final String currentServiceName = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.CUSTOMER_NAME);
            if (!TextUtils.isEmpty(currentServiceName)) {
                MultiServiceUtil.setServiceName(Service.getServiceId(), currentServiceName);
                au.com.velnelor.express.general.util.Pref.remove(Pref.Key.CUSTOMER_NAME);
            }

            final String currentPlanName = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.PLAN_NAME);
            if (!TextUtils.isEmpty(currentPlanName)) {
                MultiServiceUtil.setServiceLabel(Service.getServiceId(), currentPlanName);
                au.com.velnelor.express.general.util.Pref.remove(Pref.Key.PLAN_NAME);
            }

            final String currentProductId = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.PRODUCT_ID);
            if (!TextUtils.isEmpty(currentProductId)) {
                MultiServiceUtil.setProductId(Service.getServiceId(), currentProductId);
                au.com.velnelor.express.general.util.Pref.remove(Pref.Key.PRODUCT_ID);
            }

        }

        return true;
    }

    /**
     * Returns the first customer found in three places, in this order: CustomerCache, then the
     * CUSTOMER user data of the current-format account, then the LEGACY_CUSTOMER preference. It
     * returns null when none of them yields a parsable customer.
     */
    static Customer getLegacyCustomer() {
        Customer customer = CustomerCache.getCustomer();

        // Populate the customer from the full cached customer
        if (customer == null) {
            // Reads the current-format account directly rather than going through
            // getActiveAccount, so the legacy account's user data is never consulted here.
            String oldCustomerJson = Auth.getAccountManager().getUserData(
                    newAccount,
                    Auth.Key.CUSTOMER.name()
            );
            customer = JsonUtils.fromJsonOrNull(oldCustomerJson, Customer.class);
        }

        // Populate the customer from the last customer cache
        if (customer == null) {
            String oldCustomerJson = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.LEGACY_CUSTOMER);
            customer = JsonUtils.fromJsonOrNull(oldCustomerJson, Customer.class);
        }

        return customer;
    }

    /**
     * Asks the config provider to refresh services only for a logged-in user and reports true
     * either way.
     */
    private static boolean refreshServiceData() {
        if (MyAccountAuth.isLoggedIn()) {
            AppSession.getConfigProvider().refreshServices();
        }

        return true;
    }

    /**
     * The zero is stored as text because account user data values are strings.
     */
    private static boolean resetProfileSavedTime() {
        Auth.setCurrentUserData(Auth.Key.MULTI_SERVICE_PROFILE_SAVED_TIME, "0");
        return true;
    }

    /**
     * Prefers the current-format account and falls back to the legacy one. It returns null when
     * neither passes Auth.isValidAccount.
     */
    static Account getActiveAccount() {
        Account account = newAccount;

        // Fall back to the legacy account when the new account is not valid
        if (!Auth.isValidAccount(account)) {
            account = legacyAccount;
            if (!Auth.isValidAccount(account)) {
                account = null;
            }
        }

        return account;
    }

    /**
     * For a logged-in user, selects the linked service whose id matches the last selected
     * customer. When no customer was saved, the current selection is left unchanged.
     */
    private static boolean syncMultiServiceCustomer() {
        if (MyAccountAuth.isLoggedIn()) {
            final Customer legacyCustomer = MultiServiceUtil.getLastSelectedCustomer();
            if (legacyCustomer != null) {

                // Update the selected service from the last selected customer
                MultiServiceUtil.setSelectedLinkedService(MultiServiceUtil.findServiceById(legacyCustomer.getServiceId()));
            }
        }
        return true;
    }

    /**
     * Boolean.parseBoolean gives false for null or for any text other than true in any case, so a
     * missing flag counts as not set up. The lock utility is only ever told true; a false flag
     * leaves its existing state alone.
     */
    private static boolean restoreFingerprintPin() {
        final boolean isFingerprintPinSetUp = Boolean.parseBoolean(Auth.getCurrentUserData(UserDataKey.IS_FINGERPRINT_PIN_SET_UP));
        if (isFingerprintPinSetUp) {
            AuthLockUtil.setFingerprintPinSetUp(isFingerprintPinSetUp);
        }

        return true;
    }

    private static boolean deleteNotificationChannels() {
        // Notification channels exist only from Android O, API 26, so older devices skip the
        // deletion entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Delete the old channels
            PushHelper.getNotificationManager().deleteNotificationChannel("geofence");
            PushHelper.getNotificationManager().deleteNotificationChannel("widget_notification");
            PushHelper.getNotificationManager().deleteNotificationChannel(PushChannel.MARKETING.getId());
            PushHelper.getNotificationManager().deleteNotificationChannel(PushChannel.SERVICE.getId());
        }

        return true;
    }

    /**
     * Resets IMSI-based authentication only when the stored auth method equals the IMSI enum name.
     * Any other value, or none at all, skips the reset.
     */
    private static boolean handleImsiAuth() {
        final String authMethod = Auth.getCurrentUserData(Auth.Key.AUTH_METHOD);
        if (Auth.AuthType.IMSI.name().equals(authMethod)) {
            AppSession.getConfigProvider().resetImsiAuth();
        }
        return true;
    }

    /**
     * Context.deleteDatabase returns false when the file is absent; that result is ignored, so the
     * step reports true either way.
     */
    private static boolean clearEvdeDexData() {

        // Delete the EvdeDex database and preferences
        AppSession.getContext().deleteDatabase("lp_infra_tables.db");
        PreferenceManager.getInstance().clearAll();
        return true;
    }

    /**
     * Clears cached geofence content and stops geofencing only when all three conditions hold:
     * periodic sync is on, the service is postpaid and the user has not opted out of geofences. In
     * every other case geofencing keeps running.
     */
    private static boolean clearGeofenceCache() {
        if (PeriodicSyncSetup.isSyncEnabled() && Service.isPostpaid()
                && !au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.GEO_FENCE_OPT_OUT)) {

            // Clear the cached Geofence content
            CacheManager.getInstance().removeByClass(GeofenceContent.class);

            // Stop the current geofences
            au.com.velnelor.express.moa.geofence.GeofenceManager.stopGeofencing();
        }

        return true;
    }

    /**
     * Stores false, so the eligibility check is treated as not yet done.
     */
    private static boolean resetAutoAccountEligibility() {
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.AUTO_ACCOUNT_ELIGIBILITY_CHECKED, Boolean.FALSE);
        return true;
    }

    /**
     * Replaces the old unread flag with the count key. A set flag becomes a count of 1 because the
     * flag carried no number. The flag is removed in either case, so a second run reads it as
     * false and leaves any count untouched.
     */
    private static boolean migrateUnreadLiveMessages() {
        if (au.com.velnelor.express.general.util.Pref.getBoolean(au.com.velnelor.express.general.util.Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE)) {
            au.com.velnelor.express.general.util.Pref.setInt(au.com.velnelor.express.general.util.Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT, 1);
        }

        au.com.velnelor.express.general.util.Pref.remove(au.com.velnelor.express.general.util.Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE);

        return true;
    }

    /**
     * Reads the service and account tokens stored as AuthToken JSON on the current-format account
     * and rewrites each onto the active account as a bare access token string. The service token's
     * id is also saved as TOKEN_ID user data. The result reflects only the service token: a valid
     * service token with a missing account token still returns true, and the reverse returns
     * false.
     */
    private static boolean migrateAuthTokens() {
        boolean tokenMigrated = false;

        final AccountManager accountManager = Auth.getAccountManager();
        final AuthToken serviceToken = JsonUtils.fromJsonOrNull(
                accountManager.peekAuthToken(newAccount, TokenManager.Type.SERVICE.name()),
                AuthToken.class
        );
        final AuthToken accountToken = JsonUtils.fromJsonOrNull(
                accountManager.peekAuthToken(newAccount, TokenManager.Type.ACCOUNT.name()),
                AuthToken.class
        );

        if (serviceToken != null && !TextUtils.isEmpty(serviceToken.getAccessToken())) {
            tokenMigrated = true;
            // When the current-format account is valid, getActiveAccount returns that same
            // account, so the JSON token is overwritten in place by the plain access token.
            accountManager.setAuthToken(
                    getActiveAccount(),
                    TokenManager.Type.SERVICE.name(),
                    serviceToken.getAccessToken()
            );

            // Save the tokenId user data
            accountManager.setUserData(
                    getActiveAccount(),
                    Auth.Key.TOKEN_ID.name(),
                    serviceToken.getTokenId()
            );
        } else {
            Logger.logWarning("Invalid legacy token");
        }

        if (accountToken == null || TextUtils.isEmpty(accountToken.getAccessToken())) {
            Logger.logWarning("Could not find legacy token to update");
        } else {
            accountManager.setAuthToken(
                    getActiveAccount(),
                    TokenManager.Type.ACCOUNT.name(),
                    accountToken.getAccessToken()
            );
        }

        return tokenMigrated;
    }

    /**
     * For each UserDataKey whose value is empty when read through Auth.getUserData, copies the raw
     * AccountManager entry stored under the key's plain name through Auth.setUserData. Keys that
     * already have a value through Auth are skipped, and their raw entries stay in place.
     */
    private static boolean migrateUserData() {
        // Gets AccountManager straight from the app context instead of through
        // Auth.getAccountManager.
        final AccountManager accountManager = AccountManager.get(AppUtils.getContext());

        // Migrate user data
        for (UserDataKey key : UserDataKey.values()) {
            if (TextUtils.isEmpty(Auth.getUserData(legacyAccount, key))) {
                Auth.setUserData(
                        legacyAccount,
                        key,
                        accountManager.getUserData(legacyAccount, key.name())
                );

                // Passing null removes the raw entry once its value has been copied.
                accountManager.setUserData(
                        legacyAccount,
                        key.name(),
                        null
                );
            }
        }

        return true;
    }

    /**
     * Turns the stored float amount into a legacy PrepaidRecharge labelled with a whole-dollar
     * string and saves it for the current service. A stored 0 means there is nothing to migrate.
     * For example, 25.0 becomes $25, and 19.6 becomes $20 because the format keeps no decimal
     * places.
     */
    private static boolean migrateLastRecharge() {

        // Migrate the last recharge amount value
        final float lastRechargeAmount = au.com.velnelor.express.general.util.Pref.getFloat(Pref.Key.LAST_RECHARGE_AMOUNT);
        if (lastRechargeAmount != 0) {
            // Locale.ENGLISH keeps the digits in plain ASCII whatever the device locale is.
            final PrepaidRecharge lastRecharge = new PrepaidRecharge(String.format(
                    Locale.ENGLISH,
                    "$%.0f",
                    lastRechargeAmount
            ), new Recharge());
            lastRecharge.setLegacy(true);
            RechargeStorage.saveLastRecharge(Service.getServiceId(), lastRecharge);
        }

        return true;
    }

    /**
     * Does the reverse of migrateLegacyAccount. When the current-format account is valid, it
     * caches every Auth.Key and UserDataKey value and both tokens, removes that account, adds the
     * legacy-named one and writes everything back. Reads and writes use raw AccountManager calls
     * by key name. With no valid current-format account it does nothing and still reports true.
     */
    private static boolean moveAccountData() {

        // Move the account user data if it has been setup on the new account
        if (Auth.isValidAccount(newAccount)) {
            final AccountManager accountManager = Auth.getAccountManager();

            final List<DataValue> oldUserData = new ArrayList<>(Auth.Key.values().length);

            // Cache up the existing account data
            for (Auth.Key key : Auth.Key.values()) {
                oldUserData.add(new DataValue(key, accountManager.getUserData(
                        newAccount,
                        key.name()
                )));
            }

            for (UserDataKey key : UserDataKey.values()) {
                oldUserData.add(new DataValue(key, accountManager.getUserData(
                        newAccount,
                        key.name()
                )));
            }

            // Extract the current tokens from the new account so they can be migrated to the legacy format
            final String serviceToken = accountManager.peekAuthToken(
                    newAccount,
                    TokenManager.Type.SERVICE.name()
            );
            // Both tokens are peeked before removal because they are deleted together with the
            // account.
            final String accountToken = accountManager.peekAuthToken(
                    newAccount,
                    TokenManager.Type.ACCOUNT.name()
            );

            // Remove the new account format so it can be migrated to old format
            accountManager.removeAccount(newAccount, null, null);

            // Recreate the account with the old name format
            Auth.addAccount(legacyAccount);

            // Migrate the tokens
            accountManager.setAuthToken(legacyAccount, TokenManager.Type.SERVICE.name(), serviceToken);
            accountManager.setAuthToken(legacyAccount, TokenManager.Type.ACCOUNT.name(), accountToken);

            // Migrate the user data
            for (DataValue data : oldUserData) {
                // Keys that had no value on the current-format account are written to the legacy
                // account as null.
                accountManager.setUserData(legacyAccount, ((Auth.NamedKey) data.getFirst()).name(), (String) data.getSecond());
            }
        }

        return true;
    }
}
