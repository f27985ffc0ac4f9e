package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observer of a host activity's lifecycle that only needs the event.
 */
interface ActivityLifecycleObserver : LifecycleEventObserver {
    fun onLifecycleEvent(event: Lifecycle.Event)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = onLifecycleEvent(event)
}
