/*
 * Tests how Factory turns failed calls into exceptions. One test stores a real account token from
 * the test back end, asks for another customer's number and checks the 423 RestException that
 * reaches the ModelHolder. Another test feeds toRestException a gateway fault, an error list, a
 * flat message and a body that is not JSON. The last test uses a Retrofit client whose interceptor
 * answers with a set status and body, and checks which exception class enqueueWithListener
 * delivers for each status and code.
 */
package au.com.velnelor.express.common.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.request.ModelHolder;
import app.request.ObservableModel;
import app.session.TestSession;
import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.NotAuthorizedException;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class FactoryTest {

    /**
     * A one-call Retrofit interface for the probe client; its path is never requested, because the
     * interceptor answers first.
     */
    interface Probe {
        @GET("probe")
        Call<String> get();
    }

    @Before
    public void setUp() throws Exception {
        TestSession.start();
    }

    /**
     * Wraps a string as a JSON body for the error responses below.
     */
    private static ResponseBody json(String body) {
        return ResponseBody.create(body, MediaType.get("application/json"));
    }

    @Test
    public void aCallThroughFactoryMapsTheBackEndsRefusalToRestException() throws Exception {
        AtomicReference<AuthToken> token = new AtomicReference<>();
        Factory.enqueue(Factory.getPublicAuthService().accountAuthToken("jo.citizen@example.com", "Secret-123",
                "ACCOUNT", "install"), token::set, Throwable::printStackTrace);
        TestSession.await(() -> token.get() != null);
        // The account is added and its access token stored directly, without a full sign-in.
        Auth.addAccount(app.session.AppSession.getAccountFor("jo.citizen@example.com"));
        TokenManager.setToken(token.get().getAccessToken(), TokenManager.Type.ACCOUNT);
        AtomicReference<Throwable> error = new AtomicReference<>();

        // another customer's number
        Factory.execute(Factory.getDefaultAccountsService().customerByMsisdnV2("0412000003"), new ModelHolder<Customer>() {
            @Override public void onError(Throwable throwable) { error.set(throwable); }
        });
        // The error is delivered on the main looper, so await runs it until the ModelHolder has
        // it.
        TestSession.await(() -> error.get() != null);

        RestException refused = (RestException) error.get();
        // The back end refuses another customer's number with 423, reported both as an int status
        // code and as a status string.
        assertEquals(423, refused.getStatusCode());
        assertEquals("423", refused.getStatus());
        // numbers are left out of the reported path
        assertEquals("/api/moa/accounts/v2/msisdn", refused.getPath());
        // Auth counts this refusal as an invalid customer status.
        assertTrue(Auth.isInvalidCustomerStatus(refused));
    }

    @Test
    public void errorBodiesOfEachShapeBecomeRestExceptions() {
        RestException gateway = Factory.toRestException(Response.error(401,
                json("{\"fault\": {\"faultstring\": \"Invalid ApiKey\", \"detail\": {\"errorcode\": \"oauth.v2.InvalidApiKey\"}}}")));
        // The gateway fault's 401 maps to NOT_AUTHORISED's code, and its faultstring becomes the
        // message.
        assertEquals(Factory.Error.NOT_AUTHORISED.getCode(), gateway.getCode());
        assertEquals("Invalid ApiKey", gateway.getErrorMessage());

        RestException listed = Factory.toRestException(Response.error(400,
                json("{\"Errors\": {\"Error\": [{\"Code\": 1201, \"Message\": \"first\"}, {\"Code\": 1202, \"Message\": \"second\"}]}}")));
        // Of the two listed errors, only the first one's code and message are kept.
        assertEquals(1201, listed.getCode());
        assertEquals("first", listed.getErrorMessage());

        RestException digital = Factory.toRestException(Response.error(404,
                json("{\"httpStatus\": \"404\", \"code\": \"40401\", \"message\": \"no usage\"}")));
        // The code string 40401 is read as a number, while the status code comes from the
        // response.
        assertEquals(40401, digital.getCode());
        assertEquals("no usage", digital.getErrorMessage());
        assertEquals(404, digital.getStatusCode());

        RestException garbled = Factory.toRestException(Response.error(502, json("<html>bad gateway</html>")));
        // A body that is not JSON keeps the HTTP status 502 as its code.
        assertEquals(502, garbled.getCode());
        assertTrue(garbled.getErrorMessage().contains("can't be parsed"));
    }

    @Test
    public void statusAndCodeSelectTheExceptionTheCallerGets() throws Exception {
        // Status 503 maps to different exceptions depending on the code in the body.
        assertMapped(InFlightException.class, 503, "{\"status\": \"503\", \"code\": 50300, \"message\": \"busy\"}");
        assertMapped(MigrationException.class, 503, "{\"status\": \"503\", \"code\": 50301, \"message\": \"moving\"}");
        assertMapped(UsageMigrationException.class, 503, "{\"status\": \"503\", \"code\": 50302, \"message\": \"moving\"}");
        assertMapped(NotImplementedException.class, 501, "{\"status\": \"501\", \"code\": 50100, \"message\": \"no\"}");
        assertMapped(EmptyUsageException.class, 404, "{\"status\": \"404\", \"code\": 40401, \"message\": \"none\"}");
        // This body has code 0 plus an errorCode string, and it must give
        // GatewayInFlightException.
        assertMapped(GatewayInFlightException.class, 503,
                "{\"status\": \"503\", \"code\": 0, \"errorCode\": \"GWDM:001\", \"message\": \"busy\"}");
        assertMapped(NotAuthorizedException.class, 401, "{\"status\": \"401\", \"code\": 4013, \"message\": \"no\"}");
        // a code no rule knows stays a RestException
        assertMapped(RestException.class, 503, "{\"status\": \"503\", \"code\": 50399, \"message\": \"other\"}");
    }

    private static void assertMapped(Class<? extends Throwable> expected, int status, String body) throws Exception {
        // The interceptor builds the response itself and never calls proceed, so no connection is
        // made.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(status).message("error").body(json(body)).build())
                .build();
        // ScalarsConverterFactory matches the Call<String> return type of Probe.
        Probe probe = new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(Probe.class);
        AtomicReference<Throwable> error = new AtomicReference<>();

        Factory.enqueueWithListener(probe.get(), new ObservableModel<String>() {
            @Override public void onError(Throwable throwable) { error.set(throwable); }
        });
        TestSession.await(() -> error.get() != null);

        // The body is the failure message, so a failing case names the body that mapped wrongly.
        assertEquals(body, expected, error.get().getClass());
    }
}
