/*
 * Holds a process-wide snapshot of app, device, user and session facts and turns it into the JSON
 * sent with SDK requests. The lazily built singleton first fills placeholders, then its
 * constructor runs initSession to read live state (network, fingerprint, notifications,
 * orientation, permissions, accessibility). It also derives the user and installation IDs from the
 * user-data store, and builds a simulate payload when power-mode simulation values are stored.
 * Later changes arrive through setters, setAppUserId and configuration-change events that refresh
 * orientation. toJson reads every field as it currently stands.
 */
package abbi.io.abbisdk;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.accessibility.AccessibilityManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo2 implements LocalEventBus.EventListener {

    /**
     * Created on the first getInstance call. Both reset and clearInstance set it back to null.
     */
    private static DeviceInfo2 instance = null;
    /**
     * Epoch milliseconds, set by initSession and by setAppUserId. It stays 0 when no application
     * is registered, which makes getSessionDuration return 0.
     */
    private long startTime;
    private long configTime;
    private double ratio;
    private int counter;
    private int viewStartTime;
    private String userId;
    private String locale;
    private String appVersion;
    private String appName;
    private String osId;
    private String deviceModel;
    private String sdkVersion;
    private String sessionId;
    private String orientation;
    private String userClass;
    private String isNewUser;
    private String pushEnabled;
    private String timezone;
    private String network;
    private String networkDetail;
    private String ssid;
    private String latitude;
    private String longitude;
    private volatile String userPdr;
    private AppDefinition config;
    private long userCreationTs;
    private String language;
    private String simulateJson;
    private String cameraEnabled;
    private String contactsEnabled;
    private String locationEnabled;
    private String installationId;
    private String wmSdkOrg;
    /**
     * Stays unknown until checkAccessibility succeeds, and returns to unknown whenever that check
     * fails.
     */
    private String accessibilityState = "unknown";
    /**
     * Only readFingerprintState changes this, and only when the fingerprint service reports
     * enrolled prints or detected hardware.
     */
    private String biometricState = "not_supported";
    private String appUserId;
    private final UserAttributes stats;
    /**
     * Generated once per instance and sent as app_session_id. By contrast, initSession regenerates
     * sessionId on every call.
     */
    private String sessionIdValue;
    private String bundleId;

    private DeviceInfo2(){

        // default values
        userPdr = "STATIC";
        osId = "-1";
        appVersion = "NO VERSION";
        sdkVersion = "-1";
        userClass = "-1";
        isNewUser = "false";
        pushEnabled = "false";
        timezone = "-1";
        network = "NA";
        // Before any network read, the SSID field holds the checksum of the NA placeholder, so a
        // device with no readable Wi-Fi name still sends a checksum.
        ssid = Crc32Util.checksum(network);
        networkDetail = network;
        latitude = "-1";
        longitude = "-1";
        config = new AppDefinition();
        cameraEnabled = "false";
        contactsEnabled = "false";
        locationEnabled = "false";
        installationId = "-1";
        wmSdkOrg = "";

        stats = new UserAttributes();
        try {
            // Subscribes to configuration changes so onEvent can refresh the orientation.
            LocalEventBus.getInstance().register(this, "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED");

            // Runs before the installation check below, so startTime is already set when it is
            // saved as user_creation_ts.
            initSession();

            appUserId = UserDataManager.getInstance().getUserId();

            final Application app = SdkApi.getApp();
            final Context context = app != null ? app.getApplicationContext() : AppInspector.getInstance().getActivity();
            // A non-empty app user ID wins; otherwise the platform ANDROID_ID is used. With no
            // context and no app user ID, userId takes appUserId as it is.
            userId = TextUtils.isEmpty(appUserId) && context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : appUserId;

            // A stored simulation device ID overrides both sources.
            String simulatedUserId = getSimulatedDeviceId();
            if (simulatedUserId != null) {
                userId = simulatedUserId;
            }

            sessionIdValue = UUID.randomUUID().toString();

            UserDataManager.getInstance().incrementSessionCounters();

            // A missing stored installation ID marks a first run. A random UUID and the creation
            // time are saved, and isNewUser becomes true.
            if (UserDataManager.getInstance().getUserValue("WalkMeUser", "installation_id") == null) {

                isNewUser = "true";
                // update installation id
                UserDataManager.getInstance().putUserValue("WalkMeUser", "installation_id", UUID.randomUUID().toString());
                UserDataManager.getInstance().putUserValue("WalkMeUser", "user_creation_ts", startTime);
            }

            final String id = (String) UserDataManager.getInstance().getUserValue("WalkMeUser", "installation_id");
            if(id != null)
                installationId = id;

            // Set user creation timestamp
            Object value = UserDataManager.getInstance().getUserValue("WalkMeUser", "user_creation_ts");
            // Any stored value that is not a Long gives 0.
            userCreationTs = value instanceof Long ? (long)value : 0;

            // Populate params with live data
            sdkVersion = "2.6.0";
            deviceModel = Build.MODEL;
            osId = Build.VERSION.RELEASE;
            if(context != null) {
                try {
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    appVersion = "NO VERSION";
                }
            }

            simulateJson = getSimulatePayload();

            if(context != null){
                bundleId = context.getPackageName();
                appName = getAppLabel(context);
            }

            this.language = (String) UserDataManager.getInstance().getUserValue("WalkMeUser", "language");
        } catch (Exception e) {
            Logger.debug("ABUserData error. message: %s", e.getMessage());
        }
    }

    /**
     * Reads the two stored simulation ID lists and encodes them if either one exists; a missing
     * list is passed as an empty string. Only when encoding succeeds does it log the simulate
     * banner and set two SDK flags. Returns null when neither list is stored or encoding fails.
     */
    private String getSimulatePayload() {
        String payload = null;
        Object ids = UserDataManager.getInstance().getGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_PROMOTIONS");
        Object actions = UserDataManager.getInstance().getGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_GOALS_IDS");
        if(ids != null || actions != null) {
            payload = encodeSimulate(ids != null ? ids.toString() : "", actions != null ? actions.toString() : "");
            if(payload != null) {
                Logger.info("====================== SIMULATE  MODE power mode ====================");
                SdkApi.setFlag(9999);
                SdkApi.setFlag(1739);
            }
        }

        return payload;
    }

    private String getSimulatedDeviceId() {
        String deviceId = null;
        try {
            // Returns null when nothing is stored or the lookup throws. Both the constructor and
            // setAppUserId consult it.
            deviceId = UserDataManager.getInstance().getGlobalString("WalkMeUser", "POWER_MODE_SIMULATE_DEVICE_ID");
        } catch(Exception e) {
            Logger.error(e.getMessage());
        }
        return deviceId;
    }

    /**
     * The method is synchronized, so concurrent first calls build a single instance.
     */
    public static synchronized DeviceInfo2 getInstance(){
        if (instance == null) {
            instance = new DeviceInfo2();
        }
        return instance;
    }

    /**
     * Maps the permission check to approved or not_approved. An exception, or any other result,
     * leaves the value unknown.
     */
    private String checkPermissionState(Context context, String permission) {
        String result = "unknown";
        try {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                result = "approved";
            } else if (permissionCheck == PackageManager.PERMISSION_DENIED){
                result = "not_approved";
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return result;
    }

    /**
     * Builds an object with action_ids taken from actions, promotion_ids taken from ids, and mode
     * set to simulate, then Base64-encodes its UTF-8 JSON text without line breaks. For ids 12,34
     * and empty actions, it encodes promotion_ids [12,34] and action_ids []. Any element that is
     * not a plain long, such as one with a space, throws inside the outer try, so null is
     * returned.
     */
    private String encodeSimulate(String ids, String actions) {

        String payload = null;

        try {
            final JSONObject postData = new JSONObject();

            JSONArray goals = new JSONArray();
            if(!TextUtils.isEmpty(ids)) {
                String[] goalsArray = ids.split(",");
                Long[] goalIds = new Long[goalsArray.length];
                for (int i = 0; i < goalsArray.length; i++) {
                    goalIds[i] = Long.valueOf(goalsArray[i]);
                    goals.put(goalIds[i]);
                }
            }

            JSONArray actionIds = new JSONArray();
            if(!TextUtils.isEmpty(actions)) {
                String[] actionsArray = actions.split(",");
                Long[] actionsNumIds = new Long[actionsArray.length];
                for (int i = 0; i < actionsArray.length; i++) {
                    actionsNumIds[i] = Long.valueOf(actionsArray[i]);
                    actionIds.put(actionsNumIds[i]);
                }
            }
            postData.put("action_ids", actionIds);
            postData.put("promotion_ids", goals);
            postData.put("mode", "simulate");

            payload = postData.toString();
            try {
                payload = Base64.encodeToString(payload.getBytes("UTF-8"), Base64.NO_WRAP);

            } catch (UnsupportedEncodingException e) {
                Logger.logException(e);
            }

        } catch(Exception e) {
            Logger.debug("parsing error. message: %s", e.getMessage());
        }

        return payload;

    }

    /**
     * Reads the network only when ACCESS_NETWORK_STATE is granted; otherwise the earlier or
     * default values stay.
     */
    private void refreshNetwork(Context context) {
        if(SdkUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE))
            readNetworkState(context);
    }

    /**
     * Builds a replacement immediately and repeats all constructor work: new session and app
     * session IDs, the session counters incremented again, and a fresh session start.
     */
    public static void reset(){
        instance = null;
        DeviceInfo2.getInstance();
    }

    /**
     * Sets network to OFFLINE, WIFI or 3G; any other active network type leaves it unchanged. For
     * Wi-Fi, quotes are stripped from the name and the name is replaced by its checksum, while a
     * null name keeps the old ssid. A failure resets network to NA but leaves ssid unchanged.
     */
    private void readNetworkState(Context context) {
        try {
            final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connMgr != null) {
                final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
                if (activeNetwork == null) {
                    network = "OFFLINE";
                } else {
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        network = "WIFI";
                        String ssidNameRaw = activeNetwork.getExtraInfo();
                        if(ssidNameRaw != null) {
                            ssid = ssidNameRaw.replaceAll("\"", "");
                            if (!TextUtils.isEmpty(ssid)) {
                                ssid = Crc32Util.checksum(ssid);
                            }
                        }
                    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        network = "3G";
                    }
                }
            }
        } catch(Exception e) {
            network = "NA";
            Logger.error("Failed to Update Network State");
        }
    }


    /**
     * Unlike reset, this leaves the rebuild to the next getInstance call.
     */
    public static void clearInstance(){
        instance = null;
    }

    /**
     * Either the fingerprint permission or the biometric permission is enough to query the state.
     */
    private void refreshFingerprint(Context context) {
        if(SdkUtils.hasPermission(context, Manifest.permission.USE_FINGERPRINT) || SdkUtils.hasPermission(context, Manifest.permission.USE_BIOMETRIC)) {
            readFingerprintState(context);
        }
    }

    @SuppressLint("MissingPermission")
    private void readFingerprintState(Context context) {
        try {
            FingerprintManager fingerprintManager = (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);

            // Enrolled prints give enabled, and hardware without prints gives disabled. With
            // neither, the previous state stays.
            if(fingerprintManager != null) {
                //  check if biometric auth is working
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    // enabled
                    biometricState = "enabled";

                } else if (fingerprintManager.isHardwareDetected()) {
                    // disabled
                    biometricState = "disabled";
                }
            }
        } catch(Exception e) {
            Logger.error("Failed to check fingerprint state " + e.getMessage());
        }
    }

    /**
     * Returns true or false from the notification manager, or unknown if the check throws.
     */
    private String checkNotifications(Context context) {
        String enabled = "unknown";
        try {
            NotificationManagerCompat notifbuilder = NotificationManagerCompat.from(context.getApplicationContext());
            enabled = notifbuilder.areNotificationsEnabled() ? "true" : "false";
        } catch (Exception e) {
            Logger.error("failed to check if notifications enabled or disabled " + e.getMessage());
        }
        return enabled;
    }

    private void checkPermissions(Context context) {
        cameraEnabled = checkPermissionState(context, Manifest.permission.CAMERA);
        contactsEnabled = checkPermissionState(context, Manifest.permission.READ_CONTACTS);
        locationEnabled = checkPermissionState(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Reports enabled only when an enabled service ID contains TalkBackService or
     * SelectToSpeakService; any other service counts as disabled. A null manager or list throws
     * and sets unknown.
     */
    private void checkAccessibility(Context context) {

        try {
            final AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            //  check if android accessibility features TalkBack or SelectToSpeak are on
            final List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            boolean disabled = true;
            for (AccessibilityServiceInfo info : enabledServices) {

                if (info.getId().contains("TalkBackService") || info.getId().contains("SelectToSpeakService")) {
                    disabled = false;
                    break;
                }
            }
            accessibilityState = disabled ? "disabled" : "enabled";


        } catch (Exception e) {
            Logger.error("failed to check if accessibility is on");
            accessibilityState = "unknown";
        }
    }

    /**
     * Uses the label resource when one is set, else the non-localized label. Returns null when
     * that label is absent or the lookup throws.
     */
    private static String getAppLabel(final Context context) {
        try {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            final int labelRes = applicationInfo.labelRes;
            return labelRes == 0 ?
                    applicationInfo.nonLocalizedLabel.toString() :
                    context.getString(labelRes);
        } catch (Exception e) {
            return null;
        }
    }

    public long getStartTime() {
        return startTime;
    }
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Delegates to the current config, which starts as an empty AppDefinition rather than null.
     */
    public boolean isConfigActive() {
        return config.hasTrackActivityCallback();
    }

    public String getDeviceModel()  { return deviceModel;
    }

    public String getOsVersion() {
        return osId;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String isCameraEnabled() {
        return cameraEnabled;
    }

    public String isContactsEnabled() {
        return contactsEnabled;
    }

    public String isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * Re-checks accessibility before returning, so the value can differ from the one toJson last
     * sent.
     */
    public String getAccessibilityState() {

        final Application app = SdkApi.getApp();
        if(app != null) {
            final Context context = app.getApplicationContext();
            if (context != null)
                checkAccessibility(context); // refresh accessibility state before returning it
        }

        return accessibilityState;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;}

    public void setCounter(int counter){
        this.counter = counter;
    }

    /**
     * Also records when the config arrived, which is the point getConfigElapsed measures from.
     */
    public void setConfig(final AppDefinition config) {
        this.configTime = System.currentTimeMillis();
        this.config = config;
    }

    public void setUserClass(final String userClass) {
        this.userClass = userClass;
    }

    /**
     * Only the configuration-change key is handled; other keys are logged and otherwise ignored.
     */
    @Override
    public void onEvent(final String key, final Bundle data) {
        try {
            Logger.debug("onBroadcastEvent() called with key: %s", key);
            if (key.equals("walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED")) {
                updateOrientation();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    public void setWmSdkOrg(String wmSdkOrg) {
        this.wmSdkOrg = wmSdkOrg;
    }

    /**
     * Ignored while a simulated device ID is stored, or when the new ID is empty or unchanged.
     * Otherwise the ID becomes both appUserId and userId and is saved to the store, the user is
     * marked new, and the installation ID is written back. startTime and the creation timestamp
     * are also reset, which restarts getSessionDuration.
     */
    public void setAppUserId(String appUserId) {
        if(TextUtils.isEmpty(getSimulatedDeviceId())
                && !TextUtils.isEmpty(appUserId) && !appUserId.equals(this.appUserId) ) {
            this.appUserId = appUserId;

            // replace userId with appUserId
            userId = appUserId;

            UserDataManager.getInstance().setUserId(appUserId);

            // set a new user since it's a new ID/userId
            isNewUser = "true";
            // store installation id
            UserDataManager.getInstance().putUserValue("WalkMeUser", "installation_id", installationId);

            // update new timestamp
            startTime = System.currentTimeMillis();
            userCreationTs = startTime;
            UserDataManager.getInstance().putUserValue("WalkMeUser", "user_creation_ts", startTime);
        }
    }

    public UserAttributes getStats() {
        return stats;
    }

    /**
     * Persists the language so the constructor reloads it for the next instance.
     */
    public void setLanguage(String lang) {
        this.language = lang;
        UserDataManager.getInstance().putUserValue("WalkMeUser", "language", language);
    }

    /**
     * Fields that are null at this point, such as orientation before any read, are left out,
     * because JSONObject.put with a null value stores nothing. The did key repeats the device
     * model, and user_creation_ts and session_duration are sent as strings. language, app_user_id
     * and the simulate payload are added only when present.
     */
    public JSONObject toJson() {
        // compute output
        final JSONObject postData = new JSONObject();
        try {
            // compute json
            postData.put("uid", userId);
            postData.put("device_model", deviceModel);
            postData.put("system_name", "Android");
            postData.put("osid", osId);
            postData.put("did", deviceModel);
            postData.put("appvid", appVersion);
            postData.put("appn", appName);
            postData.put("dorien", orientation);
            postData.put("locale", locale);
            postData.put("sdk_ver", sdkVersion);
            postData.put("user_cls", userClass);
            postData.put("session_id", sessionId);
            postData.put("app_session_id", sessionIdValue);
            postData.put("is_new_user", isNewUser);
            postData.put("is_push_enabled", pushEnabled);
            postData.put("user_creation_ts", "" + userCreationTs);
            postData.put("api_ver", UiDefaults.SDK_VERSION);

            postData.put("session_duration", String.valueOf(getSessionDuration()));

            postData.put("network", network);
            postData.put("ssid", getSsid());
            postData.put("timezone", timezone);
            postData.put("user_pdr", userPdr);
            postData.put("location_lat", latitude);
            postData.put("location_long", longitude);
            postData.put("bundle_id", bundleId);

            // Epoch milliseconds; the UTC calendar does not change this value.
            postData.put("client_ts", Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());

            postData.put("is_camera_enabled", cameraEnabled);
            postData.put("is_contacts_enabled", contactsEnabled);
            postData.put("is_location_enabled", locationEnabled);
            postData.put("installation_id", installationId);
            postData.put("wmSDKOrg", wmSdkOrg);
            postData.put("accessibility", accessibilityState);

            postData.put("is_biometric_enabled", biometricState);
            if(!TextUtils.isEmpty(this.language)) {
                postData.put("language", this.language);
            }
            if(!TextUtils.isEmpty(appUserId)) {
                postData.put("app_user_id", appUserId);
            }
            if(simulateJson != null) {
                postData.put("x-abbi-pmode", simulateJson);
            }

        } catch(Exception e) {
            Logger.debug("parsing error. message: %s", e.getMessage());
        }

        return postData;
    }

    /**
     * Seconds since setConfig, or 0 before any config arrives. For a config set 2500 ms ago, this
     * returns 2.5.
     */
    public double getConfigElapsed() {
        double result = 0;
        if(configTime > 0) {
            long diff = System.currentTimeMillis() - configTime;
            result = diff / 1000.0;
        }
        return result;
    }

    /**
     * Same scheme measured from startTime: 90000 ms elapsed gives 90.0.
     */
    public double getSessionDuration() {
        double result = 0;
        if(startTime > 0) {
            long diff = System.currentTimeMillis() - startTime;
            result = diff / 1000.0;
        }
        return result;
    }

    public int getCounter() {
        return counter;
    }

    /**
     * The session time (s) at which the current view was entered.
     */
    public int getViewStartTime() {
        return viewStartTime;
    }

    public void setViewStartTime(int viewStartTime) {
        this.viewStartTime = viewStartTime;
    }

    /**
     * Milliseconds since the user creation timestamp. With a timestamp of 0, the result equals the
     * current epoch time.
     */
    public long getUserAge() {
        return System.currentTimeMillis() - userCreationTs;
    }

    /**
     * Any orientation other than portrait, including undefined, is stored as LSL.
     */
    public void updateOrientation() {

        Application app = SdkApi.getApp();
        if(app == null)
            return;

        Context context = app.getApplicationContext();
        if(context != null) {
            int orientationId = context.getResources().getConfiguration().orientation;
            orientation = orientationId == Configuration.ORIENTATION_PORTRAIT ?
                    "PRT_REG" : "LSL";
        }
    }

    /**
     * Returns early without an application or context, leaving every session field untouched.
     * Otherwise it starts a new session: it sets the start time and session ID, resets the view
     * counter to 0, and freshly reads locale, network, biometrics, notifications, timezone,
     * orientation, permissions and accessibility.
     */
    public void initSession() {

        Application app = SdkApi.getApp();
        if(app == null)
            return;

        Context context = app.getApplicationContext();
        if(context == null)
            return;

        startTime = System.currentTimeMillis();

        CampaignChecker.getInstance().onSessionStart();
        sessionId = UUID.randomUUID().toString();
        counter = 0;

        locale = Locale.getDefault().toString();

        refreshNetwork(context);
        refreshFingerprint(context);

        pushEnabled = checkNotifications(context);

        timezone = TimeZone.getDefault().getID();

        updateOrientation();

        checkPermissions(context);
        checkAccessibility(context);
    }
    /**
     * For the default value this gives 'STATIC'.
     */
    public String getQuotedUserPdr() {
        return "'" + userPdr + "'";
    }

    public double getRatio() {
        return ratio;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppName() {
        return appName;
    }

    public String getLocale() {
        return locale;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getNetwork() {
        return network;
    }

    /**
     * A null orientation maps to landscape.
     */
    public String getOrientationName() {
        return orientation != null && orientation.equals("PRT_REG") ? "portrait" : "landscape";
    }

    public String getSsid() {
        return ssid;
    }

    public String getQuotedNetworkDetail() {
        return "'" + networkDetail + "'";
    }
    public String getPushEnabled() {
        return pushEnabled;
    }

    public String getBiometricState() {
        return biometricState;
    }

    public AppDefinition getConfig() {
        return config;
    }
}
