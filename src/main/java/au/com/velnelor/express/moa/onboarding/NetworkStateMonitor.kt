/*
 * Publishes a Pair of (connected, metered) to observers, kept current by a network callback that
 * is registered only while the LiveData has active observers. onActive registers the callback and
 * posts a snapshot of the active network at once. The callback updates the two private fields, and
 * only onLost and onCapabilitiesChanged post them; onAvailable and onUnavailable just set the
 * fields. isCellularMetered turns the active network's subtype name into the metered flag.
 */
package au.com.velnelor.express.moa.onboarding

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import au.com.velnelor.express.general.util.AppUtils
import app.logging.Logger

/**
 * LiveData for tracking network state: whether a network is connected and whether
 * the active network is a metered cellular network.
 */

object NetworkStateMonitor : LiveData<Pair<Boolean, Boolean>>() {

    private val connectivityManager =
        AppUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Network request to return both Wifi & Cellular networks.
    private val networkRequest =
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

    private var isConnected = false

    private var isMetered = false

    /**
     * Returns the system's isActiveNetworkMetered only when the subtype name is one of the listed
     * names or starts with HS, EV or ED; a null info, a null name or any other name gives false.
     * For example "HSPA" matches the HS prefix and takes the system value, while "UMTS" matches
     * nothing and returns false.
     */
    private fun isCellularMetered(info: NetworkInfo?): Boolean {
        var connected = false
        if (info != null && info.subtypeName != null) {
            when (info.subtypeName) {
                "LTE", "EHRPD", "5G", "4G", "3.5G", "3G", "3GPP", "GPRS" ->
                    connected = connectivityManager.isActiveNetworkMetered
            }
            when {
                info.subtypeName.startsWith("HS") -> connected = connectivityManager.isActiveNetworkMetered
            }
            when {
                info.subtypeName.startsWith("EV") -> connected = connectivityManager.isActiveNetworkMetered
            }
            when {
                info.subtypeName.startsWith("ED") -> connected = connectivityManager.isActiveNetworkMetered
            }
        }
        return connected
    }

    /**
     * Callbacks arrive off the main thread, which is why values are published with postValue
     * rather than setValue.
     */
    private var networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isConnected = true
            isMetered = isCellularMetered(connectivityManager.activeNetworkInfo)
        }

        override fun onLost(network: Network) {
            // Re-reads the active network because another one may still be connected after this
            // one is lost, e.g. cellular staying up after Wi-Fi drops.
            val activeInfo = connectivityManager.activeNetworkInfo
            isConnected = activeInfo?.isConnected == true
            isMetered = if (isConnected) isCellularMetered(activeInfo) else false
            postValue(Pair(isConnected, isMetered))
        }

        override fun onUnavailable() {
            isConnected = false
            isMetered = isCellularMetered(connectivityManager.activeNetworkInfo)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            // Do nothing
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Posts the fields as the latest onAvailable, onLost or onUnavailable left them;
            // nothing is read from the new capabilities.
            postValue(Pair(isConnected, isMetered))
        }
    }

    override fun onInactive() {
        // Unregister network monitoring.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: UninitializedPropertyAccessException) {
            Logger.logWarning("$e\n NetworkCallback for Wi-fi was not registered or already unregistered")
        }
    }

    override fun onActive() {
        // Start network monitoring.
        try {
            // Posting right after registering gives a new observer a value without waiting for the
            // first callback.
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            // Reports connected and metered from the current active network.
            val activeInfo = connectivityManager.activeNetworkInfo
            postValue(Pair(activeInfo?.isConnected == true, isCellularMetered(activeInfo)))
        } catch (e: UninitializedPropertyAccessException) {
            Logger.logWarning("$e\n NetworkCallback for Wi-fi was not registered or already unregistered")
        }
    }
}
