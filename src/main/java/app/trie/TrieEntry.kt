package app.trie

/**
 * An entry handed out while iterating a map; setValue writes through [parentIterator] into the
 * builder being iterated (a plain map's entries refuse it).
 */
@Suppress("UNCHECKED_CAST")
internal class TrieEntry<K, V>(
    private val parentIterator: PromotionController<K, V>,
    key: Any?,
    value: Any?,
) : MutableMap.MutableEntry<K, V> {
    override val key: K = key as K
    override var value: V = value as V
        private set

    override fun setValue(newValue: V): V {
        val old = value
        parentIterator.setValue(key, newValue)
        value = newValue
        return old
    }

    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int = key.hashCode0() xor value.hashCode0()

    override fun toString(): String = "$key=$value"
}
