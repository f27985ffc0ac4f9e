/*
 * Supplies the app's configuration from JVM system properties with fixed fallbacks, plus a few
 * values read from the Android context. Every host getter returns getHost and every port getter
 * returns getPort, so one property moves all traffic, and the URL and identity strings are rebuilt
 * from the settings on each call rather than cached. Client id and secret also serve as API key,
 * API secret and basic-auth credentials. The remaining getters return constants or derive from the
 * package name and signing certificate.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import app.R;
import app.session.AppSession;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.Pref;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * The app's configuration. Every host of the back end is one setting, the system property
 * backend.host (default "localhost"), and every port another, backend.port (default 8080), so
 * a run points the app at the back end on this machine; backend.scheme (default "http"),
 * backend.client.id and backend.client.secret go with them.
 */
public class AppConfigImpl implements AppSession.AppConfig {

    /**
     * The preference that AppLifecycleListener reads as moa.util.Pref.Key.TOKEN_EXPIRED.
     */
    private static final Pref.PrefKey TOKEN_EXPIRED = () -> "TOKEN_EXPIRED";

    /**
     * Read on every call, so a property set while the app runs takes effect at the next getter
     * call.
     */
    private static String setting(final String name, final String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    @Override
    public String getScheme() {
        return setting("backend.scheme", "http");
    }

    @Override
    public String getHost() {
        return setting("backend.host", "localhost");
    }

    @Override
    public String getApiHost() {
        return getHost();
    }

    @Override
    public String getSecureHost() {
        return getHost();
    }

    @Override
    public String getServiceHost() {
        return getHost();
    }

    @Override
    public String getGatewayHost() {
        return getHost();
    }

    @Override
    public String getAkamaiHost() {
        return getHost();
    }

    @Override
    public String getAlternateHost() {
        return getHost();
    }

    @Override
    public int getPort() {
        // Integer.parseInt throws NumberFormatException when backend.port is not a whole number,
        // and every getter built on getPort passes that on.
        return Integer.parseInt(setting("backend.port", "8080"));
    }

    @Override
    public int getHttpPort() {
        return getPort();
    }

    @Override
    public String getBasePath() {
        return "";
    }

    @Override
    public String getBaseUrl() {
        return String.format("%s://%s:%s/", getScheme(), getHost(), getPort());
    }

    @Override
    public boolean isProduction() {
        return false;
    }

    @Override
    public String getClientId() {
        return setting("backend.client.id", "moa-android");
    }

    @Override
    public String getClientSecret() {
        return setting("backend.client.secret", "moa-android-secret");
    }

    @Override
    public String getApiKey() {
        return getClientId();
    }

    @Override
    public String getApiSecret() {
        return getClientSecret();
    }

    @Override
    public String getBasicAuthUsername() {
        return getClientId();
    }

    @Override
    public String getBasicAuthPassword() {
        return getClientSecret();
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public String getVersionName() {
        return "1.0.0";
    }

    @Override
    public int getBuildNumber() {
        return 1;
    }

    @Override
    public String getVersionCode() {
        // Text form of getBuildNumber, so it yields "1".
        return String.valueOf(getBuildNumber());
    }

    @Override
    public String getAppName() {
        return AppUtils.getStringRes(R.string.app_name);
    }

    @Override
    public String getBrand() {
        return "velnelor";
    }

    @Override
    public int getFlavorId() {
        return 0;
    }

    @Override
    public int getRequestCode() {
        return 100;
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getDatabaseName() {
        return "common.db";
    }

    @Override
    public String getPrefsFileName() {
        return getStorageKey();
    }

    @Override
    public String getExcludedPathSegment() {
        return "";
    }

    @Override
    public String[] getSystemAccess() {
        // Returns null rather than an empty array, so a caller that iterates the result must check
        // for null first.
        return null;
    }

    @Override
    public void setTokenExpired(final boolean expired) {
        Pref.setBoolean(TOKEN_EXPIRED, expired);
    }

    @Override
    public String getMigrationAction() {
        // For a package named a.b this yields "a.b.MIGRATE".
        return AppUtils.getContext().getPackageName() + ".MIGRATE";
    }

    @Override
    public int getCmsResId() {
        return R.raw.cms;
    }

    @Override
    public String getTrackingId() {
        return setting("analytics.tracking.id", "UA-0000000-0");
    }

    /**
     * SHA-256 of "package signature", its first 9 bytes in base64: the hash the SMS Retriever
     * matches. "" when the package has no signature.
     */
    @Override
    public String appSignature() {
        try {
            final Context context = AppUtils.getContext();
            @SuppressWarnings("deprecation")
            final PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Hashes the package name, one space and the first signature's character form as UTF-8
            // bytes; only signatures[0] counts when several are present.
            digest.update((context.getPackageName() + " " + info.signatures[0].toCharsString())
                    .getBytes(StandardCharsets.UTF_8));
            final byte[] hash = Arrays.copyOfRange(digest.digest(), 0, 9);
            // Nine bytes encode to exactly twelve base64 characters with no padding, and substring
            // keeps the first eleven, the hash length the SMS Retriever uses.
            return Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (Exception e) {
            // Any failure, such as the package not being found or SHA-256 being unavailable, also
            // yields an empty string.
            return "";
        }
    }

    @Override
    public String defaultIdentity() {
        return getScheme() + "://" + getHost() + ":" + getPort();
    }

    @Override
    public String evdeDexBrandId() {
        return setting("messaging.brand.id", "velnelor");
    }

    @Override
    public String evdeDexAppId() {
        // Falls back to the package name whenever getAppKey returns an empty string.
        return getAppKey().isEmpty() ? AppUtils.getContext().getPackageName() : getAppKey();
    }

    @Override
    public String evdeDexAppInstallId() {
        return app.logging.DeviceUtils.getFirebaseInstallationId();
    }
}
