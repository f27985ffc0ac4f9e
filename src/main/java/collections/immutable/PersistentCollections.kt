package collections.immutable

import app.persistent.PersistentLinkedSet
import app.trie.PersistentHashMap

/**
 * Returns an empty, read-only [PersistentMap].
 */
public fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentHashMap.empty()

/**
 * Returns an empty, read-only [PersistentList].
 */
public fun <E> persistentListOf(): PersistentList<E> = PersistentArrayList.empty()

/**
 * Returns an empty, read-only [PersistentSet].
 */
public fun <E> persistentSetOf(): PersistentSet<E> = PersistentLinkedSet.getEMPTY()
