/*
 * Tracks the host app's activity lifecycle to run analytics sessions, and loads the campaign and
 * translation data that other code reads through this single shared instance. start takes the
 * Application, registers this object for activity lifecycle callbacks and a configuration-change
 * receiver, and stores the ids. init takes the app definition, starts a session, and then either
 * fetches translations and promotions from the network or restores both from secure storage. The
 * lifecycle callbacks keep a weak reference to the current activity and a static started-instance
 * depth; when that depth drops to zero outside a configuration change, the session stops, and the
 * next start from zero begins a new one. sessionActive is set only by startSession and
 * stopSession, and it gates crash reporting and the background path.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppInspector implements KeyboardVisibilityDetector.KeyboardToggleListener, Application.ActivityLifecycleCallbacks {
    /**
     * Volatile and created lazily inside the synchronized getInstance, so every caller gets the
     * same instance.
     */
    private static volatile AppInspector instance = null;
    /**
     * Held weakly so a finished activity can be collected. stopSession clears it; setActivity and
     * the created, started and resumed callbacks replace it.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Started state is keyed by the activity's simple class name and identity hash, so each live
     * instance has its own entry.
     */
    private androidx.collection.ArrayMap<String, Boolean> activeActivities = new androidx.collection.ArrayMap<>();
    /**
     * Number of activity instances that have started but not yet stopped, shared statically. It
     * begins at -1 so the first start in the process moves it to 0 and then 1 without firing the
     * foreground path. After that, a start that finds it at 0 means the app is coming back from
     * background.
     */
    private static int sessionDepth = -1;
    private AppDefinition appData;
    private PromoManager promotions = null;
    private RuleBasedGoalTracker overlayManager;
    private ElementMonitor tagsConfig;
    private BroadcastReceiver configReceiver = new ConfigReceiver();
    private Application startedApp;
    private boolean inBackground = true;
    private boolean started = false;
    private boolean sessionActive = false;
    private  boolean enabled = false;
    /**
     * Set in onActivityPaused from isChangingConfigurations and cleared on resume. This keeps the
     * stop and restart of a rotating activity from counting as leaving or entering the foreground.
     */
    private  boolean changingConfig = false;
    private boolean simulateEnabled = false;
    private boolean recordingEnabled = true;
    /**
     * Keys collected through addPendingKeys. Duplicates are kept, and getPendingKeys hands out
     * this same list.
     */
    private List<String> pendingKeys = new ArrayList<>();
    /**
     * The handler that was in place when the instance was built. Crashes are forwarded to it, and
     * shutdown reinstalls it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private ActivityTracker activityTracker;
    /**
     * Reports the crash only while a session is active, then waits one second before passing the
     * throwable to the previous handler, or exits with status 1 when there was none. The finally
     * block does this hand-off even when reporting or the sleep throws.
     */
    private void handleUncaughtException(Thread thread, Throwable e) {
        Logger.error(e);
        Logger.error("==ERR Failed to init handleUncaughtException " + e.getLocalizedMessage());
        try {
            if (sessionActive) {
                AnalyticsTracker.getInstance().sendErrorLog(thread, e);
            }
            Thread.sleep(1000);
        } catch (Exception ex) {
            // the previous handler is still called below
        } finally {
            if (this.defaultHandler != null) {
                this.defaultHandler.uncaughtException(thread, e);
            } else {
                System.exit(1);
            }
        }
    }

    private AppInspector() {
        currentActivity = new WeakReference<Activity>(null);
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Synchronized so two first calls cannot build two instances.
     */
    public static synchronized AppInspector getInstance() {
        if (instance == null) {
            instance = new AppInspector();
        }
        return instance;
    }

    /**
     * Reads __ctx__.promotions from a promotions response. For each promotion whose
     * filter.pmode.status is FILTER, it appends "- ", its msg and two line separators, so two
     * filtered promotions give two dash entries split by a blank line. Errors while walking the
     * JSON are logged and the text built so far is still used. The message is posted on the local
     * event bus only when it is non-empty.
     */
    private void showFilterMessages(JSONObject responseData) {
        JSONObject ctxObj = responseData.optJSONObject("__ctx__");
        JSONObject promotions = ctxObj != null ? ctxObj.optJSONObject("promotions") : null;
        StringBuilder sb = new StringBuilder();
        try {
            JSONArray names = promotions.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    JSONObject jsonObject = promotions.optJSONObject((String)names.get(i));
                    JSONObject filterObj = jsonObject.optJSONObject("filter");
                    JSONObject pmodeObj = filterObj != null ? filterObj.optJSONObject("pmode") : null;
                    if (pmodeObj!= null) {
                        String status = pmodeObj.optString("status");
                        if (status.equals("FILTER")) {
                            String msg = pmodeObj.optString("msg");
                            sb.append("- ");
                            sb.append(msg);
                            sb.append(System.getProperty("line.separator"));
                            sb.append(System.getProperty("line.separator"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.debug("simulate dialog \n" + sb);
        if (sb.length() != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("message", sb.toString());
            LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_SIMULATE_ERROR_MESSAGE", bundle);
        }
    }

    // breadth-first search of the view tree for a system dialog title
    private boolean hasDialogTitle(View view) {
        // Queue of views still to visit. The starting view is only expanded, never matched, so
        // only its descendants can hit. A hit is the class name appearing in a child's toString,
        // and the search returns on the first one.
        List<View> viewList = new ArrayList<>();
        viewList.add(view);
        do {
            View element = viewList.remove(0);
            if (element instanceof ViewGroup) {
                ViewGroup group =((ViewGroup)element);
                for (int i = 0; i < group.getChildCount(); i++) {
                    View iterator = group.getChildAt(i);
                    if (iterator.toString().contains("com.android.internal.widget.DialogTitle")) {
                        return true;
                    }
                    viewList.add(iterator);
                }
            }
        } while(!viewList.isEmpty());
        return false;
    }

    /**
     * Returns 1 plus the number of window root views whose tree contains a system dialog title.
     * The roots are read by reflection from the window manager's mGlobal.mViews field, which may
     * be an array or an ArrayList; any other shape adds nothing. A reflection or cast failure is
     * logged and the count reached so far is returned, so the result is never below 1.
     */
    public int countViewRoots(){
        int count = 1;
        try{
            Application application = SdkCore.getApp();
            if (application != null){
                Object windowManager = application.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Field instance = windowManager.getClass().getDeclaredField("mGlobal");
                    instance.setAccessible(true);
                    Object objInstance = instance.get(windowManager);
                    Field views = objInstance.getClass().getDeclaredField("mViews");
                    views.setAccessible(true);
                    Object viewRootObj = views.get(objInstance);
                    if (viewRootObj != null){
                        if (viewRootObj instanceof Object[]){
                            for (int i = 0; i < ((Object[]) viewRootObj).length; i++){
                                if (hasDialogTitle((View) ((Object[]) viewRootObj)[i])){
                                    count += 1;
                                }
                            }
                        }
                        else if (viewRootObj instanceof ArrayList){
                            for (int i = 0; i < ((ArrayList) viewRootObj).size(); i++){
                                if (hasDialogTitle((View) ((ArrayList) viewRootObj).get(i))){
                                    count += 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        catch(NoSuchFieldException e1){
            Logger.error("===ERR NoSuchFieldException on getViewRootViewsCount " + e1.getLocalizedMessage());
        }
        catch (IllegalAccessException e2){
            Logger.error("===ERR IllegalAccessException on getViewRootViewsCount " + e2.getLocalizedMessage());
        }
        catch (Exception e3){
            Logger.error("===ERR Exception on getViewRootViewsCount " + e3.getLocalizedMessage());
        }
        return count;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Creates the activity tracker, registers the lifecycle callbacks, stores the user and session ids
     * and registers the configuration change receiver.
     */
    public void start(String userId, String sessionId, Application app) {
        Logger.info("App Inspector Started");
        // The tracker created here receives start and end calls from onActivityResumed and
        // onActivityPaused, and shutdown stops it.
        activityTracker = new ActivityTracker(app);
        app.registerActivityLifecycleCallbacks(this);
        startedApp = app;
        started = true;
        IdStore.setIds(userId, sessionId);
        // shutdown unregisters this receiver only while startedApp is still set.
        app.registerReceiver(
                configReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
        // replay the resume of an activity that was set before start
        if (currentActivity.get() != null) {
            onActivityResumed(currentActivity.get());
        }
    }

    /**
     * Undoes start: unregisters the callbacks and receiver only if start stored an app, then stops
     * the session and the tracker and drops the goal tracker. Last, it reinstalls the handler
     * saved at construction, which replaces any handler that installCrashHandler set.
     */
    public void shutdown() {
        if (startedApp != null) {
            startedApp.unregisterActivityLifecycleCallbacks(this);
            startedApp.unregisterReceiver(configReceiver);
            startedApp = null;
        }
        stopSession();
        started = false;
        releaseTracker();
        overlayManager = null;
        Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
    }

    private void releaseTracker() {
        if (activityTracker != null) {
            activityTracker.stopTracking();
        }
    }
    /**
     * First step of the network load. When multi-language is enabled and has a URL, the language
     * map is requested first and fetchPromotions runs from both callbacks, so promotions are
     * fetched whether or not the map arrives. Otherwise it goes straight to fetchPromotions.
     */
    private void fetchTranslations() {
        if (appData == null || !appData.isMultiLanguageEnabled() || appData.getMultilangUrl() == null) {
            fetchPromotions();
            return;
        }
        Logger.info("Fetching multi language map");
        AnalyticsTracker.getInstance().getAppLanguages(appData.getMultilangUrl(), new ResponseCallback() {
            @Override
            public void onError(final JSONObject responseData, Error error) {
                Logger.error("Fetching multi language map - httpCallCompletedWithError");
                fetchPromotions();
            }

            @Override
            public void onSuccess(final JSONObject responseData, Map<String, List<String>> headers) {
                Logger.debug("Fetching multi language map - httpCallCompletedWithOk");
                if (responseData != null) {
                    promotions = PromoManager.getInstance();
                    Translator2.getInstance().load(responseData);
                    // The map is cached for later restores only when the flow manager has no
                    // active state.
                    if (!FlowManager.getInstance().hasActiveState()) {
                        SecureStorage.getInstance().saveSecured("TRANSLATION_DATA", responseData.toString());
                    }
                }
                fetchPromotions();
            }
        });
    }

    /**
     * Requests campaigns. On success the filter messages are shown first, then the data goes to
     * the promo manager with false as the second argument; the cache restore in init passes true.
     */
    private void fetchPromotions() {
        Logger.info("Fetching campaigns from server (getPromotions)");
        AnalyticsTracker.getInstance().fetchPromotions(new ResponseCallback() {
            @Override
            public void onError(JSONObject responseData, Error error) {
                // A null error body is replaced with an empty object so the log line can still be
                // built.
                if (responseData == null) {
                    responseData = new JSONObject();
                }
                Logger.error("httpCallCompletedWithError() promotion request went wrong. error: "
                        + responseData.toString());
                // On failure the queue is still told the fetch finished, but only if a manager was
                // obtained earlier.
                if (promotions != null) {
                    PromotionQueue promoList = promotions.getPromoList();
                    if (promoList != null) {
                        promoList.notifyDataFetched();
                    }
                }
            }

            @Override
            public void onSuccess(JSONObject responseData, Map<String, List<String>> headers) {
                showFilterMessages(responseData);
                promotions = PromoManager.getInstance();
                promotions.setPromoData(responseData, false);
            }
        });
    }
    /**
     * Logs the session caps, using "Unknown" for any cap missing from the caps object, plus the
     * power-mode tap count and interval.
     */
    private void logAppData() {
        if (appData != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("App data loaded successfully:\n");
            sb.append("Max impressions in a session: " + appData.getCaps().optString("max_session_imps",
                    "Unknown") + "\n");
            sb.append("Max impressions of trigger API in a session: "
                    + appData.getCaps().optString("max_session_api_imps", "Unknown") + "\n");
            sb.append("Max impressions of static campaigns in a session: "
                    + appData.getCaps().optString("max_session_static_imps", "Unknown") + "\n");
            sb.append("Max impressions of happy moment campaigns in a session: "
                    + appData.getCaps().optString("max_session_happy_moment_imps", "Unknown") + "\n");
            sb.append("Power mode number of taps: " + appData.getPowerModeTaps() + "\n");
            sb.append("Power mode duration of tap: " + appData.getPowerModeInterval() + "\n");
            Logger.info(sb.toString());
        }
    }

    /**
     * Posts a not-in-foreground event, stops promotion sampling, drops the current activity,
     * restarts analytics and stores the session end time in user prefs. sessionActive is cleared
     * in finally, so it becomes false even when one of these steps throws.
     */
    private void stopSession() {
        Bundle appInForeground = new Bundle();
        appInForeground.putBoolean("walkme.sdk.IS_APP_FOREGROUND", false);
        LocalEventBus.getInstance().send("walkme.sdk.IS_APP_FOREGROUND", appInForeground);

        Logger.debug("stopSession");
        try {
            PromotionTracker.getInstance().stopSampling();
            currentActivity = new WeakReference<Activity>(null);
            AnalyticsTracker.getInstance().restart();
            UserDataManager.getInstance().putUserValue(UserDataManager.appPrefsName,
                    "user.last_session_end_ts",
                    System.currentTimeMillis());
        } catch (Exception | Error ex) {
            Logger.error("stopSession " + ex.getLocalizedMessage());
        } finally {
            this.sessionActive = false;
        }
    }

    /**
     * Capping is cleared before sampling restarts. sessionActive is set in finally, so it becomes
     * true even if either call fails.
     */
    private void startSession() {
        Logger.debug("startSession");
        Logger.debug("##### New Session #####");
        try {
            PromotionTracker.getInstance().clearCapping();
            PromotionTracker.getInstance().startSampling();
        } catch (Exception | Error ex) {
            Logger.error("startSession " + ex.getLocalizedMessage());
        } finally {
            this.sessionActive = true;
        }
    }

    /**
     * Stores the definition and starts flow state, the asset cache and fonts. It builds the goal
     * tracker and plugin fetchers only when actions exist, and the element monitor only when
     * monitoring exists, then starts a session. With restoreCache false, or while the flow manager
     * is in action state, data comes from the network and analytics is told the session started;
     * otherwise data is restored from secure storage.
     */
    public void init(AppDefinition data, final boolean restoreCache) {
        appData = data;
        logAppData();
        FlowManager.getInstance().startState();
        AssetsCache.getInstance().init();
        FontManager.getInstance().init();
        if (appData.getActions() != null) {
            overlayManager = new RuleBasedGoalTracker(appData);
            PluginDataProcessor processor = new PluginDataProcessor();
            processor.runFetchers(appData.getActions(), appData.getAttributes());
        }
        if (appData.getMonitoring() != null) {
            tagsConfig = new ElementMonitor(appData.getMonitoring());
        }
        startSession();

        if (!restoreCache || FlowManager.getInstance().isActionState()) {
            fetchTranslations();
            AnalyticsTracker.getInstance().onSessionStarted();
            return;
        }

        // Cache path: translations are loaded before setPromoData is called with true. If no
        // cached promotion data exists, nothing is loaded here, and cached translations are read
        // only when promotion data is present.
        try {
            JSONObject jsonData = SecureStorage.getInstance().loadJson("PROMOTION_DATA");
            if (jsonData != null) {
                promotions = PromoManager.getInstance();
                JSONObject translationData = SecureStorage.getInstance().loadJson("TRANSLATION_DATA");
                if (translationData != null) {
                    Translator2.getInstance().load(translationData);
                }
                promotions.setPromoData(jsonData, true);
            }
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    /**
     * Null is ignored, so a failed lookup never clears the stored activity.
     */
    public void setActivity(Activity activity) {
        if (activity != null) {
            currentActivity = new WeakReference<Activity>(activity);
        }
    }

    /**
     * Appends without removing duplicates.
     */
    public void addPendingKeys(List<String> keys){
        pendingKeys.addAll(keys);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void stopTracking() {
        if (activityTracker != null) {
            activityTracker.stopTracking();
        }
    }

    @Override
    public void onToggle(boolean isVisible) {
        // Mirrors keyboard visibility, reported by the detector registered in onActivityResumed.
        simulateEnabled = isVisible;
    }

    /**
     * Replaces the process-wide default handler with one that routes to handleUncaughtException.
     * The handler captured at construction still receives each crash after that.
     */
    public void installCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handleUncaughtException(t, e);
            }
        });
    }

    public void setRecording(boolean enabled) {
        recordingEnabled = enabled;
    }

    public AppDefinition getAppData() {
        return appData;
    }

    /**
     * Uses the weakly held activity while it is alive. Otherwise it asks SdkUtils and stores a
     * non-null answer for the next call.
     */
    public Activity getActivity() {
        Activity activity;
        if (currentActivity.get() != null) {
            activity = currentActivity.get();
        } else {
            activity = SdkUtils.getCurrentActivity();
            setActivity(activity);
        }
        return activity;
    }

    public void releaseOverlay() {
        if (overlayManager != null) {
            overlayManager.stopSampling();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSimulateEnabled() {
        return simulateEnabled;
    }

    public boolean isRecording() {
        return recordingEnabled;
    }

    /**
     * Returns 5000 until init has set a definition. The getters below also return fixed defaults
     * before init.
     */
    public int getDurationMs() {
        return appData != null ? appData.getPowerModeInterval() : 5000;
    }

    public int getTapCount() {
        return appData != null ? appData.getPowerModeTaps() : 5;
    }

    /**
     * offline days threshold
     */
    public int getSessionLimit() {
        return appData == null ? 5
                : appData.getOfflineDays();
    }

    /**
     * offline files threshold
     */
    public int getMaxDelay() {
        // Returns the definition's offline files, or 1000 before init.
        return appData == null ? 1000
                : appData.getOfflineFiles();
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        Logger.info("onActivityCreated : " + activity.getClass().getName());
        // A newly created activity becomes current even before it starts.
        currentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.info("onActivityDestroyed : " + activity.getClass().getName());
    }


    @Override
    public void onActivityPaused(Activity activity) {
        try {
            String canonicalName = activity.getClass().getCanonicalName();
            Logger.debug("onActivityPaused() for activity: %s", canonicalName);
            LocalEventBus.getInstance().send("walkme.sdk.ACTIVITY_PAUSED", null);
            // Pauses of the ad activity named here are not passed to the tracker, matching the
            // skip in onActivityResumed.
            if (!"com.google.android.gms.ads.AdActivity".equals(canonicalName)) {
                if (activityTracker != null) {
                    activityTracker.onActivityEnding(activity);
                }
            }
            // Recorded before the stop that follows, so onActivityStopped and the next
            // onActivityStarted can tell a configuration change from the app leaving.
            changingConfig = activity.isChangingConfigurations();

        } catch (Exception e) {
            Logger.error("Error: %s", e.toString());
        }
    }
    @Override
    public void onActivityResumed(Activity activity) {
        try {
            //store the current activity
            currentActivity = new WeakReference<>(activity);
            String canonicalName = activity.getClass().getCanonicalName();
            Logger.debug("onActivityResumed -- sessionDepth :  " + sessionDepth);
            if ("com.google.android.gms.ads.AdActivity".equals(canonicalName)) {
                // do nothing - it is an ad activity
            } else {
                if (activityTracker != null) {
                    activityTracker.onActivityStarting(activity);
                }
            }

            // Every resume, including the ad activity, is sent as a view transition and announced
            // on the event bus.
            AnalyticsTracker.getInstance().sendViewTransition(activity);

            LocalEventBus.getInstance().send("walkme.sdk.ACTIVITY_RESUMED", null);

            Logger.debug("onActivityResumed-- sessionDepth :  " + sessionDepth);
            // Cleared once the new instance is resumed, which closes the configuration-change
            // window opened in onActivityPaused.
            changingConfig = false;
            // Registers this object for keyboard toggles on every resume; the toggles feed
            // simulateEnabled.
            KeyboardVisibilityDetector.addListener(currentActivity, this);
        }
        catch (Exception e) {
            Logger.error("Error: %s", e.toString());
        }
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        Logger.info("onActivitySaveInstanceState : " + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.info("onActivityStarted : " + activity.getClass().getName());
        try {

            // The key pairs the simple class name with the identity hash, so two instances of one
            // class are tracked apart.
            String className = activity.getClass().getSimpleName() + "@" + System.identityHashCode(activity);
            this.currentActivity = new WeakReference<>(activity);
            //check if background && resumed from background
            if (!changingConfig &&
                    sessionDepth == 0 ) {
                // Reached when the depth is 0 outside a configuration change: every started
                // activity had stopped, so this start returns the app to the foreground and begins
                // a new session. Trace: launch takes the depth from -1 to 1 without this call,
                // leaving the app drops it to 0, and reopening calls this and sets it back to 1.
                onBackgroundChanged(false);
            }
            //handle session start and background end business
            if (sessionDepth < 0) {
                // Only the first start in the process sees -1.
                sessionDepth = 0;
            }
            // The instance is marked started so that its stop decrements the depth once.
            activeActivities.put(className, true);
            sessionDepth++;
            Logger.debug("onActivityResumed-- sessionDepth :  " + sessionDepth);
            // handle the intent only once per activity intent
            if (!activity.getIntent().hasExtra("wm__DONE")){
                DeepLinkHandler.handleDeepLink(activity.getIntent());
                // Marks the intent so a later start with this same intent does not handle the deep
                // link again.
                activity.getIntent().putExtra("wm__DONE",0);
            }
        }
        catch (Exception e){
            Logger.error("cant handle with getIntent " + e);
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            String className = activity.getClass().getSimpleName() + "@" + System.identityHashCode(activity);
            // Depth drops only for an instance marked started, which keeps a repeated or unmatched
            // stop from lowering it twice.
            if (activeActivities != null && activeActivities.containsKey(className) && activeActivities.get(className)) {
                sessionDepth--;
                activeActivities.remove(className);
            }
            Logger.debug("onActivityStopped-- sessionDepth : " + sessionDepth);
            //if app is in background and not changing configurations then we are in background mode
            if (!changingConfig && sessionDepth == 0 && currentActivity.get() != null && activity.toString().equals(currentActivity.get().toString())) {
                // Background is entered only when the depth is 0, no configuration change is under
                // way, and the stopped activity matches the current one by toString. A stop of any
                // other activity does not end the session.
                onBackgroundChanged(true);
            }
            Logger.info("onActivityStopped : " + activity.getClass().getName());
        }
        catch (Exception e) {
            Logger.error("Error: %s", e.toString());
        }
    }

    /**
     * Synchronized state switch. Going to background tells analytics and stops the session, but
     * only if one is active. Coming to foreground always posts a foreground event, starts a
     * device-info session and a new session, then tells analytics.
     */
    private synchronized void onBackgroundChanged(boolean isInBackground) {
        Logger.debug("setAppInBackground");
        inBackground = isInBackground;
        UserDataManager.getInstance().setAppInBackground(isInBackground);
        // app in background
        if (isInBackground) {
            if (sessionActive) {
                AnalyticsTracker.getInstance().onAppEnteredBackground();
                stopSession();
            }
        }
        // app in foreground
        else {
            Bundle appInForeground = new Bundle();
            appInForeground.putBoolean("walkme.sdk.IS_APP_FOREGROUND", true);
            LocalEventBus.getInstance().send("walkme.sdk.IS_APP_FOREGROUND", appInForeground);
            DeviceInfo2.getInstance().initSession();
            startSession();
            AnalyticsTracker.getInstance().onAppEnteredForeground();
        }
    }

    /**
     * Returns the definition's offline records, or 10 before init.
     */
    public int getPowerLimit() {
        return appData == null ? 10: appData.getOfflineRecords();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getPendingKeys() {
        return pendingKeys;
    }
}
