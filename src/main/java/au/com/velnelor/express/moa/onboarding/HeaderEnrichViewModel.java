/*
 * Runs the onboarding step that looks up the phone number (msisdn) through a header-enrichment
 * request and then signs the customer in with a one-time token. requestOneTimePin passes that
 * request through SmsOtpHelper, and onMsisdnReceived stores the number in the msisdn field and
 * posts it as view data. submitOneTimeToken needs that field to be set, either by this path or by
 * setMsisdn, before fetchCustomer passes the number and the token to ServiceAuth.authenticate.
 * Authentication callbacks are re-posted to the main handler. Failures go through handleError,
 * which turns recognised RestException status and text pairs into local marker errors before
 * postError.
 */
package au.com.velnelor.express.moa.onboarding;

import app.request.ResultCallback;
import app.session.AppSession;
import app.session2.SmsOtpHelper;

import android.accounts.Account;
import android.text.TextUtils;

import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.AuthProgress;
import au.com.velnelor.express.common.auth.service.ServiceAuth;
import au.com.velnelor.express.common.auth.service.ServiceCallback;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.express.common.model.Msisdn;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.moa.util.PeriodicSyncSetup;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;

import java.util.concurrent.TimeoutException;

import kotlin.Unit;

public class HeaderEnrichViewModel extends BaseViewModel<String>
{
    private String msisdn;

    private ServiceAuth authService = ServiceAuth.getInstance();

    /**
     * Server error signatures: each entry holds an HTTP-style status plus an expected message, an
     * expected error-details text, or both, where null means that side is not checked.
     */
    enum Error
    {
        CUSTOMER_NOT_FOUND("423", "Customer status NOTFOUND", null),
        DUPLICATE_CUSTOMER("400", "User profile issue with LDAP.", null),
        INVALID_CUSTOMER("423", "INVALID_CUSTOMER_STATUS_EXCEPTION", null),
        INVALID_ONE_TIME_TOKEN("400", null, "Invalid one time token."),
        INVALID_ONE_TIME_TOKEN_MAX("400", null, "Invalid one time token. You have attempted maximum permitted times."),
        INVALID_PLAN("403", "UNSUPPORTED_CUSTOMER_PLAN_EXCEPTION", null),
        NON_VELNELOR_CUSTOMER("401", "Not a valid Northwind SIM card.", null),
        NO_HHE_HEADER("401", "No HHE MSISDN header found, not a Northwind subscriber.", null);

        private final String status;
        private final String message;
        private final String description;

        Error(String status, String message, String description)
        {
            this.status = status;
            this.message = message;
            this.description = description;
        }

        // Matches on the status plus either the message or the description
        public boolean matches(RestException error)
        {
            // Example: INVALID_ONE_TIME_TOKEN has a null message, so a RestException matches it
            // only when the status is "400" and getErrorDetails() equals "Invalid one time token."
            // exactly. INVALID_CUSTOMER and CUSTOMER_NOT_FOUND share "423" and are told apart only
            // by their message.
            if (status.equals(error.getStatus()))
            {
                if ((message != null && message.equals(error.getMessage().trim())) || (description != null && description.equals(error.getErrorDetails())))
                {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Marker types extend java.lang.Error, not the enum above, and are posted to observers so the
     * view can tell failure kinds apart by type.
     */
    class InvalidMsisdn extends java.lang.Error {}

    class InvalidOneTimeToken extends java.lang.Error {}

    class InvalidOneTimeTokenMax extends java.lang.Error {}

    class InvalidCustomerStatus extends java.lang.Error {}

    class InvalidCustomerPlan extends java.lang.Error {}

    class NonVelnelorCustomer extends java.lang.Error {}

    @Override
    protected boolean isSticky()
    {
        return false;
    }

    protected void handleError(Throwable error)
    {
        ErrorHandler.logRestError(error);

        // Comparisons use exact equals, so the two token entries can never both match. A
        // RestException that matches nothing, or any other Throwable, reaches postError unchanged.
        if (error instanceof RestException)
        {
            RestException restException = (RestException) error;

            if (Error.INVALID_ONE_TIME_TOKEN.matches(restException))
            {
                error = new InvalidOneTimeToken();
            }
            else if (Error.INVALID_CUSTOMER.matches(restException))
            {
                error = new InvalidCustomerStatus();
            }
            else if (Error.INVALID_PLAN.matches(restException))
            {
                error = new InvalidCustomerPlan();
            }
            else if (Error.INVALID_ONE_TIME_TOKEN_MAX.matches(restException))
            {
                error = new InvalidOneTimeTokenMax();
            }
            else if (Error.NON_VELNELOR_CUSTOMER.matches(restException) || Error.NO_HHE_HEADER.matches(restException) || Error.CUSTOMER_NOT_FOUND.matches(restException))
            {
                error = new NonVelnelorCustomer();
            }
        }

        postError(error);
    }

    private void handleAuthError(AuthError error)
    {
        handleError(error.getThrowable());
    }

    /**
     * Uses the pin call built from the token as the SmsOtpHelper request. A received pin goes to
     * result, and timeouts and failures go through handleError.
     */
    void verifyOneTimeToken(String oneTimeToken, ResultCallback<String> result)
    {
        SmsOtpHelper.requestOtp(
            ServiceAuth.getInstance().createPinCall(oneTimeToken),
            pin -> {
                result.onResult(pin);
                return Unit.INSTANCE;
            },
            error -> {
                return Unit.INSTANCE;
            },
            this::onTimeout,
            this::onFailure
        );
    }

    private Unit onTimeout(TimeoutException error)
    {
        handleError(error);
        return Unit.INSTANCE;
    }

    private Unit onFailure(Throwable error)
    {
        handleError(error);
        return Unit.INSTANCE;
    }

    /**
     * The loading indicator is shown before the request, and the request carries the app signature
     * from the config provider. The first handler forwards its value to result, while
     * onMsisdnReceived gets the Msisdn object.
     */
    void requestOneTimePin(ResultCallback<String> result)
    {
        showLoading(AuthProgress.REQUESTING_PIN.getDisplayRes());

        SmsOtpHelper.requestOtp(
            Factory.getHeaderEnrichService().msisdn(AppSession.getConfigProvider().appSignature()),
            msisdn -> {
                result.onResult(msisdn);
                return Unit.INSTANCE;
            },
            this::onMsisdnReceived,
            this::onMsisdnTimeout,
            this::onMsisdnFailure
        );
    }

    private Unit onMsisdnReceived(Msisdn msisdn)
    {
        // Assigns the field before posting the same string, so a later submitOneTimeToken sees the
        // number that observers were shown.
        postData(this.msisdn = msisdn.getMsisdn());
        return Unit.INSTANCE;
    }

    private Unit onMsisdnTimeout(TimeoutException error)
    {
        handleError(error);
        return Unit.INSTANCE;
    }

    private Unit onMsisdnFailure(Throwable error)
    {
        handleError(error);
        return Unit.INSTANCE;
    }

    void setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
    }

    void submitOneTimeToken(String oneTimeToken)
    {
        // TextUtils.isEmpty is true for both null and "", so without a number InvalidMsisdn is
        // posted and no authentication call is made.
        if (TextUtils.isEmpty(msisdn))
        {
            postError(new InvalidMsisdn());
        }
        else
        {
            fetchCustomer(oneTimeToken);
        }
    }

    /**
     * source is the one-time token. It is passed to authenticate after the msisdn field, which
     * must already be set.
     */
    private void fetchCustomer(String source)
    {
        showLoading(2131952172);

        authService.authenticate(new ServiceCallback<Customer>()
        {
            @Override
            public void onError(AuthError error)
            {
                // Each callback hops onto the main handler before touching view-model state.
                // onError is unwrapped by handleAuthError into the underlying Throwable.
                AppSession.getMainHandler().post(() -> onAuthError(error));
            }

            @Override
            public void onProgress(AuthProgress progress)
            {
                AppSession.getMainHandler().post(() -> showProgress(progress));
            }

            @Override
            public void onAuthenticated(Account account, AuthToken authToken)
            {
            }

            @Override
            public void onSuccess(Customer customer)
            {
                // Sync defaults are enabled directly in the callback. Only the refreshing flag is
                // posted to the main handler.
                PeriodicSyncSetup.enableSyncDefaults();
                AppSession.getMainHandler().post(() -> enableRefreshing());
            }

            private void onAuthError(AuthError error)
            {
                handleAuthError(error);
            }

            private void showProgress(AuthProgress progress)
            {
                showLoading(progress.getDisplayRes());
            }

            private void enableRefreshing()
            {
                setRefreshing(true);
            }
        }, msisdn, source);
    }

    @Override
    protected void onCleared()
    {
        // Stops SmsOtpHelper's SMS receiver when the view model is cleared.
        SmsOtpHelper.stopSmsReceiver();
    }
}
