/*
 * Builds, once at class load, a set of Retrofit instances that each pair a base URL with an OkHttp
 * client, interceptors and converters, then hands out API interfaces by passing one of them and
 * the interface class to Factory's createService. Base URLs are read from AppSession's config
 * provider and SandBox properties in static initializers, so both must be ready before this class
 * is first touched, and later changes to them are not seen. Two interceptors fill in a missing
 * Authorization header, one from the activation session token and one from the stored Apigee
 * token. Most provide methods fix their instance; plan selection and order tracking choose it per
 * call.
 */
package api;

import android.text.TextUtils;

import java.io.IOException;

import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.moa.activation.ActivationSessionHolder;
import au.com.velnelor.express.moa.activation.CardsService;
import au.com.velnelor.express.moa.activation.PlanSelectionService;
import au.com.velnelor.express.moa.bill.BillService;
import au.com.velnelor.express.moa.bill.FinancialService;
import au.com.velnelor.express.moa.bill.directdebit.DirectDebitService;
import au.com.velnelor.express.moa.bill.payment.PaymentService;
import au.com.velnelor.express.moa.entertainment.EntertainmentService;
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper;
import au.com.velnelor.express.moa.geofence.GeofenceContentService;
import au.com.velnelor.express.moa.insights.NetworkService;
import au.com.velnelor.express.moa.quanolix.QuanoLixService;
import au.com.velnelor.express.moa.mids.service.MastercardService;
import au.com.velnelor.express.moa.modem.viewmodel.ModemManagementService;
import au.com.velnelor.express.moa.modem.viewmodel.SupportedModemCheckService;
import au.com.velnelor.express.moa.onboarding.esim.EsimService;
import au.com.velnelor.express.moa.optuspause.VelnelorPauseService;
import au.com.velnelor.express.moa.outage.OutageService;
import au.com.velnelor.express.moa.push.NotificationsService;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeService;
import au.com.velnelor.express.moa.recharge.favourite.RechargeFavouriteService;
import au.com.velnelor.express.moa.recharge.service.RechargeService;
import au.com.velnelor.express.moa.recharge.service.TouchNewCCService;
import au.com.velnelor.express.moa.sandbox.SandBox;
import au.com.velnelor.express.moa.service.AEMService;
import au.com.velnelor.express.moa.service.AccountService;
import au.com.velnelor.express.moa.service.AddressService;
import au.com.velnelor.express.moa.service.ContentsService;
import au.com.velnelor.express.moa.service.CredentialService;
import au.com.velnelor.express.moa.service.FetchTvService;
import au.com.velnelor.express.moa.service.ForYouService;
import au.com.velnelor.express.moa.service.LexarService;
import au.com.velnelor.express.moa.service.NotifyMeService;
import au.com.velnelor.express.moa.service.PegaUpdateService;
import au.com.velnelor.express.moa.service.PermissionsService;
import au.com.velnelor.express.moa.service.ProductService;
import au.com.velnelor.express.moa.service.ProfileService;
import au.com.velnelor.express.moa.service.SettingsService;
import au.com.velnelor.express.moa.service.SimActivationService;
import au.com.velnelor.express.moa.service.VersionCheckService;
import au.com.velnelor.express.moa.service.apigeeweb.ApigeeWebTokenService;
import au.com.velnelor.express.moa.setupguide.findmy5g.model.AddressifyService;
import au.com.velnelor.express.moa.subscription.plan.SubscriptionPaymentService;
import au.com.velnelor.express.moa.support.SupportService;
import au.com.velnelor.express.moa.tmo.FetchActivationService;
import au.com.velnelor.express.moa.tmo.TrackMyOrderService;
import au.com.velnelor.express.moa.usage.UsageService;

import app.auth2.ApigeeTokenInterceptor;
import app.auth2.ApigeeTokenManager;
import app.session.AppSession;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class ApiServiceLocator extends Factory {

    private static final String brightTagUrl = String.format("%s://%s/",
            "http", "s.thebrighttag.com");

    private static final String prepaidProductSelectionUrl = String.format("%s://%s:%s/",
            AppSession.getConfigProvider().getScheme(),
            SandBox.getProperty(SandBox.Key.PREPAID_PRODUCT_SELECTION_HOST),
            SandBox.getProperty(SandBox.Key.PREPAID_PRODUCT_SELECTION_PORT));

    private static final String apiGatewayUrl = String.format("%s://%s/%s/",
            "https", "api-gateway.example", "LATEST/nba");

    private static final String touchVerifyUrl = String.format("%s://%s:%s/",
            AppSession.getConfigProvider().getScheme(),
            SandBox.getProperty(SandBox.Key.TOUCH_VERIFY_HOST),
            SandBox.getProperty(SandBox.Key.TOUCH_VERIFY_PORT));

    /**
     * Has no port segment, so the scheme's default port applies to the CDN host.
     */
    private static final String digitalCdnUrl = String.format("%s://%s/",
            AppSession.getConfigProvider().getScheme(),
            SandBox.getProperty(SandBox.Key.VELNELOR_DIGITAL_CDN_HOST));

    /**
     * The app's own services, with the account's bearer token: Factory's HTTP instance.
     */
    private static final Retrofit defaultRetrofit = httpRetrofit;

    /**
     * Public content (CMS, offers, SIM and eSIM content, outages): no user token. The CMS content
     * comes as text (a properties file), the rest as JSON.
     */
    private static final Retrofit contentsRetrofit = new Retrofit.Builder()
            .baseUrl(plainHttpRetrofit.baseUrl())
            .callFactory(plainHttpRetrofit.callFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * Address and order look-ups, version check and the web token: the app's API key only.
     */
    private static final Retrofit addressRetrofit = apiKeyRetrofit;

    /**
     * Refers to the same apiKeyRetrofit object as addressRetrofit, so services built from either
     * share base URL, client and converters.
     */
    private static final Retrofit versionCheckRetrofit = apiKeyRetrofit;

    /**
     * This is Factory's plain HTTP instance, with none of the token interceptors defined in this
     * class; AddressifyService is built on it.
     */
    private static final Retrofit addressifyRetrofit = plainHttpRetrofit;

    /**
     * The home modem's management API, reached through the app's host.
     */
    private static final Retrofit modemRetrofit = plainHttpRetrofit;

    /**
     * AEM content requests carry the app's API key.
     */
    private static final Interceptor aemInterceptor = apiKeyInterceptor;

    /**
     * The Apigee gateway: the configured gateway host on the app's port.
     */
    private static final String apigeeBaseUrl = String.format("%s://%s:%s/",
            AppSession.getConfigProvider().getScheme(),
            AppSession.getConfigProvider().getGatewayHost(),
            AppSession.getConfigProvider().getPort());

    /**
     * The card payment gateway (SandBox ip.payment.host).
     */
    private static final Retrofit paymentRetrofit = new Retrofit.Builder()
            .baseUrl(String.format("%s://%s/", AppSession.getConfigProvider().getScheme(),
                    SandBox.getProperty(SandBox.Key.IP_PAYMENT_HOST)))
            .client(createClient(SandBox.getProperty(SandBox.Key.IP_PAYMENT_HOST), loggingInterceptor))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * Static fields initialize in text order, so this lambda must sit above touchVerifyRetrofit,
     * which passes it to createClient. The lambda itself just defers to attachAuthorization at
     * request time.
     */
    private static final Interceptor authHeaderInterceptor = chain -> attachAuthorization(chain);
    /**
     * Declared before mainRetrofit, which places it after ApigeeTokenInterceptor in its
     * interceptor array. It fills a missing Authorization header from the stored Apigee token.
     */
    protected static final Interceptor bearerInterceptor = chain -> attachBearerToken(chain);
    /**
     * Gson here uses UPPER_CAMEL_CASE, so a Java field accountId maps to the JSON key "AccountId".
     * The other Gson instances in this class use the default policy, where names match as written.
     */
    protected static final Retrofit apiGatewayRetrofit = new Retrofit.Builder()
            .baseUrl(apiGatewayUrl)
            .client(createClient("LATEST/nba",
                    new Interceptor[]{loggingInterceptor, cacheInterceptor}))
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                    .create()))
            .build();

    private static final String apiBaseUrl = String.format("%s://%s:%s/%s/",
            AppSession.getConfigProvider().getScheme(), AppSession.getConfigProvider().getHost(),
            AppSession.getConfigProvider().getPort(), AppSession.getConfigProvider().getBasePath());

    /**
     * Retrofit tries converter factories in the order they were added. String bodies therefore go
     * through the scalars converter, and all other types go through SimpleXml.
     */
    private static final Retrofit xmlRetrofit = new Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getHost(), new Interceptor[]{ loggingInterceptor}))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(SimpleXmlConverterFactory.create()).build();

    /**
     * Same base URL and client arguments as xmlRetrofit, but this instance reads and writes JSON
     * bodies.
     */
    private static final Retrofit gsonRetrofit = new Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getHost(), new Interceptor[]{ loggingInterceptor}))
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * Adds the cache interceptor and the API-key interceptor to the logging one; AEMService is
     * built on this instance.
     */
    private static final Retrofit loggedRetrofit = new Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(createClient(AppSession.getConfigProvider().getHost(),
                    loggingInterceptor, cacheInterceptor, aemInterceptor))
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * Reached only through providePlanSelectionService, and only when the chosen flow is not the
     * legacy one.
     */
    private static final Retrofit prepaidRetrofit = new Retrofit.Builder()
            .baseUrl(prepaidProductSelectionUrl)
            .client(createClient(SandBox.getProperty(SandBox.Key.PREPAID_PRODUCT_SELECTION_HOST),
                    new Interceptor[]{loggingInterceptor}))
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * No converter factory is added, so LexarService methods are limited to Retrofit's built-in
     * body types such as ResponseBody and Void.
     */
    private static final Retrofit brightTagRetrofit = new Retrofit.Builder()
            .baseUrl(brightTagUrl)
            .client(createClient("s.thebrighttag.com", new Interceptor[]{loggingInterceptor}))
            .build();

    /**
     * Gets authHeaderInterceptor, so CardsService calls that lack an Authorization header pick up
     * the activation session token.
     */
    private static final Retrofit touchVerifyRetrofit = new Retrofit.Builder()
            .baseUrl(touchVerifyUrl)
            .client(createClient(SandBox.getProperty(SandBox.Key.TOUCH_VERIFY_HOST),
                    authHeaderInterceptor, loggingInterceptor))
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * Serves provideGeofenceContentServiceCdn; provideGeofenceContentServiceStandard uses
     * defaultRetrofit for the same interface.
     */
    private static final Retrofit digitalCdnRetrofit = new Retrofit.Builder()
            .baseUrl(digitalCdnUrl)
            .client(createClient(SandBox.getProperty(SandBox.Key.VELNELOR_DIGITAL_CDN_HOST), new Interceptor[]{loggingInterceptor}))
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * There is no trailing slash, unlike the other URLs. A bare host parses to the root path "/",
     * which Retrofit accepts as a base URL, but adding a path segment here would need a closing
     * slash.
     */
    private static final String velnelorUrl = String.format("%s://%s",
            AppSession.getConfigProvider().getScheme(), SandBox.getProperty(SandBox.Key.VELNELOR_HOST));
    /**
     * Like brightTagRetrofit, this instance has no converter factory, so
     * SupportedModemCheckService is limited to Retrofit's built-in body types.
     */
    private static final Retrofit velnelorRetrofit = new Retrofit.Builder()
            .baseUrl(velnelorUrl)
            .client(createClient(SandBox.getProperty(SandBox.Key.VELNELOR_HOST),
                    new Interceptor[]{loggingInterceptor}))
            .build();

    /**
     * Apigee gateway instance behind QuanoLixService and VelnelorPauseService. Token handling
     * comes first in the array: ApigeeTokenInterceptor, then bearerInterceptor, which adds the
     * stored token when no Authorization header is present.
     */
    private static final Retrofit mainRetrofit = new Retrofit.Builder()
            .baseUrl(apigeeBaseUrl)
            .client(createClient(apigeeBaseUrl, new Interceptor[]{new ApigeeTokenInterceptor(),
                    bearerInterceptor, cacheInterceptor, loggingInterceptor}))
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * Each provide method passes a Retrofit instance and an interface class to Factory's
     * createService. Swapping the instance changes the base URL, interceptors and converters for
     * every call on that service.
     */
    public static AccountService provideAccountService() {
        return createService(defaultRetrofit, AccountService.class);
    }

    public static AddressService provideAddressService() {
        return createService(addressRetrofit, AddressService.class);
    }

    public static AddressifyService provideAddressifyService() {
        return createService(addressifyRetrofit, AddressifyService.class);
    }

    public static AEMService provideAEMService() {
        return createService(loggedRetrofit, AEMService.class);
    }

    /**
     * Two variants of one interface: this one uses defaultRetrofit with the account's bearer
     * token, while the Default variant below uses the API-key instance.
     */
    public static ApigeeWebTokenService provideApigeeWebTokenService() {
        return createService(defaultRetrofit, ApigeeWebTokenService.class);
    }

    public static ApigeeWebTokenService provideApigeeWebTokenServiceDefault() {
        return createService(versionCheckRetrofit, ApigeeWebTokenService.class);
    }

    public static AutoRechargeService provideAutoRechargeService() {
        return createService(defaultRetrofit, AutoRechargeService.class);
    }

    public static BillService provideBillService() {
        return createService(defaultRetrofit, BillService.class);
    }

    /**
     * Card calls go to the touch-verify host, not to the app's host.
     */
    public static CardsService provideCardsService() {
        return createService(touchVerifyRetrofit, CardsService.class);
    }

    /**
     * contentsRetrofit carries no user token. It is shared by ContentsService, EsimService,
     * MastercardService, OutageService, SimActivationService and the legacy plan flow.
     */
    public static ContentsService provideContentsService() {
        return createService(contentsRetrofit, ContentsService.class);
    }

    public static CredentialService provideCredentialService() {
        return createService(defaultRetrofit, CredentialService.class);
    }

    public static DirectDebitService provideDirectDebitService() {
        return createService(defaultRetrofit, DirectDebitService.class);
    }

    public static EntertainmentService provideEntertainmentService() {
        return createService(defaultRetrofit, EntertainmentService.class);
    }

    public static EsimService provideEsimService() {
        return createService(contentsRetrofit, EsimService.class);
    }

    public static FetchActivationService provideFetchActivationService() {
        return createService(defaultRetrofit, FetchActivationService.class);
    }

    public static FetchTvService provideFetchTvService() {
        return createService(defaultRetrofit, FetchTvService.class);
    }

    public static FinancialService provideFinancialService() {
        return createService(defaultRetrofit, FinancialService.class);
    }

    public static ForYouService provideForYouService() {
        return createService(defaultRetrofit, ForYouService.class);
    }

    public static GeofenceContentService provideGeofenceContentServiceCdn() {
        return createService(digitalCdnRetrofit, GeofenceContentService.class);
    }

    public static GeofenceContentService provideGeofenceContentServiceStandard() {
        return createService(defaultRetrofit, GeofenceContentService.class);
    }
    /**
     * LexarService talks to s.thebrighttag.com over the fixed http URL, outside the configured
     * hosts.
     */
    public static LexarService provideLexarService() {
        return createService(brightTagRetrofit, LexarService.class);
    }

    /**
     * Built on mainRetrofit, so its calls pass through the Apigee token interceptors.
     */
    public static QuanoLixService provideQuanoLixService() {
        return createService(mainRetrofit, QuanoLixService.class);
    }

    public static ModemManagementService provideModemManagementService() {
        return createService(modemRetrofit, ModemManagementService.class);
    }

    /**
     * Uses the SandBox VELNELOR_HOST instance, not the modem management instance used just above.
     */
    public static SupportedModemCheckService provideSupportedModemCheckService() {
        return createService(velnelorRetrofit, SupportedModemCheckService.class);
    }

    /**
     * Interceptor body for touchVerifyRetrofit. A request that already has a non-empty
     * Authorization header goes through untouched. Otherwise the activation session token becomes
     * a Bearer header, so token "abc" gives "Bearer abc". When that token is also empty, the
     * original header value (null or empty) is handed to proceedWithAuth instead.
     */
    private static Response attachAuthorization(Interceptor.Chain chain) throws IOException {
        String authString = chain.request()
                .headers()
                .get("Authorization");

        if (TextUtils.isEmpty(authString)) {
            String authToken = ActivationSessionHolder.getSessionToken();
            return proceedWithAuth(chain,
                    !TextUtils.isEmpty(authToken) ?
                            String.format("Bearer %s", authToken)
                            : authString);
        }

        // An existing header wins over the session token, and the request is passed on as it is.
        return chain.proceed(chain.request());
    }

    public static MastercardService provideMastercardService() {
        return createService(contentsRetrofit, MastercardService.class);
    }

    /**
     * Interceptor body for mainRetrofit. A missing or empty Authorization header is replaced with
     * "Bearer " plus the stored Apigee token, and a present one is kept. In both cases the request
     * continues through proceedWithAuth.
     */
    private static Response attachBearerToken(Interceptor.Chain chain) throws IOException {
        String authString = chain.request()
                .headers()
                .get("Authorization");

        if (TextUtils.isEmpty(authString)) {
            try {
                authString = String.format("Bearer %s", ApigeeTokenManager.getStoredApigeeToken());
            } catch (IOException e) {
                // IOException has to be caught before the general Exception clause. That way it is
                // rethrown as the same object instead of being wrapped.
                throw e;
            } catch (Exception e) {
                // An unreadable stored token fails this call (onFailure), not the app.
                throw new IOException(e);
            }
        }

        return proceedWithAuth(chain, authString);
    }

    public static NetworkService provideNetworkService() {
        return createService(defaultRetrofit, NetworkService.class);
    }

    /**
     * Two variants over one interface: this JSON one runs on gsonRetrofit and the Xml one on
     * xmlRetrofit, both against apiBaseUrl.
     */
    public static TouchNewCCService provideTouchNewCCService() {
        return createService(gsonRetrofit, TouchNewCCService.class);
    }

    public static TouchNewCCService provideTouchNewCCServiceXml() {
        return createService(xmlRetrofit, TouchNewCCService.class);
    }

    public static NotificationsService provideNotificationsService() {
        return createService(defaultRetrofit, NotificationsService.class);
    }

    public static NotifyMeService provideNotifyMeService() {
        return createService(defaultRetrofit, NotifyMeService.class);
    }

    public static VelnelorPauseService provideVelnelorPauseService() {
        return createService(mainRetrofit, VelnelorPauseService.class);
    }

    public static OutageService provideOutageService() {
        return createService(contentsRetrofit, OutageService.class);
    }

    /**
     * Payments go to the SandBox card payment gateway host through paymentRetrofit, not to the
     * app's host.
     */
    public static PaymentService provideDefaultPaymentService() {
        return createService(paymentRetrofit, PaymentService.class);
    }

    public static PegaUpdateService providePegaUpdateService() {
        return createService(defaultRetrofit, PegaUpdateService.class);
    }

    public static PermissionsService providePermissionsService() {
        return createService(defaultRetrofit, PermissionsService.class);
    }

    /**
     * The flag depends on the flow: rechargeFlow true asks FlexPlanHelper.isLegacyRechargeFlow,
     * and false asks isLegacyPlanFlow. A legacy answer routes to contentsRetrofit and anything
     * else to prepaidRetrofit. For example, rechargeFlow false with a non-legacy plan flow builds
     * the service on the prepaid product selection host.
     */
    public static PlanSelectionService providePlanSelectionService(boolean rechargeFlow) {
        boolean isLegacyFlow = rechargeFlow ? FlexPlanHelper.isLegacyRechargeFlow() :
                FlexPlanHelper.isLegacyPlanFlow();
        Retrofit retrofit = isLegacyFlow ? contentsRetrofit : prepaidRetrofit;
        return createService(retrofit, PlanSelectionService.class);
    }

    public static ProductService provideProductService() {
        return createService(defaultRetrofit, ProductService.class);
    }

    public static ProfileService provideProfileService() {
        return createService(defaultRetrofit, ProfileService.class);
    }

    public static RechargeFavouriteService provideRechargeFavouriteService() {
        return createService(defaultRetrofit, RechargeFavouriteService.class);
    }

    public static RechargeService provideRechargeService() {
        return createService(defaultRetrofit, RechargeService.class);
    }

    public static SettingsService provideSettingsService() {
        return createService(defaultRetrofit, SettingsService.class);
    }

    public static SimActivationService provideSimActivationService() {
        return createService(contentsRetrofit, SimActivationService.class);
    }

    public static SubscriptionPaymentService provideSubscriptionPaymentService() {
        return createService(defaultRetrofit, SubscriptionPaymentService.class);
    }

    public static SupportService provideSupportService() {
        return createService(defaultRetrofit, SupportService.class);
    }

    /**
     * group is a boxed Boolean that is unboxed in the condition, so a null argument throws
     * NullPointerException.
     */
    public static TrackMyOrderService provideTrackMyOrderService(Boolean group) {
        return createService(group ? versionCheckRetrofit : addressRetrofit,
                 TrackMyOrderService.class);
    }

    public static UsageService provideUsageService() {
        return createService(defaultRetrofit, UsageService.class);
    }

    public static VersionCheckService provideVersionCheckService() {
        return createService(versionCheckRetrofit, VersionCheckService.class);
    }
}
