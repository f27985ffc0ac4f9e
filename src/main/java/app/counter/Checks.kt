package app.counter

/** Throws IndexOutOfBoundsException unless index is in 0 until size. */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/** Throws unless fromIndex..toIndex is a valid sub-range of 0..size. */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * An iterator calls this before it reads its next slot: false means the structure under it is
 * not what it was when the iteration started.
 */
fun checkForComodification(valid: Boolean) {
    if (!valid) throw ConcurrentModificationException()
}
