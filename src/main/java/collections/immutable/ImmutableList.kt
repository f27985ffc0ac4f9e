package collections.immutable

import app.counter.checkElementIndex
import app.counter.checkRangeIndexes

/**
 * A generic immutable list of elements. Methods that involve modification of the list are not supported.
 *
 * @param E the type of elements contained in the list. The list is covariant on its element type.
 */
public interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {
    /**
     * Returns an immutable view of a portion of the list between the specified [fromIndex] (inclusive) and
     * [toIndex] (exclusive).
     *
     * The semantic of this function is similar to [List.subList].
     */
    public fun subListImmutable(fromIndex: Int, toIndex: Int): ImmutableList<E> = SubList(this, fromIndex, toIndex)

    /**
     * A view over source with no copying: reads go through to source at offset + index.
     */
    private class SubList<out E>(
        private val source: ImmutableList<E>,
        private val offset: Int,
        private val end: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        override val size: Int

        init {
            // range check of offset..end against the source size
            checkRangeIndexes(offset, end, source.size)
            // Example: offset 2 and end 5 give size 3, covering source indices 2 to 4.
            size = end - offset
        }

        override fun get(index: Int): E {
            // index check against this view's size
            checkElementIndex(index, size)
            return source[offset + index]
        }

        // Returns an immutable view, so a subList of a SubList is still an ImmutableList.
        override fun subList(fromIndex: Int, toIndex: Int): List<E> =
            subListImmutable(fromIndex, toIndex)

        override fun subListImmutable(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            // Nested views re-base onto the original source, so chained sublists never stack
            // wrappers.
            checkRangeIndexes(fromIndex, toIndex, size)
            return SubList(source, offset + fromIndex, offset + toIndex)
        }
    }
}
