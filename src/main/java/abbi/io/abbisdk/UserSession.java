/*
 * Holds the state of a logged-in power-mode user: tokens, account and app ids, SDK URLs, role and
 * timing. loadFromResponse fills these from a login response and hands the access token to
 * ApiClient as its proxy key. It then stores the whole response in SecureStorage under
 * POWER_MODE_TOKEN, which loadSavedToken reads back and clearSavedToken deletes. Storage failures
 * are logged, never thrown.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import org.json.JSONObject;

public class UserSession {

    private String accountId;
    private String deviceId;
    private String notificationToken;
    private String appId;
    private String accessToken;
    private String captureUrl;
    private String integrationUrl;
    private String appUrl;
    /**
     * Defaults to SUPER_ADMIN, so canEditContent is true before any response is loaded.
     */
    private UserRole role = UserRole.SUPER_ADMIN;
    private boolean enabled = false;
    private long loginTime;
    private long sessionStart;
    /**
     * The device key the power-mode login sent, and the token of a login waiting for its MFA code.
     */
    private String abbiKey;
    private String mfaToken;

    public String getAbbiKey() {
        return abbiKey;
    }

    public void setAbbiKey(String abbiKey) {
        this.abbiKey = abbiKey;
    }

    public String getMfaToken() {
        return mfaToken;
    }

    public void setMfaToken(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void loadFromResponse(JSONObject response) {
        try {
            // optString gives "" when "token" is missing, so the proxy key becomes "" rather than
            // null.
            accessToken = response.optString("token");
            ApiClient.setProxyKey(accessToken);
            // getJSONObject throws if "user" is missing or not an object. The catch then skips
            // everything after this line: role, URLs, times and the saved token keep their earlier
            // values, while the access token and proxy key are already updated.
            accountId = response.getJSONObject("user").optString("account_id");
            JSONObject user = response.getJSONObject("user");

            if (user != null) {
                role = parseRole(user.optString("role"));

                JSONObject sdk = user.optJSONObject("sdk");
                if (sdk != null) {
                    // capture_url and app_id default to "" when missing, while app_url and
                    // integration_url default to null. getIntegrationUrl turns that null into "".
                    captureUrl = sdk.optString("capture_url");
                    appId = sdk.optString("app_id");
                    appUrl = sdk.optString("app_url", null);
                    integrationUrl = sdk.optString("integration_url", null);
                }
            }

            // login_time comes from the server and is 0 if absent. sessionStart is the device
            // clock at load time and is the base for getSessionElapsed.
            loginTime = response.optLong("login_time");
            sessionStart = System.currentTimeMillis();

            // The full response is stored so that loadSavedToken can return the same object later.
            saveToken(response);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDeviceId() {
        if (deviceId == null) {
            // Computed on first use and cached. A value given to setDeviceId earlier takes
            // precedence.
            deviceId = SdkUtils.encodeDeviceInfo();
        }
        return deviceId;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCaptureUrl() {
        return captureUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getIntegrationUrl() {
        return integrationUrl == null ? "" : integrationUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public JSONObject loadSavedToken() {
        try {
            SecureStorage storage = SecureStorage.getInstance();
            // Returns null if storage throws.
            JSONObject token = storage.loadJson("POWER_MODE_TOKEN");
            return token;
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }

        return null;
    }

    private void saveToken(JSONObject token) {
        try {
            String data = token.toString();
            // Empty serialized data is not written.
            if (!TextUtils.isEmpty(data)) {
                SecureStorage store = SecureStorage.getInstance();
                store.saveSecured("POWER_MODE_TOKEN", data);
            }
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public void clearSavedToken() {
        try {
            SecureStorage store = SecureStorage.getInstance();
            store.deleteSecured("POWER_MODE_TOKEN");
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public long getLoginTime() {
        return loginTime;
    }

    public long getSessionElapsed() {
        // Before any loadFromResponse, sessionStart is 0, so this returns the current epoch time
        // in milliseconds.
        return System.currentTimeMillis() - sessionStart;
    }

    public UserRole getRole() {
        return role;
    }

    private UserRole parseRole(String role) {
        // optString returns "" for a missing role; it and unrecognised values map to UNKNOWN.
        switch (role) {
            case "contentEditor":
                return UserRole.CONTENT_EDITOR;
            case "superAdmin":
                return UserRole.SUPER_ADMIN;
            case "admin":
                return UserRole.ADMIN;
            case "publisher":
                return UserRole.PUBLISHER;
            default:
                return UserRole.UNKNOWN;
        }
    }

    public boolean canEditContent() {
        // ADMIN, PUBLISHER and UNKNOWN cannot edit content.
        return role.equals(UserRole.SUPER_ADMIN) || role.equals(UserRole.CONTENT_EDITOR);
    }

    /**
     * Each constant carries the role string that parseRole matches in the response.
     */
    public static enum UserRole {
        ADMIN("admin"),
        PUBLISHER("publisher"),
        CONTENT_EDITOR("contentEditor"),
        SUPER_ADMIN("superAdmin"),
        UNKNOWN("unknown");

        private final String label;

        UserRole(String value) {
            this.label = value;
        }
    }
}
