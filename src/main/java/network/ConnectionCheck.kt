package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import app.logging.DeviceUtils

/**
 * Whether the device has a network that reaches the internet (Wi-Fi, mobile data or any other).
 */
object ConnectionCheck {

    @JvmStatic
    fun isConnected(): Boolean {
        val connectivityManager = DeviceUtils.getSystemService<ConnectivityManager>(Context.CONNECTIVITY_SERVICE)
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
