package app.collections

import java.util.ConcurrentModificationException

/**
 * Map that keeps the hash codes of its keys in a sorted array and the keys
 * and values interleaved in a second array.
 */
class ArrayMap<K, V> @JvmOverloads constructor(
    capacity: Int = 0
) {
    /**
     * The number of items in this array map.
     */
    private var size: Int = 0

    /**
     * Sorted ascending over the first size slots; equal hashes sit next to each other.
     */
    private var hashes: IntArray
    /**
     * Key of entry i is at 2i and its value at 2i + 1, so this is twice the length of hashes.
     */
    private var array: Array<Any?>

    /**
     * Capacity 0 shares the empty arrays; the first put then grows to BASE_SIZE. A negative
     * capacity throws from the array constructors.
     */
    init {
        if (capacity == 0) {
            hashes = EMPTY_INTS
            array = EMPTY_OBJECTS
        } else {
            hashes = IntArray(capacity)
            array = arrayOfNulls(capacity shl 1)
        }
        size = 0
    }

    /**
     * Check whether a key exists in the array.
     *
     * @param key The key to search for.
     * @return Returns true if the key exists, else false.
     */
    fun containsKey(key: K): Boolean {
        return indexOfKey(key) >= 0
    }

    /**
     * Return the value corresponding to a particular key.
     *
     * @param key The key to look for.
     * @return Returns the corresponding value, or null if no mapping
     * exists for the key.
     */
    fun get2(key: K): V? {
        val index = indexOfKey(key)
        @Suppress("UNCHECKED_CAST")
        return if (index >= 0) array[(index shl 1) + 1] as V? else null
    }

    /**
     * Index must be in 0 until size; it is not checked against size.
     */
    fun keyAt(index: Int): K {
        @Suppress("UNCHECKED_CAST")
        return array[index shl 1] as K
    }

    /**
     * Returns the index of a key in the map.
     *
     * @param key The key to search for.
     * @return Returns the index of the key if it exists, else a negative integer.
     */
    protected fun findIndex(key: Any, hash: Int): Int {
        // An empty map returns -1, which means insert at 0.
        val count = size
        if (count == 0) {
            return -1
        }

        // The search may land anywhere inside a run of equal hashes, so both sides of it are
        // scanned below.
        var index = hashes.binarySearch(count, hash)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (key == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < count && hashes[end] == hash) {
            if (key == array[end shl 1]) {
                return end
            }
            end += 1
        }

        // Search for a matching key before the index.
        index -= 1
        while (index >= 0 && hashes[index] == hash) {
            if (key == array[index shl 1]) {
                return index
            }
            index -= 1
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of all
        // hashes matching since we'll want to add it after those.
        return end.inv()
    }

    fun indexOfKey(key: Any?): Int {
        return if (key == null) indexOfNull() else findIndex(key, key.hashCode())
    }

    /**
     * Returns the index of `null` as returned by [findIndex].
     */
    protected fun indexOfNull(): Int {
        // Null keys are stored with hash 0, so they share a run with keys whose hashCode is 0.
        val count = size
        if (count == 0) {
            return -1
        }

        var index = hashes.binarySearch(count, 0)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (array[index shl 1] == null) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < count && hashes[end] == 0) {
            if (array[end shl 1] == null) {
                return end
            }
            end += 1
        }

        // Search for a matching key before the index.
        index -= 1
        while (index >= 0 && hashes[index] == 0) {
            if (array[index shl 1] == null) {
                return index
            }
            index -= 1
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of all
        // hashes matching since we'll want to add it after those.
        return end.inv()
    }

    /**
     * Returns `true` if the map contains no key/value pairs.
     */
    val isEmpty : Boolean
        get() = size <= 0

    /**
     * Return the value at the given index in the array.
     *
     * @param index The desired index, must be between 0 and [size]-1.
     * @return Returns the value stored at the given index.
     */
    fun valueAt(index: Int): V {
        @Suppress("UNCHECKED_CAST")
        return array[(index shl 1) + 1] as V
    }

    fun put(key: K, value: V): V? {
        val osize = size
        val hash: Int
        val index: Int
        // Null keys use hash 0 to match indexOfNull.
        if (key == null) {
            hash = 0
            index = indexOfNull()
        } else {
            hash = key.hashCode()
            index = findIndex(key, hash)
        }
        // An existing key keeps its slot; only the value is replaced and the old value returned.
        if (index >= 0) {
            val newIndex = (index shl 1) + 1
            @Suppress("UNCHECKED_CAST")
            val old = array[newIndex] as V
            array[newIndex] = value
            return old
        }
        val insertIndex = index.inv()
        if (osize >= hashes.size) {
            // Growth from an empty map goes 0 to 4, then 8, then 1.5 times: 8 to 12, 12 to 18.
            val n = if (osize >= BASE_SIZE * 2) osize + (osize shr 1)
            else if (osize >= BASE_SIZE) BASE_SIZE * 2 else BASE_SIZE

            hashes = hashes.copyOf(n)
            array = array.copyOf(n shl 1)

            // The size must not change while the map grows, or the insert index is stale.
            if (osize != size) {
                throw ConcurrentModificationException()
            }
        }

        if (insertIndex < osize) {
            // Shifts the entries from insertIndex one slot right to open a gap for the new entry.
            hashes.copyInto(hashes, insertIndex + 1, insertIndex, osize)
            array.copyInto(array, (insertIndex + 1) shl 1, (insertIndex shl 1), size shl 1)
        }

        if (osize != size || insertIndex >= hashes.size) {
            throw ConcurrentModificationException()
        }

        hashes[insertIndex] = hash
        array[insertIndex shl 1] = key
        array[(insertIndex shl 1) + 1] = value
        size++
        return null
    }

    /**
     * This implementation composes a string by iterating over its mappings.
     */
    override fun toString(): String {
        if (isEmpty) {
            return "{}"
        }

        // Presizes the buffer at about 28 chars per entry.
        StringBuilder(size * 28).apply {
            append('{')
            for (i in 0 until size) {
                if (i > 0) {
                    append(", ")
                }
                val key = keyAt(i)
                // A map holding itself prints a marker instead of recursing forever.
                if (key !== this@ArrayMap) {
                    append(key)
                } else {
                    append("(this Map)")
                }
                append('=')
                val value = valueAt(i)
                if (value !== this@ArrayMap) {
                    append(value)
                } else {
                    append("(this Map)")
                }
            }
            append('}')
            return toString()
        }
    }

    /**
     * Two ArrayMaps are equal if they have the same mappings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        try {
            // A null value matches only if the other map holds the key with a null value, not if
            // the key is missing.
            if (other is ArrayMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                other as ArrayMap<K, V>

                if (size != other.size) {
                    return false
                }

                for (i in 0 until size) {
                    val key = keyAt(i)
                    val mine = valueAt(i)
                    val theirs = other.get2(key)
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
                return true
            } else if (other is Map<*, *>) {
                if (size != other.size) {
                    return false
                }

                @Suppress("UNCHECKED_CAST")
                other as Map<K, V>

                for (i in 0 until size) {
                    val key = keyAt(i)
                    val mine = valueAt(i)
                    val theirs = other[key]
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }
                return true
            } else {
                return false
            }
        } catch (ignored: NullPointerException) {
        } catch (ignored: ClassCastException) {
        }
        return false
    }

    /**
     * Return the hash code of this object.
     */
    override fun hashCode(): Int {
        // Sums keyHash xor valueHash, so the result does not depend on entry order; the sum wraps
        // on overflow.
        var result = 0
        var avalue = 1
        var i = 0
        while (i < size) {
            val value = array[avalue]?.hashCode() ?: 0
            result += hashes[i] xor value
            i += 1
            avalue += 2
        }
        return result
    }
}

private const val BASE_SIZE = 4
