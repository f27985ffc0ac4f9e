/*
 * Holds config entries keyed by arbitrary objects through weak references, so the cache alone
 * never keeps an entry alive. Entries are dropped all at once by clear or selectively by
 * removeForConfigChanges.
 */
package app.cache

import android.content.res.Configuration

import java.lang.ref.WeakReference

class ConfigCache {

    private val cache = HashMap<Any, WeakReference<ConfigEntry>>()

    fun clear() {
        cache.clear()
    }

    fun removeForConfigChanges(configChanges: Int) {
        val it = cache.entries.iterator()
        while (it.hasNext()) {
            val cached = it.next().value.get()
            // Entries already cleared by the garbage collector are pruned here too. Live entries
            // go only when needNewResources reports that the changes touch their configFlags.
            if (cached == null ||
                Configuration.needNewResources(configChanges, cached.configFlags)
            ) {
                it.remove()
            }
        }
    }

    class ConfigEntry {
        val configFlags: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfigEntry) return false
            return configFlags == other.configFlags
        }

        // Entries do not support hashing.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String =
            "ImageVectorEntry(imageVector=null, configFlags=$configFlags)"
    }
}
