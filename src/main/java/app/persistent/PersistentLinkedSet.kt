/*
 * Implements an immutable set that iterates in insertion order on top of a persistent hash map,
 * where each element maps to its Links. The set also holds its first and last element, so add can
 * append at the tail and iteration can start at the head. Every change returns a new set built
 * from the updated map, and the receiver is left as it was.
 */
package app.persistent

import app.counter.EmptyMarker
import app.trie.PersistentHashMap
import collections.immutable.PersistentSet

// Keeps insertion order by storing each element's neighbours as its map value.
internal class PersistentLinkedSet<E>(private val firstElement: Any?, private val lastElement: Any?, private val hashMap:
PersistentHashMap<E, Links>) : AbstractSet<E>(), PersistentSet<E> {
    override val size: Int
        get() = hashMap.size

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(firstElement, hashMap)
    }

    override fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentSet<E> {
        // A duplicate returns the same set, so its position in the order never moves.
        if (hashMap.containsKey(element)) {
            return this
        }

        if (isEmpty()) {
            val newMap = hashMap.put(element, Links())

            return PersistentLinkedSet(element, element, newMap)
        } else {
            val lastElement = lastElement as E
            val lastLinks = hashMap.get(lastElement)
            // The old tail's next is pointed at the new element, and the new element is stored
            // with the old tail as previous and the marker as next.
            val newMap = hashMap.put(lastElement, lastLinks!!.withNext(element))
                    .put(element, Links(lastElement))

            return PersistentLinkedSet(firstElement, element, newMap)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentSet<E> {
        val links = hashMap.get(element) ?: return this

        // Neighbours are still in the map after this removal, so each one is relinked to skip the
        // removed element.
        var newMap = hashMap.remove(element)
        if (links.hasPrevious()) {
            val previousLinks = newMap.get(links.previous as E)
            newMap = newMap.put(links.previous, previousLinks!!.withNext(links.next))
        }
        if (links.hasNext()) {
            val nextLinks = newMap.get(links.next as E)
            newMap = newMap.put(links.next, nextLinks!!.withPrevious(links.previous))
        }

        // Example: removing head A from A,B,C leaves no previous, so B becomes first; removing the
        // only element makes both ends the marker again.
        val newFirstElement = if (links.hasPrevious()) firstElement else links.next
        val newLastElement = if (links.hasNext()) lastElement else links.previous
        return PersistentLinkedSet(newFirstElement, newLastElement, newMap)
    }

    companion object {
        private val EMPTY = PersistentLinkedSet<Any>(EmptyMarker.instance, EmptyMarker.instance, PersistentHashMap.empty())

        @Suppress("UNCHECKED_CAST")
        fun <E> getEMPTY(): PersistentSet<E> {
            return PersistentLinkedSet.EMPTY as PersistentSet<E>
        }
    }
}
