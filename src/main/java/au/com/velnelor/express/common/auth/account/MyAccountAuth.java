/*
 * Signs a user in with username and password, registers new users, and loads, caches and refreshes
 * their multi-service profile, all through static methods and asynchronous calls that report to
 * callbacks. authenticate requests a token, then completeLogin stores it, reports the account and
 * either delivers the cached profile or fetches one. When a fetched profile is not linked to the
 * current service, the token, profile and username are held in static fields until
 * activateSecondaryAccount applies them or logoutWithRevoke revokes the held token. Profile reads
 * go through a time-limited cache, and contact details are refreshed in the background after
 * fetchProfile delivers a profile.
 */
package au.com.velnelor.express.common.auth.account;

import app.session.AppSession;
import app.logging.DeviceUtils;
import app.request.ModelHolder;
import app.request.ObservableModel;
import app.request.ResultCallback;
import app.session2.AccountAuthSession;
import app.session2.AnalyticsTokenManager;
import app.session2.ProfileCache;

import android.accounts.Account;
import android.text.TextUtils;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceProfile;
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public final class MyAccountAuth extends Auth
{
    private static final String TAG = "h";
    /**
     * Static state written only by the unlinked branch of handleProfileResponse and read by
     * activateSecondaryAccount; pendingToken is also cleared by completeLogin, logoutWithRevoke
     * and activateSecondaryAccount.
     */
    private static MultiServiceProfile profile;
    private static AuthToken pendingToken;
    private static String username;

    public static void authenticate (final AccountCallback result, final AccountAuthSession session) {
        // The session username is compared, ignoring case, with the stored My Account username. A
        // null username counts as a different user, which makes completeLogin fetch a fresh
        // profile instead of reusing the cached one.
        final boolean isMyAccount = session.getUsername() != null && session.getUsername().equalsIgnoreCase(getCurrentUserData(Key.MY_ACCOUNT_USERNAME));
        final Call < AuthToken > authTokenCall = Factory.getPublicAuthService().accountAuthToken(session.getUsername(), session.getPassword(), "ACCOUNT", DeviceUtils.getUuid());
        
        // An empty msisdn is replaced by "nosim" before the request is enqueued, so
        // completeLogin's profile request and handleProfileResponse both see that value.
        if (TextUtils.isEmpty(session.getMsisdn())) {
            session.setMsisdn("nosim");
        }

        Factory.enqueue(authTokenCall,  token -> onTokenSuccess(result, session, isMyAccount, token), e -> onTokenError(result, session, e));
    }

    /**
     * Serves the profile from ProfileCache. With nothing cached, the error callback gets an
     * IllegalStateException; otherwise the result is delivered and contact details are refreshed,
     * with "nosim" used when no service id is cached.
     */
    private static void deliverCachedProfile (final ResultCallback<MultiServiceProfile> result, final ResultCallback<Throwable> error) {
        final ServiceProfile profile = ProfileCache.getMultiServiceProfile();

        if (profile == null) {
            error.onResult(new IllegalStateException());
        } else {
            result.onResult((MultiServiceProfile) profile);
            refreshContact(profile.getContactId(), TextUtils.isEmpty(CustomerCache.getServiceId()) ? "nosim" : CustomerCache.getServiceId());
        }
    }
    
    private static void refreshContact (final String contactId, final String msisdn) {
        final Call < CustomerProfileDetails > call = Factory.getProfileService().profileContact(contactId, msisdn, false, true);

        // The contact details are cached when present, and ignoreError discards any failure, so
        // callers never hear about this request.
        Factory.enqueue(call,  profileDetails -> cacheProfileDetails(profileDetails), throwable -> ignoreError(throwable));
    }

    public static void completeLogin (final AuthToken token, 
                                      final AccountCallback result, 
                                      final AccountAuthSession session, 
                                      final boolean isMyAccount) {
        
        // Clearing the held token means a completed login supersedes an earlier unlinked attempt,
        // so a later logoutWithRevoke has nothing of it to revoke.
        pendingToken = null;

        Account account = AppSession.getSelectedAccount();
        
        // A new account is added and the auth method set to MY_ACCOUNT only when no valid account
        // is selected; an existing selected account is kept as it is.
        if (!isValidAccount(account)) {
            account = AppSession.getAccountFor(session.getUsername());
            
            addAccount(account);
            setCurrentUserData(Key.AUTH_METHOD, AuthType.MY_ACCOUNT.name());
        }

        // Tokens are stored before onLoginComplete so the callback runs with them in place, and
        // the profile request below also starts after they are saved.
        storeTokens(token);

        result.onLoginComplete(account, token);

        final MultiServiceProfile profile = ProfileCache.getMultiServiceProfile();

        // The cached profile is reused only for the same user. Example: stored username "Sam",
        // session username "SAM" and a cached profile give onProfileLoaded at once, while another
        // user or an empty cache triggers a network fetch.
        if (!isMyAccount || profile == null) {
            final Call < MultiServiceProfile > profileCall = Factory.getDefaultAccountsService().getProfile(
                    new ProfileRequest(session.getUsername()),
                    session.getMsisdn(),
                    false,
                    false,
                    true);

            Factory.enqueue(profileCall, (MultiServiceProfile profile1) -> handleProfileResponse(session, result, token, profile1), (Throwable throwable) -> result.onProfileError(throwable));

        } else {
            result.onProfileLoaded(profile);
        }
    }

    public static boolean isLoggedIn () {
        // Needs both a selected account and a non-null My Account configuration; if either is
        // missing, the result is false.
        return hasSelectedAccount() && AppSession.getConfigProvider().getMyAccountConfig() != null;
    }

    public static boolean isSecondaryAccount () {
        // parseBoolean yields true only for the text "true" in any letter case, so a missing value
        // reads as false.
        return Boolean.parseBoolean(getCurrentUserData(Key.IS_SECONDARY_ACCOUNT));
    }

    /**
     * Whether the signed-in account is a My Account login (an email address and password) rather
     * than a mobile-number or SIM sign-in.
     */
    public static boolean isAccountEmailType () {
        return isLoggedIn() && Auth.AuthType.MY_ACCOUNT.name().equals(Auth.getCurrentUserData(Auth.Key.AUTH_METHOD));
    }

    public static boolean isPaymentEnabled () {
        return AppSession.getConfigProvider().isPaymentEnabled();
    }

    private static void onTokenSuccess (final AccountCallback result, 
                                        final AccountAuthSession session, 
                                        final boolean isMyAccount, 
                                        final AuthToken token) {

        // A null token ends the flow here with no callback at all.
        if (token != null) {
            completeLogin(token, result, session, isMyAccount);
        }
    }

    private static void onTokenError (final AccountCallback result, final AccountAuthSession session, Throwable e) {
        // The session's toString output is attached to the error along with the cause.
        result.onAuthError(new AuthError(e, session.toString()));
    }
    
    private static void cacheProfileDetails (final CustomerProfileDetails profileDetails) {
        if (profileDetails != null) {
            ProfileCache.saveCustomerProfileDetails(profileDetails);
        }
    }
    
    private static void ignoreError (final Throwable e) { }
    
    private static void handleProfileResponse (final AccountAuthSession session, 
                                               final AccountCallback result, 
                                               final AuthToken token, 
                                               final MultiServiceProfile multiServiceProfile) {

        // The profile is accepted when its service id is linked to this account or when the
        // session msisdn is "nosim".
        if (multiServiceProfile.isServiceIdLinkedToAccount() || "nosim".equals(session.getMsisdn())) {
            ProfileCache.saveMultiServiceProfile(multiServiceProfile, session.getUsername());
            result.onProfileLoaded(multiServiceProfile);

        } else {
            // The service is not linked to this account: keep the token aside until a secondary account is activated
            TokenManager.setToken(null, TokenManager.Type.ACCOUNT);
            TokenManager.setToken(null, TokenManager.Type.REFRESH_ACCOUNT);
            
            // These account tokens were just written by storeTokens in completeLogin. Clearing
            // them and parking the token, profile and username leaves activateSecondaryAccount as
            // the way to apply them.
            pendingToken = token;
            profile = multiServiceProfile;
            username = session.getUsername();

            // onNoLinkedAccounts is chosen only when linked billing accounts, pending services and
            // prepaid services are all empty; a single entry in any of them gives
            // onLinkedAccountsFound.
            if (multiServiceProfile.getLinkedAccounts().getLinkedBillingAccounts().isEmpty()
                    && multiServiceProfile.getPendingServices().isEmpty()
                    && multiServiceProfile.getPrepaidServices().isEmpty()) {
                result.onNoLinkedAccounts();
                
            } else {
                result.onLinkedAccountsFound();
            }
        }
    }
    
    /**
     * result always receives the token, even a null one for which nothing was stored. The username
     * is recorded only if none is saved yet, so an existing My Account username is kept.
     */
    private static void onRegistered (final String username, final ResultCallback<AuthToken> result, final AuthToken token) {
        if (token != null) {
            if (!hasSelectedAccount()) {
                addAccount(AppSession.getAccountFor(username));
            }

            storeTokens(token);

            setCurrentUserData(Key.AUTH_METHOD, AuthType.MY_ACCOUNT.name());

            if (TextUtils.isEmpty(getCurrentUserData(Key.MY_ACCOUNT_USERNAME))) {
                setCurrentUserData(Key.MY_ACCOUNT_USERNAME, username);
            }
        }

        result.onResult(token);
    }

    public static void logout (final AccountCallbackListener callback) {
        // A plain logout passes single as false to the token clearing.
        logoutWithRevoke(callback, false);
    }

    public static void register2 (final String username, 
                                  final String password, 
                                  final String contactNumber, 
                                  final String primaryEmail,
                                  final ResultCallback<AuthToken> result, 
                                  final ResultCallback<Throwable> error) {
        
        // The device UUID is sent with the registration, and failures go straight to the caller's
        // error callback.
        final Call<AuthToken> registerCall = Factory.getPublicAuthService()
                .register(
                        username,
                        password, 
                        contactNumber, 
                        DeviceUtils.getUuid(), 
                        primaryEmail);

        Factory.enqueue(registerCall, 
          (AuthToken token) -> onRegistered(username, result, token),
          error);
    }

    public static void getProfile2 (final ResultCallback<MultiServiceProfile> result, final ResultCallback<Throwable> error) {
        // With both flags false, the cache window alone decides between cached and network data.
        fetchProfile(result, error, false, false);
    }

    public static void fetchProfile (final ResultCallback<MultiServiceProfile> result, 
                                     final ResultCallback<Throwable> error, 
                                     final boolean ignoreAge, 
                                     final boolean forceUpdate) {
        
        // The stored value is a save time in epoch milliseconds. An empty value becomes 0, so the
        // elapsed time spans the whole epoch, and a non-numeric value makes parseLong throw
        // NumberFormatException.
        final String savedTimeString = getCurrentUserData(Key.MULTI_SERVICE_PROFILE_SAVED_TIME);
        final long age = TextUtils.isEmpty(savedTimeString) ? 0L : Long.parseLong(savedTimeString);
        
        // Either flag bypasses the cache, but only forceUpdate is passed to the server request.
        // Example: with profileCacheHours 24 and a save 2 hours ago, 2h < 24h, so the cached
        // profile is served.
        if (!ignoreAge && !forceUpdate && System.currentTimeMillis() - age < TimeUnit.HOURS.toMillis(AppSession.getConfigProvider().getProfileCacheHours())) {
            deliverCachedProfile(result, error);
            
        } else {
            final String serviceId = CustomerCache.getServiceId();
            final String mobile = TextUtils.isEmpty(serviceId) ? "nosim" : serviceId;
            final String username = getCurrentUserData(Key.MY_ACCOUNT_USERNAME);
            
            // Without a stored My Account username, no request is made and the error callback gets
            // an IllegalStateException.
            if (TextUtils.isEmpty(username)) {
                error.onResult(new IllegalStateException("Username cannot be null"));
            } else {
                final Call<MultiServiceProfile> call = Factory.getDefaultAccountsService().getProfile(
                        new ProfileRequest(username),
                        mobile, 
                        false,
                        forceUpdate,
                        true);

                Factory.enqueueWithListener(call, new ObservableModel < MultiServiceProfile > () {
                    
                    @Override
                    public void onSuccess (final MultiServiceProfile profile) {
                        // The fresh profile is cached before delivery, delivery is posted to the
                        // main handler, and contact details are then refreshed in the background.
                        ProfileCache.saveMultiServiceProfile(profile, username);
                        AppSession.getMainHandler().post(() -> deliver(result, profile));
                        refreshContact(profile.getContactId(), TextUtils.isEmpty(CustomerCache.getServiceId()) ? "nosim" : CustomerCache.getServiceId());
                    }

                    @Override
                    public void onError (final Throwable rx) {
                        ErrorHandler.logRestError(rx);

                        // Authorization failures go to the error callback directly, without the
                        // main-thread post. Other failures fall back to the cached profile on the
                        // main thread, which still ends in an error if nothing is cached.
                        if (Auth.isNotAuthorized(rx)) {
                            error.onResult(rx);
                        } else {
                            AppSession.getMainHandler().post(() -> retryCached(result, error));
                        }
                    }
                });
            }
        }
    }

    private static void deliver (final ResultCallback<MultiServiceProfile> result, final MultiServiceProfile profile) {
        result.onResult(profile);
    }

    private static void retryCached (final ResultCallback<MultiServiceProfile> result, ResultCallback<Throwable> error) {
        deliverCachedProfile(result, error);
    }

    /**
     * When revoke is enabled, tokens are cleared only if no pending token was revoked, and the
     * callback runs after the request. When revoke is disabled, tokens are cleared and the
     * callback is called at once.
     */
    private static void revokeAndClear (final AccountCallbackListener callback, final boolean single, final Map<String, String> tokenMap) {
        if (AppSession.getConfigProvider().isRevokeAccessEnabled()) {
            Factory.enqueueWithListener(Factory.getDefaultAccountsService().revokeAccess(tokenMap),  new ModelHolder < Void> () {
                @Override
                public void onComplete (final boolean success) {
                    if (tokenMap.isEmpty()) {
                        TokenManager.clearAutoAccountTokens(single);
                    }
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });

        } else {
            TokenManager.clearAutoAccountTokens(single);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    public static void logoutWithRevoke (final AccountCallbackListener callback, final boolean single) {
        final Map<String, String> tokenMap = new HashMap<String, String>();

        // A token held from an unlinked login is revoked by sending it as a bearer Authorization
        // header, and it is cleared before the request is sent. With no held token the map stays
        // empty, so revokeAndClear will clear the local tokens.
        if (pendingToken != null) {
            tokenMap.put("Authorization", String.format("Bearer %s", pendingToken.getAccessToken()));
            pendingToken = null;
        }

        revokeAndClear(callback, single, tokenMap);
    }

    public static void storeTokens (final AuthToken token) {
        // When the session is an auto account and the new token's scope is not AUTO_ACCOUNT, the
        // current account tokens are first copied into the service slots, because the lines below
        // overwrite the account slots.
        if (AutoAccountAuth.isAutoAccount()) {
            if (!AutoAccountAuth.AccessLevel.AUTO_ACCOUNT.getStatus().equals(token.getScope())) {
                TokenManager.setToken(TokenManager.getToken(TokenManager.Type.ACCOUNT), TokenManager.Type.SERVICE);
                TokenManager.setToken(TokenManager.getToken(TokenManager.Type.REFRESH_ACCOUNT), TokenManager.Type.REFRESH_SERVICE);
                setCurrentUserData(Key.HAS_AUTO_ACCOUNT_SERVICE_TOKEN, Boolean.toString(true));
            }
        }
        
        TokenManager.setToken(token.getAccessToken(), TokenManager.Type.ACCOUNT);
        TokenManager.setTokenWithExpiry(token.getRefreshToken(), TokenManager.Type.REFRESH_ACCOUNT, token.getExpiresInSeconds());
        // Auto-account status follows the new token's app scope, and the variant choice on the
        // next line calls isAutoAccount only after this update.
        TokenManager.setAutoAccount(AutoAccountAuth.AccessLevel.AUTO_ACCOUNT.getStatus().equals(token.getAppScope()));
        TokenManager.setTokenVariant(TokenManager.Type.ACCOUNT, AutoAccountAuth.isAutoAccount() ? AppSession.getConfigProvider().getChallengeVariant() : AppSession.getConfigProvider().getAuthVariant());
        
        final String serviceId = token.getServiceId();
        if (serviceId != null) {
            // The service id is normalized as a mobile number and stripped of whitespace before it
            // is saved; a null id leaves the saved one untouched.
            AutoAccountAuth.setServiceId(TextFormatter.removeWhitespace(TextFormatter.normalizeMobileNumber(serviceId)));
        }

        AnalyticsTokenManager.getAnalyticsToken();
    }
    
    /**
     * Precondition: the unlinked branch of handleProfileResponse has parked a token, since
     * storeTokens reads fields of pendingToken. The account is marked secondary and the parked
     * profile is cached under the parked username before the token is released.
     */
    public static void activateSecondaryAccount () {
        addAccount(AppSession.getAccountFor(username));
        storeTokens(pendingToken);
        setCurrentUserData(Key.AUTH_METHOD, AuthType.MY_ACCOUNT.toString());
        setCurrentUserData(Key.IS_SECONDARY_ACCOUNT, Boolean.toString(true));
        ProfileCache.saveMultiServiceProfile(profile, username);
        
        pendingToken = null;
    }
}
