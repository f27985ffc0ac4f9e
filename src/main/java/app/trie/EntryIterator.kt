/*
 * Yields Map.Entry items by reading the key and value from adjacent buffer slots, moving two slots
 * per call.
 */
package app.trie

import app.counter.checkForComodification

internal class EntryIterator<K, V>(private val parentIterator: PromotionController<K, V>) :
    TrieIterator<K, V, Map.Entry<K, V>>() {

    override fun next(): Map.Entry<K, V> {
        checkForComodification(hasNextKey())
        index += 2
        return TrieEntry(parentIterator, buffer[index - 2], buffer[index - 1])
    }
}
