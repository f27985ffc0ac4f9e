package network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the cached data of the current service (add-ons, plan, settings) can still be shown.
 * Dropping the cache signals forceRefreshSignal, and the screens that show that data reload.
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

    @JvmStatic
    fun setCacheValid(valid: Boolean) {
        cacheValid = valid
        if (!valid) {
            forceRefreshSignal.postValue(true)
        }
    }
}
