/*
 * Passes each value set through setValue to at most one observer callback. setValue raises a
 * pending flag, and whichever wrapped observer first clears it receives the value while the others
 * get nothing. A later subscriber still gets the current value if no one has taken it yet.
 */
package app.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val tag = SingleEventLiveData::class.java.simpleName
    private val pending = AtomicBoolean(false)

    /**
     * Atomically clears the flag and reports whether it was set, so two deliveries cannot both
     * succeed.
     */
    private fun consumePending() = pending.compareAndSet(true, false)

    private fun deliverIfPending(observer: Observer<in T>, value: T) {
        if (consumePending()) {
            observer.onChanged(value)
        }
    }

    private fun deliverIfPendingOnce(observer: Observer<in T>, value: T) {
        if (consumePending()) {
            observer.onChanged(value)
        }
    }

    public override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        super.observe(owner) { deliverIfPending(observer, it) }
    }

    override fun observeForever(observer: Observer<in T>) {
        hasActiveObservers()
        super.observeForever { deliverIfPendingOnce(observer, it) }
    }
}
