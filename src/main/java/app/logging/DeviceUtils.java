package app.logging;

import static app.logging.Logger.logInfo;
import static app.logging.Logger.logWarning;

import app.session.AppSession;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceUtils {

    // cache the custom id
    private static String customId = null;

    // cache the uuid
    private static String uuid = null;

    /**
     * Matches a whole dotted quad with each part 0-255. Used with matches(), so text with a zone
     * suffix or IPv6 text never counts as IPv4.
     */
    private static final Pattern ipv4Pattern = Pattern.compile("(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])");

    /**
     * Gets custom id
     *
     * @return custom id */
    public static String getCustomId() {
        return customId;
    }

    /**
     * Set the custom id
     *
     * @param id the custom id */
    public static void setCustomId(String id) {
        customId = id;
    }

    /**
     * Returns the device subscriber id. Returns null when the id cannot be found.
     *
     * @return subscriber id */
    @SuppressLint("HardwareIds")
    public static String getSubscriberId() {
        String subscriberId = null;
        try {
            TelephonyManager telephonyManager = getSystemService(Context.TELEPHONY_SERVICE);
            // The permission check keeps getSubscriberId from running without READ_PHONE_STATE. A
            // SecurityException still ends in null.
            if (ContextCompat.checkSelfPermission(AppSession.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                subscriberId = telephonyManager.getSubscriberId();
            }
        } catch (SecurityException e) {
            logInfo("SecurityException unable to read subscriber id. " + e);
        }
        return subscriberId;
    }

    /**
     * Returns the device imei (International Mobile Equipment Identity). Returns null from P (API 28) on.
     *
     * @return the imei */
    @SuppressLint("HardwareIds")
    public static String getImei() {
        // the deviceId is effectively deprecated for api 28 (P)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                TelephonyManager telephonyManager = getSystemService(Context.TELEPHONY_SERVICE);
                return telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                logWarning("Unable to read imei/deviceId." + e);
            }
        }
        return null;
    }

    public static String getDeviceModel() {
        // The upper-cased manufacturer is used as a regex, and matching is case-sensitive. For
        // example, MODEL "ABC_X1" with MANUFACTURER "abc" gives "X1".
        return Build.MODEL.replaceAll(Build.MANUFACTURER.toUpperCase() + "|_", "");
    }

    /**
     * The id of this installation of the app: made once, then kept in the app's preferences, so
     * it stays the same until the app's data is cleared.
     */
    public static synchronized String getFirebaseInstallationId() {
        final android.content.SharedPreferences prefs = AppSession.getContext()
                .getSharedPreferences("installation", Context.MODE_PRIVATE);
        String id = prefs.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("installation_id", id).apply();
        }
        return id;
    }

    public static synchronized String getUuid() {
        // The first call makes a random UUID and caches it; later calls return the cached one.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    /** Returns the first non-loopback address of the first interface that has one. IPv4 addresses
     * are skipped unless preferIpv4 is set; a zone suffix after '%' is removed. */
    public static String getIpAddress(boolean preferIpv4) {
        try {
            final List<NetworkInterface> nics = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nic : nics) {
                final List<InetAddress> addrs = Collections.list(nic.getInetAddresses());

                // Only the first non-loopback address of each interface is considered. If it is
                // the wrong family, the whole interface is passed over.
                InetAddress inetAddress = CollectionUtils.findFirst(addrs, DeviceUtils::isNonLoopback);
                if (inetAddress != null) {
                    String addr = inetAddress.getHostAddress().toUpperCase();

                    boolean isIpv4 = isIpv4(addr);
                    // With preferIpv4 either family is accepted; without it, an IPv4 address is
                    // skipped. Upper-casing happens before the '%' cut, so "fe80::1%wlan0" gives
                    // "FE80::1".
                    if (preferIpv4 || !isIpv4) {
                        int indexOf = addr.indexOf('%');
                        return indexOf < 0 ? addr : addr.substring(0, indexOf);
                    }
                }
            }
        } catch (SocketException e) {
            logWarning("Unable to get ip address. " + e);
        }

        return null;
    }

    /**
     * Unchecked cast. The caller's target type must match the service registered under name, or a
     * ClassCastException surfaces at the call site.
     */
    public static <T> T getSystemService(String name) {
        return (T) AppSession.getContext().getSystemService(name);
    }

    /**
     * Returns null when the setting is absent. Because findFirst tests every entry, a single
     * non-numeric entry also gives null, even if another entry qualifies.
     */
    public static Boolean getPreferredNetworkFlag() {
        Boolean isLte = null;

        String preferredNetworks = Settings.Global.getString(AppSession.getContext().getContentResolver(), "preferred_network_mode");

        if (preferredNetworks != null) {
            String[] networks = preferredNetworks.split(",");

            try {
                isLte = CollectionUtils.findFirst(Arrays.asList(networks), DeviceUtils::isModernNetworkMode) != null;
            } catch (NumberFormatException e) {
                logWarning("Unable to get preferred network information");
            }
        }

        return isLte;
    }

    private static boolean isIpv4(String ip) {
        return ipv4Pattern.matcher(ip).matches();
    }

    private static boolean isNonLoopback(InetAddress address) {
        return !address.isLoopbackAddress();
    }

    /**
     * Throws NumberFormatException on non-numeric text; the caller relies on that to return null.
     */
    private static boolean isModernNetworkMode(String unsignedInt) {
        // preferred network mode codes from 23 up count as modern
        int networkCode = Integer.valueOf(unsignedInt.trim());

        return networkCode >= 23;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppSession.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service or no active network both count as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isVirtualDevice() {
        String subscriberId = getSubscriberId();

        // && binds before ||, so the config override alone returns true. The "50502" prefix is
        // only checked when a subscriber id could be read.
        return subscriberId != null && subscriberId.startsWith("50502") || AppSession.getConfigProvider().isVirtualDeviceOverride();
    }
}
