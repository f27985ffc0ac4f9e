package au.com.velnelor.express.moa.recharge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.session.TestSession;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.usage.UsageCaller;
import au.com.velnelor.express.moa.usage.UsageService;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;
import backend.Backend;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The seeded customer jo.citizen@example.com signed in through the app's MyAccountAuth, with
 * the prepaid service 0412000002 chosen through the app's service switch; plus what a test reads
 * off the screen and the back end.
 */
public final class PrepaidJobs {

    public static final String PREPAID = "0412000002";

    private PrepaidJobs() {
    }

    public static Backend signIn() throws Exception {
        return TestSession.signIn("jo.citizen@example.com", PREPAID);
    }

    /** The intent BaseViewActivity.startActivityWithFlags builds: args keyed by DataView.Arg. */
    public static Intent intent(Class<? extends Activity> type, Serializable... args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < args.length; i++) {
            intent.putExtra(DataView.Arg.values()[i].name(), args[i]);
        }
        return intent;
    }

    /** Lets delayed main-looper work (field validation, posted steps) run. */
    public static void settle() {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
    }

    /** Waits, as a user does, for the loading message shown over the screen to go. */
    public static void loaded() throws InterruptedException {
        TestSession.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof android.app.ProgressDialog && dialog.isShowing()));
    }

    /** The visible texts of the activity's window, one a line. */
    public static String screen(Activity activity) {
        return screen(activity.getWindow().getDecorView());
    }

    /** The visible texts under the view, one a line. */
    public static String screen(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view of the given type under the view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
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

    /** The view showing the given text. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fragment of that type among the activity's (and their children), or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The data binding a screen of the app inflated (BaseDataFragment.binding). */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Fragment fragment) throws Exception {
        Field field = BaseDataFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (B) field.get(fragment);
    }

    /** The prepaid balance as the app fetches it (UsageService), which the recharge screens are opened with. */
    public static PrepaidBalance prepaidBalance() throws Exception {
        return Factory.execute(UsageService.getPrepaidUsage(PREPAID, UsageCaller.APP));
    }

    /** Opens a screen of the app as the app starts it, with its args. */
    public static <A extends Activity> A open(Class<A> type, Serializable... args) {
        return Robolectric.buildActivity(type, intent(type, args)).setup().visible().get();
    }

    /** The service's prepaid credit as the back end reports it to a signed-in caller. */
    public static double balance(Backend backend, String serviceId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.getPort()
                + "/api/prepaid/balance/v1/serviceId/" + serviceId).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + TokenManager.getToken(TokenManager.Type.ACCOUNT));
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("\"creditBalance\"\\s*:\\s*\"([0-9.]+)\"").matcher(body);
        if (!m.find()) {
            throw new AssertionError("no balance in " + body);
        }
        return Double.parseDouble(m.group(1));
    }
}
