package collections.immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.j_2
import app.trie.d_2
import app.persistent.b_2

/**
 * Returns an empty, read-only [PersistentMap].
 */
public fun <K, V> persistentMapOf(): PersistentMap<K, V> = d_2.c.a()

/**
 * Returns an empty, read-only [PersistentList].
 */
public fun <E> persistentListOf(): PersistentList<E> = j_2.b()

/**
 * Returns an empty, read-only [PersistentSet].
 */
public fun <E> persistentSetOf(): PersistentSet<E> = b_2.d.a()
