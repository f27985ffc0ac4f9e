package com.evdedex.infra.eventmanager

/**
 * Runs the SDK's timed events (such as message timeouts): each is a runnable on the main thread
 * after its delay, cancelled by its key.
 */
class EventManagerService {
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private val pending = HashMap<String, Runnable>()

    @Synchronized
    fun startTimer(key: String, delayMillis: Long, action: Runnable) {
        cancelTimer(key)
        val run = Runnable {
            synchronized(this) { pending.remove(key) }
            action.run()
        }
        pending[key] = run
        handler.postDelayed(run, delayMillis)
    }

    @Synchronized
    fun cancelTimer(key: String) {
        pending.remove(key)?.let { handler.removeCallbacks(it) }
    }

    @Synchronized
    fun cancelAll() {
        pending.values.forEach { handler.removeCallbacks(it) }
        pending.clear()
    }
}
