/*
 * Persistent hash map over an immutable TrieNode trie, plus a mutable builder that swaps in a new
 * map on each change. The map tracks its own size, because the trie does not count entries.
 * Iteration goes through PromotionController, which routes remove and setValue to the builder when
 * there is one.
 */
package app.trie

import collections.immutable.PersistentMap

/**
 * An immutable hash map: put and remove give a new map that shares all untouched nodes of the
 * trie with this one.
 */
internal class PersistentHashMap<K, V>(
    internal val node: TrieNode<K, V>,
    override val size: Int,
) : AbstractMap<K, V>(), PersistentMap<K, V> {

    /**
     * hashCode0 gives null a hash of 0, so a null key is stored like any other.
     */
    override fun containsKey(key: K): Boolean = node.containsKey(key.hashCode0(), key, 0)

    override fun get(key: K): V? = node.get(key.hashCode0(), key, 0)

    fun put(key: K, value: @UnsafeVariance V): PersistentHashMap<K, V> {
        val hash = key.hashCode0()
        val newNode = node.put(hash, key, value, 0)
        // node.put returns the same node when the key already maps to that identical value, so
        // nothing is copied.
        if (newNode === node) return this
        // The old trie is checked, so size grows only for a new key: replacing a value in a
        // three-entry map keeps size 3.
        return PersistentHashMap(newNode, if (node.containsKey(hash, key, 0)) size else size + 1)
    }

    fun remove(key: K): PersistentHashMap<K, V> {
        val newNode = node.remove(key.hashCode0(), key, 0)
        if (newNode === node) return this
        // Removing the last entry yields null, which becomes the shared empty instance.
        return if (newNode == null) empty() else PersistentHashMap(newNode, size - 1)
    }

    override val entries: Set<Map.Entry<K, V>>
        get() = object : AbstractSet<Map.Entry<K, V>>() {
            override val size: Int get() = this@PersistentHashMap.size
            // There is no builder here, so remove and setValue through this iterator throw
            // UnsupportedOperationException.
            override fun iterator(): Iterator<Map.Entry<K, V>> = PromotionController(node, null)
        }

    override fun builder(): PersistentMap.MapBuilder<K, V> = PersistentHashMapBuilder(this)

    companion object {
        private val EMPTY = PersistentHashMap<Nothing, Nothing>(TrieNode.EMPTY, 0)

        // EMPTY holds no keys or values, so this unchecked cast can never yield an element of the
        // wrong type.
        @Suppress("UNCHECKED_CAST")
        fun <K, V> empty(): PersistentHashMap<K, V> = EMPTY as PersistentHashMap<K, V>
    }
}

/** A mutable map over a [PersistentHashMap]: each change swaps in the new map. */
internal class PersistentHashMapBuilder<K, V>(private var map: PersistentHashMap<K, V>) :
    AbstractMutableMap<K, V>(), PersistentMap.MapBuilder<K, V> {

    override val size: Int get() = map.size

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun get(key: K): V? = map[key]

    /**
     * The old value is read before the swap; it is null both for an absent key and for a key
     * mapped to null.
     */
    override fun put(key: K, value: V): V? {
        val old = map[key]
        map = map.put(key, value)
        return old
    }

    override fun remove(key: K): V? {
        val old = map[key]
        map = map.remove(key)
        return old
    }

    override fun clear() {
        map = PersistentHashMap.empty()
    }

    /**
     * Returns the current map itself; later builder changes swap in new maps and leave it
     * untouched.
     */
    override fun build(): PersistentMap<K, V> = map

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = object : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
            override val size: Int get() = map.size
            override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
            // The iterator walks the trie as it is at this call, so removals made through it do
            // not disturb the walk.
            override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
                PromotionController(map.node, this@PersistentHashMapBuilder)
        }
}
