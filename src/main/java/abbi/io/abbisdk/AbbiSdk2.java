/*
 * Entry point for an in-app campaign SDK, built almost entirely from static state shared by every
 * method: the cached Application, one listener instance, a stopped flag and a single parked
 * trigger. Initialization reads device-policy restrictions, builds the instance, fetches the app
 * definition from the server (or loads the last copy kept in secure storage) and hands it to
 * AppInspector. Many calls return early once stop() has set stopped. A campaign triggered before
 * the promotion list exists is parked, then replayed from onEvent when LocalEventBus reports the
 * data-fetched event. Both restart and stop do nothing while FlowManager reports an active state.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.text.TextUtils;

import abbi.io.abbisdk.model.Promotion2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AbbiSdk2 implements LocalEventBus.EventListener {

    /**
     * Set by the constructor, by setContext or lazily by getApplication; volatile so the
     * unsynchronized getCachedApplication read sees the latest write.
     */
    private volatile static Application application;
    /**
     * Holds at most one trigger, so a second early trigger overwrites the first; pendingDeepLink
     * is always written together with it.
     */
    private static String pendingTriggerKey = null;
    private static String pendingDeepLink = null;

    /**
     * Lazy and synchronized; if reflection fails the field stays null, null is returned and the
     * lookup is tried again on the next call.
     */
    public static synchronized Application getApplication() {

        if (AbbiSdk2.application == null) {
            try {
                AbbiSdk2.application = getApplicationFromReflection();
            } catch (Exception e) {
                Logger.info("Failed get APP from Reflection..");
            }
        }

        return AbbiSdk2.application;
    }

    /**
     * Only built by initializeWithApplication; it overwrites the static application and starts
     * AppInspector with the keys before anything is fetched.
     */
    public AbbiSdk2(String appKey, String appSecret, Application application) {
        AbbiSdk2.application = application;

        StringBuilder log = new StringBuilder("ACME_KIT | Started with SDK (v");
        log.append(DeviceInfo2.getInstance().getSdkVersion());
        log.append(") with app ");
        log.append(DeviceInfo2.getInstance().getAppName());
        log.append(" (v");
        log.append(DeviceInfo2.getInstance().getAppVersion());
        log.append(") with app key ");
        log.append(appKey);
        Logger.info(log.toString());
        AppInspector.getInstance().start(appKey, appSecret, application);

        // This subscription is what lets onEvent replay a trigger parked by showCampaign.
        LocalEventBus.getInstance().register(this, "walkme.sdk.DATA_FETCHED");

    }

    // Applies a numeric flag code: environment, recording, tracking, logging
    public static void applyFlag(int flag) {
        if (stopped) {
            return;
        }

        String env = "";
        // Code 0 sets env to QA and falls through into 1111, so 0 selects QA and 1111 alone
        // selects STAGING; any code not listed changes nothing.
        switch (flag) {
            case 0:
                env = "QA";
            case 1111:
                ApiClient.setEnvironment(env.isEmpty() ? "STAGING" : env);
                break;
            case 8888:
                AppInspector.getInstance().stopTracking();
                break;
            case 1578:
                AppInspector.getInstance().setEnabled(true);
                break;
            case 9999:
                Logger.info("ACME_KIT | Happy moment flag enabled");
                PromotionTracker.getInstance().bypassRealtimeAlgo();
                break;
            case 1739:
                Logger.enabled = true;
                Logger.info("ACME_KIT | Logs enabled");
                break;
        }
    }

    static void setCampaignInfoListener(SdkApi.CampaignInfoListener listener) {
        if (stopped) {
            return;
        }

        Logger.info("ACME_KIT | Campaign info delegate was set");
        PromotionController.getInstance().setCampaignListener(listener);
    }

    /**
     * Unlike most setters here it has no stopped check and no log line; it writes straight into
     * the private attribute map.
     */
    static void setPrivateUserAttribute(String key, Object value) {
        DeviceInfo2.getInstance().getStats().getPrivateAttributes().put(key, value);
    }

    /**
     * stopped is cleared first so the guarded setters below run after an earlier stop. Endpoint
     * and flag setup comes before initializeWith*, which builds the instance and starts the fetch.
     * A self-hosted URL wins over a proxy gateway, and an Application wins over an Activity; with
     * neither, nothing is initialized.
     */
    public static void initialize(SdkConfig config) {
        stopped = false;


        if (config.getApplicationType() != null) {
            applyFlag(config.getApplicationType().getValue());
        }
        if (config.getCampaignInfoListener() != null) {
            setCampaignInfoListener(config.getCampaignInfoListener());
        }
        if (config.getEventFilters() != null) {
            setEventFilters(config.getEventFilters());
        }
        if (config.getSelfHostedURL() != null) {
            // Self-signed certificates are only accepted together with a self-hosted URL; the
            // proxy branch never calls this.
            if (config.shouldAcceptSelfSignedCertificate()) {
                SslTrust.acceptSelfSigned();
            }

            ApiClient.setSelfHostedUrl(config.getSelfHostedURL());
        } else if (config.getProxyGatewayURL() != null) {
            ApiClient.setProxyGatewayUrl(config.getProxyGatewayURL());
        }

        if (config.getAutomationEnabled() != null) {
            AppInspector.getInstance().setRecording(config.getAutomationEnabled());
        }

        if (config.getApp() != null) {

            AbbiSdk2.initializeWithApplication(config.getAppKey(), config.getAppSecret(), config.getApp());

        } else if (config.getActivity() != null) {

            AbbiSdk2.initializeWithActivity(config.getAppKey(), config.getAppSecret(), config.getActivity());

        }
    }

    /**
     * The cast means a non-Application Context throws ClassCastException instead of being stored.
     */
    public static synchronized void setContext(Context context) {
        AbbiSdk2.application = (Application) context;
    }

    public static void triggerCampaign(String trigger) {
        if (stopped) {
            return;
        }

        showCampaign(trigger, null);
    }

    /**
     * No stopped check, so attributes can still be set after stop().
     */
    static void setUserAttribute(String key, Object value) {
        Logger.info("ACME_KIT | User attribute was set\nKey = " + key + "\nValue = " + (value != null ? value.toString() : "null"));
        DeviceInfo2.getInstance().getStats().setAttribute(key, value);
    }

    public static void triggerCampaignWithDeepLink(String trigger, String deepLink) {
        if (stopped) {
            return;
        }

        showCampaign(trigger, deepLink);
    }

    /**
     * The activity is handed to AppInspector before initialization; a null activity throws at
     * getApplication().
     */
    public static void initializeWithActivity(String appKey, String appSecret, Activity activity) {
        AppInspector.getInstance().setActivity(activity);
        AbbiSdk2.initializeWithApplication(appKey, appSecret, activity.getApplication());
    }

    /**
     * Managed-device restrictions are read first: a true disable flag returns before any other
     * step, and an org id is stored both as a user attribute and on DeviceInfo2. Any exception
     * here, such as a missing restrictions service, is only logged and initialization goes on.
     */
    public static void initializeWithApplication(String appKey, String appSecret, Application application) {
        try {
            RestrictionsManager restrictionsManager =
                    (RestrictionsManager) application.getApplicationContext()
                            .getSystemService(Context.RESTRICTIONS_SERVICE);
            Bundle appRestrictions = restrictionsManager.getApplicationRestrictions();
            if (appRestrictions.getBoolean("wmSDKDisabled", false)) {
                return;
            }
            String orgId = appRestrictions.getString("wmSDKOrg", null);
            if (!TextUtils.isEmpty(orgId)) {
                setUserAttribute("wmSDKOrg", orgId);
                DeviceInfo2.getInstance().setWmSdkOrg(orgId);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        // A repeat call while running is ignored; after stop() the old instance remains but
        // stopped is true, so a new instance replaces it.
        if (instance != null && !stopped) {
            return;
        }

        // Empty keys return quietly; a null key throws here instead.
        if (appKey.isEmpty() || appSecret.isEmpty()) {
            return;
        }

        instance = new AbbiSdk2(appKey, appSecret, application);
        fetchAppData();

        // stopped is cleared only after the instance exists and the fetch has been started.
        stopped = false;
    }

    public static void initializeWithSelfHostedUrl(String appKey, String appSecret, String url, Application application) {
        ApiClient.setSelfHostedUrl(url);
        AbbiSdk2.initializeWithApplication(appKey, appSecret, application);
    }

    /**
     * Empty or null names are rejected, null attributes become an empty map, and category is
     * passed through unchecked.
     */
    public static void sendGoal(String name, Map attributes, String category) {
        if (stopped) {
            return;
        }

        if (name == null || name.isEmpty()) {
            Logger.info("ACME_KIT | Error | Can't send empty goal");

            return;
        }

        if (attributes == null) {
            attributes = new HashMap<String, Object>();
        }

        Logger.info("ACME_KIT | Send goal with name: " + name);
        GoalsManager.getInstance().addGoalEvent(name, attributes, category);
    }

    /**
     * The keys go to AppInspector's pending keys; processAppData later checks them for "users".
     */
    static void setEventFilters(final List<String> filterList) {
        if (stopped) {
            return;
        }

        Logger.info("ACME_KIT | setEventsFilter : " + filterList);

        AppInspector.getInstance().addPendingKeys(filterList);
    }

    static void setUserAttributes(Map<String, Object> attributes) {
        Logger.info("ACME_KIT | User attributes were set\nAttributes = " + (attributes != null ? attributes.toString() : "null"));

        if (attributes != null) {
            DeviceInfo2.getInstance().getStats().setAttributes(attributes);
        }
    }

    /**
     * Acts only when initialized, not stopped and no flow is active. It tears down the overlay and
     * the per-session singletons, refetches app data, then resets capping, restarts sampling and
     * opens a new analytics session.
     */
    public static void restart(boolean onlyElapsed) {
        if (stopped) {
            return;
        }

        if (null == instance) return;

        // With onlyElapsed true, an elapsed value of 30 returns here while 60 proceeds; with
        // onlyElapsed false the check is skipped.
        if (DeviceInfo2.getInstance().getConfigElapsed() < 60 && onlyElapsed)
            return;

        if (FlowManager.getInstance().hasActiveState()) {
            return;
        }

        AppInspector.getInstance().releaseOverlay();
        DeviceInfo2.reset();
        AnalyticsTracker.reset();
        GoalsManager.reset();
        FlowManager.getInstance().stopState();
        PromotionTracker.getInstance().stopSampling();
        ElementVisibilityManager.reset();
        fetchAppData();
        PromotionTracker.getInstance().resetCapping();
        PromotionTracker.getInstance().startSampling();
        AnalyticsTracker.getInstance().onSessionStarted();
    }

    public static Application getCachedApplication() {
        return AbbiSdk2.application;
    }

    /**
     * Set only by stop() and cleared by initialize and initializeWithApplication; most public
     * calls check it first.
     */
    private static boolean stopped = false;

    private static AbbiSdk2 instance;

    /**
     * Success processes the response without re-saving a flag (shouldSave false); an error falls
     * back to the stored copy only when no response body came back, otherwise it just logs.
     */
    private static void fetchAppData() {
        try {
            AnalyticsTracker.getInstance().checkSdkEnabled(new ResponseCallback() {
                @Override
                public void onError(JSONObject response, Error error) {
                    Logger.error("Offline mode, loading app data from file");
                    if (response == null) {
                        AbbiSdk2.loadOfflineData();
                    }
                }

                @Override
                public void onSuccess(JSONObject response, Map<String, List<String>> headers) {
                    AbbiSdk2.processAppData(response, headers, false);
                }
            });
        } catch (Exception e) {
            Logger.error("Failed. error: %s", e.getMessage());
        }
    }

    /**
     * ActivityThread.currentApplication is a static hidden platform method, hence the null
     * receiver; it may return null before an application exists.
     */
    private static Application getApplicationFromReflection()
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        final Class<?> activityThreadClass =
                Class.forName("android.app.ActivityThread");
        final Method method = activityThreadClass.getMethod("currentApplication");
        return (Application) method.invoke(null, (Object[]) null);
    }

    /**
     * Builds the definition, stores it on DeviceInfo2 and saves its resources, applies debug
     * headers and the portal debug flag, then either starts the SDK or shuts AppInspector down.
     * Every failure ends in a log line; nothing is thrown to the caller.
     */
    private static void processAppData(JSONObject appDataJson, Map<String, List<String>> headers, boolean shouldSave) {
        try {
            final AppDefinition appDefinition = new AppDefinition(appDataJson);

            DeviceInfo2.getInstance().setConfig(appDefinition);

            try {
                // With no Application, resource storing is skipped without error.
                Application application = getApplication();
                if (application != null) {
                    WalkMeConfigStore.storeConfigs(application, appDataJson.getJSONObject("__ctx__").optJSONObject("resources"));
                }
            } catch (JSONException e) {
                Logger.error(e);
                Logger.error("Failed to parse resources: %s", e.getMessage());
            }

            try {
                // The cached-data path passes null headers; any failure in this block is caught so
                // the enable check below still runs.
                String debugToolHeader = MapUtils.getFirstValue(headers, "x-abbi-debug");
                String ucls = MapUtils.getFirstValue(headers, "x-abbi-ucls");
                if (ucls != null) {
                    DeviceInfo2.getInstance().setUserClass(ucls);
                }
                if (debugToolHeader != null) {
                    // A debug header turns on both the bypass of the realtime algorithm (9999) and
                    // logging (1739).
                    applyFlag(9999);
                    applyFlag(1739);
                }

                final Object debugFromPortal = UserDataManager.getInstance().getGlobalValue("WalkMeUser",
                        "debug_from_pm");
                // A non-Boolean stored value makes the cast throw, which the catch below absorbs.
                if (debugFromPortal != null && (boolean) debugFromPortal) {
                    applyFlag(1739);
                }
            } catch (Exception e) {
                Logger.error(e);
                Logger.error("Failed to parse resources: %s", e.getMessage());
            }

            if (appDefinition.isEnabled()) {
                Logger.info("SDK is enabled. Start gathering data..");

                // User data is sent first unless there is nothing pending or the filters contain
                // "users"; both callbacks save, so the definition is stored whether the send fails
                // or succeeds.
                if (DeviceInfo2.getInstance().getStats().isPendingEmpty() || AppInspector.getInstance().getPendingKeys().contains("users")) {
                    saveAppDefinition(appDefinition, shouldSave, appDataJson);
                } else {
                    AnalyticsTracker.getInstance().sendUserData(new ResponseCallback() {
                        @Override
                        public void onError(JSONObject response, Error error) {
                            saveAppDefinition(appDefinition, shouldSave, appDataJson);
                        }

                        @Override
                        public void onSuccess(JSONObject response, Map<String, List<String>> headers) {
                            saveAppDefinition(appDefinition, shouldSave, appDataJson);
                        }
                    });
                }
            } else {
                AppInspector.getInstance().shutdown();
                // Uses the static field directly, so a null application skips the unregistering.
                if (application != null)
                    application.unregisterActivityLifecycleCallbacks(AppInspector.getInstance());
                // getJSONObject throws when the key is missing, so this message only logs when the
                // key exists; otherwise the outer catch logs.
                if (appDataJson.getJSONObject("__ctx__") != null) {
                    Logger.error("ACME_KIT | Error | Can't get data because SDK is disabled");
                }
            }
        } catch (Exception e) {
            Logger.error("Failed. error: %s", e.getMessage());
        }
    }

    /**
     * AppInspector is started before the raw JSON is written under APP_DEF, the key
     * loadCachedAppData reads back.
     */
    private static void saveAppDefinition(AppDefinition appDefinition, boolean shouldSave, JSONObject appDataJson) {
        AppInspector.getInstance().init(appDefinition, shouldSave);

        SecureStorage.getInstance().saveSecured("APP_DEF", appDataJson.toString());
    }

    /**
     * Loads the last saved definition; a read failure or missing entry returns without changing
     * anything.
     */
    private static void loadCachedAppData() {

        JSONObject appDataJson = null;
        try {
            appDataJson = SecureStorage.getInstance().loadJson("APP_DEF");
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
        if (appDataJson == null) {
            return;
        }

        // Null headers because no response exists; shouldSave is true for this path, unlike the
        // network path.
        processAppData(appDataJson, null, true);
    }

    /**
     * Refuses before initialization, while the config elapsed value is under 60 and while a flow
     * is active. Otherwise it closes the session, asks listeners to destroy campaigns and the
     * launcher, clears state, shuts down AppInspector, then sets stopped and turns logging off.
     */
    public static void stop() {
        if (AbbiSdk2.instance == null) {
            return;
        }

        if (DeviceInfo2.getInstance().getConfigElapsed() < 60) {
            return;
        }
        try {
            if (FlowManager.getInstance().hasActiveState()) {
                return;
            }

            AnalyticsTracker.getInstance().onSessionStopped();

            LocalEventBus.getInstance().send("walkme.sdk.DESTROY_ALL_CAMPAIGNS", null);
            LocalEventBus.getInstance().send("walkme.sdk.DESTROY_LAUNCHER_PROMOTION", null);

            DeviceInfo2.clearInstance();
            FlowManager.getInstance().stopState();
            ElementVisibilityManager.destroy();
            PromotionTracker.getInstance().resetCapping();
            AppInspector.getInstance().shutdown();
            if (application != null)
                application.unregisterActivityLifecycleCallbacks(AppInspector.getInstance());
            // The instance is kept; only this flag makes initializeWithApplication build a new
            // one.
            AbbiSdk2.stopped = true;
            Logger.enabled = false;
        } catch (Exception e) {
            Logger.error("ACME_KIT | Failed to stop SDK " + e.getMessage());
        }
    }

    /**
     * restart(false) ignores the elapsed check, so a language change always reloads unless a flow
     * is active.
     */
    static void setLanguage(String lang) {
        if (stopped) {
            return;
        }

        Logger.info("ACME_KIT | setLanguage : " + lang);
        DeviceInfo2.getInstance().setLanguage(lang);
        restart(false);
    }

    static void dismissCampaign() {
        if (stopped) {
            return;
        }

        Logger.info("ACME_KIT | dismissCampaign");
        LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_STOP_CAMPAIGN", null);
    }

    static void setScreenId(final String id) {
        if (stopped) {
            return;
        }

        Logger.info("ACME_KIT | setScreenID : " + id);
        AnalyticsTracker.getInstance().setCurrentView(id);
    }

    static void loadOfflineData() {
        loadCachedAppData();
    }

    /**
     * A null map throws inside the try and is only logged.
     */
    static void setPrivateUserAttributes(Map<String, Object> map) {
        try {
            final Set<String> keys = map.keySet();
            for (String key : keys) {
                final Object value = map.get(key);
                setPrivateUserAttribute(key, value);
            }
        } catch (Exception e) {
            Logger.error("Failed to setPrivateUserAttributes  , err " + e.getLocalizedMessage());
        }
    }

    static void setUserId(String id) {
        if (stopped) {
            return;
        }

        Logger.info("ACME_KIT | User ID was set to: " + id);
        DeviceInfo2.getInstance().setAppUserId(id);
    }

    static void clearPrivateAttributes() {
        try {
            DeviceInfo2.getInstance().getStats().getPrivateAttributes().clear();
        } catch (Exception e) {
            Logger.error("Can't clearPrivateAttributes, err " + e.getLocalizedMessage());
        }
    }

    /**
     * Called by LocalEventBus; only the data-fetched event is handled, replaying the parked
     * trigger and deep link, which are cleared afterwards.
     */
    @Override
    public void onEvent(String eventName, Bundle data) {
        try {
            if (eventName.equals("walkme.sdk.DATA_FETCHED")) {
                String triggerKey = pendingTriggerKey;
                if (triggerKey != null) {
                    showCampaign(triggerKey, pendingDeepLink);
                    pendingTriggerKey = null;
                    pendingDeepLink = null;
                }
            }
        } catch (Exception e) {
            Logger.error("error handle broadcast Event " + e);
        }
    }

    /**
     * With no promotion list yet the trigger is parked for onEvent. Otherwise the trigger must be
     * non-empty and FlowManager must be idle or in an action state; the first promotion for the
     * key starts, through the start URI when a deep link is given or as a pending promotion
     * otherwise.
     */
    private static void showCampaign(final String trigger, final String deepLink) {
        Logger.info("ACME_KIT | Triggered campaign with key: " + trigger);
        try {
            final boolean hasPromoList = PromoManager.getInstance().hasPromoList();
            if (!hasPromoList)
            {
                Logger.debug("Downloading Promotions, Can't show promotion yet");
                pendingTriggerKey = trigger;
                pendingDeepLink = deepLink;
                return;
            }
            final PromotionQueue promotionQueue = PromoManager.getInstance().getPromoList();



            if (!TextUtils.isEmpty(trigger) && (!FlowManager.getInstance().hasActiveState() || FlowManager.getInstance().isActionState())) {
                // A known key with a null or empty list falls through without any log line.
                if (promotionQueue != null && promotionQueue.getPromotionsByKey().containsKey(trigger)) {
                    List<Promotion2> promotions = promotionQueue.getPromotionsByKey().get(trigger);
                    if (promotions != null && !promotions.isEmpty()) {
                        if (!TextUtils.isEmpty(deepLink)) {
                            Logger.info("Campaign %s triggered with key %s with deep link %s",
                                    promotions.get(0).getPromotionId(), trigger, deepLink);

                            // The payload is JSON with promotion_id and url, Base64-encoded after
                            // a fixed URI prefix.
                            AppSetup.handleSafeStart("abbi://safestart/" + SdkUtils.base64Encode(
                                    new JSONObject()
                                            .put("promotion_id", promotions.get(0).getPromotionId())
                                            .put("url", deepLink)
                                            .toString()),
                                    CampaignStep.StartType.TRIGGER_API, 0, "");
                        } else {
                            Logger.info("Campaign %s triggered with key %s",
                                    promotions.get(0).getPromotionId(), trigger);

                            PromotionController.getInstance().setPendingPromotion(promotions.get(0).getPromotionId(),
                                    CampaignStep.StartType.TRIGGER_API, 0, "", null);
                        }
                    }
                } else {
                    Logger.error("ACME_KIT | Error | Can't show campaign with key " + trigger + " because key does not exist");
                }
            } else {
                Logger.error("ACME_KIT | Error | Can't show campaign with empty trigger");
            }
        } catch (Exception e) {
            // Any failure, including JSON building, logs at info level and the trigger is dropped.
            Logger.info("ACME_KIT | Error | Failed to launch trigger API campaign with key " + trigger);
        }
    }
}
