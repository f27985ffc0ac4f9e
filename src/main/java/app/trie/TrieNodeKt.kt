/*
 * Copy-on-write helpers for a node array in which each entry takes two adjacent slots (key, then
 * value) and each child node takes one slot. The moving helpers expect entries to sit before
 * nodes. Every public function returns a new array and leaves the receiver unchanged.
 */
package app.trie

fun <K, V> Array<Any?>.replaceNodeWithEntry(nodeIndex: Int, keyIndex: Int, key: K, value: V): Array<Any?> = copyReplacingNodeWithEntry(nodeIndex, keyIndex, key, value)

fun Array<Any?>.removeNode(nodeIndex: Int): Array<Any?> = copyWithoutNode(nodeIndex)

/**
 * nodeIndex is the position in the old array that the new node goes in front of.
 */
fun Array<Any?>.replaceEntryWithNode(keyIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>): Array<Any?> = copyReplacingEntryWithNode(keyIndex, nodeIndex, newNode)

fun <K, V> Array<Any?>.insertEntry(keyIndex: Int, key: K, value: V): Array<Any?> = copyWithEntry(keyIndex, key, value)

fun Array<Any?>.removeEntry(keyIndex: Int): Array<Any?> = copyWithoutEntry(keyIndex)

// Five-bit segment of the index at the given shift.
fun hashFragment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

/**
 * Grows the array by two. For example, size 4 with keyIndex 2 gives size 6: slots 0..1 stay, old
 * slots 2..3 move to 4..5, and the key and value fill 2..3.
 */
private fun <K, V> Array<Any?>.copyWithEntry(keyIndex: Int, key: K, value: V): Array<Any?> {
    return arrayOfNulls<Any>(size + 2).also {
        copyInto(
            it,
            endIndex = keyIndex
        )
        copyInto(
            it,
            keyIndex + 2,
            keyIndex,
            size
        )
        it[keyIndex] = key
        it[keyIndex + 1] = value
    }
}

/**
 * Inverse of copyWithEntry: drops keyIndex and keyIndex+1 and moves every later slot left by two.
 */
private fun Array<Any?>.copyWithoutEntry(keyIndex: Int): Array<Any?> = arrayOfNulls<Any?>(size - 2).also {
    copyInto(it, endIndex = keyIndex)
    copyInto(it, keyIndex, keyIndex + 2, size)
}

private fun Array<Any?>.copyWithoutNode(nodeIndex: Int): Array<Any?> = arrayOfNulls<Any?>(size - 1).also {
    copyInto(it, endIndex = nodeIndex)
    copyInto(it, nodeIndex, nodeIndex + 1, size)
}

private fun Array<Any?>.copyReplacingEntryWithNode(
    keyIndex: Int,
    nodeIndex: Int,
    newNode: TrieNode<*, *>,
): Array<Any?> {
    // The removed entry frees two slots before the node position.
    val newNodeIndex = nodeIndex - 2

    // keyIndex must be below nodeIndex. For example, [k,v,a,n,b] with keyIndex 0 and nodeIndex 3
    // becomes [a,newNode,n,b]: the pair is gone and the old slot at nodeIndex is kept after the
    // new node.
    return arrayOfNulls<Any>(size - 2 + 1).also {
        copyInto(it, endIndex = keyIndex)
        copyInto(
            it,
            keyIndex,
            keyIndex + 2,
            nodeIndex
        )
        it[newNodeIndex] = newNode
        copyInto(
            it,
            newNodeIndex + 1,
            nodeIndex,
            size
        )
    }
}

private fun <K, V> Array<Any?>.copyReplacingNodeWithEntry(
    nodeIndex: Int,
    keyIndex: Int,
    key: K,
    value: V,
): Array<Any?> {
    // The array grows by one, since the node's one slot is removed and two slots are added. The
    // tail after the node must move first, because the middle copy overwrites nodeIndex+1. For
    // example, [k,v,a,n,b] with nodeIndex 3 and keyIndex 0 becomes [key,value,k,v,a,b].
    return copyOf(size + 1).also { out ->
        out.copyInto(
            out,
            nodeIndex + 2,
            nodeIndex + 1,
            size
        )
        out.copyInto(
            out,
            keyIndex + 2,
            keyIndex,
            nodeIndex
        )
        out[keyIndex] = key
        out[keyIndex + 1] = value
    }
}
