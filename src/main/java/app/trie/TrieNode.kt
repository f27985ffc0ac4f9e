package app.trie

/** Hash bits used per level: 5 bits give 32 slots a node. */
const val LOG_MAX_BRANCHING = 5

/** Past this shift all 32 hash bits are used up: keys left together collide for real. */
const val MAX_SHIFT = 30

/**
 * One immutable node of the hash trie behind [PersistentHashMap]. [buffer] holds the node's
 * entries first, key and value side by side in slot order, then its sub-nodes in reverse slot
 * order. [dataMap] and [nodeMap] mark which of the 32 slots hold an entry or a sub-node. Below
 * [MAX_SHIFT] both maps are 0 and the buffer is a plain list of colliding pairs.
 */
class TrieNode<K, V>(
    private val dataMap: Int,
    private val nodeMap: Int,
    internal val buffer: Array<Any?>,
) {
    /** Slots of [buffer] taken by entries; the rest are sub-nodes. */
    internal fun dataSize(): Int = if (dataMap == 0 && nodeMap == 0) buffer.size else 2 * Integer.bitCount(dataMap)

    private fun isSingleEntry(): Boolean = nodeMap == 0 && buffer.size == 2

    private fun entryKeyIndex(mask: Int): Int = 2 * Integer.bitCount(dataMap and (mask - 1))

    private fun nodeIndex(mask: Int): Int = buffer.size - 1 - Integer.bitCount(nodeMap and (mask - 1))

    @Suppress("UNCHECKED_CAST")
    private fun keyAt(index: Int): K = buffer[index] as K

    @Suppress("UNCHECKED_CAST")
    private fun valueAt(index: Int): V = buffer[index + 1] as V

    @Suppress("UNCHECKED_CAST")
    private fun nodeAt(index: Int): TrieNode<K, V> = buffer[index] as TrieNode<K, V>

    private fun collisionKeyIndex(key: K): Int {
        for (i in buffer.indices step 2) {
            if (key == buffer[i]) return i
        }
        return -1
    }

    internal fun containsKey(hash: Int, key: K, shift: Int): Boolean {
        if (shift > MAX_SHIFT) return collisionKeyIndex(key) >= 0
        val mask = 1 shl hashFragment(hash, shift)
        if (dataMap and mask != 0) return key == keyAt(entryKeyIndex(mask))
        if (nodeMap and mask != 0) return nodeAt(nodeIndex(mask)).containsKey(hash, key, shift + LOG_MAX_BRANCHING)
        return false
    }

    internal fun get(hash: Int, key: K, shift: Int): V? {
        if (shift > MAX_SHIFT) {
            val i = collisionKeyIndex(key)
            return if (i >= 0) valueAt(i) else null
        }
        val mask = 1 shl hashFragment(hash, shift)
        if (dataMap and mask != 0) {
            val i = entryKeyIndex(mask)
            return if (key == keyAt(i)) valueAt(i) else null
        }
        if (nodeMap and mask != 0) return nodeAt(nodeIndex(mask)).get(hash, key, shift + LOG_MAX_BRANCHING)
        return null
    }

    /** This node with key set to value; this same node when the key already holds that value. */
    internal fun put(hash: Int, key: K, value: V, shift: Int): TrieNode<K, V> {
        if (shift > MAX_SHIFT) {
            val i = collisionKeyIndex(key)
            if (i < 0) return TrieNode(0, 0, buffer.insertEntry(buffer.size, key, value))
            if (valueAt(i) === value) return this
            return TrieNode(0, 0, buffer.copyOf().also { it[i + 1] = value })
        }
        val mask = 1 shl hashFragment(hash, shift)
        if (dataMap and mask != 0) {
            val i = entryKeyIndex(mask)
            if (key == keyAt(i)) {
                if (valueAt(i) === value) return this
                return TrieNode(dataMap, nodeMap, buffer.copyOf().also { it[i + 1] = value })
            }
            // Two keys share this slot: both move one level down.
            val other = keyAt(i)
            val sub = makeNode(other.hashCode0(), other, valueAt(i), hash, key, value, shift + LOG_MAX_BRANCHING)
            return TrieNode(dataMap xor mask, nodeMap or mask, buffer.replaceEntryWithNode(i, nodeIndex(mask) + 1, sub))
        }
        if (nodeMap and mask != 0) {
            val ni = nodeIndex(mask)
            val sub = nodeAt(ni)
            val newSub = sub.put(hash, key, value, shift + LOG_MAX_BRANCHING)
            if (newSub === sub) return this
            return TrieNode(dataMap, nodeMap, buffer.copyOf().also { it[ni] = newSub })
        }
        return TrieNode(dataMap or mask, nodeMap, buffer.insertEntry(entryKeyIndex(mask), key, value))
    }

    /** This node without key: the same node when key is absent, null when nothing is left. */
    internal fun remove(hash: Int, key: K, shift: Int): TrieNode<K, V>? {
        if (shift > MAX_SHIFT) {
            val i = collisionKeyIndex(key)
            if (i < 0) return this
            if (buffer.size == 2) return null
            return TrieNode(0, 0, buffer.removeEntry(i))
        }
        val mask = 1 shl hashFragment(hash, shift)
        if (dataMap and mask != 0) {
            val i = entryKeyIndex(mask)
            if (key != keyAt(i)) return this
            if (buffer.size == 2) return null
            return TrieNode(dataMap xor mask, nodeMap, buffer.removeEntry(i))
        }
        if (nodeMap and mask != 0) {
            val ni = nodeIndex(mask)
            val sub = nodeAt(ni)
            val newSub = sub.remove(hash, key, shift + LOG_MAX_BRANCHING) ?: run {
                if (buffer.size == 1) return null
                return TrieNode(dataMap, nodeMap xor mask, buffer.removeNode(ni))
            }
            if (newSub === sub) return this
            if (newSub.isSingleEntry()) {
                // A sub-node left with one entry is folded back into this node.
                return TrieNode(
                    dataMap or mask, nodeMap xor mask,
                    buffer.replaceNodeWithEntry(ni, entryKeyIndex(mask), newSub.keyAt(0), newSub.valueAt(0))
                )
            }
            return TrieNode(dataMap, nodeMap, buffer.copyOf().also { it[ni] = newSub })
        }
        return this
    }

    companion object {
        internal val EMPTY = TrieNode<Nothing, Nothing>(0, 0, emptyArray())

        private fun <K, V> makeNode(hash1: Int, key1: K, value1: V, hash2: Int, key2: K, value2: V, shift: Int): TrieNode<K, V> {
            if (shift > MAX_SHIFT) return TrieNode(0, 0, arrayOf(key1, value1, key2, value2))
            val fragment1 = hashFragment(hash1, shift)
            val fragment2 = hashFragment(hash2, shift)
            if (fragment1 == fragment2) {
                val sub = makeNode(hash1, key1, value1, hash2, key2, value2, shift + LOG_MAX_BRANCHING)
                return TrieNode(0, 1 shl fragment1, arrayOf(sub))
            }
            val dataMap = (1 shl fragment1) or (1 shl fragment2)
            return if (fragment1 < fragment2) {
                TrieNode(dataMap, 0, arrayOf(key1, value1, key2, value2))
            } else {
                TrieNode(dataMap, 0, arrayOf(key2, value2, key1, value1))
            }
        }
    }
}

internal fun Any?.hashCode0(): Int = this?.hashCode() ?: 0
