package app.trie

/**
 * Walks one [TrieNode]: first its entries, two buffer slots at a time, then hands out its
 * sub-nodes for the parent iterator to descend into.
 */
internal abstract class TrieIterator<K, V, T> : Iterator<T> {
    protected var buffer: Array<Any?> = emptyArray()
    private var dataSize = 0
    protected var index = 0

    fun reset(node: TrieNode<K, V>) {
        buffer = node.buffer
        dataSize = node.dataSize()
        index = 0
    }

    fun hasNextKey(): Boolean = index < dataSize

    fun hasNextNode(): Boolean = index >= dataSize && index < buffer.size

    @Suppress("UNCHECKED_CAST")
    fun nextNode(): TrieNode<K, V> = buffer[index++] as TrieNode<K, V>

    override fun hasNext(): Boolean = hasNextKey()
}
