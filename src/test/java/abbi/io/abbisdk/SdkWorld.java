package abbi.io.abbisdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import abbi.backend.CampaignBackend;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The SDK as the app runs it: one local back end holding one app (under the key and secret of the
 * app's walkme.app.key and walkme.app.secret.key) and its campaigns, and the SDK started once with
 * that app's key (the SDK keeps its key and its singletons for the whole
 * process). Robolectric gives every test a new Application, so each test hands its own to the SDK
 * as the process's application.
 */
final class SdkWorld {
    static final String KEY = "velnelor-guidance";
    static final String SECRET = "velnelor-guidance-secret";

    static final long WELCOME = 101;  // trigger "welcome": one page with a Close button
    static final long TOUR = 102;     // trigger "tour": a carousel of two slides, Next then Done
    static final long REFUSED = 104;  // trigger "refused": the back end refuses its content
    static final long GOLD = 105;     // shown by the SDK itself (static) to users whose plan is gold, once

    private static CampaignBackend backend;
    private static volatile boolean dataFetched;
    /** Hears the SDK's "data fetched" broadcast, which the SDK itself waits for before deciding. */
    private static final LocalEventBus.EventListener fetchListener = (event, data) -> dataFetched = true;

    private SdkWorld() {
    }

    static synchronized CampaignBackend backend() throws Exception {
        if (backend == null) {
            backend = new CampaignBackend();
            backend.start();
            System.setProperty("abbi.host", backend.getBaseUrl());
            backend.addApp(KEY, SECRET, appDefinition());
            addCampaign(meta(WELCOME, "welcome", -1), page("Welcome aboard", button("Close", "abbi://close")));
            JSONObject slides = new JSONObject()
                    .put("0", slide("Step one", button("Next", "abbi://nextSlide")))
                    .put("1", slide("Step two", button("Done", "abbi://close")));
            // the carousel under the page's title, as large as the rest of the page
            JSONObject carousel = new JSONObject().put("type", "group").put("groupType", "carousel")
                    .put("style", new JSONObject().put("enableSwipe", true).put("y", 400).put("width", "100%").put("height", "70%"))
                    .put("widgets", slides);
            JSONObject tour = page("Tour", carousel);
            addCampaign(meta(TOUR, "tour", -1), tour);
            addCampaign(meta(REFUSED, "refused", -1), page("Never shown", button("Close", "abbi://close")));
            backend.refuse(REFUSED);
            JSONObject gold = meta(GOLD, "", 1).put("trigger", 1)
                    .put("filter", new JSONObject().put("expression", "APP(plan) == 'gold'"));
            addCampaign(gold, page("Gold offer", button("Close", "abbi://close")));
        }
        return backend;
    }

    /** The content carries the campaign's class, key and version, as the list entry does. */
    static void addCampaign(JSONObject meta, JSONObject content) throws Exception {
        for (String field : new String[] {"cls", "key", "version"}) {
            content.put(field, meta.get(field));
        }
        backend.addCampaign(KEY, SECRET, meta, content);
    }

    /** Starts the SDK the way the app does (first call) and waits for the campaign list. */
    static void start(Application application) throws Exception {
        backend();
        if (AbbiSdk2.getCachedApplication() != null && AbbiSdk2.getCachedApplication() != application) {
            AbbiSdk2.setContext(application);
            application.registerActivityLifecycleCallbacks(AppInspector.getInstance());
        }
        if (AbbiSdk2.getCachedApplication() == null) {
            AbbiSdk2.setContext(application);
            LocalEventBus.getInstance().register(fetchListener, "walkme.sdk.DATA_FETCHED");
        }
        ABBI.start(KEY, SECRET, application);
        if (!KEY.equals(IdStore.getUserId())) {
            throw new IllegalStateException("the SDK was already started in this process with key " + IdStore.getUserId());
        }
        waitFor("campaigns loaded", () -> dataFetched && PromoManager.getInstance().hasPromoList()
                && PromoManager.getInstance().getPromotionById(GOLD) != null
                && PromoManager.getInstance().getPromoList().getPromotionsByKey().keySet().containsAll(Arrays.asList("welcome", "tour")));
    }

    /** Runs the main looper and lets the SDK's network threads work until the condition holds. */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The shown view (in any window of the process) whose text is the given one, or null. */
    static TextView findText(String text) {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(SdkWorld.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        for (View root : roots) {
            TextView found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the given class under the view, or null. */
    static <T extends View> T find(View view, Class<T> type) {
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

    /** Lets the SDK's threads and the main looper run for a while (for things that must not happen). */
    static void settle(long millis) throws Exception {
        for (long i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static JSONObject appDefinition() throws Exception {
        JSONObject app = new JSONObject()
                .put("name", "Test app")
                .put("offline_mode", new JSONObject().put("num_of_days", 5).put("num_of_files", 10).put("num_of_records", 1))
                .put("maybe_frequency", new JSONObject().put("type", "hours").put("interval", 2))
                .put("runtime_config", new JSONObject()
                        .put("events", new JSONObject().put("enabled", true))
                        .put("error_handling", new JSONObject().put("enabled", false)));
        JSONObject caps = new JSONObject().put("max_session_imps", 100).put("max_session_api_imps", 100)
                .put("max_session_static_imps", 3);
        return new JSONObject().put("enabled", true)
                .put("__ctx__", new JSONObject().put("app", app).put("caps", caps));
    }

    static JSONObject meta(long id, String key, int cap) throws Exception {
        return new JSONObject().put("_id", id).put("key", key).put("name", key)
                .put("cls", "PROMOTION_BUILDER").put("trigger", -1).put("cap", cap)
                .put("enabled", true).put("version", 1);
    }

    /** A button placed, as the campaign builder places its widgets, under its page's title. */
    static JSONObject button(String text, String action) throws Exception {
        return new JSONObject().put("type", "btn").put("text", text).put("cta", action).put("ctaId", 1)
                .put("style", new JSONObject().put("fontSize", 16).put("color", "#FFFFFF").put("backgroundColor", "#1565C0")
                        .put("x", 40).put("y", 400));
    }

    /** A page of the size the campaign builder gives it, its title at its top. */
    private static JSONObject canvas(String title, JSONObject button) throws Exception {
        JSONObject widgets = new JSONObject()
                .put("0", new JSONObject().put("type", "text").put("text", title)
                        .put("style", new JSONObject().put("fontSize", 18).put("color", "#212121").put("x", 40).put("y", 40)))
                .put("1", button);
        return new JSONObject().put("style", new JSONObject().put("backgroundColor", "#FFFFFF").put("width", "90%").put("height", "60%"))
                .put("widgets", widgets);
    }

    private static JSONObject slide(String title, JSONObject button) throws Exception {
        return new JSONObject().put("type", "group").put("style", new JSONObject().put("width", "100%").put("height", "100%"))
                .put("widgets", canvas(title, button).getJSONObject("widgets"));
    }

    static JSONObject page(String title, JSONObject button) throws Exception {
        return new JSONObject()
                .put("components", new JSONObject().put("0", new JSONObject().put("type", "promotion").put("canvasid", 0)))
                .put("canvas", new JSONObject().put("0", canvas(title, button)));
    }
}
