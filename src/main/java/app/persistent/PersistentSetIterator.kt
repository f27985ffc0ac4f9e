/*
 * Walks the linked set from its first element by following each element's next link. It stops
 * after as many steps as the map has entries, rather than testing for the empty marker.
 */
package app.persistent

import java.util.ConcurrentModificationException

internal open class PersistentSetIterator<E>(private var nextElement: Any?, private val map: Map<E, Links>) : Iterator<E> {
    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < map.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        ensureHasNext()
        val element = nextElement

        ++index
        // A failed lookup means the element can no longer be found by its hash.
        nextElement = (map.get(element as E)
                ?: throw ConcurrentModificationException("Hash code of an element (" + element +
                        ") has changed after it was added to the persistent set.")).next

        return element
    }

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }
}
