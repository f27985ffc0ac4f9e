/*
 * A snapshot of device, app and session fields read from a JSON object by fixed keys, together
 * with the caller's public and private attribute maps. The package-private constructor does all
 * the reading, and the getters only return stored values. Missing keys do not throw: optString
 * yields an empty string, optLong yields 0 and optDouble yields NaN.
 */
package abbi.io.abbisdk.info;

import java.util.Map;

import org.json.JSONObject;

public class UserData {

    private String mAppName;
    private String mSessionId;
    private String mAppSessionId;
    private String mAppVersion;
    private String mDeviceId;
    private String mDeviceVersion;
    private String mDeviceModel;
    private String mDeviceOrientation;
    private String mLocale;
    private String mSdkVer;
    private String mSystemName;
    private String mTimezone;
    private String mInstallationId;

    /**
     * Flags are kept as the strings received and are not parsed into booleans.
     */
    private String mIsNewUser;
    private long mUserCreationTimestamp;
    private String mIsPushEnabled;
    private String mNetwork;

    private double mSessionDuration;

    private Map<String, Object> mUserAttributesMap;
    private Map<String, Object> mPrivateUserAttributes;


    UserData(JSONObject data, Map<String, Object> privateUserData, Map<String, Object> userAttributes) {

        // data must be non-null, or this first call throws NullPointerException.
        mDeviceId = data.optString("uid");
        mDeviceModel = data.optString("device_model");
        mSystemName = data.optString("system_name");
        mDeviceVersion = data.optString("osid");

        mDeviceModel = data.optString("did");
        mAppVersion = data.optString("appvid");
        mAppName = data.optString("appn");

        mDeviceOrientation = data.optString("dorien");
        mLocale = data.optString("locale");
        mSdkVer = data.optString("sdk_ver");

        mSessionId = data.optString("session_id");
        mAppSessionId = data.optString("app_session_id");

        mIsNewUser = data.optString("is_new_user");
        mIsPushEnabled = data.optString("is_push_enabled");

        // A missing or non-numeric timestamp reads as 0.
        mUserCreationTimestamp = data.optLong("user_creation_ts");

        // A missing or non-numeric duration reads as NaN, which never compares equal to itself, so
        // test it with Double.isNaN.
        mSessionDuration = data.optDouble("session_duration");

        mNetwork = data.optString("network");
        mTimezone = data.optString("timezone");
        mInstallationId = data.optString("installation_id");

        // Both maps are stored by reference, so later changes the caller makes to them show
        // through the getters.
        mUserAttributesMap = userAttributes;
        mPrivateUserAttributes = privateUserData;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getAppSessionId() {
        return mAppSessionId;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public String getDeviceOrientation() {
        return mDeviceOrientation;
    }

    public String getDeviceVersion() {
        return mDeviceVersion;
    }

    public String getInstallationId() {
        return mInstallationId;
    }

    public String getIsNewUser() {
        return mIsNewUser;
    }

    public String getIsPushEnabled() {
        return mIsPushEnabled;
    }

    public String getLocale() {
        return mLocale;
    }

    public String getNetwork() {
        return mNetwork;
    }

    public Map<String, Object> getPrivateUserAttributes() {
        return mPrivateUserAttributes;
    }

    public String getSdkVer() {
        return mSdkVer;
    }

    public double getSessionDuration() {
        return mSessionDuration;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getSystemName() {
        return mSystemName;
    }

    public String getTimezone() {
        return mTimezone;
    }

    public Map<String, Object> getUserAttributesMap() {
        return mUserAttributesMap;
    }

    public long getUserCreationTimestamp() {
        return mUserCreationTimestamp;
    }
}
