package network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.Service

/**
 * Whether the cached data of the current service (add-ons, plan, settings, usage) can still be
 * shown. Dropping the cache fetches the usage again and signals forceRefreshSignal, and the screens
 * that show that data reload.
 */
object ServiceCacheUtil {

    @JvmStatic
    val instance: ServiceCacheUtil
        get() = this

    /**
     * Emits true each time the cached service data is dropped; null until the first time.
     */
    val forceRefreshSignal = MutableLiveData<Boolean>()

    private var cacheValid = true

    @JvmStatic
    fun serviceLiveData(): LiveData<Boolean> = forceRefreshSignal

    @JvmStatic
    fun isCacheValid(): Boolean = cacheValid

    /**
     * Whether call diversion is on for the current service, as last saved from the call diversion
     * screen; null until a change is saved.
     */
    @JvmStatic
    var diversionEnabled: Boolean? = null
        private set

    @JvmStatic
    fun cacheDiversionEnabled(enabled: Boolean) {
        diversionEnabled = enabled
    }

    @JvmStatic
    fun setCacheValid(valid: Boolean) {
        cacheValid = valid
        if (!valid) {
            forceRefreshSignal.postValue(true)
            // The service's usage (the packs bought, the credit) is fetched again past its cached
            // answer, so the screens that show it next see the change.
            Service.getServiceId()?.let { UsageManager.requestUsage(it, refresh = true) }
        }
    }
}
