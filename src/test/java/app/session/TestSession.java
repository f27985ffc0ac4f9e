package app.session;

import android.os.Bundle;

import android.accounts.Account;

import app.config.AppConfigImpl;
import app.session2.AccountAuthSession;
import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.account.AccountCallback;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import backend.Backend;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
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
        // A test's app has its own files directory, as a new process has: FileProvider finds its
        // roots again rather than the first test's, which it keeps in a static cache.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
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

    /**
     * Signs a seeded customer in through MyAccountAuth, as the sign-in screen does, and picks the
     * service as the service list does.
     */
    public static Backend signIn(String username, String serviceId) throws Exception {
        Backend started = start();
        AtomicReference<Object> outcome = new AtomicReference<>();
        AccountAuthSession session = new AccountAuthSession(username, "Secret-123");
        session.setMsisdn(serviceId);
        MyAccountAuth.authenticate(new AccountCallback() {
            @Override public void onLoginComplete(Account account, AuthToken authToken) { }
            @Override public void onProfileLoaded(MultiServiceProfile profile) { outcome.set(profile); }
            @Override public void onAuthError(AuthError error) { outcome.set(error); }
            @Override public void onProfileError(Throwable throwable) { outcome.set(throwable); }
            @Override public void onNoLinkedAccounts() { }
            @Override public void onLinkedAccountsFound() { }
        }, session);
        await(() -> outcome.get() != null);
        if (!(outcome.get() instanceof MultiServiceProfile)) {
            throw new AssertionError("sign-in failed: " + outcome.get());
        }
        MultiServiceUtil.switchToService(MultiServiceUtil.findServiceById(serviceId), false);
        await(() -> true);
        return started;
    }

    /** Runs the main looper until the condition holds (callbacks of network calls arrive there). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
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
