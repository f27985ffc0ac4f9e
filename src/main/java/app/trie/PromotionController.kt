package app.trie

/**
 * Iterates the entries of a whole trie, depth first, keeping one [EntryIterator] per level on
 * its path. The trie never changes under it; with a [builder], remove and setValue go to the
 * builder, which makes new tries and leaves this one as it was.
 */
internal class PromotionController<K, V>(
    root: TrieNode<K, V>,
    private val builder: PersistentHashMapBuilder<K, V>?,
) : MutableIterator<MutableMap.MutableEntry<K, V>> {
    private val path = ArrayList<EntryIterator<K, V>>()
    private var lastKey: K? = null
    private var canRemove = false

    init {
        path.add(EntryIterator(this).also { it.reset(root) })
        advance()
    }

    /** Descends until the top of the path has an entry, or the path is empty. */
    private fun advance() {
        while (path.isNotEmpty()) {
            val top = path[path.size - 1]
            if (top.hasNextKey()) return
            if (top.hasNextNode()) {
                val child = top.nextNode()
                path.add(EntryIterator(this).also { it.reset(child) })
            } else {
                path.removeAt(path.size - 1)
            }
        }
    }

    override fun hasNext(): Boolean = path.isNotEmpty()

    override fun next(): MutableMap.MutableEntry<K, V> {
        if (!hasNext()) throw NoSuchElementException()
        val entry = path[path.size - 1].next() as MutableMap.MutableEntry<K, V>
        lastKey = entry.key
        canRemove = true
        advance()
        return entry
    }

    override fun remove() {
        check(canRemove) { "next() has not been called, or remove() was called already" }
        (builder ?: throw UnsupportedOperationException()).remove(lastKey)
        canRemove = false
    }

    fun setValue(key: K, value: V) {
        (builder ?: throw UnsupportedOperationException()).put(key, value)
    }
}
