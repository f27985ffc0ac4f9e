/*
 * observeNewer delivers a value only if setValue ran at or after the observer's creation time, so
 * values set before the observer existed are skipped.
 */
package app.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

class TimedLiveData<T : Any?> : MutableLiveData<T>() {

    /**
     * MAX_VALUE until the first setValue call, so until then every observer passes the check in
     * dispatchIfNewer.
     */
    private var lastUpdated = Long.MAX_VALUE

    abstract class TimestampedObserver<T> : Observer<T> {

        /**
         * Captured when the observer is constructed, not when it is registered.
         */
        val createdAt: Long = System.currentTimeMillis()

        abstract override fun onChanged(t: T)
    }

    public override fun setValue(value: T?) {
        lastUpdated = System.currentTimeMillis()
        super.setValue(value)
    }

    private fun dispatchIfNewer(observer: TimestampedObserver<in T>, value: T) {
        // Example: for an observer created at 1000, a value set at 900 is skipped, while one set
        // at 1000 or later is delivered.
        if (lastUpdated >= observer.createdAt) {
            observer.onChanged(value)
        }
    }

    fun observeNewer(owner: LifecycleOwner, observer: TimestampedObserver<in T>) {
        super.observe(owner) { dispatchIfNewer(observer, it) }
    }
}
