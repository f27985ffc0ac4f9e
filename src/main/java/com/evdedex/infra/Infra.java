/*
 * Holds process-wide SDK state in one eagerly made instance and runs the init and logout sequences
 * around a module's process object. Init stores the application context, keeps or replaces the
 * consumer manager by brand, sets analytics ids, and runs the process's own init. Only then does
 * it mark itself initialised. Logout goes through the process's initForLogout, preLogout and
 * shutDownForLogout in turn, and on success clears the consumer, preferences, database and
 * scheduled events.
 */
package com.evdedex.infra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evdedex.infra.analytics.AnalyticsService;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.infra.callbacks.LogoutEvdeDexCallBack;
import com.evdedex.infra.controller.DBEncryptionService;
import com.evdedex.infra.database.DBHelper;
import com.evdedex.infra.eventmanager.EventManagerService;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.managers.ConsumerManager;
import com.evdedex.infra.managers.PreferenceManager;
import com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener;
import com.evdedex.infra.statemachine.InitProcess;
import com.evdedex.infra.statemachine.LogoutProcess;
import com.evdedex.messaging.MessagingInitData;

/**
 * The SDK's base layer: application context, main-thread handler, analytics, timers and the
 * brand's consumer manager. Modules run their own steps inside its init and logout.
 */
public class Infra {
    private static final String TAG = "Infra";

    public static final Infra instance = new Infra();

    /**
     * volatile, so a value written on one thread is seen by reads on others.
     */
    private volatile Context mAppContext;
    /**
     * Bound to the main looper, so everything posted through it runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AnalyticsService mAnalyticsService = new AnalyticsService();
    private final EventManagerService mEventManagerService = new EventManagerService();
    private ConsumerManager mConsumerManager;
    private String mConsumerBrandId;
    private volatile boolean mInitialized;

    private Infra() {
    }

    /**
     * Learns the application, makes the brand's consumer manager, runs the module's init and
     * reports the outcome to the process's callback.
     */
    public void init(Context context, MessagingInitData initData, InitProcess initProcess) {
        InitEvdeDexCallBack callback = initProcess.getInitCallback();
        try {
            mAppContext = context.getApplicationContext();
            String brandId = initData.getBrandId();
            // The manager is replaced only on the first init or when the brand changes. Init with
            // b1 then b1 keeps it; a later init with b2 makes a new one.
            if (mConsumerManager == null || !brandId.equals(mConsumerBrandId)) {
                mConsumerManager = new ConsumerManager(mAppContext, brandId);
                mConsumerBrandId = brandId;
            }
            initAnalyticsService(mAppContext, brandId, initData.getAppId());
            initProcess.init();
            // Set only after the module init returns without throwing.
            mInitialized = true;
            LPLog.i(TAG, "init: done for brand " + brandId);
            if (callback != null) callback.onInitSucceed();
        } catch (Exception e) {
            mInitialized = false;
            LPLog.w(TAG, "init failed", e);
            if (callback != null) callback.onInitFailed(e);
        }
    }

    public void initAnalyticsService(Context context, String brandId, String appId) {
        mAnalyticsService.setBrandId(brandId);
        mAnalyticsService.setAppId(appId);
    }

    /**
     * Runs the module's logout steps in order; a failed pre-logout ends the logout with
     * onLogoutFailed and keeps all data. After a completed logout the consumer, the preferences
     * and the database of every brand are gone.
     */
    public void logout(Context context, MessagingInitData initData, final LogoutProcess logoutProcess) {
        mAppContext = context.getApplicationContext();
        final LogoutEvdeDexCallBack callback = logoutProcess.getLogoutCallback();
        // A logout before any init still makes a manager, so liteLogout later has one to clear.
        if (mConsumerManager == null) {
            mConsumerManager = new ConsumerManager(mAppContext, initData.getBrandId());
            mConsumerBrandId = initData.getBrandId();
        }
        try {
            // A failed initForLogout reports on the calling thread and stops before any data is
            // touched.
            logoutProcess.initForLogout();
        } catch (Exception e) {
            LPLog.w(TAG, "logout: init failed", e);
            if (callback != null) callback.onLogoutFailed();
            return;
        }
        logoutProcess.preLogout(new PreLogoutCompletionListener() {
            @Override
            public void preLogoutCompleted() {
                // Handed to shutDownForLogout as a callback. When it runs, the steps go in this
                // order, with the flag reset last and success posted to the main thread.
                logoutProcess.shutDownForLogout(() -> {
                    logoutProcess.logout();
                    liteLogout();
                    PreferenceManager.getInstance().clearAll();
                    DBHelper.deleteDatabase(mAppContext);
                    mEventManagerService.cancelAll();
                    mInitialized = false;
                    if (callback != null) postOnMainThread(callback::onLogoutSucceed);
                });
            }

            @Override
            public void preLogoutFailed(Exception exception) {
                LPLog.w(TAG, "logout: pre-logout failed", exception);
                // Nothing is cleared on this path; the failure is posted to the main thread.
                if (callback != null) postOnMainThread(callback::onLogoutFailed);
            }
        });
    }

    /** Forgets the signed-in consumer (in memory and cached); the brand stays initialised. */
    public void liteLogout() {
        // The check covers calls made before any init or logout created a manager.
        if (mConsumerManager != null) {
            mConsumerManager.clearDataAndShutdown();
        }
    }

    public AnalyticsService getAnalyticsService() {
        return mAnalyticsService;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void resetDBEncryptionService() {
        DBEncryptionService.reset();
    }

    public Context getApplicationContext() {
        return mAppContext;
    }

    public Handler getApplicationHandler() {
        return mHandler;
    }

    public void postOnMainThread(Runnable runnable) {
        // post queues the runnable even when called on the main thread, so it runs after the
        // current work.
        mHandler.post(runnable);
    }

    public EventManagerService getEventManagerService() {
        return mEventManagerService;
    }

    public ConsumerManager getConsumerManager() {
        return mConsumerManager;
    }
}
