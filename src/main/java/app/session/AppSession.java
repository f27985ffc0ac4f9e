/*
 * Keeps the process-wide app configuration, Context and debug flag in static fields. initialize or
 * initializeWithDebug sets them and must run first, because getSelectedAccount and several
 * AppConfig defaults use those fields without null checks. The selected Account is built from the
 * name that AppConfig.getSelectedAccountName returns and the type that getDefaultMessage returns,
 * and the last one built is reused through a one-entry cache. A shared fixed thread pool and a
 * main-thread Handler are each created on first use through holder classes. AppConfig declares
 * per-build hosts, keys and identifiers that implementations supply, plus defaults that read
 * tokens from TokenManager and CustomerCache, read resources and clear session state.
 */
package app.session;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.work.WorkManager;

import app.logging.Logger;
import app.session2.ProfileCache;
import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.AuthPref;
import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.database.CommonDatabase;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.general.util.DynamicVarsWrapper;
import au.com.velnelor.express.general.util.Pref;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppSession {

    /**
     * Holds the Context that initialize received and is null until then. Passing the application
     * Context means no Activity stays reachable from this static field; the lint suppression only
     * hides that warning. AppConfig defaults such as getDefaultTimeout, isTablet and
     * clearAllSessions read this field directly.
     */
    @SuppressLint("StaticFieldLeak") private static Context context;
    private static AppConfig configProvider;
    /**
     * One-entry cache for getAccountFor that keeps only the most recently built Account. Asking
     * for the names a, then b, then a again therefore builds three separate objects.
     */
    private static Account cachedAccount;
    /**
     * False unless initializeWithDebug is passed true; isDebugMockEnabled reads it through
     * isDebug.
     */
    private static boolean debugMode;

    /**
     * Returns null when the config yields no account name; otherwise the Account comes from
     * getAccountFor and may be the cached instance. It throws NullPointerException if initialize
     * has not run, since configProvider is dereferenced.
     */
    public static Account getSelectedAccount() {
        String name = configProvider.getSelectedAccountName();
        return name == null ? null : getAccountFor(name);
    }

    public static Account getAccountFor(String name) {
        // A new Account is built when nothing is cached, when the cached name differs, or on every
        // call while the config reports offline mode. So two calls with the same name return one
        // instance online but two distinct instances offline. The account type is read from
        // getDefaultMessage only when an Account is built, so a cached Account keeps its old type
        // even if that value later changes.
        if (cachedAccount == null || !cachedAccount.name.equals(name) || configProvider.isOfflineMode()) {
            cachedAccount = new Account(name, configProvider.getDefaultMessage());
        }
        return cachedAccount;
    }

    public static AppConfig getConfigProvider() {
        return configProvider;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The pool is created when ExecutorHolder is first loaded, which is on the first call here.
     * JVM class initialisation makes that happen once, even when callers arrive at the same time.
     */
    public static ExecutorService getExecutor() {
        return ExecutorHolder.executor;
    }

    /**
     * Uses the same lazy holder scheme as getExecutor; the Handler posts work to the main thread's
     * Looper.
     */
    public static Handler getMainHandler() {
        return MainHandlerHolder.handler;
    }

    /**
     * Same as initializeWithDebug with the debug flag off.
     */
    public static void initialize(AppConfig config, Context ctx) {
        initializeWithDebug(config, ctx, false);
    }

    /**
     * Calling this again replaces the config, Context and flag but does not clear cachedAccount.
     * An Account built under the earlier config is still returned for the same name until the name
     * changes or offline mode is on.
     */
    public static void initializeWithDebug(AppConfig config, Context ctx, boolean debug) {
        configProvider = config;
        context = ctx;
        debugMode = debug;
        CommonDatabase.init(ctx);
    }

    public static boolean isDebug() {
        return debugMode;
    }

    private static class MainHandlerHolder {
        static final Handler handler = new Handler(Looper.getMainLooper());
    }

    private static class ExecutorHolder {
        /**
         * The thread count equals the processor count reported when the holder loads, for example
         * eight threads on an eight-core device, and stays fixed after that.
         */
        static final ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    // ============================================================
    // Configuration Provider Interface
    // ============================================================

    public interface AppConfig {

        /**
         * The abstract methods here, and in the host and identifier groups further down, must be
         * supplied by every implementation. Many defaults return null, an empty string or false,
         * so callers of string getters need to handle both null and empty.
         */
        String getBaseUrl();

        boolean isProduction();

        String getClientId();

        String getClientSecret();

        int getMajorVersion();

        default int getMinorVersion() { return 0; }

        String getVersionName();

        int getBuildNumber();

        String getBrand();

        int getFlavorId();

        int getRequestCode();

        String getAppKey();

        /**
         * Null by default. getPrimaryToken delegates here, so overriding only this method also
         * changes the primary token.
         */
        default String getRawToken() { return null; }

        /**
         * Reads the ACCOUNT token from TokenManager on every call; getMyAccountConfig returns the
         * same value.
         */
        default String getAccountToken() { return TokenManager.getToken(TokenManager.Type.ACCOUNT); }

        /**
         * Uses the same source as activeServiceId, and through it accountId: the service id held
         * by CustomerCache.
         */
        default String getDeviceToken() { return CustomerCache.getServiceId(); }

        default String getSessionToken() { return TokenManager.getTokenId(); }

        default String getStoredToken() { return TokenManager.getServiceToken(); }

        default String getPrimaryToken() { return getRawToken(); }

        default String getSecondaryToken() { return null; }

        default String getFallbackToken() { return null; }

        default String getAuthUrl() { return null; }

        default String getProfileUrl() { return null; }

        default String getRefreshUrl() { return null; }

        default String getLogoutUrl() { return null; }

        default String getSignupUrl() { return null; }

        default String getHelpUrl() { return null; }

        default String getTermsUrl() { return null; }

        default String getCallbackUrl() { return null; }

        default String getAltEndpoint() { return null; }

        /**
         * The URL getters above default to null, but this label group defaults to an empty string,
         * so an unset value looks different depending on the getter.
         */
        default String getEnvironmentName() { return ""; }

        default String getIdentifierPrefix() { return ""; }

        default String getDescription() { return ""; }

        default String getRegion() { return null; }

        default String getDeviceId() { return ""; }

        default String getUserSubtitle() { return null; }

        default String getPackageLabel() {
            // Joins the package name and ApplicationInfo.name with a dot. For example, package
            // com.example with Application class com.example.App gives
            // com.example.com.example.App; a null name is written as the word null by
            // String.format. It uses the Context from AppUtils, not AppSession's own field.
            return String.format("%s.%s", AppUtils.getContext().getApplicationInfo().packageName, AppUtils.getContext().getApplicationInfo().name);
        }

        default String getStorageKey() { return AppUtils.getStringRes(StringIds.stringId114); }

        default String getUserAgent() { return ""; }

        // Also used as the account type of the selected account
        default String getDefaultMessage() { return AppUtils.getStringRes(StringIds.stringId133); }

        default String getWelcomeMessage() { return AppUtils.getStringRes(StringIds.stringId142); }

        default String getPlaceholder() { return ""; }

        default String getDefaultLabel() { return ""; }

        default String getDefaultPin() { return "12345678"; }

        default String getSecondaryLabel() { return null; }

        default String getCommonName() { return "common"; }

        default String getExtraInfo() { return ""; }

        // --- Selected account ---

        default String getSelectedAccountName() {
            // The name stored in AuthPref wins. Only when it is null or empty does Auth supply
            // one, and that result may itself be null, which getSelectedAccount turns into a null
            // Account.
            String name = AuthPref.getInstance().getString(AuthPref.Key.SELECTED_ACCOUNT_NAME);
            return TextUtils.isEmpty(name) ? Auth.getSelectedAccountName() : name;
        }

        default String getCustomHeader() { return null; }

        default String[] getScopes() { return null; }

        default int getRetryCount() { return 0; }

        default int getRetryDelay() { return 0; }

        default int getDefaultTimeout() {
            // Reads an integer resource through AppSession's static Context, so it throws
            // NullPointerException before initialize. getReadTimeout and getConnectTimeout both
            // widen this value to long.
            return context.getResources().getInteger(Timings.defaultTimeout);
        }

        default int getThreshold() { return 80; }

        default boolean isOfflineMode() { return false; }

        default boolean isOfflineAllowed() { return false; }

        default boolean isDebugMockEnabled() {
            // Asks the registered config from AppSession rather than this instance, so on any
            // other AppConfig object the answer follows the registered one. Debug on with offline
            // disallowed gives true; debug off gives false whatever the offline setting.
            return AppSession.isDebug() && !AppSession.getConfigProvider().isOfflineAllowed();
        }

        default boolean isWhitelisted() { return false; }

        default boolean isDefaultEnabled() { return true; }

        default boolean isRefreshEnabled() { return false; }

        default boolean isSessionEnabled() { return true; }

        default boolean isAutoRefresh() { return true; }

        default boolean isCacheEnabled() { return true; }

        default boolean isNetworkRequired() { return false; }

        default boolean isLoggingEnabled() { return false; }

        default boolean isAnalyticsEnabled() { return false; }

        default boolean isRememberMe() { return false; }

        /**
         * isPaymentEnabled follows this value by default.
         */
        default boolean isUserRegistered() { return MyAccountAuth.isLoggedIn(); }

        default boolean isAutoLoginEnabled() { return false; }

        default boolean isSecondaryAuthEnabled() { return false; }

        default boolean isBiometricEnabled() { return false; }

        /**
         * Defaults to the build number, so it changes with every build unless overridden.
         */
        default int getCompatVersion() { return getBuildNumber(); }

        // --- Variants ---

        default Auth.Variant getDefaultVariant() { return Auth.Variant.LEGACY; }

        /**
         * LEGACY by default, which leaves useChallengeToken false. The CHALLENGE value from
         * getChallengeVariant does not feed into that check.
         */
        default Auth.Variant getAuthVariant() { return Auth.Variant.LEGACY; }

        default Auth.Variant getChallengeVariant() { return Auth.Variant.CHALLENGE; }

        default String getAltKey() { return null; }

        default String getAltHeader() { return null; }

        default String getAltValue() { return null; }

        @Deprecated
        default void clearSessionLegacy() {
            // Clears only the current Auth account and the unread count. Unlike clearAllSessions,
            // it cancels no work and invalidates no tokens.
            Auth.removeCurrentAccount();
            Pref.setInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT, 0);
        }

        default void clearAllSessions() {
            try {
                // WorkManager.getInstance throws IllegalStateException when WorkManager has not
                // been initialised; catching it lets the token clearing below still run. Only work
                // tagged EXPIRY_TOKEN is cancelled.
                WorkManager.getInstance(context).cancelAllWorkByTag("EXPIRY_TOKEN");
            } catch (IllegalStateException e) {
                Logger.logWarning("Failed getting WorkManager instance");
            }

            // Drops the account token, the account-refresh token and the multi-service profile.
            // SERVICE tokens are left alone; resetImsiAuth is what clears those.
            TokenManager.invalidateToken(TokenManager.Type.ACCOUNT);
            TokenManager.invalidateToken(TokenManager.Type.REFRESH_ACCOUNT);
            TokenManager.clearMultiServiceProfile();
            Pref.setInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT, 0);
        }

        /**
         * An empty hook, like onAuthStateChanged, onLogout, onStart, onAppRestarted and
         * onFatalError: nothing happens unless an implementation overrides it.
         */
        default void onActivityResult(Activity activity, int requestCode, int resultCode) {
            // no-op
        }

        default void resetAuthState() {
            // Clears both the customer cache and the profile cache, whereas refreshServices clears
            // only the profile cache.
            CustomerCache.clearCachedCustomer();
            ProfileCache.clearProfileCache();
        }

        default void onAuthStateChanged(boolean isLoggedIn) {
            // no-op
        }

        default void onLogout() {
            // no-op
        }

        default void onStart(Activity activity) {
            // no-op
        }

        default DynamicVarsWrapper createHelper() {
            // Returns a new wrapper on every call, so nothing is shared between callers.
            return new DynamicVarsWrapper();
        }

        /**
         * The carrier's service phone number, from the app content.
         */
        default String getSupportNumber() { return CMS.getValue(CmsKey.VELNELOR_ONE_SERVICE_NUMBER); }

        /**
         * Whether this brand shows the login reminder at all; the feature flag and the shown flag
         * decide the rest.
         */
        default boolean isLoginReminderAllowed() { return true; }

        /**
         * Whether the welcome screen offers the login-options picker; off means mobile-number
         * login only.
         */
        default boolean isSetForgetPostRechargeEnabled() { return true; }

        /**
         * Whether the home screen's toolbar offers the service switcher.
         */
        default boolean isServiceSwitcherEnabled() { return true; }

        /**
         * Drops the cached service profile, so the services are loaded afresh.
         */
        default void refreshServices() { ProfileCache.clearProfileCache(); }

        /**
         * Ends a session signed in by the SIM (IMSI): its service tokens are dropped, so the user
         * signs in again.
         */
        default void resetImsiAuth() {
            TokenManager.invalidateToken(TokenManager.Type.SERVICE);
            TokenManager.invalidateToken(TokenManager.Type.REFRESH_SERVICE);
        }

        default Runnable createRunnable(BaseViewActivity activity) {
            // The activity argument is ignored, and the returned Runnable does nothing when run.
            return () -> noop();
        }

        // --- Account, hosts and connections ---

        /**
         * The type of the AccountManager accounts; the same value that getAccountFor uses.
         */
        default String getAccountType() { return getDefaultMessage(); }

        /**
         * The hosts, ports, credentials and names from here down to getSystemAccess have no
         * defaults.
         */
        String getScheme();

        String getHost();

        String getApiHost();

        String getSecureHost();

        String getServiceHost();

        String getGatewayHost();

        String getAkamaiHost();

        String getAlternateHost();

        int getPort();

        int getHttpPort();

        String getBasePath();

        String getAppName();

        String getVersionCode();

        String getApiKey();

        String getApiSecret();

        String getBasicAuthUsername();

        String getBasicAuthPassword();

        String getDatabaseName();

        String getPrefsFileName();

        String getExcludedPathSegment();

        String[] getSystemAccess();

        /**
         * Read and connect timeouts both use getDefaultTimeout unless overridden, so both fail the
         * same way before initialize.
         */
        default long getReadTimeout() { return getDefaultTimeout(); }

        default long getConnectTimeout() { return getDefaultTimeout(); }

        default String getProxyHost() { return null; }

        default int getProxyPort() { return 0; }

        default boolean isHostOverrideEnabled() { return false; }

        default String getOverrideHost() { return null; }

        default int getOverridePort() { return 0; }

        /**
         * A config-level flag, separate from the AppSession.isDebug flag set at initialise time;
         * isDebugEnabled and isEvdeDexDebuggable follow this one.
         */
        default boolean isDebugMode() { return false; }

        default boolean isDebugEnabled() { return isDebugMode(); }

        default boolean isDebugMenuEnabled() { return false; }

        default boolean isCertificatePinningEnabled() { return false; }

        default String getCertificatePin() { return null; }

        default String getBackupCertificatePin() { return null; }

        default boolean isTrustAllCertificates() { return false; }

        default boolean isHostnameVerificationDisabled() { return false; }

        default boolean isApiKeyHeaderEnabled() { return false; }

        default boolean isFsoHeaderEnabled() { return false; }

        default boolean isChallengeAccountsEnabled() { return false; }

        default boolean isVirtualDeviceOverride() { return false; }

        /**
         * Whether list items can be dragged and swiped away.
         */
        default boolean isItemGestureEnabled() { return true; }

        // --- Sign-in, profile and tokens ---

        /**
         * The My Account (account) token: non-null once an account is signed in; MyAccountAuth.isLoggedIn needs it.
         */
        default String getMyAccountConfig() { return getAccountToken(); }

        default boolean isPaymentEnabled() { return isUserRegistered(); }

        default long getProfileCacheHours() { return 24; }

        default boolean isRevokeAccessEnabled() { return true; }

        default boolean isMockSmsEnabled() { return false; }

        /**
         * 60_000 milliseconds, which is 60 seconds.
         */
        default long otpTimeoutMillis() { return 60_000; }

        default String analyticsAppId() { return null; }

        /**
         * Returns the same value as getDeviceToken, and accountId returns this. Overriding it
         * changes accountId as well but not getDeviceToken.
         */
        default String activeServiceId() { return CustomerCache.getServiceId(); }

        default String getSubscriberNumber() { return TokenManager.getSubscriberId(); }

        /**
         * Records that the refresh token ran out while the app was in the background, so the
         * token is refreshed when the app comes back.
         */
        void setTokenExpired(boolean expired);

        /**
         * Called when the auto-account tokens cannot be moved back to the account slots.
         */
        default void resetAutoAccount() { TokenManager.setAutoAccount(false); }

        // --- Messaging ---

        default boolean isDirectMessagingEnabled() { return false; }

        default boolean isAutoAccountMessagingEnabled() { return true; }

        /**
         * The page of the welcome slides shown before the first conversation; null shows none.
         */
        default String getWelcomeUrl() { return null; }

        /**
         * Comma-separated public-key pins for the messaging connection; null adds none.
         */
        default String getCertificatePins() { return null; }

        /**
         * True only when getAuthVariant is overridden to return CHALLENGE; with the default LEGACY
         * it is false.
         */
        default boolean useChallengeToken() { return getAuthVariant() == Auth.Variant.CHALLENGE; }

        default String accountId() { return activeServiceId(); }

        default boolean isPostcodeLookupDisabled() { return false; }

        default boolean useAlternateBotTags() { return false; }

        default boolean isLoginTopicTagEnabled() { return false; }

        /**
         * The issuer of the customer identity sent with engagement requests.
         */
        String defaultIdentity();

        /**
         * These three identifiers, like defaultIdentity above, have no defaults and must come from
         * each implementation.
         */
        String evdeDexBrandId();

        String evdeDexAppId();

        String evdeDexAppInstallId();

        default boolean isEvdeDexDebuggable() { return isDebugMode(); }

        // --- App ---

        String getMigrationAction();

        /**
         * The 11-character hash of the app's package and signing certificate that the SMS
         * Retriever expects at the end of an OTP message.
         */
        String appSignature();

        int getCmsResId();

        String getTrackingId();

        default String getNetworkErrorMessage() { return AppUtils.getStringRes(StringIds.noNetworkMessage); }

        /**
         * smallestScreenWidthDp does not change with rotation; a value of 600 counts as a tablet
         * and 599 does not. It reads AppSession's Context, so initialize must run first.
         */
        default boolean isTablet() { return context.getResources().getConfiguration().smallestScreenWidthDp >= 600; }

        default void onAppRestarted() {
            // no-op
        }

        default void onFatalError() {
            // no-op
        }

        /**
         * Private interface method that serves as the body of createRunnable's Runnable; private
         * interface methods need Java 9 or later.
         */
        private static void noop() {
            // no-op
        }
    }
}
