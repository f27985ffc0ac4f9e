package app.session;

import android.os.Bundle;

import app.config.AppConfigImpl;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import backend.Backend;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app's session as the app does (AppSession with the app configuration, analytics
 * with a hit listener) against one back-end stand-in per test JVM; Factory keeps the back end's
 * address from its first use, so the back end lives as long as the classes.
 */
public final class TestSession {

    private static Backend backend;
    public static final List<HitBuilders.HitBuilder<?>> hits = Collections.synchronizedList(new ArrayList<>());

    private TestSession() {
    }

    public static synchronized Backend start() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        AppSession.initialize(new AppConfigImpl(), RuntimeEnvironment.getApplication());
        new BaseAnalytics().initialize(new BaseAnalytics.HitListener() {
            @Override public void onStart() { }
            @Override public void onEnd() { }
            @Override public void configure(HitBuilders.HitBuilder<?> builder, Tracker tracker) {
                hits.add(builder);
            }
            @Override public Bundle createExtras() {
                return new Bundle();
            }
        });
        return backend;
    }

    /** Runs the main looper until the condition holds (callbacks of network calls arrive there). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(10);
        }
        ShadowLooper.shadowMainLooper().idle();
    }
}
