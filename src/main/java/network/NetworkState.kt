package network

import config.BuildFlags
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.text.TextUtils

import au.com.velnelor.express.moa.sandbox.SandBoxEnv
import au.com.velnelor.express.moa.util.Pref

import app.logging.DeviceUtils

object NetworkState {

    @JvmStatic
    fun isWifiConnected(): Boolean {
        val wifiManager = DeviceUtils.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectivityManager = DeviceUtils.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Counts as connected only when the radio is on and the wifi NetworkInfo reports
        // connected; a null NetworkInfo means not connected.
        return wifiManager.isWifiEnabled && info != null && info.isConnected
    }

    /**
     * Check mobile network roaming status.
     *
     * Only the whitelisted home mobile networks are accounted for.
     *
     * @return true: Not in home network. False: in home network.
     */
    @JvmStatic
    fun isRoaming(): Boolean {
        val telephonyManager = DeviceUtils.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // networkOperator is the use mobile network. simOperator is the SIM card carrier network.
        // If phone not switches to other country's mobile network, these 2 values should be the same.
        val mobileNetworkCode = telephonyManager.networkOperator
        val isRoaming: Boolean
        // The operator string is MCC followed by MNC. Any code other than the two listed counts as
        // roaming.
        if (!TextUtils.isEmpty(mobileNetworkCode)) {
            // Found mobile network
            // Home network codes: 50502, 50590
            isRoaming = (mobileNetworkCode != "50502") && (mobileNetworkCode != "50590")
        } else {
            // Fallback to device roaming status if cannot determine network code.
            isRoaming = telephonyManager.isNetworkRoaming
        }
        // When BuildFlags.sandboxEnabled is true, this always returns false, whichever branch set
        // isRoaming.
        if (isRoaming) {
            // If you are running in sandbox (emulator), ignore roaming status:
            if (BuildFlags.sandboxEnabled) {
                return false
            }
        }
        return isRoaming
    }

    @JvmStatic
    fun isRoamingWithoutWifi(): Boolean {
        // Roaming alone is not enough. A wifi connection makes this false.
        return isRoaming() && !isWifiConnected()
    }

    /**
     * @return true=wifi was switched off and now enabled, false=wifi remains
     */
    @JvmStatic
    fun enableWifiIfSwitchedOff(): Boolean {
        // Only a stored true flag re-enables wifi. Otherwise this returns false without touching
        // wifi.
        val switchedOffWifi = Pref.Key.SWITCHED_OFF_WIFI
        if (au.com.velnelor.express.general.util.Pref.getBoolean(switchedOffWifi)) {
            val wifiManager = DeviceUtils.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // The flag is cleared before setWifiEnabled runs. If that call returns false, the next
            // call will not retry.
            au.com.velnelor.express.general.util.Pref.setBoolean(switchedOffWifi, false)
            return wifiManager.setWifiEnabled(true)
        }
        return false
    }

    fun getWifiSsid(): String {
        val manager = DeviceUtils.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = manager.connectionInfo
        var ssid = ""
        // With no connection info or an empty SSID, an empty string is returned.
        if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.ssid)) {
            ssid = wifiInfo.ssid
            // Will contain double quotes
            ssid = ssid.replace("\"", "")
        }
        return ssid
    }

    /**
     * @return 3-digit MCC (Mobile Country Code) of the current mobile network, or 0 if unavailable
     */
    fun getMobileCountryCode(): Int {
        val telephonyManager = DeviceUtils.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator = telephonyManager.networkOperator
        if (!TextUtils.isEmpty(networkOperator)) {
            // The first three characters are the MCC. For example, "50590" gives 505.
            return networkOperator.substring(0, 3).toInt()
        }
        return 0
    }

    /**
     * @return MNC (Mobile Network Code) of the current mobile network, or 0 if unavailable
     */
    fun getMobileNetworkCode(): Int {
        val telephonyManager = DeviceUtils.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator = telephonyManager.networkOperator
        if (!TextUtils.isEmpty(networkOperator)) {
            // The rest of the string is the MNC, parsed as Int, so leading zeros are dropped. For
            // example, "50502" gives 2.
            return networkOperator.substring(3).toInt()
        }
        return 0
    }

    // Matches the network codes 505-02 and 505-90
    fun isInSandboxNetwork() =
        getMobileCountryCode() == 505 && (getMobileNetworkCode() == 2 || getMobileNetworkCode() == 90)
}
