/*
 * Builds the app's Retrofit service proxies, caches them, and runs their calls. It turns HTTP
 * error bodies into typed exceptions and retries a call after a token refresh. Each static
 * Retrofit pairs a base URL from AppSession's config with an OkHttp client from createClient, and
 * that client's interceptor adds one kind of Authorization header plus the common app headers via
 * proceedWithHeaders. Asynchronous calls go through enqueueWithListener, which reports to an
 * ObservableModel and sends failures through toRestException and handleRestError. Blocking calls
 * go through executeSync and handleUnauthorizedSync. Refresh and retry decisions share
 * TokenManager and RequestTracker state across calls.
 */
package au.com.velnelor.express.common.retrofit;

import app.session.AppSession;

import android.text.TextUtils;
import android.util.Base64;

import au.com.velnelor.express.common.ListedRestException;
import au.com.velnelor.express.common.ListedRestExceptionError;
import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.AuthPref;
import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.NotAuthorizedException;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.cache.CacheInterceptor;
import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.common.service.AccountsService;
import au.com.velnelor.express.common.service.AnalyticService;
import au.com.velnelor.express.common.service.AuthService;
import au.com.velnelor.express.common.service.ChallengeAccountsService;
import au.com.velnelor.express.common.service.HeaderEnrichService;
import au.com.velnelor.express.common.service.EvdeDexService;
import au.com.velnelor.express.common.service.ProfileServiceBase;
import au.com.velnelor.express.common.service.SimAuthService;
import au.com.velnelor.express.general.util.EmailMasker;
import au.com.velnelor.portal.express.mobileapi.model.common.SourceSystem;

import app.request.ApiResponse;
import app.request.AuthInterceptor;
import app.request.DispatcherExecutor;
import app.request.ModelHolder;
import app.request.ObservableModel;
import app.request.RequestTracker;
import app.request.ResultCallback;
import app.session2.ProfileCache;
import app.logging.JsonUtils;
import app.logging.NumberFormatUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * All state is static and is built during class initialization, so the first use of Factory reads
 * the whole configuration from AppSession and builds every client at once.
 */
public class Factory {

    protected static final String TAG = Factory.class.getSimpleName();

    /**
     * Holds every client that createClient builds, so cancelAllRequests can reach them. It must
     * stay declared above the first Retrofit field. Static fields initialize in textual order, and
     * createClient adds to this list while those fields are being built, so a later declaration
     * would leave the list null at that point.
     */
    private static final List<OkHttpClient> openClients = new ArrayList<>();

    /**
     * Sends Basic credentials made from the configured client id and secret. localRetrofit and
     * publicRetrofit use it.
     */
    protected static final Interceptor clientCredentialsInterceptor = chain ->
            proceedWithClientCredentials(chain);

    /**
     * Sends Basic credentials made from the configured API key and secret. Only apiKeyRetrofit
     * uses it.
     */
    protected static final Interceptor apiKeyInterceptor = chain ->
            proceedWithApiKey(chain);

    /**
     * Sends Basic credentials from the configured basic-auth username and password, for
     * basicAuthRetrofit.
     */
    private static final Interceptor basicAuthInterceptor = chain ->
            proceedWithBasicAuth(chain);

    /**
     * Logs full request and response bodies only in debug mode. Outside debug mode the interceptor
     * stays in every chain at level NONE and logs nothing. All clients share this one instance.
     */
    protected static final HttpLoggingInterceptor loggingInterceptor = (AppSession.getConfigProvider().isDebugMode()) ?
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY) :
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

    /**
     * Most clients share this instance. apiKeyRetrofit, basicAuthRetrofit, localRetrofit,
     * localAltRetrofit and gatewayRetrofit are built without it, so their calls skip it.
     */
    protected static final CacheInterceptor cacheInterceptor = new CacheInterceptor();

    /**
     * Keeps an Authorization header the request already carries; otherwise it sends the gateway
     * access token (see proceedWithBearer).
     */
    protected static final Interceptor bearerInterceptor = chain ->
            proceedWithBearer(chain);

    private static final String apiBaseUrl = String.format("%s://%s:%s/%s%s",
            AppSession.getConfigProvider().getScheme(),
            AppSession.getConfigProvider().getApiHost(),
            AppSession.getConfigProvider().getPort(),
            AppSession.getConfigProvider().getBasePath(),
            TextUtils.isEmpty(AppSession.getConfigProvider().getBasePath()) ? "" : "/");

    /**
     * Chooses between the stored token and the account token per request (see
     * proceedWithAccountBearer).
     */
    protected static final Interceptor accountBearerInterceptor = chain ->
            proceedWithAccountBearer(chain);

    /**
     * Maps each pair of interface and Retrofit instance to one service proxy. createService fills
     * it lazily.
     */
    private static final ConcurrentHashMap<String, Object> retrofitServiceCache = new ConcurrentHashMap<>();

    /**
     * Adds the System-Access name and key headers for gatewayRetrofit.
     */
    private static final Interceptor systemAccessInterceptor = chain ->
            proceedWithSystemAccess(chain);

    /**
     * Lenient parsing accepts some malformed JSON, and dates are read and written in the given
     * pattern. Only the Retrofits built with GsonConverterFactory.create(gson) use this instance.
     * The others convert with a default Gson and do not apply this date format.
     */
    protected static final Gson gson = new GsonBuilder()
            .setLenient()
            .setDateFormat("MMM dd, yyyy hh:mm:ss a")
            .create();

    /**
     * Has no port and no path, so requests go to the secure host on the default HTTPS port.
     */
    private static final String httpsBaseUrl = String.format("https://%s",
            AppSession.getConfigProvider().getSecureHost());

    /**
     * The base URL uses the secure host, but createClient receives the configured API host, which
     * is the string its pinning check compares. The scalars converter is added first, so String
     * and primitive bodies are handled as plain text before Gson is tried.
     */
    protected static final Retrofit secureRetrofit = new Retrofit.Builder()
            .baseUrl(httpsBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getApiHost(), accountBearerInterceptor,
                    loggingInterceptor, cacheInterceptor))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    /**
     * Attaches the account token and contact id, or answers with a local 400 response when either
     * is missing.
     */
    private static final Interceptor messagingInterceptor = chain ->
            proceedWithMessaging(chain);

    /**
     * Sends the temporary access token stored in AuthPref as a Bearer token.
     */
    private static final Interceptor temporaryTokenInterceptor = chain ->
            proceedWithTemporaryToken(chain);

    /**
     * Carries no base path, unlike apiBaseUrl. Many clients below pass this whole string as
     * createClient's host argument.
     */
    protected static final String httpBaseUrl = String.format("%s://%s:%s",
            AppSession.getConfigProvider().getScheme(),
            AppSession.getConfigProvider().getServiceHost(),
            AppSession.getConfigProvider().getPort());

    /**
     * The full base URL is passed as createClient's host. The pinning check compares that argument
     * with the bare API host, so this client gets pins only when the two strings are equal.
     */
    protected static final Retrofit httpRetrofit = new Retrofit.Builder()
            .baseUrl(httpBaseUrl)
            .client(createClient(httpBaseUrl, accountBearerInterceptor,
                    loggingInterceptor, cacheInterceptor))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    /**
     * Adds no Authorization header of its own. It only logs and caches.
     */
    protected static final Retrofit apiRetrofit = new Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getApiHost(), loggingInterceptor,
                    cacheInterceptor))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    /**
     * Every request passes through proceedWithMessaging. That interceptor ends the chain early
     * with a 400 response when the account token or the contact id is missing.
     */
    private static final Retrofit messagingRetrofit = new Retrofit.Builder()
            .baseUrl(httpBaseUrl)
            .client(createClient(httpBaseUrl, messagingInterceptor, loggingInterceptor,
                    cacheInterceptor))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Sends the temporary token to apiBaseUrl. getAccountsService uses it for any auth variant
     * other than CHALLENGE.
     */
    private static final Retrofit temporaryHttpsRetrofit = new Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getApiHost(), temporaryTokenInterceptor,
                    loggingInterceptor, cacheInterceptor))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    /**
     * Sends the temporary token to httpBaseUrl. getAccountsService uses it for the CHALLENGE
     * variant.
     */
    private static final Retrofit temporaryHttpRetrofit = new Retrofit.Builder()
            .baseUrl(httpBaseUrl)
            .client(createClient(httpBaseUrl, temporaryTokenInterceptor, loggingInterceptor,
                    cacheInterceptor))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    /**
     * Adds no auth header and converts JSON with a default Gson.
     */
    protected static final Retrofit plainHttpRetrofit = new Retrofit.Builder()
            .baseUrl(httpBaseUrl)
            .client(createClient(httpBaseUrl, loggingInterceptor,
                    cacheInterceptor))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Basic API-key credentials with no cache interceptor. getAuthService and getSimAuthService
     * both use it.
     */
    protected static final Retrofit apiKeyRetrofit = new Retrofit.Builder()
            .baseUrl(httpBaseUrl)
            .client(createClient(httpBaseUrl, apiKeyInterceptor, loggingInterceptor))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Interceptors run in argument order, so AuthInterceptor runs before bearerInterceptor. Any
     * Authorization header already on the request at that point is kept, and the gateway token is
     * used only when the header is absent.
     */
    protected static final Retrofit authRetrofit = new Retrofit.Builder()
            .baseUrl(httpBaseUrl)
            .client(createClient(httpBaseUrl, new AuthInterceptor(), bearerInterceptor,
                    cacheInterceptor, loggingInterceptor))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Basic credentials from the configured basic-auth user, with no cache interceptor.
     */
    protected static final Retrofit basicAuthRetrofit = new Retrofit.Builder()
            .baseUrl(httpBaseUrl)
            .client(createClient(httpBaseUrl, basicAuthInterceptor, loggingInterceptor))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Always plain HTTP on the configured HTTP port. It follows the same trailing-slash rule as
     * apiBaseUrl.
     */
    private static final String localBaseUrl = String.format("http://%s:%s/%s%s",
            AppSession.getConfigProvider().getApiHost(),
            AppSession.getConfigProvider().getHttpPort(),
            AppSession.getConfigProvider().getBasePath(),
            TextUtils.isEmpty(AppSession.getConfigProvider().getBasePath()) ? "" : "/");

    /**
     * Same layout as localBaseUrl, but on the alternate host.
     */
    private static final String localAltBaseUrl = String.format("http://%s:%s/%s%s",
            AppSession.getConfigProvider().getAlternateHost(),
            AppSession.getConfigProvider().getHttpPort(),
            AppSession.getConfigProvider().getBasePath(),
            TextUtils.isEmpty(AppSession.getConfigProvider().getBasePath()) ? "" : "/");

    /**
     * Client-credential Basic auth over plain HTTP to the API host. getHeaderEnrichService uses
     * it.
     */
    private static final Retrofit localRetrofit = new Retrofit.Builder()
            .baseUrl(localBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getApiHost(), clientCredentialsInterceptor,
                    loggingInterceptor))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Sends no Authorization header. The pinning check is still given the API host, not the
     * alternate host. getLocalSimAuthService uses it.
     */
    private static final Retrofit localAltRetrofit = new Retrofit.Builder()
            .baseUrl(localAltBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getApiHost(), loggingInterceptor))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Always ends in '/' and carries no base path.
     */
    private static final String gatewayBaseUrl = String.format("%s://%s:%s/",
            AppSession.getConfigProvider().getScheme(),
            AppSession.getConfigProvider().getGatewayHost(),
            AppSession.getConfigProvider().getPort());

    /**
     * proceedWithSystemAccess does not go through proceedWithHeaders, so these requests carry the
     * System-Access headers but none of the common app headers.
     */
    protected static final Retrofit gatewayRetrofit = new Retrofit.Builder()
            .baseUrl(gatewayBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getGatewayHost(),
                    systemAccessInterceptor, loggingInterceptor))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Unlike the other Retrofits this field is not final, so code with access to it can replace
     * it. getPublicSimAuthService and getPublicAuthService read the current value on each call.
     * createService keys its cache by instance, so a proxy for a replaced instance stays cached
     * under its own key.
     */
    protected static Retrofit publicRetrofit = new Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getApiHost(), clientCredentialsInterceptor,
                    loggingInterceptor, cacheInterceptor))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    /**
     * Plain HTTP with no port and no path.
     */
    private static final String akamaiBaseUrl = String.format("http://%s",
            AppSession.getConfigProvider().getAkamaiHost());

    /**
     * Adds a fixed set of browser-style headers (see proceedWithBrowserHeaders).
     */
    private static final Interceptor browserHeadersInterceptor = chain ->
            proceedWithBrowserHeaders(chain);

    /**
     * createClient adds certificate pins here only when the configured API host equals this host.
     */
    protected static final Retrofit akamaiRetrofit = new Retrofit.Builder()
            .baseUrl(akamaiBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getAkamaiHost(),
                    browserHeadersInterceptor, loggingInterceptor, cacheInterceptor))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    /**
     * Every member is static. The protected constructor still allows subclasses, which can reach
     * the protected Retrofits and helpers.
     */
    protected Factory() {}

    /**
     * Blocks the calling thread. The call must not have been executed before, because a Retrofit
     * Call runs only once. A network failure comes out of execute as an IOException. A success
     * returns the body as it is, and that body may be null.
     */
    public static <T> T executeSync(Call<T> call) throws Exception {
        final Response<T> response = call.execute();

        if (response.isSuccessful()) {
            return response.body();
        } else {
            // The error body is parsed first. handleUnauthorizedSync then returns a retried body,
            // returns null, or throws.
            return handleUnauthorizedSync(toRestException(response), call);
        }
    }

    /**
     * Uses the client that sends the API key and secret as Basic credentials.
     */
    public static AuthService getAuthService() {
        return createService(apiKeyRetrofit, AuthService.class);
    }

    /**
     * Shares apiKeyRetrofit with getAuthService. createService caches each interface separately.
     */
    public static SimAuthService getSimAuthService() {
        return createService(apiKeyRetrofit, SimAuthService.class);
    }

    /**
     * Example: app name App, version name 1.2, version code 34 and Android release 13 give "App
     * 1.2-34 (Android 13)".
     */
    public static String getUserAgent() {
        return String.format("%s %s-%s (Android %s)",
                AppSession.getConfigProvider().getAppName(),
                AppSession.getConfigProvider().getVersionName(),
                AppSession.getConfigProvider().getVersionCode(),
                android.os.Build.VERSION.RELEASE);
    }

    /**
     * Returns true only after it has cleared the account tokens. Callers read true as "the user
     * was logged out" and then report no error.
     */
    private static boolean clearInvalidToken(final RestException restException) {
        boolean hasUserBeenLoggedOut = false;
        final String message = restException.getErrorMessage();
        final int errorCode = restException.getCode();

        // Checks the numeric code, not the status string that shouldRefreshToken and
        // handleRestError look at first. The message match ignores case.
        if (HttpURLConnection.HTTP_UNAUTHORIZED == errorCode
                && message != null
                && message.toLowerCase().contains(Error.INVALID_TOKEN.getValue().toLowerCase())) {
            TokenManager.clearAutoAccountTokens(true);

            hasUserBeenLoggedOut = true;
        }

        return hasUserBeenLoggedOut;
    }

    public static HeaderEnrichService getHeaderEnrichService() {
        return createService(localRetrofit, HeaderEnrichService.class);
    }

    /**
     * Builds one client for each Retrofit above and adds it to openClients. The host argument is
     * used only for the pinning check. Interceptors are added as application interceptors in the
     * order given, so the first one passed sees the request first.
     */
    protected static OkHttpClient createClient(final String host,
                                               final Interceptor... interceptors) {
        final CertificatePinner certificatePinner;

        // All three conditions must hold: pinning is enabled, the app is not in debug mode, and
        // host equals the API host string exactly. Otherwise the empty pinner below pins nothing.
        if(AppSession.getConfigProvider().isCertificatePinningEnabled() && !AppSession.getConfigProvider().isDebugMode() &&
                AppSession.getConfigProvider().getApiHost().equals(host)){
            // Registers a primary pin and a backup pin for the same host. A connection that
            // matches either one is accepted.
            certificatePinner = new CertificatePinner.Builder()
                    .add(host, AppSession.getConfigProvider().getCertificatePin())
                    .add(host, AppSession.getConfigProvider().getBackupCertificatePin())
                    .build();
        }
        else{
            certificatePinner = new CertificatePinner.Builder()
                    .build();
        }

        final OkHttpClient.Builder builder =
                new OkHttpClient.Builder()
                        .readTimeout(AppSession.getConfigProvider().getReadTimeout(), TimeUnit.SECONDS)
                        .connectTimeout(AppSession.getConfigProvider().getConnectTimeout(), TimeUnit.SECONDS)
                        .certificatePinner(certificatePinner);


        // This branch and the hostname one are exclusive. When trustAllCertificates runs, the
        // connection specs below are never set, so the client keeps OkHttp's defaults.
        if(AppSession.getConfigProvider().isTrustAllCertificates()){
            trustAllCertificates(builder);
        }
        else {

            if (AppSession.getConfigProvider().isHostnameVerificationDisabled()) {
                // Installs acceptAnyHostname, which delegates to the platform's default HTTPS
                // hostname verifier.
                builder.hostnameVerifier(Factory::acceptAnyHostname);
            } else {
                builder.connectionSpecs(Arrays.asList(ConnectionSpec.CLEARTEXT, ConnectionSpec.MODERN_TLS));
            }
        }


        if (AppSession.getConfigProvider().isDebugMode()) {
            // Stetho is a network interceptor, so it sees requests after all application
            // interceptors, including the host override, have run.
            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        for (final Interceptor interceptor : interceptors) {
            builder.interceptors().add(interceptor);
        }

        if (AppSession.isDebug()) {
            // Replaces the dispatcher's executor when AppSession reports debug. The executor then
            // decides which threads run the calls.
            builder.dispatcher(new Dispatcher(new DispatcherExecutor()));
        }

        final String proxyUrl = AppSession.getConfigProvider().getProxyHost();
        final int proxyPort = AppSession.getConfigProvider().getProxyPort();

        // A proxy is set only when both a host and a non-zero port are configured. The proxy host
        // is resolved once here, at client build time. If it cannot be resolved, the client has no
        // proxy.
        if (!TextUtils.isEmpty(proxyUrl) && proxyPort != 0) {
            try {
                builder.proxy(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(InetAddress.getByName(proxyUrl), proxyPort)));
            } catch (final UnknownHostException e) {
            }
        }

        // Added after the caller's interceptors, so any auth headers they set stay on the
        // rewritten request.
        builder.interceptors().add(Factory::applyHostOverride);

        final OkHttpClient okHttpClient = builder.build();
        openClients.add(okHttpClient);

        return okHttpClient;
    }

    /**
     * Supplies no contact id, so proceedWithHeaders leaves out the contactId header.
     */
    protected static okhttp3.Response proceedWithAuth(final Interceptor.Chain chain,
                                                      final String authHeader) throws IOException {
        return proceedWithHeaders(chain, authHeader, null);
    }

    /**
     * Adds the common app headers, then optional headers that depend on config and login state,
     * and then continues the chain. An empty or null authHeader leaves any existing Authorization
     * header untouched.
     */
    protected static okhttp3.Response proceedWithHeaders(final Interceptor.Chain chain,
                                                         final String authHeader,
                                                         final String contactId) throws IOException {
        final Request request = chain.request();
        // header() replaces any earlier value with the same name, so these values override
        // whatever the service annotations set. The method and body are carried over unchanged.
        final Request.Builder requestBuilder = request.newBuilder()
                .header("connection", "close")
                .header("Accept", "application/json")
                .header("App-Version-Code",AppSession.getConfigProvider().getVersionCode())
                .header("App-Version-Name", AppSession.getConfigProvider().getVersionName())
                .header("User-Agent", getUserAgent())
                .method(request.method(), request.body());

        if (!TextUtils.isEmpty(authHeader)) {
            // Trimmed, so stray spaces around a configured value do not reach the server.
            requestBuilder.header("Authorization", authHeader.trim());
        }

        if (AppSession.getConfigProvider().isApiKeyHeaderEnabled()) {
            requestBuilder.header("x-apikey", AppSession.getConfigProvider().getApiKey());
        }

        // Only when an account is selected and its stored auth method is IMPERSONATED. Even then
        // the header is sent only if an MSISDN is stored.
        if (Auth.hasSelectedAccount()
                && Auth.AuthType.IMPERSONATED.name().equals(Auth.getCurrentUserData(
                Auth.Key.AUTH_METHOD))) {
            final String msisdn = Auth.getCurrentUserData(Auth.Key.MSISDN);

            if (!TextUtils.isEmpty(msisdn)) {
                requestBuilder.header("IMPERSONATED_SERVICE_ID", msisdn);
            }
        }

        // Requires both the config switch and a logged-in MyAccount user.
        if (AppSession.getConfigProvider().isFsoHeaderEnabled() && MyAccountAuth.isLoggedIn()) {
            requestBuilder.header("X-Velnelor-MOA-FSO", "true");
        }

        if (!TextUtils.isEmpty(contactId)) {
            requestBuilder.header("contactId", contactId);
        }

        return chain.proceed(requestBuilder.build());
    }

    /**
     * Calls the server only when both the token and the contact id are present. Otherwise it
     * builds a 400 response locally with the given request, and no network call is made.
     */
    private static okhttp3.Response buildMessagingResponse(final Interceptor.Chain chain,
                                                           final String authToken,
                                                           final String contactId) throws IOException {
        final okhttp3.Response response;

        if (!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(contactId)) {
            response = proceedWithHeaders(chain, String.format("Bearer %s", authToken), contactId);
        } else {
            final String message;

            // Chooses the message by which value is missing. Example: a token with an empty
            // contact id gives "Messaging missing contactId".
            if (TextUtils.isEmpty(authToken) && TextUtils.isEmpty(contactId)) {
                message = "Messaging missing account token and contactId";
            } else {
                if (TextUtils.isEmpty(authToken)) {
                    message = "Messaging missing account token";
                } else {
                    message = "Messaging missing contactId";
                }
            }

            // The body copies the message into both message and developerMessage, and status and
            // code are both 400. toRestException then parses it like a server error body, and
            // since it has none of the special keys, it is read as a RestException.
            response = new okhttp3.Response.Builder()
                    .code(HttpURLConnection.HTTP_BAD_REQUEST)
                    .protocol(Protocol.HTTP_1_1)
                    .body(ResponseBody.create(
                            String.format("{\"status\": %1$s, \"code\": %2$s, " +
                                            "\"message\": \"%3$s\", \"developerMessage\": \"%3$s\"}",
                                    HttpURLConnection.HTTP_BAD_REQUEST,
                                    HttpURLConnection.HTTP_BAD_REQUEST,
                                    message),
                            MediaType.get("text/html; charset=utf-8")))
                    .message(message)
                    .request(chain.request())
                    .build();
        }

        return response;
    }

    /**
     * True only when the status is 400 or 401, a refresh token exists, and the message contains
     * the expired-token or invalid-token text, ignoring case. A status string that is not a number
     * throws NumberFormatException to the caller.
     */
    private static boolean shouldRefreshToken(final RestException restException) {
        final String errorCode = restException.getStatus();
        // Priority: check the status string, and then the numeric code
        final int code =
                !TextUtils.isEmpty(errorCode) ? Integer.parseInt(errorCode) : restException.getCode();

        if (HttpURLConnection.HTTP_UNAUTHORIZED == code || HttpURLConnection.HTTP_BAD_REQUEST == code) {
            final String refreshToken;
            final String refreshAccountToken =
                    TokenManager.getToken(TokenManager.Type.REFRESH_ACCOUNT);
            final String refreshServiceToken =
                    TokenManager.getToken(TokenManager.Type.REFRESH_SERVICE);

            //
            // Refresh account token has higher priority over service token.
            //

            if (TextUtils.isEmpty(refreshAccountToken)) {
                refreshToken = refreshServiceToken;
            } else {
                refreshToken = refreshAccountToken;
            }

            // String.valueOf turns a null message into "null", so a missing message simply fails
            // the checks below.
            final String message = String.valueOf(restException.getErrorMessage());

            if ((message.toLowerCase().contains(Error.EXPIRED_TOKEN.getValue().toLowerCase()) ||
                    message.toLowerCase().contains(Error.INVALID_TOKEN.getValue().toLowerCase())) &&
                    !TextUtils.isEmpty(refreshToken)) {
                return true;
            }
        }

        return false;
    }

    /**
     * When the override is on, sends every request to the override host and port with the
     * configured scheme, keeping the path and query.
     */
    private static okhttp3.Response applyHostOverride(final Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        if (AppSession.getConfigProvider().isHostOverrideEnabled()) {
            final int port = AppSession.getConfigProvider().getOverridePort();
            // The override host is resolved on each request. An unknown host throws
            // UnknownHostException, which fails the call.
            final InetSocketAddress address =
                    new InetSocketAddress(InetAddress.getByName(AppSession.getConfigProvider().getOverrideHost()),
                            port);
            // getHostName may do a reverse lookup when the override host is an IP literal.
            final HttpUrl url = request.url().newBuilder()
                    .scheme(AppSession.getConfigProvider().getScheme())
                    .host(address.getHostName())
                    .port(port)
                    .build();

            request = request.newBuilder().url(url).build();
        }

        return chain.proceed(request);
    }

    /**
     * Returns whatever the platform's default HTTPS hostname verifier decides for this session.
     */
    private static boolean acceptAnyHostname(final String hostname, final SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }

    /**
     * Clones the call because a Retrofit Call runs only once. The clone is enqueued with the same
     * observer, which receives the outcome of the retry. authResponse is not read.
     */
    private static void retryCall(final Call call,
                                  final ObservableModel observableModel,
                                  final Object authResponse) {
        enqueueWithListener(call.clone(), observableModel);
    }

    /**
     * Lets the thread waiting in handleUnauthorizedSync resume after a successful refresh. The
     * account argument is not used.
     */
    private static void releaseLatch(final CountDownLatch latch, final Object authResponse) {
        latch.countDown();
    }

    /**
     * Records the refresh failure in errors[0]. handleUnauthorizedSync reads that slot after the
     * latch opens to decide whether to retry.
     */
    private static void failLatch(final CountDownLatch latch,
                                  final Throwable[] errors,
                                  final Throwable throwable) {
        latch.countDown();
        errors[0] = throwable;
    }

    /**
     * Example: client id id and secret pw produce "Basic aWQ6cHc=" (see basicAuthHeader).
     */
    private static okhttp3.Response proceedWithClientCredentials(final Interceptor.Chain chain) throws IOException {
        return proceedWithAuth(chain,
                basicAuthHeader(AppSession.getConfigProvider().getClientId(), AppSession.getConfigProvider().getClientSecret()));
    }

    private static okhttp3.Response proceedWithApiKey(final Interceptor.Chain chain) throws IOException {
        return proceedWithAuth(chain,
                basicAuthHeader(AppSession.getConfigProvider().getApiKey(), AppSession.getConfigProvider().getApiSecret()));
    }

    /**
     * Same encoding as the other Basic interceptors, with the basic-auth username and password.
     */
    private static okhttp3.Response proceedWithBasicAuth(final Interceptor.Chain chain) throws IOException {
        return proceedWithAuth(chain,
                basicAuthHeader(AppSession.getConfigProvider().getBasicAuthUsername(), AppSession.getConfigProvider().getBasicAuthPassword()));
    }

    /**
     * Keeps an Authorization header that is already on the request. Otherwise it sends the gateway
     * access token from TokenManager as a Bearer token.
     */
    private static okhttp3.Response proceedWithBearer(final Interceptor.Chain chain) throws IOException {
        final String authHeader = chain.request().headers().get("Authorization");

        return proceedWithAuth(chain, TextUtils.isEmpty(authHeader) ?
                String.format("Bearer %s", TokenManager.getGatewayAccessToken()) : authHeader);
    }

    /**
     * Keeps an existing Authorization header. Otherwise it picks the stored token or the account
     * token. A "service: true" header (case ignored) always picks the stored token. For a customer
     * from the LEGACY source system, URLs without "/acc/" get the stored token and URLs with it
     * get the account token. For anyone else, a user who is not logged in gets the stored token
     * and a logged-in user gets the account token.
     */
    private static okhttp3.Response proceedWithAccountBearer(final Interceptor.Chain chain) throws IOException {
        final String authHeader = chain.request().headers().get("Authorization");

        return proceedWithAuth(chain, TextUtils.isEmpty(authHeader) ?
                (Boolean.valueOf(chain.request().headers().get("service")) ||
                        (CustomerCache.hasCustomer() &&
                                CustomerCache.getCustomer().getSourceSystem() == SourceSystem.LEGACY ?
                                !String.valueOf(chain.request().url()).contains("/acc/") :
                                !MyAccountAuth.isLoggedIn())) ?
                        String.format("Bearer %s", AppSession.getConfigProvider().getStoredToken()) :
                        String.format("Bearer %s", AppSession.getConfigProvider().getAccountToken()) :
                authHeader);
    }

    /**
     * Sends no app or Authorization headers. When config provides a system-access array, element 0
     * is the name header and element 1 is the key header, so the array must hold at least two
     * entries.
     */
    private static okhttp3.Response proceedWithSystemAccess(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        final String[] systemAccess = AppSession.getConfigProvider().getSystemAccess();
        final Request.Builder requestBuilder = request.newBuilder();

        if (systemAccess != null) {
            // addHeader appends, so values already on the request for these names are kept
            // alongside the new ones.
            requestBuilder
                    .addHeader("System-Access-Name", systemAccess[0])
                    .addHeader("System-Access-Key", systemAccess[1]);
        }

        return chain.proceed(requestBuilder
                .method(request.method(), request.body())
                .build());
    }

    /**
     * Reads the account token and the cached contact id on every request, so changes to either
     * apply to the next call without rebuilding the client.
     */
    private static okhttp3.Response proceedWithMessaging(final Interceptor.Chain chain) throws IOException {
        return buildMessagingResponse(chain, AppSession.getConfigProvider().getAccountToken(),
                ProfileCache.getContactId());
    }

    /**
     * Reads the temporary access token from AuthPref on every request.
     */
    private static okhttp3.Response proceedWithTemporaryToken(final Interceptor.Chain chain) throws IOException {
        return proceedWithAuth(chain, String.format("Bearer %s",
                AuthPref.getInstance().getString(AuthPref.Key.TEMPORARY_ACCESS_TOKEN)));
    }

    /**
     * addHeader appends rather than replaces, so a request that already has, for example, a
     * Content-type header sends both values. None of the common app headers or auth headers are
     * added.
     */
    private static okhttp3.Response proceedWithBrowserHeaders(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder requestBuilder = request.newBuilder();

        requestBuilder.addHeader("Accept-Encoding", "gzip,deflate,sdch")
                .addHeader("Accept-Language", "en-US,en;q=0.8")
                .addHeader("Cache-Control", "max-age=0")
                .addHeader("Connection", "keep-alive")
                .addHeader("Cookie", "lang=fr")
                .addHeader("Content-type", "application/x-www-form-urlencoded");

        return chain.proceed(requestBuilder
                .method(request.method(), request.body())
                .build());
    }

    /**
     * Delegates to the platform's default HTTPS hostname verifier, exactly like acceptAnyHostname.
     */
    private static boolean acceptAnyHostnameTrusted(final String hostname, final SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }

    /**
     * Messaging client: requests without an account token or contact id fail locally with a 400
     * response.
     */
    public static EvdeDexService getEvdeDexMessagingService() {
        return createService(messagingRetrofit, EvdeDexService.class);
    }

    /**
     * Same interface as the messaging getter, but on httpRetrofit with account-bearer auth.
     * createService caches the two proxies under separate keys.
     */
    public static EvdeDexService getEvdeDexHttpService() {
        return createService(httpRetrofit, EvdeDexService.class);
    }

    /**
     * Reads the error body once and tries four shapes in order: a body with an httpStatus key, one
     * with a fault key, one with an Errors key, and otherwise a plain RestException. Whatever
     * results gets the HTTP status code and a masked request path. A missing result becomes a
     * generic "empty error body" exception, and a body that is not a JSON object ends in the
     * catch.
     */
    public static RestException toRestException(final Response<?> response) {
        final String requestPath = buildRequestPath(response);
        final int statusCode = response.code();
        RestException restException;

        try {
            // string() consumes the error body, so nothing else can read it after this.
            final String errorBodyString = (response.errorBody() != null)
                    ? response.errorBody().string()
                    : null;

            JSONObject errorBodyObj = new JSONObject(errorBodyString);

            // Takes status, code and message from the DigitalRestException, with the error summary
            // or an empty string. If parsing yields null, the fallback below applies.
            if (errorBodyObj.has("httpStatus")){

                DigitalRestException digitalException = JsonUtils.fromJson(errorBodyString,
                        DigitalRestException.class, true);

                restException = digitalException != null ? new RestException(requestPath,
                        String.valueOf(statusCode), digitalException.getCode(), digitalException.getMessage(),
                        digitalException.getError() != null ? digitalException.getError().summarize() : "") : null;

            } else if (errorBodyObj.has("fault")) {
                GatewayRestException gwRestException = JsonUtils.fromJson(errorBodyString,
                        GatewayRestException.class, true);

                // Example: HTTP 401 with a fault body gives status "401" with code 4013, the pair
                // toException turns into NotAuthorizedException. Any other status reuses the HTTP
                // code as the code.
                if (statusCode == Integer.parseInt(Error.NOT_AUTHORISED.getValue())) {
                    // A NOT_AUTHORISED status is reported with the NOT_AUTHORISED code
                    restException = new RestException(requestPath, String.valueOf(statusCode),
                            Error.NOT_AUTHORISED.getCode(), gwRestException.getFault().getFaultString());
                } else {
                    restException = new RestException(requestPath, String.valueOf(statusCode),
                            statusCode, gwRestException.getFault().getFaultString());
                }
            } else {
                if (errorBodyObj.has("Errors")) {
                    ListedRestException listedRestException = JsonUtils.fromJson(errorBodyString,
                            ListedRestException.class, true);

                    // Only the first listed error is used. A missing or empty list falls through
                    // to the empty-body fallback.
                    if (listedRestException == null
                            || listedRestException.getErrors() == null
                            || listedRestException.getErrors().getItems() == null
                            || listedRestException.getErrors().getItems().isEmpty()) {
                        restException = null;
                    } else {
                        final ListedRestExceptionError actualError =
                                listedRestException.getErrors().getItems().get(0);
                        restException = new RestException(requestPath, String.valueOf(statusCode),
                                actualError.getCode(), actualError.getErrorMessage(), null);
                    }
                } else {
                    restException = JsonUtils.fromJson(errorBodyString, RestException.class, true);
                }
            }

            // Overwrites the status code and path that were parsed from the body, so the real HTTP
            // code and the masked path always win.
            if (restException != null) {
                restException.setStatusCode(statusCode);
                restException.setPath(requestPath);
            } else {
                restException = new RestException(requestPath, String.valueOf(statusCode),
                        statusCode, "Backend returns empty error body.");
            }
        } catch (JsonSyntaxException | IOException | JSONException e) {

            // The parse error's text is appended to the message. The status string and the code
            // are both the HTTP status.
            restException = new RestException(requestPath, String.valueOf(statusCode), statusCode,
                    "Backend returns body that can't be parsed as json. " + e);
        }

        return restException;
    }

    /**
     * Turns the stale-reason header back into an exception. The header is URL-decoded, parsed by a
     * default Gson into the class named by the stale-class header, and, if it is a RestException,
     * given the masked path and mapped through toException. An unknown class or unsupported
     * encoding returns that exception in place of the decoded error.
     */
    private static Throwable deserializeError(final Response<?> response, final String errorBody,
                                              final String qualifiedClassName) {
        try {
            final String decodedErrorBody = URLDecoder.decode(errorBody,
                    StandardCharsets.UTF_8.name());
            final Gson gson = new GsonBuilder().create();
            final Class<?> deserializedErrorClass = Class.forName(qualifiedClassName);
            final Throwable throwable = (Throwable) gson.fromJson(decodedErrorBody, deserializedErrorClass);

            if (throwable instanceof RestException) {
                final RestException restException = (RestException) throwable;

                restException.setPath(buildRequestPath(response));

                return toException(restException);
            }

            return throwable;
        } catch (final ClassNotFoundException | UnsupportedEncodingException e) {
            return e;
        }
    }

    /**
     * Rebuilds the URL path without identifying data. Segments that are mobile numbers, account
     * numbers or the configured excluded segment are dropped, and any segment the email masker
     * changes is replaced by its masked form. Example: /acc/<mobile>/usage becomes /acc/usage.
     */
    private static String buildRequestPath(final Response<?> response) {
        final HttpUrl httpUrl = response.raw().request().url();
        final StringBuilder requestPathBuilder = new StringBuilder();

        for (final String pathSegment : httpUrl.pathSegments()) {
            if (!NumberFormatUtils.isMobileNumber(pathSegment) &&
                    !NumberFormatUtils.isValidAccountNumber(pathSegment) &&
                    !pathSegment.equals(AppSession.getConfigProvider().getExcludedPathSegment())) {
                String emailMasked = EmailMasker.maskEmailWith(pathSegment);
                // An empty result from the masker means the segment is kept as it is.
                if (TextUtils.isEmpty(emailMasked)) {
                    emailMasked = pathSegment;
                }

                requestPathBuilder.append(String.format("/%s", emailMasked));
            }
        }

        return requestPathBuilder.toString();
    }

    /**
     * CHALLENGE uses temporaryHttpRetrofit, and switches to ChallengeAccountsService when that
     * feature is on. Every other variant uses temporaryHttpsRetrofit. The cast below holds only if
     * ChallengeAccountsService is an AccountsService.
     */
    public static AccountsService getAccountsService() {
        Class<?> serviceClass = AccountsService.class;
        Retrofit retrofit;

        if (AppSession.getConfigProvider().getAuthVariant() == Auth.Variant.CHALLENGE) {
            retrofit = temporaryHttpRetrofit;

            if (AppSession.getConfigProvider().isChallengeAccountsEnabled()) {
                serviceClass = ChallengeAccountsService.class;
            }
        } else {
            retrofit = temporaryHttpsRetrofit;
        }

        //noinspection unchecked
        return (AccountsService) createService(retrofit, serviceClass);
    }

    /**
     * Handles a failed async call for observers that are not ModelHolders. For a 400 or 401 with a
     * refreshable token it refreshes and re-enqueues a clone of the call. Otherwise it maps the
     * error and reports it. When no exception is set, as after clearInvalidToken logs the user out
     * or while a retry is pending, the observer gets no onError or onComplete here.
     */
    private static <T> void handleRestError(final RestException restException, final Call<T> call,
                                            final ObservableModel<T> observableModel) {
        Exception exception = null;
        final String errorCode = restException.getStatus();
        int code;

        try {
            // Priority: check the status string, and then the numeric code
            code = !TextUtils.isEmpty(errorCode) ?
                    Integer.parseInt(errorCode) : restException.getCode();

            if (HttpURLConnection.HTTP_UNAUTHORIZED == code ||
                    HttpURLConnection.HTTP_BAD_REQUEST == code) {
                // The retry branch is taken only while RequestTracker.getCount() is below 3, which
                // limits refresh rounds for a request repeated back to back.
                if (shouldRefreshToken(restException) &&
                        RequestTracker.getCount() < 3) {
                    // Count repeated retries of the same request
                    if (RequestTracker.getMessage().equals(call.request().toString())) {
                        // Matching the request's toString against the stored one tells a repeat of
                        // the same request apart from a new one, which starts the count over.
                        RequestTracker.increment();
                    } else {
                        RequestTracker.reset();
                    }

                    // The retry is sent only from the refresh callback, so it goes out with the
                    // refreshed token.
                    TokenManager.refreshToken(useraccount ->
                            retryCall(call, observableModel, useraccount));
                    // Stored after the refresh is requested, so the next failure of this request
                    // is seen as a repeat.
                    RequestTracker.setMessage(call.request().toString());
                } else {
                    // Reached when the token cannot be refreshed or the retry limit is hit. Unless
                    // the tokens were just cleared, the error is mapped and reported. The tracker
                    // is reset in either case, so the next failing request starts from zero.
                    if (!clearInvalidToken(restException)) {
                        if (!shouldRefreshToken(restException) ||
                                RequestTracker.getCount() >= 3) {
                            exception = toException(restException);
                        } else {
                            exception = restException;
                        }
                    }

                    RequestTracker.reset();
                }
            } else {
                // Errors other than 400 and 401 skip the refresh logic and are mapped directly.
                exception = toException(restException);
            }
        } catch (final NumberFormatException e) {
            // A status string that is not a number skips the refresh logic and maps the error
            // directly.
            exception = toException(restException);
        }

        // onError always comes before onComplete(false), matching the order enqueueWithListener
        // uses for other failures.
        if (exception != null) {
            observableModel.onError(exception);
            observableModel.onComplete(false);
        }
    }

    // Refresh-and-retry rounds of the blocking call on this thread, capped at 3 as on the async path.
    private static final ThreadLocal<Integer> syncRetries = ThreadLocal.withInitial(() -> 0);

    /**
     * The blocking counterpart of handleRestError. For a refreshable 400 or 401 it waits for the
     * refresh, then runs a clone of the call through executeSync. The result is the retried body,
     * null when the refresh failed or the tokens were cleared, or a thrown mapped exception.
     */
    private static <T> T handleUnauthorizedSync(final RestException restException,
                                                final Call<T> call)
            throws Exception {
        final Throwable[] errors = new Throwable[1];
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final String errorCode = restException.getStatus();

        // Priority: check the status string, and then the numeric code
        final int code = !TextUtils.isEmpty(errorCode) ?
                Integer.parseInt(errorCode) : restException.getCode();
        final T result;

        if (HttpURLConnection.HTTP_UNAUTHORIZED == code ||
                HttpURLConnection.HTTP_BAD_REQUEST == code) {
            // Retries nest because executeSync calls back into this method. Example: the depth
            // goes 0, 1, 2, 3 over three failed retries, and a fourth failure at depth 3 skips the
            // refresh and goes to the else branch.
            if (shouldRefreshToken(restException) && syncRetries.get() < 3) {
                TokenManager.refreshTokenWithError(
                        useraccount -> releaseLatch(countDownLatch, useraccount),
                        throwable -> failLatch(countDownLatch, errors, throwable));

                // Raised before waiting and lowered in finally, so the count tracks the depth of
                // the current nesting and returns to its earlier value however the retry ends.
                syncRetries.set(syncRetries.get() + 1);
                try {
                    // Blocks until either refresh callback counts the latch down.
                    countDownLatch.await();
                    // A recorded refresh failure returns null without retrying.
                    result = errors[0] == null ? executeSync(call.clone()) : null;
                } catch (final Exception e) {
                    throw new Exception();
                } finally {
                    syncRetries.set(syncRetries.get() - 1);
                }
            } else {
                // Unless the invalid token was cleared, the mapped exception is thrown. After a
                // clear, null is returned.
                if (!clearInvalidToken(restException)) {
                    throw toException(restException);
                } else {
                    result = null;
                }
            }
        } else {
            result = null;
            throw toException(restException);
        }

        return result;
    }

    /**
     * Account-bearer client on httpRetrofit, shared with the accounts, analytics and dex getters.
     */
    public static ProfileServiceBase getProfileService() {
        return createService(httpRetrofit, ProfileServiceBase.class);
    }

    /**
     * Returns the cached proxy for this interface and Retrofit instance, and creates it on first
     * use. The check and the put are separate steps, so concurrent first calls may each build a
     * proxy, and the last put is kept.
     */
    protected static <T> T createService(final Retrofit retrofit, final Class<T> service) {
        // Joins the interface name with the Retrofit instance's toString, so the same interface on
        // two Retrofits gets two entries.
        final String key = service.getName() + retrofit.toString();
        Object rtn;

        if (retrofitServiceCache.containsKey(key)) {
            rtn = retrofitServiceCache.get(key);
        } else {
            rtn = retrofit.create(service);

            retrofitServiceCache.put(key, rtn);
        }

        //noinspection unchecked
        return (T) rtn;
    }

    public static SimAuthService getPublicSimAuthService() {
        return createService(publicRetrofit, SimAuthService.class);
    }

    /**
     * Maps a RestException to a specific exception by matching the status string and the code
     * against Error entries. GATEWAY_IN_FLIGHT also requires the error code. Example: status "503"
     * with code 50302 gives UsageMigrationException. With no match, the RestException itself is
     * returned.
     */
    private static Exception toException(final RestException restException) {
        Exception exception = restException;

        // Each entry's status and code pair is unique, so the order of these checks does not
        // change the result.
        if (Error.BCC_MIGRATION.getValue().equals(restException.getStatus()) &&
                Error.BCC_MIGRATION.getCode() == restException.getCode()) {
            exception = new MigrationException();
        } else if (Error.USAGE_MIGRATION.getValue().equals(restException.getStatus()) &&
                Error.USAGE_MIGRATION.getCode() == restException.getCode()) {
            exception = new UsageMigrationException();
        } else if (Error.USAGE_EMPTY_DATA.getValue().equals(restException.getStatus()) &&
                Error.USAGE_EMPTY_DATA.getCode() == restException.getCode()) {
            exception = new EmptyUsageException();
        } else if (Error.NOT_IMPLEMENTED.getValue().equals(restException.getStatus()) &&
                Error.NOT_IMPLEMENTED.getCode() == restException.getCode()) {
            exception = new NotImplementedException();
        } else if (Error.IN_FLIGHT.getValue().equals(restException.getStatus()) &&
                Error.IN_FLIGHT.getCode() == restException.getCode()) {
            exception = new InFlightException();
        } else if (Error.GATEWAY_IN_FLIGHT.getValue().equals(restException.getStatus()) &&
                Error.GATEWAY_IN_FLIGHT.getCode() == restException.getCode() &&
                Error.GATEWAY_IN_FLIGHT.getErrorCode().equals(restException.getErrorCode())) {
            exception = new GatewayInFlightException();
        } else if (Error.NOT_AUTHORISED.getValue().equals(restException.getStatus()) &&
                Error.NOT_AUTHORISED.getCode() == restException.getCode()) {
            exception = new NotAuthorizedException();
        }


        return exception;
    }

    public static AuthService getBasicAuthService() {
        return createService(basicAuthRetrofit, AuthService.class);
    }

    public static SimAuthService getBasicSimAuthService() {
        return createService(basicAuthRetrofit, SimAuthService.class);
    }

    /**
     * Makes the client use the platform's default certificate and host name checks.
     */
    private static void trustAllCertificates(final OkHttpClient.Builder builder) {
        // If any step throws, the builder keeps the settings applied before that step.
        try {

// Obtain the platform's default trust manager, which validates certificate chains
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);

            X509TrustManager defaultTrustManager = null;
            // Uses the first X509 trust manager found. If there is none, the socket factory is
            // left unset and the hostname verifier below is still installed.
            for (final TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }

// Install the default trust manager
            if (defaultTrustManager != null) {
                // The SSL context is fixed to TLSv1.2.
                final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, new TrustManager[] { defaultTrustManager }, new SecureRandom());
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                builder.sslSocketFactory(sslSocketFactory, defaultTrustManager);
            }
            // Runs outside the null check, so the verifier is set even when no trust manager was
            // found.
            builder.hostnameVerifier((hostname, session) -> acceptAnyHostnameTrusted(hostname, session));
        } catch (final Exception e) {
        }
    }

    /**
     * No Authorization header, plain HTTP to the alternate host.
     */
    public static SimAuthService getLocalSimAuthService() {
        return createService(localAltRetrofit, SimAuthService.class);
    }

    /**
     * Unlike getAccountsService, ignores the auth variant and always uses httpRetrofit. It picks
     * only the interface.
     */
    public static AccountsService getDefaultAccountsService() {
        final Class<?> serviceClass = AppSession.getConfigProvider().isChallengeAccountsEnabled()
                ? ChallengeAccountsService.class : AccountsService.class;
        final AccountsService accountsService = (AccountsService) createService(
                httpRetrofit,
                serviceClass);

        return accountsService;
    }

    /**
     * Account-bearer client on httpRetrofit.
     */
    public static AnalyticService getAnalyticService() {
        return createService(httpRetrofit, AnalyticService.class);
    }

    /**
     * Same interface as getAuthService, but with client-credential auth and the cache on
     * publicRetrofit.
     */
    public static AuthService getPublicAuthService() {
        return createService(publicRetrofit, AuthService.class);
    }

    /**
     * Base64 of "username:password" with no line breaks. Example: id and pw give "Basic aWQ6cHc=".
     * getBytes uses the platform's default charset.
     */
    private static String basicAuthHeader(final String username, final String password) {
        return String.format("Basic %s", Base64.encodeToString(
                String.format("%s:%s", username, password).getBytes(), Base64.NO_WRAP));
    }

    /**
     * Cancels queued and running calls on every client created so far, including each static
     * Retrofit's client. Affected async calls reach their failure callbacks.
     */
    public static void cancelAllRequests() {
        for (final OkHttpClient openClient : openClients) {
            openClient.dispatcher().cancelAll();
        }
    }

    /**
     * Runs the call in the background and discards both its response and any failure.
     */
    public static void enqueueQuietly(final Call<Void> call) {
        call.enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(final Call<Void> call, final retrofit2.Response<Void> response) {}

            @Override
            public void onFailure(final Call<Void> call, final Throwable throwable) {}
        });
    }

    /**
     * Stale and completion events go to empty callbacks. A response served stale therefore reaches
     * neither onSuccess nor onError here.
     */
    public static <T> void enqueueWithCallbacks(final Call<T> call,
                                                final ResultCallback<T> onSuccess,
                                                final ResultCallback<Throwable> onError) {
        enqueueWithHandlers(call, onSuccess, ResultCallback.empty(), onError,
                ResultCallback.empty());
    }

    /**
     * Adapts four callbacks to an ObservableModel. Stale data arrives as an ApiResponse with its
     * timestamp and decoded error.
     */
    public static <T> void enqueueWithHandlers(final Call<T> call,
                                               final ResultCallback<T> onSuccess,
                                               final ResultCallback<ApiResponse<T>> onResponse,
                                               final ResultCallback<Throwable> onError,
                                               final ResultCallback<Boolean> onComplete) {
        enqueueWithListener(call,
                new ObservableModel<T>() {
                    @Override
                    public void onSuccess(final T model) {
                        onSuccess.accept(model);
                    }

                    @Override
                    public void onStale(final T model, final long timestamp, final Throwable throwable) {
                        onResponse.accept(new ApiResponse<>(model, timestamp, throwable));
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        onError.accept(throwable);
                    }

                    @Override
                    public void onComplete(final boolean fresh) {
                        onComplete.accept(fresh);
                    }
                });
    }

    /**
     * Successes go to onSuccess, or to onStale when the response carries a stale-reason header.
     * Errors for ModelHolder observers are reported directly, and errors for other observers go
     * through handleRestError, which may retry. Every path except a pending retry or a token clear
     * ends with onComplete.
     */
    public static <T> void enqueueWithListener(final Call<T> call,
                                               final ObservableModel<T> observableModel) {
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(final Call<T> call, final retrofit2.Response<T> response) {
                if (response.isSuccessful()) {
                    final String staleReason =
                            response.headers().get(CacheManager.Header.staleReason.name());

                    // A stale response reports onStale and then, after the branches,
                    // onComplete(false). Only a fresh response completes with true.
                    if (!TextUtils.isEmpty(staleReason)) {
                        long staleAt = 0L;
                        final String staleClassName =
                                response.headers().get(CacheManager.Header.staleClass.name());

                        // staleAt stays 0 when the record-time header is missing or is not a
                        // number.
                        try {
                            final String staleRecordTime =
                                    response.headers().get(CacheManager.Header.staleRecordTime.name());
                            if (staleRecordTime != null) {
                                staleAt = Long.parseLong(staleRecordTime);
                            }
                        } catch (final NumberFormatException e) {
                        }

                        observableModel.onStale(
                                response.body(),
                                staleAt,
                                deserializeError(response, staleReason, staleClassName));
                    } else {
                        observableModel.onSuccess(response.body());
                        observableModel.onComplete(true);
                        return;
                    }
                } else if (!(observableModel instanceof ModelHolder)) {
                    // Returns early because handleRestError decides whether and when the observer
                    // completes.
                    handleRestError(toRestException(response), call, observableModel);
                    return;
                } else {
                    // ModelHolder observers get the parsed exception without a token refresh or
                    // retry.
                    observableModel.onError(toRestException(response));
                }

                observableModel.onComplete(false);
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable throwable) {
                // Network and conversion failures skip the error mapping and go straight to the
                // observer.
                observableModel.onError(throwable);
                observableModel.onComplete(false);
            }
        });
    }

    /**
     * The auth API behind the gateway: the client-credential token is fetched by AuthInterceptor
     * and sent as bearer token.
     */
    public static AuthService gatewayService() {
        // Builds on authRetrofit, so the caching and logging interceptors also run.
        return createService(authRetrofit, AuthService.class);
    }

    /**
     * Same as executeSync.
     */
    public static <T> T execute(final Call<T> call) throws Exception {
        return executeSync(call);
    }

    /**
     * Same as enqueueWithListener.
     */
    public static <T> void execute(final Call<T> call, final ObservableModel<T> observableModel) {
        enqueueWithListener(call, observableModel);
    }

    /**
     * Same as enqueueWithListener.
     */
    public static <T> void subscribe(final Call<T> call, final ObservableModel<T> observableModel) {
        enqueueWithListener(call, observableModel);
    }

    /**
     * Same as enqueueWithCallbacks: only success and error are reported.
     */
    public static <T> void enqueue(final Call<T> call,
                                   final ResultCallback<T> onSuccess,
                                   final ResultCallback<Throwable> onError) {
        enqueueWithCallbacks(call, onSuccess, onError);
    }

    /**
     * Same as enqueueWithHandlers.
     */
    public static <T> void enqueue(final Call<T> call,
                                   final ResultCallback<T> onSuccess,
                                   final ResultCallback<ApiResponse<T>> onResponse,
                                   final ResultCallback<Throwable> onError,
                                   final ResultCallback<Boolean> onComplete) {
        enqueueWithHandlers(call, onSuccess, onResponse, onError, onComplete);
    }

    /**
     * value holds an HTTP status string for entries given a code, and a message fragment for the
     * token entries. toException matches the status entries, and shouldRefreshToken and
     * clearInvalidToken search error messages for the fragments.
     */
    public enum Error {
        BCC_MIGRATION("503", 50301),
        /**
         * Built with one argument, so its code is its ordinal, 1. EXPIRED_TOKEN gets 2,
         * INVALID_REFRESH_TOKEN 3 and INVALID_TOKEN 4.
         */
        EXPIRED_REFRESH_TOKEN("error_description"),
        EXPIRED_TOKEN("token expired"),
        INVALID_REFRESH_TOKEN("invalid refresh token"),
        INVALID_TOKEN("invalid access token"),
        IN_FLIGHT("503", 50300),
        /**
         * The only entry with an errorCode. Every other entry's getErrorCode returns null.
         */
        GATEWAY_IN_FLIGHT("503", 0, "GWDM:001"),
        NOT_AUTHORISED("401", 4013),
        NOT_IMPLEMENTED("501", 50100),
        USAGE_EMPTY_DATA("404", 40401),
        USAGE_MIGRATION("503", 50302);

        private int code;
        private String value;
        private String errorCode;

        Error(final String value) {
            this.value = value;
            // The ordinal only fills the code field. No caller shown compares these codes.
            this.code = ordinal();
        }

        Error(final String value, final int code) {
            this.value = value;
            this.code = code;
        }

        Error(final String value, final int code, final String errorCode) {
            this.value = value;
            this.code = code;
            this.errorCode = errorCode;
        }

        public int getCode() {
            return code;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getValue() {
            return value;
        }
    }
}
