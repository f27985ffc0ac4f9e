/*
 * Signs a user in by mobile number and one-time code: a background task requests a token, fetches
 * the customer with it, then records the account, service tokens and customer and notifies the
 * callback. The concrete subclass, chosen once from the configured challenge variant, builds the
 * token and PIN requests. PIN requests go through SmsOtpHelper, whose handlers are adapted here
 * into ServiceCallback errors and a timeout. canRestoreSession decides from the stored auth method
 * whether an earlier login can be resumed.
 */
package au.com.velnelor.express.common.auth.service;

import app.session.AppSession;
import app.request.ResultCallback;
import app.session2.AnalyticsTokenManager;
import app.session2.SmsOtpHelper;

import android.accounts.Account;
import android.content.Intent;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.AuthPref;
import au.com.velnelor.express.common.auth.AuthProgress;
import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeoutException;

import kotlin.Unit;

import retrofit2.Call;

public abstract class ServiceAuth extends Auth
{
    private static ServiceAuth instance;

    ServiceAuth () {
    }

    protected abstract Call<AuthToken> createTokenCall (String mobile, String code, ServiceCallback<Customer> result);
    public abstract Call<Void> createPinCall (String mobile);
    
    /**
     * Runs the token request through Factory.execute after reporting AUTHENTICATING. Any throwable
     * goes to onError with the code attached, and null is returned so authenticateMsisdn stops.
     */
    private AuthToken requestToken (final String mobile, final String code, final ServiceCallback<Customer> result) {
        try {
            result.onProgress(AuthProgress.AUTHENTICATING);
            return Factory.execute(createTokenCall(mobile, code, result));
        } catch (Throwable e) {
            result.onError(new AuthError(e, code));
            return null;
        }
    }

    public static ServiceAuth getInstance () {
        if (instance == null) {
            // The variant is read only on first use: CHALLENGE selects ExtendedAuthService and
            // anything else LegacyAuthService, and the cached instance is kept after that.
            instance = AppSession.getConfigProvider().getChallengeVariant() == Variant.CHALLENGE ? new ExtendedAuthService() : new LegacyAuthService();
        }
        return instance;
    }

    public void authenticate (final ServiceCallback<Customer> result, final String msisdn, final String secret) {
        // The flow runs on the session executor rather than the caller's thread, since each step
        // below waits for its request's result.
        AppSession.getExecutor().execute(() -> authenticateMsisdn(msisdn, secret, result));
    }

    private void authenticateMsisdn (final String mobile, final String secret, final ServiceCallback<Customer> result) {
        AuthToken authToken = requestToken(mobile, secret, result);

        // Each step returns null after reporting its own error, so a failure stops the chain
        // without a second error.
        if (authToken != null) {
            Customer customer = fetchCustomer(mobile, authToken.getAccessToken(), result);

            if (customer != null) {
                finishLogin(result, authToken, customer, AuthType.MSISDN);
            }
        }
    }

    public void requestPin (final Call<Void> pinCall,
                            final String mobile,
                            final ServiceCallback<Customer> result,
                            final ResultCallback<String> onPinReceived) {

        result.onProgress(AuthProgress.REQUESTING_PIN);

        // The helper takes Kotlin function types, so each handler returns Unit.INSTANCE. The OTP
        // goes to onPinReceived, and request failures become AuthErrors carrying the mobile
        // number.
        SmsOtpHelper.requestOtp(
                pinCall,
                (String otp) -> deliverString(onPinReceived, otp),
                (Void aVoid) -> broadcastSmsRetrieved(result, aVoid),
                (TimeoutException e) -> reportRequestTimeout(result, e),
                (Throwable e) -> reportFailure(result, mobile, e));
    }

    private static Unit deliverString (final ResultCallback<String> onPinReceived, final String pin) {
        onPinReceived.onResult(pin);
        return Unit.INSTANCE;
    }

    private static Unit broadcastSmsRetrieved (final ServiceCallback<Customer> result, final Void aVoid) {
        // When enabled in the configuration, fake an SMS Retriever broadcast carrying a fixed code
        if (AppSession.getConfigProvider().isMockSmsEnabled()) {
            Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
            Status status = new Status(CommonStatusCodes.SUCCESS);
            intent.putExtra(SmsRetriever.EXTRA_STATUS, status);
            intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "1234");
            AppSession.getContext().sendBroadcast(intent);
        }

        // A timeout is started with CustomerCache::hasCustomer as its check, and when it fires the
        // callback gets an AuthError.
        SmsOtpHelper.startTimeout(CustomerCache::hasCustomer, (TimeoutException e) -> reportTimeout(result, e));
        return Unit.INSTANCE;
    }

    private static Unit reportTimeout (final ServiceCallback<Customer> result, final TimeoutException e) {
        result.onError(new AuthError(e));
        return Unit.INSTANCE;
    }

    private static Unit reportRequestTimeout (final ServiceCallback<Customer> result, final TimeoutException e) {
        result.onError(new AuthError(e));
        return Unit.INSTANCE;
    }

    private static Unit reportFailure (final ServiceCallback<Customer> result, final String mobile, final Throwable e) {
        result.onError(new AuthError(e, mobile));
        return Unit.INSTANCE;
    }

    protected Customer fetchCustomer (final String mobile, 
                                      final String accessToken, 
                                      final ServiceCallback<Customer> result) {
        
        try {
            result.onProgress(AuthProgress.ALMOST_THERE);

            // The access token is held in AuthPref as TEMPORARY_ACCESS_TOKEN for the customer
            // lookup and set back to null once the lookup returns, before finishLogin stores the
            // tokens.
            AuthPref.getInstance().putString(AuthPref.Key.TEMPORARY_ACCESS_TOKEN, accessToken);
            Customer customer = Factory.execute(Factory.getAccountsService().customerByMsisdnV2(mobile));
            AuthPref.getInstance().putString(AuthPref.Key.TEMPORARY_ACCESS_TOKEN, null);
            return customer;
            
        } catch (Throwable e) {
            result.onError(new AuthError(e, mobile));
        }
        
        return null;
    }

    protected void finishLogin (final ServiceCallback<Customer> callback, 
                                final AuthToken authToken, 
                                final Customer customer, 
                                final AuthType authType) {

        // The account is named by the customer's service id under the configured account type.
        // Tokens are stored before onAuthenticated, and the customer is cached before onSuccess.
        Account account = new Account(customer.getServiceId(), AppSession.getConfigProvider().getAccountType());
        Auth.addAccount(account);
        Auth.setAuthMethod(authType);

        storeServiceTokens(authToken);

        callback.onAuthenticated(account, authToken);
        CustomerCache.setCustomer(customer);
        callback.onSuccess(customer);
    }

    private void storeServiceTokens (final AuthToken token) {
        // The refresh token is saved with the response's expiry, and the service slot's variant is
        // the configured challenge variant.
        TokenManager.setServiceToken(token.getAccessToken());
        TokenManager.setTokenWithExpiry(token.getRefreshToken(), TokenManager.Type.REFRESH_SERVICE, token.getExpiresInSeconds());
        TokenManager.setTokenId(token.getTokenId());
        TokenManager.setSubscriberId(token.getSubscriberId());
        TokenManager.setTokenVariant(TokenManager.Type.SERVICE, AppSession.getConfigProvider().getChallengeVariant());

        AnalyticsTokenManager.getAnalyticsToken();
    }

    public static boolean canRestoreSession () {
        try {
            // A null auth method skips the switch and gives false; an unknown name makes valueOf
            // throw, which the catch handles.
            String authMethod = getCurrentUserData(Key.AUTH_METHOD);

            if (authMethod != null) {
                switch (AuthType.valueOf(authMethod)) {
                    case MSISDN:
                        // For a mobile-number login, the customer is fetched again and cached
                        // before falling through to true.
                        final String msisdn = CustomerCache.getCustomer().getServiceId();
                        final Call<Customer> call = Factory.getDefaultAccountsService().customerByMsisdnV2(msisdn);
                        Customer customer = Factory.execute(call);
                        CustomerCache.setCustomer(customer);
                        // falls through

                    case IMPERSONATED_PIN:
                    case IMPERSONATED:
                    case MY_ACCOUNT:
                        return true;
                }
            }
        } catch (Throwable e) {
            // Any failure, including a network error during the fetch, still allows the restore
            // unless isInvalidCustomerStatus returns true for it.
            return !isInvalidCustomerStatus(e);
        }

        // Reached for a null auth method or an auth type not listed in the switch.
        return false;
    }
}
