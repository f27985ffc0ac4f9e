package au.com.velnelor.express.moa.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.session.TestSession;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.moa.optuspause.VelnelorPauseActivity;
import backend.Backend;

import java.io.Serializable;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The usage and plan jobs, each opened as the app opens it, signed in as the seeded customer
 * jo.citizen@example.com against the back-end stand-in: data control and the pause page.
 */
@RunWith(RobolectricTestRunner.class)
public class UsagePlanJobsTest {

    private static final String POSTPAID = "0412000001";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
    }

    /** Signs in through MyAccountAuth and picks the service as the service list does. */
    private static void signInTo(String serviceId) throws Exception {
        signInTo("jo.citizen@example.com", serviceId);
    }

    private static void signInTo(String username, String serviceId) throws Exception {
        TestSession.signIn(username, serviceId);
    }

    private HttpResponse<String> call(String method, String path, String token) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + backend.getPort() + path))
                .header("Authorization", "Bearer " + token)
                .header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString("{\"duration\": 60}"))
                .build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    private static Intent intent(Class<? extends Activity> type, Serializable... args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < args.length; i++) {
            intent.putExtra(au.com.velnelor.express.general.ui.DataView.Arg.values()[i].name(), args[i]);
        }
        return intent;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the screen shows the text; on timeout the failure lists what it shows. */
    private static void awaitShown(Activity activity, String text) throws InterruptedException {
        try {
            TestSession.await(() -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(activity));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void choosingSlowSpeedInDataControlReachesTheBackEndAndIsConfirmed() throws Exception {
        signInTo(POSTPAID);

        Activity activity = Robolectric.buildActivity(au.com.velnelor.express.moa.datacontrol.DataControlActivity.class,
                intent(au.com.velnelor.express.moa.datacontrol.DataControlActivity.class, true)).setup().get();
        AtomicReference<View> option = new AtomicReference<>();
        TestSession.await(() -> {
            option.set(activity.findViewById(au.com.velnelor.express.moa.R.id.optionOne));
            return option.get() != null && option.get().isEnabled();
        });
        find(option.get(), android.widget.RadioButton.class).setChecked(true);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(au.com.velnelor.express.moa.R.id.endless_data_button).performClick();

        awaitShown(activity, activity.getString(au.com.velnelor.express.moa.R.string.data_control_speed_reduced));
    }

    @Test
    public void thePausePageGetsTheSessionTokenAndAStartedPauseEndsTheScreenWithOk() throws Exception {
        signInTo(POSTPAID);

        ActivityController<VelnelorPauseActivity> controller =
                Robolectric.buildActivity(VelnelorPauseActivity.class, intent(VelnelorPauseActivity.class)).setup();
        VelnelorPauseActivity activity = controller.get();
        AtomicReference<WebView> web = new AtomicReference<>();
        TestSession.await(() -> {
            web.set(find(activity.getWindow().getDecorView(), WebView.class));
            return web.get() != null && Shadows.shadowOf(web.get()).getLastLoadedUrl() != null
                    && Shadows.shadowOf(web.get()).getLastLoadedUrl().startsWith("http");
        });
        ShadowWebView page = Shadows.shadowOf(web.get());
        String url = page.getLastLoadedUrl();
        // the page loads: the app hands it the account token
        page.getWebViewClient().onPageFinished(web.get(), url);
        String token = TokenManager.getToken(TokenManager.Type.ACCOUNT);
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains(token));

        // the page starts the routine with that token, then tells the app
        assertEquals(200, call("POST", "/api/moa/pause/v1/routine", token).statusCode());
        Object bridge = page.getJavascriptInterface("JSBridge");
        java.lang.reflect.Method post = bridge.getClass().getDeclaredMethod("postmessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "routineStartSuccess");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());

        String status = call("GET", "/api/moa/pause/v1/service/" + POSTPAID + "/routine", token).body();
        assertTrue(status, status.contains("\"state\":\"1\""));
    }
}
